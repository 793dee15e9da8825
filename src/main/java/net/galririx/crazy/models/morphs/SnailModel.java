/*
 * Builds and animates a small snail morph whose slime trail is stretched along Z apart from the
 * rest of the body. The pose update resets every part and then runs either the walking or the idle
 * animation. Both of these write slimeZScale, which the render method later reads to scale only
 * SlimeySlime. The root Snail holds cube_r1, SlimeySlime and Body, with the two eye stalks under
 * Body, and the hand, arm and head slots all resolve to Body.
 */
package net.galririx.crazy.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class SnailModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm {

    private static final float DEG_TO_RAD = 0.017453292F;

    private final ModelRenderer Snail;
    private final ModelRenderer cube_r1;
    private final ModelRenderer SlimeySlime;
    private final ModelRenderer Body;
    private final ModelRenderer RightEye;
    private final ModelRenderer LeftEye;
    /**
     * Z stretch for the slime trail, written during pose setup and read during render; it starts
     * at 1.1, so a render before the first setup matches the reset value.
     */
    private float slimeZScale = 1.1F;

	/**
	 * Uses a 32 by 32 texture and builds the part tree; every pivot and angle set here is repeated
	 * in resetAnimatedParts.
	 */
	public SnailModel() {
		super(1);
		field_78090_t = 32;
		field_78089_u = 32;

		Snail = new ModelRenderer(this);
		Snail.func_78793_a(2.0F, 24.0F, -3.0F);
		Snail.func_78784_a(0, 0).func_228303_a_(-4.5F, -7.0F, 1.25F, 5.0F, 6.0F, 7.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-2.0F, -3.0F, 1.25F);
		Snail.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.3054F, 0.0F, 0.0F);
		cube_r1.func_78784_a(0, 23).func_228303_a_(-2.0F, -2.0F, -1.0F, 4.0F, 4.0F, 2.0F, 0.0F, false);

		SlimeySlime = new ModelRenderer(this);
		SlimeySlime.func_78793_a(0.0F, 0.0F, -0.05F);
		Snail.func_78792_a(SlimeySlime);
		SlimeySlime.func_78784_a(0, 13).func_228303_a_(-4.0F, -1.0F, 0.0F, 4.0F, 1.0F, 9.0F, 0.0F, false);

		Body = new ModelRenderer(this);
		Body.func_78793_a(-2.0F, -3.0F, 1.25F);
		Snail.func_78792_a(Body);
		setRotationAngle(Body, 0.3054F, 0.0F, 0.0F);
		Body.func_78784_a(12, 23).func_228303_a_(-1.5F, -3.0F, -2.0F, 3.0F, 5.0F, 1.0F, 0.0F, false);

		RightEye = new ModelRenderer(this);
		RightEye.func_78793_a(-2.0F, -4.058F, -0.8526F);
		Body.func_78792_a(RightEye);
		setRotationAngle(RightEye, -0.3054F, 0.0F, -0.3927F);
		RightEye.func_78784_a(20, 23).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		RightEye.func_78784_a(24, 7).func_228303_a_(-0.5F, 0.0F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);

		LeftEye = new ModelRenderer(this);
		LeftEye.func_78793_a(2.0F, -4.058F, -0.8526F);
		Body.func_78792_a(LeftEye);
		setRotationAngle(LeftEye, -0.3054F, 0.0F, 0.3927F);
		LeftEye.func_78784_a(24, 4).func_228303_a_(-0.5F, 0.0F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);
		LeftEye.func_78784_a(24, 0).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		// The head, body and both arm slots point at Body, and both leg slots point at
		// SlimeySlime.
		this.field_78115_e = Body;
		this.field_78116_c = Body;
		this.field_178723_h = Body;
		this.field_178724_i = Body;
		this.field_178721_j = SlimeySlime;
		this.field_178722_k = SlimeySlime;
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.resetAnimatedParts();

		boolean isMoving = limbSwingAmount > 0.05F;
		if(isMoving) {
			this.playWalkingAnimation(ageInTicks, limbSwingAmount);
		} else {
			this.playIdleAnimation(ageInTicks);
		}

		this.field_217112_c = entity.field_70733_aJ;
	}

	/**
	 * The doubling makes walk strength reach its full value at limbSwingAmount 0.5; for example,
	 * 0.3 gives 0.6. Over the 40-tick cycle, sin(cycle * pi) rises from 0 to 1 and back, so at
	 * tick 20 Body pitch gains 0.1745 rad (10 degrees) times strength. The crawl wave follows
	 * ageInTicks rather than limbSwing, so its rate is the same at any speed and only its size
	 * follows strength.
	 */
	private void playWalkingAnimation(float ageInTicks, float limbSwingAmount) {
		float movementStrength = MathHelper.func_76131_a(limbSwingAmount * 2.0F, 0.0F, 1.0F);
		float cycle = (ageInTicks % 40.0F) / 40.0F;
		float bodyWave = MathHelper.func_76126_a(cycle * (float) Math.PI);

		this.Body.field_78795_f = 0.3054F + bodyWave * 0.17453292F * movementStrength;
		this.slimeZScale = this.getWalkingSlimeScale(cycle);

		float crawl = MathHelper.func_76126_a(ageInTicks * 0.45F) * movementStrength;
		this.Snail.field_78797_d = 24.0F + crawl * 0.08F;
		this.cube_r1.field_78795_f = 0.3054F + crawl * 0.035F;
		this.RightEye.field_78808_h = -0.3927F + crawl * 0.045F;
		this.LeftEye.field_78808_h = 0.3927F - crawl * 0.045F;
		this.RightEye.field_78795_f = -0.3054F + crawl * 0.025F;
		this.LeftEye.field_78795_f = -0.3054F - crawl * 0.025F;
	}

	/**
	 * Three sine waves at 0.08, 0.13 and 0.11 per tick keep the bob, the slime pulse and the eye
	 * sway out of step; slimeZScale swings between 1.055 and 1.105.
	 */
	private void playIdleAnimation(float ageInTicks) {
		float idleSlow = MathHelper.func_76126_a(ageInTicks * 0.08F);
		float idleMedium = MathHelper.func_76126_a(ageInTicks * 0.13F);
		float eyeWave = MathHelper.func_76126_a(ageInTicks * 0.11F);

		this.Snail.field_78797_d = 24.0F + idleSlow * 0.04F;
		this.Body.field_78795_f = 0.3054F + idleSlow * 0.025F;
		this.cube_r1.field_78795_f = 0.3054F - idleSlow * 0.018F;
		this.slimeZScale = 1.08F + idleMedium * 0.025F;
		this.RightEye.field_78808_h = -0.3927F + eyeWave * 0.035F;
		this.LeftEye.field_78808_h = 0.3927F - eyeWave * 0.035F;
		this.RightEye.field_78795_f = -0.3054F + eyeWave * 0.018F;
		this.LeftEye.field_78795_f = -0.3054F - eyeWave * 0.018F;
	}

	/**
	 * Maps the 0 to 1 cycle onto four equal quarters: 1.1 up to 1.2, back to 1.1, down to 1.025,
	 * then back to 1.1, so the value has no jump at any quarter or at the wrap. For example, cycle
	 * 0.25 gives time 0.5, takes the second branch and returns 1.2, while cycle 0.75 returns
	 * 1.025.
	 */
	private float getWalkingSlimeScale(float cycle) {
		float time = cycle * 2.0F;
		if(time < 0.5F) {
			return this.lerp(time / 0.5F, 1.1F, 1.2F);
		} else if(time < 1.0F) {
			return this.lerp((time - 0.5F) / 0.5F, 1.2F, 1.1F);
		} else if(time < 1.5F) {
			return this.lerp((time - 1.0F) / 0.5F, 1.1F, 1.025F);
		}
		return this.lerp((time - 1.5F) / 0.5F, 1.025F, 1.1F);
	}

	private float lerp(float amount, float start, float end) {
		return start + amount * (end - start);
	}

    /**
     * Restores the constructor's pivots and angles and the resting slime scale before either
     * animation branch writes its offsets.
     */
    private void resetAnimatedParts() {
        this.Snail.func_78793_a(2.0F, 24.0F, -3.0F);
        setRotationAngle(this.Snail, 0.0F, 0.0F, 0.0F);
		this.cube_r1.func_78793_a(-2.0F, -3.0F, 1.25F);
		setRotationAngle(this.cube_r1, 0.3054F, 0.0F, 0.0F);
		this.SlimeySlime.func_78793_a(0.0F, 0.0F, -0.05F);
		setRotationAngle(this.SlimeySlime, 0.0F, 0.0F, 0.0F);
		this.Body.func_78793_a(-2.0F, -3.0F, 1.25F);
		setRotationAngle(this.Body, 0.3054F, 0.0F, 0.0F);
		this.RightEye.func_78793_a(-2.0F, -4.058F, -0.8526F);
		setRotationAngle(this.RightEye, -0.3054F, 0.0F, -0.3927F);
		this.LeftEye.func_78793_a(2.0F, -4.058F, -0.8526F);
		setRotationAngle(this.LeftEye, -0.3054F, 0.0F, 0.3927F);
		this.slimeZScale = 1.1F;
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		boolean oldSlimeVisible = this.SlimeySlime.field_78806_j;
		this.SlimeySlime.field_78806_j = false;
        this.Snail.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        // The flag is restored before the check, so the caller's visibility setting survives this
        // method.
        this.SlimeySlime.field_78806_j = oldSlimeVisible;

		if(oldSlimeVisible) {
			matrixStack.func_227860_a_();
			this.Snail.func_228307_a_(matrixStack);
			matrixStack.func_227862_a_(1.0F, 1.0F, this.slimeZScale);
			this.SlimeySlime.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			matrixStack.func_227865_b_();
		}
    }

    @Override
    public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
        this.Snail.func_228307_a_(matrixStack);
        this.Body.func_228307_a_(matrixStack);

        matrixStack.func_227862_a_(0.45F, 0.45F, 0.45F);
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(side == HandSide.RIGHT ? -90.0F : 90.0F));
        matrixStack.func_227861_a_(0.0D, 0.15D, -0.1D);
    }

    @Override
    public ModelRenderer func_187074_a(HandSide side) {
        return this.Body;
    }

    /**
     * Draws Body alone for the first-person arm at 0.65 scale, shifted -0.35 on x for the right
     * hand or +0.35 for the left, inside a push and pop so the caller's stack is unchanged.
     */
    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
        matrixStack.func_227860_a_();

        matrixStack.func_227862_a_(0.65F, 0.65F, 0.65F);
        matrixStack.func_227861_a_(side == HandSide.RIGHT ? -0.35D : 0.35D, -0.2D, -0.25D);

        this.Body.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);

        matrixStack.func_227865_b_();
    }

	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
	}

    /**
     * Overwrites all three angles, so any earlier rotation on that part is replaced.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

}
