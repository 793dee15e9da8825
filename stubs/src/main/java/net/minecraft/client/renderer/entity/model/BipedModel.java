// Plain stand-in for net.minecraft.client.renderer.entity.model.BipedModel, written for this project.
package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

/** The humanoid model: head, headwear, body, two arms and two legs, posed by walking, looking, sitting and sneaking. */
public class BipedModel<T extends LivingEntity> extends EntityModel<T> implements IHasArm {
    public ModelRenderer field_78116_c;
    public ModelRenderer field_178720_f;
    public ModelRenderer field_78115_e;
    public ModelRenderer field_178723_h;
    public ModelRenderer field_178724_i;
    public ModelRenderer field_178721_j;
    public ModelRenderer field_178722_k;
    /** isSneak */
    public boolean field_228270_o_;

    /** @param modelSize how far every box is grown (armor layers use 0.5 and 1.0) */
    public BipedModel(float modelSize) {
        this.field_78116_c = part(-4.0F, -8.0F, -4.0F, 8, 8, 8, modelSize, 0.0F, 0.0F, 0.0F, 0, 0);
        this.field_178720_f = part(-4.0F, -8.0F, -4.0F, 8, 8, 8, modelSize + 0.5F, 0.0F, 0.0F, 0.0F, 32, 0);
        this.field_78115_e = part(-4.0F, 0.0F, -2.0F, 8, 12, 4, modelSize, 0.0F, 0.0F, 0.0F, 16, 16);
        this.field_178723_h = part(-3.0F, -2.0F, -2.0F, 4, 12, 4, modelSize, -5.0F, 2.0F, 0.0F, 40, 16);
        // Not mirrored here; Minecraft builds the left arm and left leg with mirrored texture
        // coordinates, so they reuse the right limbs' skin flipped.
        this.field_178724_i = part(-1.0F, -2.0F, -2.0F, 4, 12, 4, modelSize, 5.0F, 2.0F, 0.0F, 40, 16);
        this.field_178721_j = part(-2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize, -1.9F, 12.0F, 0.0F, 0, 16);
        this.field_178722_k = part(-2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize, 1.9F, 12.0F, 0.0F, 0, 16);
    }

    protected ModelRenderer part(float x, float y, float z, int w, int h, int d, float grow, float px, float py,
            float pz, int u, int v) {
        ModelRenderer part = new ModelRenderer(this);
        part.func_78784_a(u, v).func_228303_a_(x, y, z, w, h, d, grow, false);
        part.func_78793_a(px, py, pz);
        return part;
    }

    /** setVisible */
    public void func_178719_a(boolean visible) {
        this.field_78116_c.field_78806_j = visible;
        this.field_178720_f.field_78806_j = visible;
        this.field_78115_e.field_78806_j = visible;
        this.field_178723_h.field_78806_j = visible;
        this.field_178724_i.field_78806_j = visible;
        this.field_178721_j.field_78806_j = visible;
        this.field_178722_k.field_78806_j = visible;
    }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch) {
        float pi = (float) Math.PI;
        this.field_78116_c.field_78796_g = netHeadYaw * (pi / 180.0F);
        this.field_78116_c.field_78795_f = headPitch * (pi / 180.0F);
        this.field_78115_e.field_78795_f = 0.0F;
        // No idle arm sway from ageInTicks is added, unlike Minecraft, which also bobs the arms
        // over time.
        this.field_178723_h.field_78795_f = (float) Math.cos(limbSwing * 0.6662F + pi) * limbSwingAmount;
        this.field_178724_i.field_78795_f = (float) Math.cos(limbSwing * 0.6662F) * limbSwingAmount;
        this.field_178721_j.field_78795_f = (float) Math.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.field_178722_k.field_78795_f = (float) Math.cos(limbSwing * 0.6662F + pi) * 1.4F * limbSwingAmount;
        if (this.field_217113_d) {
            this.field_178723_h.field_78795_f -= pi / 5.0F;
            this.field_178724_i.field_78795_f -= pi / 5.0F;
            // Riding sets only leg pitch; Minecraft also splays each leg outward by a yaw of a
            // tenth of pi.
            this.field_178721_j.field_78795_f = -1.4137167F;
            this.field_178722_k.field_78795_f = -1.4137167F;
        }
        if (this.field_217112_c > 0.0F) {
            this.field_178723_h.field_78795_f -= (float) Math.sin(this.field_217112_c * pi) * 1.2F;
        }
        // Sneaking changes only angles here; Minecraft also moves the head, body and leg rotation
        // points.
        if (this.field_228270_o_) {
            this.field_78115_e.field_78795_f = 0.5F;
            this.field_178723_h.field_78795_f += 0.4F;
            this.field_178724_i.field_78795_f += 0.4F;
        }
        this.field_178720_f.func_217177_a(this.field_78116_c);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha) {
        for (ModelRenderer part : new ModelRenderer[] {this.field_78116_c, this.field_178720_f, this.field_78115_e,
                this.field_178723_h, this.field_178724_i, this.field_178721_j, this.field_178722_k}) {
            part.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }

    /** getArmForSide */
    protected ModelRenderer func_187074_a(HandSide side) {
        return side == HandSide.LEFT ? this.field_178724_i : this.field_178723_h;
    }

    @Override
    public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
        this.func_187074_a(side).func_228307_a_(matrixStack);
    }
}
