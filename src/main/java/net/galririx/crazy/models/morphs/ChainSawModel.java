/*
 * Builds a three-part entity model and draws the parts together. Each part is one 5×14×2 box,
 * edged on its sides and top by fifteen flat 1×1 squares. The constructor fixes each part's
 * offset, starting angles and boxes. syncRotationsOnly later overwrites the three angle fields of
 * every part with those of a BipedModel's field_78116_c, field_178723_h and field_178724_i, and
 * func_225598_a_ renders the parts in whatever state they are in. Angles are copied at the moment
 * of the call, so the sync must run after the biped is posed and before rendering for the parts to
 * follow it in that frame.
 */
package net.galririx.crazy.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;

public class ChainSawModel extends EntityModel<Entity> {
    /**
     * Created once in the constructor. Its angle fields are the only state changed afterwards, and
     * only through setRotationAngle and syncRotationsOnly.
     */
    private final ModelRenderer ChainsawBladeHead;
    private final ModelRenderer ChainsawBlade_L;
    private final ModelRenderer ChainsawBlade_R;

    public ChainSawModel() {
        // Both ints are set to 32 before any part is created. Every u,v pair passed to
        // func_78784_a below lies between 0 and 20, so all of them stay under this bound.
        this.field_78090_t = 32;
        this.field_78089_u = 32;

        // The head part's main box spans x -2.926 to 2.074, y -15.3854 to -1.3854 and z -1.2181 to
        // 0.7819. Its 1×1×0 squares sit at z -0.2181, exactly midway in depth (-1.2181 + 1). There
        // are six in a column just left of the box (x -3.926 to -2.926), six starting at its right
        // edge (x 2.074), and three across the top at y -16.3854, spaced two units apart.
        this.ChainsawBladeHead = new ModelRenderer(this);
        this.ChainsawBladeHead.func_78793_a(0.0F, -3.25F, 0.0F);
        this.setRotationAngle(this.ChainsawBladeHead, 1.6299F, 0.7409F, 1.6107F);
        this.ChainsawBladeHead.func_78784_a(17, 18).func_228303_a_(-3.926F, -6.3854F, -0.2181F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBladeHead.func_78784_a(14, 18).func_228303_a_(-3.926F, -8.3854F, -0.2181F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBladeHead.func_78784_a(18, 17).func_228303_a_(-3.926F, -10.3854F, -0.2181F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBladeHead.func_78784_a(16, 17).func_228303_a_(-3.926F, -12.3854F, -0.2181F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBladeHead.func_78784_a(14, 17).func_228303_a_(-3.926F, -14.3854F, -0.2181F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBladeHead.func_78784_a(16, 16).func_228303_a_(-2.926F, -16.3854F, -0.2181F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBladeHead.func_78784_a(20, 16).func_228303_a_(-0.926F, -16.3854F, -0.2181F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBladeHead.func_78784_a(14, 16).func_228303_a_(1.074F, -16.3854F, -0.2181F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBladeHead.func_78784_a(18, 16).func_228303_a_(2.074F, -14.3854F, -0.2181F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBladeHead.func_78784_a(17, 19).func_228303_a_(2.074F, -12.3854F, -0.2181F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBladeHead.func_78784_a(16, 17).func_228303_a_(2.074F, -10.3854F, -0.2181F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBladeHead.func_78784_a(15, 20).func_228303_a_(2.074F, -8.3854F, -0.2181F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBladeHead.func_78784_a(14, 20).func_228303_a_(2.074F, -6.3854F, -0.2181F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBladeHead.func_78784_a(16, 19).func_228303_a_(2.074F, -4.3854F, -0.2181F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBladeHead.func_78784_a(14, 19).func_228303_a_(-3.926F, -4.3854F, -0.2181F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        // This is the single solid box of the part, taken from texture offset 0,0. The squares
        // above it have zero depth, so they add only flat faces.
        this.ChainsawBladeHead.func_78784_a(0, 0).func_228303_a_(-2.926F, -15.3854F, -1.2181F, 5.0F, 14.0F, 2.0F, 0.0F, false);

        // The left and right parts share an identical box list, with the squares at z 0.0114,
        // midway through the box's depth (-0.9886 + 1). The two parts differ only in the
        // func_78793_a x value, -6 versus 6, and in their starting angles.
        this.ChainsawBlade_L = new ModelRenderer(this);
        this.ChainsawBlade_L.func_78793_a(-6.0F, 1.0F, 0.0F);
        // These starting angles last only until the first syncRotationsOnly call, which replaces
        // all three of them.
        this.setRotationAngle(this.ChainsawBlade_L, 0.0F, -1.5708F, 3.1397F);
        this.ChainsawBlade_L.func_78784_a(14, 16).func_228303_a_(-3.5F, -8.0F, 0.0114F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBlade_L.func_78784_a(16, 16).func_228303_a_(-3.5F, -10.0F, 0.0114F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBlade_L.func_78784_a(14, 17).func_228303_a_(-3.5F, -12.0F, 0.0114F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBlade_L.func_78784_a(16, 17).func_228303_a_(-3.5F, -14.0F, 0.0114F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBlade_L.func_78784_a(14, 18).func_228303_a_(-3.5F, -16.0F, 0.0114F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBlade_L.func_78784_a(16, 18).func_228303_a_(-2.5F, -18.0F, 0.0114F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBlade_L.func_78784_a(18, 16).func_228303_a_(-0.5F, -18.0F, 0.0114F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBlade_L.func_78784_a(18, 17).func_228303_a_(1.5F, -18.0F, 0.0114F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBlade_L.func_78784_a(18, 18).func_228303_a_(2.5F, -16.0F, 0.0114F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBlade_L.func_78784_a(14, 19).func_228303_a_(2.5F, -14.0F, 0.0114F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBlade_L.func_78784_a(16, 19).func_228303_a_(2.5F, -12.0F, 0.0114F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBlade_L.func_78784_a(18, 17).func_228303_a_(2.5F, -10.0F, 0.0114F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBlade_L.func_78784_a(14, 20).func_228303_a_(2.5F, -8.0F, 0.0114F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBlade_L.func_78784_a(16, 20).func_228303_a_(2.5F, -6.0F, 0.0114F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBlade_L.func_78784_a(20, 16).func_228303_a_(-3.5F, -6.0F, 0.0114F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBlade_L.func_78784_a(0, 0).func_228303_a_(-2.5F, -17.0F, -0.9886F, 5.0F, 14.0F, 2.0F, 0.0F, false);

        this.ChainsawBlade_R = new ModelRenderer(this);
        this.ChainsawBlade_R.func_78793_a(6.0F, 1.0F, 0.0F);
        this.setRotationAngle(this.ChainsawBlade_R, -2.0352F, -1.5708F, -1.1083F);
        this.ChainsawBlade_R.func_78784_a(14, 16).func_228303_a_(-3.5F, -8.0F, 0.0114F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBlade_R.func_78784_a(16, 16).func_228303_a_(-3.5F, -10.0F, 0.0114F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBlade_R.func_78784_a(14, 17).func_228303_a_(-3.5F, -12.0F, 0.0114F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBlade_R.func_78784_a(16, 17).func_228303_a_(-3.5F, -14.0F, 0.0114F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBlade_R.func_78784_a(14, 18).func_228303_a_(-3.5F, -16.0F, 0.0114F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBlade_R.func_78784_a(16, 18).func_228303_a_(-2.5F, -18.0F, 0.0114F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBlade_R.func_78784_a(18, 16).func_228303_a_(-0.5F, -18.0F, 0.0114F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBlade_R.func_78784_a(18, 17).func_228303_a_(1.5F, -18.0F, 0.0114F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBlade_R.func_78784_a(18, 18).func_228303_a_(2.5F, -16.0F, 0.0114F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBlade_R.func_78784_a(14, 19).func_228303_a_(2.5F, -14.0F, 0.0114F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBlade_R.func_78784_a(16, 19).func_228303_a_(2.5F, -12.0F, 0.0114F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBlade_R.func_78784_a(18, 17).func_228303_a_(2.5F, -10.0F, 0.0114F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBlade_R.func_78784_a(14, 20).func_228303_a_(2.5F, -8.0F, 0.0114F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBlade_R.func_78784_a(16, 20).func_228303_a_(2.5F, -6.0F, 0.0114F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBlade_R.func_78784_a(20, 16).func_228303_a_(-3.5F, -6.0F, 0.0114F, 1.0F, 1.0F, 0.0F, 0.0F, false);
        this.ChainsawBlade_R.func_78784_a(0, 0).func_228303_a_(-2.5F, -17.0F, -0.9886F, 5.0F, 14.0F, 2.0F, 0.0F, false);
    }

    /**
     * Returns at once for entities that are not living, and otherwise also changes nothing. No
     * part moves from the limb or head values, so poses come only from the constructor and
     * syncRotationsOnly.
     */
    @Override
    public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        if (!(entity instanceof LivingEntity)) return;
    }

    /**
     * Syncs only the rotations of this model to the given biped model.
     */
    public void syncRotationsOnly(BipedModel<?> biped) {
        // The head copies field_78116_c's three angle fields one to one. Only angles are copied,
        // so each part keeps the offset set through func_78793_a in the constructor, wherever the
        // biped part sits.
        this.ChainsawBladeHead.field_78795_f = biped.field_78116_c.field_78795_f;
        this.ChainsawBladeHead.field_78796_g = biped.field_78116_c.field_78796_g;
        this.ChainsawBladeHead.field_78808_h = biped.field_78116_c.field_78808_h;

        // Each part reads its source fields at call time. A later change to the biped is not seen
        // until this method runs again.
        this.ChainsawBlade_L.field_78795_f = biped.field_178723_h.field_78795_f;
        // Each blade stands on the same side as the arm it follows, so yaw and roll are copied
        // unchanged too; negating them would turn the blade the opposite way to the arm.
        this.ChainsawBlade_L.field_78796_g = biped.field_178723_h.field_78796_g;
        this.ChainsawBlade_L.field_78808_h = biped.field_178723_h.field_78808_h;

        // The right blade follows field_178724_i by the same rule as the left blade.
        this.ChainsawBlade_R.field_78795_f = biped.field_178724_i.field_78795_f;
        this.ChainsawBlade_R.field_78796_g = biped.field_178724_i.field_78796_g;
        this.ChainsawBlade_R.field_78808_h = biped.field_178724_i.field_78808_h;
    }

    /**
     * Draws the head, then the left part, then the right part. Each uses the same matrix stack,
     * buffer, light, overlay and colour values the caller passes, and the angles last written to
     * it before this call.
     */
    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.ChainsawBladeHead.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.ChainsawBlade_L.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.ChainsawBlade_R.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * A plain setter for the three angle fields, with no range check or wrapping, so values such
     * as 3.1397 are stored as given. syncRotationsOnly writes the same three fields directly
     * rather than through this method.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
