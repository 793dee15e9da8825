/*
 * Builds a morph model of two root parts, head and body, each carrying one charm piece, and draws
 * them head first. The constructor gives the body's charm a fixed Z tilt. Because func_225597_a_
 * is empty, the roots move only when copyHeadPoseFrom and copyBodyPoseFrom copy another part's
 * pivot and angles onto them. Callers need both copies before each render; otherwise the roots
 * keep their last copied pose, or the constructor's origin pivots if nothing has been copied yet.
 * The first-person arm and leg hooks draw nothing.
 */
package net.galririx.crazy.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class MoonGod<T extends LivingEntity> extends MorphModel<T> implements IHasArm {
	private final ModelRenderer head;
	private final ModelRenderer MoonCharm;
	private final ModelRenderer body;
	private final ModelRenderer MoonCharm2;

	public MoonGod() {
		super(1.0F);
		
		field_78090_t = 64;
		field_78089_u = 64;

		head = new ModelRenderer(this);
		head.func_78793_a(0.0F, 0.0F, 0.0F);
		// head has a single thin box, 9 by 1 by 9, spanning -4.5 to 4.5 in x and z, so it is
		// centred on the pivot.
		head.func_78784_a(0, 0).func_228303_a_(-4.5F, -7.5F, -4.5F, 9.0F, 1.0F, 9.0F, 0.0F, false);

		MoonCharm = new ModelRenderer(this);
		// Each left and right pair of boxes in this charm is centred at x 0.5. For example, the
		// 1-wide boxes at -3.4 and 3.4 have centres -2.9 and 3.9, which average 0.5. The pivot x
		// of -0.5 brings the charm back to centre 0, matching the head box.
		MoonCharm.func_78793_a(-0.5F, -7.0F, -4.7F);
		head.func_78792_a(MoonCharm);
		MoonCharm.func_78784_a(0, 10).func_228303_a_(-1.0F, -1.0F, 0.0F, 3.0F, 1.0F, 1.0F, 0.0F, false);
		MoonCharm.func_78784_a(0, 12).func_228303_a_(-2.5F, -1.5F, 0.0F, 2.0F, 1.0F, 1.0F, 0.0F, false);
		MoonCharm.func_78784_a(16, 10).func_228303_a_(-3.0F, -2.5F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		MoonCharm.func_78784_a(6, 14).func_228303_a_(-3.4F, -4.25F, 0.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);
		MoonCharm.func_78784_a(0, 16).func_228303_a_(-3.0F, -5.9F, 0.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);
		MoonCharm.func_78784_a(18, 14).func_228303_a_(-2.5F, -6.5F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		MoonCharm.func_78784_a(0, 19).func_228303_a_(2.5F, -6.5F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		MoonCharm.func_78784_a(18, 12).func_228303_a_(3.0F, -2.5F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		MoonCharm.func_78784_a(10, 14).func_228303_a_(3.4F, -4.25F, 0.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);
		MoonCharm.func_78784_a(14, 14).func_228303_a_(3.0F, -5.9F, 0.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);
		MoonCharm.func_78784_a(6, 12).func_228303_a_(1.5F, -1.5F, 0.0F, 2.0F, 1.0F, 1.0F, 0.0F, false);

		// body gets no boxes of its own; it carries MoonCharm2 and receives the pose from
		// copyBodyPoseFrom, so only the charm is visible for it.
		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, 0.0F, 0.0F);


		MoonCharm2 = new ModelRenderer(this);
		// The fractional pivot y cancels against the box y values: a box at -1.0682F lands at 3.0
		// and one at 2.1818F lands at 6.25, measured from body. The boxes are symmetric about x 0
		// in charm space, for example -3.0 plus width 2 against 1.0 plus width 2.
		MoonCharm2.func_78793_a(-0.25F, 4.0682F, -2.0F);
		body.func_78792_a(MoonCharm2);
		MoonCharm2.func_78784_a(8, 10).func_228303_a_(-1.5F, 2.1818F, -0.5F, 3.0F, 1.0F, 1.0F, 0.0F, false);
		MoonCharm2.func_78784_a(12, 12).func_228303_a_(-3.0F, 1.6818F, -0.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);
		MoonCharm2.func_78784_a(4, 20).func_228303_a_(-3.5F, 0.6818F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		MoonCharm2.func_78784_a(4, 17).func_228303_a_(-4.0F, -1.0682F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);
		MoonCharm2.func_78784_a(8, 17).func_228303_a_(-3.5F, -2.8182F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);
		MoonCharm2.func_78784_a(8, 20).func_228303_a_(-3.0F, -3.3182F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		MoonCharm2.func_78784_a(20, 10).func_228303_a_(2.0F, -3.3182F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		MoonCharm2.func_78784_a(12, 20).func_228303_a_(2.5F, 0.6818F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		MoonCharm2.func_78784_a(12, 17).func_228303_a_(3.0F, -1.0682F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);
		MoonCharm2.func_78784_a(16, 17).func_228303_a_(2.5F, -2.8182F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);
		MoonCharm2.func_78784_a(0, 14).func_228303_a_(1.0F, 1.6818F, -0.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);
		// The tilt is set after the boxes. Because it is stored on MoonCharm2 and not on the
		// boxes, that order does not change the result, and the pose copies never overwrite it.
		setRotationAngle(MoonCharm2, 0.0F, 0.0F, 1.0908F);
	}

	/**
	 * Copies the pivot as well as all three angles, so the head follows the parent's position and
	 * not just its rotation. A null parentHead throws NullPointerException on the first read.
	 */
	public void copyHeadPoseFrom(ModelRenderer parentHead) {
		head.field_78800_c = parentHead.field_78800_c;
		head.field_78797_d = parentHead.field_78797_d;
		head.field_78798_e = parentHead.field_78798_e;
		head.field_78795_f = parentHead.field_78795_f;
		head.field_78796_g = parentHead.field_78796_g;
		head.field_78808_h = parentHead.field_78808_h;
	}

	/**
	 * Same six fields as for the head. MoonCharm2 hangs from body, so its tilted charm follows the
	 * parent body's pose.
	 */
	public void copyBodyPoseFrom(ModelRenderer parentBody) {
		body.field_78800_c = parentBody.field_78800_c;
		body.field_78797_d = parentBody.field_78797_d;
		body.field_78798_e = parentBody.field_78798_e;
		body.field_78795_f = parentBody.field_78795_f;
		body.field_78796_g = parentBody.field_78796_g;
		body.field_78808_h = parentBody.field_78808_h;
	}

	/**
	 * Every argument is ignored here.
	 */
	@Override
	public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	/**
	 * The charms render through head and body, so a new root part has to be added here to appear.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Called once, from the constructor, on MoonCharm2.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;

	}

	/**
	 * Empty body, so this model draws nothing for the first-person arm on either HandSide.
	 */
	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {
	}

	/**
	 * Empty body, so this model draws nothing for the first-person leg on either HandSide.
	 */
	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {
	}
}
