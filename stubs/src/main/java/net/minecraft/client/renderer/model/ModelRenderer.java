// Plain stand-in for net.minecraft.client.renderer.model.ModelRenderer, written for this project.
package net.minecraft.client.renderer.model;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3f;

/** A model part: boxes and children around a rotation point; render records each box face into the builder. */
public class ModelRenderer {
    private final float textureWidth;
    private final float textureHeight;
    private int textureOffsetX;
    private int textureOffsetY;
    /** rotationPointX/Y/Z in model pixels */
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    /** rotateAngleX/Y/Z in radians */
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    /** showModel */
    public boolean field_78806_j = true;
    private final List<Box> boxes = new ArrayList<>();
    private final List<ModelRenderer> children = new ArrayList<>();

    public ModelRenderer(Model model) {
        this.textureWidth = model.field_78090_t;
        this.textureHeight = model.field_78089_u;
    }

    /** setTextureOffset */
    public ModelRenderer func_78784_a(int x, int y) {
        this.textureOffsetX = x;
        this.textureOffsetY = y;
        return this;
    }

    /** addBox(x, y, z, width, height, depth, grow, mirror); mirroring only flips texture, which is not drawn here. */
    public ModelRenderer func_228303_a_(float x, float y, float z, float width, float height, float depth, float grow,
            boolean mirror) {
        this.boxes.add(new Box(this.textureOffsetX, this.textureOffsetY, x - grow, y - grow, z - grow,
                x + width + grow, y + height + grow, z + depth + grow));
        return this;
    }

    /** addBox(x, y, z, width, height, depth, mirror) */
    public ModelRenderer func_228304_a_(float x, float y, float z, float width, float height, float depth,
            boolean mirror) {
        return this.func_228303_a_(x, y, z, width, height, depth, 0.0F, mirror);
    }

    /** setRotationPoint */
    public void func_78793_a(float x, float y, float z) {
        this.field_78800_c = x;
        this.field_78797_d = y;
        this.field_78798_e = z;
    }

    /** addChild */
    public void func_78792_a(ModelRenderer child) {
        this.children.add(child);
    }

    /** copyModelAngles: takes the other part's angles and rotation point. */
    public void func_217177_a(ModelRenderer other) {
        this.field_78795_f = other.field_78795_f;
        this.field_78796_g = other.field_78796_g;
        this.field_78808_h = other.field_78808_h;
        this.field_78800_c = other.field_78800_c;
        this.field_78797_d = other.field_78797_d;
        this.field_78798_e = other.field_78798_e;
    }

    /** translateRotate: moves to the rotation point (1/16 block per pixel) and turns by Z, Y, X. */
    public void func_228307_a_(MatrixStack matrixStack) {
        matrixStack.func_227861_a_(this.field_78800_c / 16.0F, this.field_78797_d / 16.0F, this.field_78798_e / 16.0F);
        if (this.field_78808_h != 0.0F) {
            matrixStack.func_227863_a_(new Quaternion(Vector3f.field_229183_f_, this.field_78808_h, false));
        }
        if (this.field_78796_g != 0.0F) {
            matrixStack.func_227863_a_(new Quaternion(Vector3f.field_229181_d_, this.field_78796_g, false));
        }
        if (this.field_78795_f != 0.0F) {
            matrixStack.func_227863_a_(new Quaternion(Vector3f.field_229179_b_, this.field_78795_f, false));
        }
    }

    /** render: this part's boxes, then its children, unless hidden. */
    public void func_228309_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha) {
        if (!this.field_78806_j || (this.boxes.isEmpty() && this.children.isEmpty())) {
            return;
        }
        matrixStack.func_227860_a_();
        this.func_228307_a_(matrixStack);
        Matrix4f matrix = matrixStack.func_227866_c_().func_227870_a_();
        for (Box box : this.boxes) {
            box.draw(matrix, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        for (ModelRenderer child : this.children) {
            child.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        matrixStack.func_227865_b_();
    }

    /** One box: its corners in pixels; drawn as six quads. */
    private final class Box {
        private final float u;
        private final float v;
        private final float[] min;
        private final float[] max;

        Box(int u, int v, float x0, float y0, float z0, float x1, float y1, float z1) {
            this.u = u / textureWidth;
            this.v = v / textureHeight;
            this.min = new float[] {x0, y0, z0};
            this.max = new float[] {x1, y1, z1};
        }

        void draw(Matrix4f matrix, IVertexBuilder buffer, int light, int overlay, float r, float g, float b, float a) {
            // Each face: the fixed axis and its side, then the corners walked over the two free axes.
            for (int axis = 0; axis < 3; axis++) {
                for (int side = 0; side < 2; side++) {
                    int i = (axis + 1) % 3;
                    int j = (axis + 2) % 3;
                    float[][] corners = {{0, 0}, {1, 0}, {1, 1}, {0, 1}};
                    for (float[] c : corners) {
                        float[] p = new float[3];
                        p[axis] = side == 0 ? this.min[axis] : this.max[axis];
                        p[i] = c[0] == 0 ? this.min[i] : this.max[i];
                        p[j] = c[1] == 0 ? this.min[j] : this.max[j];
                        float[] t = matrix.transform(p[0] / 16.0F, p[1] / 16.0F, p[2] / 16.0F);
                        float n = side == 0 ? -1.0F : 1.0F;
                        buffer.func_225588_a_(t[0], t[1], t[2], r, g, b, a, this.u, this.v,
                                overlay, light, axis == 0 ? n : 0, axis == 1 ? n : 0, axis == 2 ? n : 0);
                    }
                }
            }
        }
    }
}
