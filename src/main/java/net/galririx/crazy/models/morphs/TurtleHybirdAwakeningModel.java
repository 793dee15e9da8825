/*
 * Builds a back shell studded with spikes and a flat scarf sheet, all under one root body part, as
 * a morph overlay on a living entity. The constructor sets a 64x64 texture sheet. It attaches
 * Shell and Scarf to body and hangs nine spike parts off Shell. Each spike part gets a pivot on
 * the shell's back face, a fixed angle and two boxes. Rendering draws body, which carries Shell,
 * the spikes and Scarf with it.
 */
package net.galririx.crazy.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class TurtleHybirdAwakeningModel <T extends LivingEntity> extends MorphModel<T> implements IHasArm {
	/**
	 * Root part; Shell and Scarf are its only children, so its pivot offsets the whole model.
	 */
	private final ModelRenderer body;
	private final ModelRenderer Shell;
	private final ModelRenderer bone2;
	private final ModelRenderer bone4;
	private final ModelRenderer bone5;
	private final ModelRenderer bone6;
	private final ModelRenderer bone7;
	private final ModelRenderer bone8;
	private final ModelRenderer bone9;
	private final ModelRenderer bone10;
	private final ModelRenderer bone3;
	private final ModelRenderer Scarf;

	public TurtleHybirdAwakeningModel() {
		super(1.0f);
		field_78090_t = 64;
		field_78089_u = 64;

		body = new ModelRenderer(this);
		body.func_78793_a(0.3932F, 0.0F, 0.25F);
		Shell = new ModelRenderer(this);
		Shell.func_78793_a(4.5F, 13.0F, 2.0F);
		body.func_78792_a(Shell);
		// Two plates make the shell: 10x15x2 from pixel (0,17), and 9x14x3 inset half a unit on X
		// and Y and starting at z 1, so it stands out behind the first.
		Shell.func_78784_a(0, 17).func_228303_a_(-10.0F, -15.0F, 0.0F, 10.0F, 15.0F, 2.0F, 0.0F, false);
		Shell.func_78784_a(0, 0).func_228303_a_(-9.5F, -14.5F, 1.0F, 9.0F, 14.0F, 3.0F, 0.0F, false);
		bone2 = new ModelRenderer(this);
		bone2.func_78793_a(-0.25F, -7.0F, 3.5F);
		Shell.func_78792_a(bone2);
		// Each spike part pairs a 2x2x4 spike pointing along its local +Z with a 3x3x3 base
		// centred near its pivot; 0.7854 rad is 45 degrees, so here the spike turns sideways.
		setRotationAngle(bone2, 0.0F, 0.7854F, 0.0F);
		bone2.func_78784_a(24, 0).func_228303_a_(-1.5F, -1.5F, 0.0F, 2.0F, 2.0F, 4.0F, 0.0F, false);
		bone2.func_78784_a(24, 6).func_228303_a_(-2.0F, -2.0F, -2.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);
		bone4 = new ModelRenderer(this);
		bone4.func_78793_a(-0.25F, -12.5F, 3.5F);
		Shell.func_78792_a(bone4);
		setRotationAngle(bone4, 0.5672F, 0.7854F, 0.0F);
		bone4.func_78784_a(24, 12).func_228303_a_(-1.5F, -1.5F, 0.0F, 2.0F, 2.0F, 4.0F, 0.0F, false);
		bone4.func_78784_a(24, 18).func_228303_a_(-2.0F, -2.0F, -2.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);
		bone5 = new ModelRenderer(this);
		bone5.func_78793_a(-8.75F, -12.5F, 3.5F);
		Shell.func_78792_a(bone5);
		setRotationAngle(bone5, 0.5672F, -0.7854F, 0.0F);
		bone5.func_78784_a(24, 24).func_228303_a_(-1.5F, -1.5F, 0.0F, 2.0F, 2.0F, 4.0F, 0.0F, false);
		bone5.func_78784_a(24, 30).func_228303_a_(-2.0F, -2.0F, -2.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);
		bone6 = new ModelRenderer(this);
		bone6.func_78793_a(-8.75F, -1.5F, 3.5F);
		Shell.func_78792_a(bone6);
		setRotationAngle(bone6, -0.5672F, -0.7854F, 0.0F);
		bone6.func_78784_a(0, 34).func_228303_a_(-1.5F, -1.5F, 0.0F, 2.0F, 2.0F, 4.0F, 0.0F, false);
		bone6.func_78784_a(12, 34).func_228303_a_(-2.0F, -2.0F, -2.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);
		bone7 = new ModelRenderer(this);
		bone7.func_78793_a(-0.25F, -1.5F, 3.5F);
		Shell.func_78792_a(bone7);
		setRotationAngle(bone7, -0.7372F, 0.5236F, -0.6155F);
		bone7.func_78784_a(36, 0).func_228303_a_(-1.5F, -1.5F, 0.0F, 2.0F, 2.0F, 4.0F, 0.0F, false);
		bone7.func_78784_a(36, 6).func_228303_a_(-2.0F, -2.0F, -2.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);
		bone8 = new ModelRenderer(this);
		bone8.func_78793_a(-4.5F, -0.5F, 3.5F);
		Shell.func_78792_a(bone8);
		setRotationAngle(bone8, -0.7854F, 0.0F, 0.0F);
		bone8.func_78784_a(36, 12).func_228303_a_(-1.5F, -1.5F, 0.0F, 2.0F, 2.0F, 4.0F, 0.0F, false);
		bone8.func_78784_a(36, 18).func_228303_a_(-2.0F, -2.0F, -2.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);
		bone9 = new ModelRenderer(this);
		bone9.func_78793_a(-4.5F, -13.5F, 3.5F);
		Shell.func_78792_a(bone9);
		setRotationAngle(bone9, 0.7854F, 0.0F, 0.0F);
		bone9.func_78784_a(24, 36).func_228303_a_(-1.5F, -1.5F, 0.0F, 2.0F, 2.0F, 4.0F, 0.0F, false);
		bone9.func_78784_a(36, 24).func_228303_a_(-2.0F, -2.0F, -2.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);
		// bone10 keeps zero rotation and sits at z 4.5 rather than 3.5, so its spike points
		// straight back from the middle of the shell.
		bone10 = new ModelRenderer(this);
		bone10.func_78793_a(-4.5F, -7.0F, 4.5F);
		Shell.func_78792_a(bone10);
		bone10.func_78784_a(36, 30).func_228303_a_(-1.5F, -1.5F, 0.0F, 2.0F, 2.0F, 4.0F, 0.0F, false);
		bone10.func_78784_a(36, 36).func_228303_a_(-2.0F, -2.0F, -2.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);
		bone3 = new ModelRenderer(this);
		bone3.func_78793_a(-8.75F, -7.0F, 3.5F);
		Shell.func_78792_a(bone3);
		setRotationAngle(bone3, 0.0F, -0.7854F, 0.0F);
		bone3.func_78784_a(0, 40).func_228303_a_(-1.5F, -1.5F, 0.0F, 2.0F, 2.0F, 4.0F, 0.0F, false);
		bone3.func_78784_a(12, 40).func_228303_a_(-2.0F, -2.0F, -2.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);
		Scarf = new ModelRenderer(this);
		Scarf.func_78793_a(-0.1432F, 0.0F, 3.2249F);
		body.func_78792_a(Scarf);
		setRotationAngle(Scarf, 0.7854F, 0.0F, 0.0F);
		// Sheet 20 by 22 with zero height, drawn as a flat plane; the 45-degree X turn on Scarf
		// slopes it, and the -11.6464 Z start centres it about the pivot.
		Scarf.func_78784_a(2, 42).func_228303_a_(-10.25F, -4.0F, -11.6464F, 20.0F, 0.0F, 22.0F, 0.0F, false);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		// Draws body without a push or pop of its own; its children follow through the parent
		// links made in the constructor.
		body.func_228309_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
	}

	/**
	 * Writes X, Y and Z angles in radians straight onto the part; it is used only while building.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Both first-person hooks are empty, so nothing of this model is drawn in arm or leg views.
	 */
	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight,
			int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {

	}

	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight,
			int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {

	}
}
