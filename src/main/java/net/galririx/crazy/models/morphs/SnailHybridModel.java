/*
 * Builds and animates a snail-hybrid morph body out of Minecraft ModelRenderer parts. The root
 * SnailHybrid holds body and head, body holds cube_r1, and head holds Antenna, which carries the
 * two antenna parts. Each pose update first calls resetAnimatedParts to restore every part to its
 * built pose, then layers idle sway, a walk bounce and an attack nod on top, so additive offsets
 * never pile up across frames. The render method draws only the root so its children inherit its
 * transforms, while the hand and first-person arm paths use body in place of arms.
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

public class SnailHybridModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm {

    /**
     * Equals pi / 180 and turns the degree values passed in for head yaw and pitch into radians.
     */
    private static final float DEG_TO_RAD = 0.017453292F;

    private final ModelRenderer SnailHybrid;
    private final ModelRenderer body;
    private final ModelRenderer cube_r1;
    private final ModelRenderer head;
    private final ModelRenderer Antenna;
    private final ModelRenderer RightAnt;
    private final ModelRenderer LeftAnt;

	/**
	 * Sets a 64 by 64 texture, builds the part tree and gives each part its rest rotation; the
	 * pivots and angles here must match resetAnimatedParts, which rewrites them every frame.
	 */
	public SnailHybridModel() {
		super(1);
		field_78090_t = 64;
		field_78089_u = 64;

		SnailHybrid = new ModelRenderer(this);
		SnailHybrid.func_78793_a(1.5F, 4.5F, 2.0F);

		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, 0.0F, 0.0F);
		SnailHybrid.func_78792_a(body);
		// 1.5708 rad is about pi / 2, so the body box is turned roughly 90 degrees back about X.
		setRotationAngle(body, -1.5708F, 0.0F, 0.0F);
		body.func_78784_a(0, 0).func_228303_a_(-5.5F, -6.5F, -2.75F, 8.0F, 9.0F, 10.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, 0.5F, -1.75F);
		body.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.3054F, 0.0F, 0.0F);
		cube_r1.func_78784_a(0, 19).func_228303_a_(-5.0F, -5.0F, -2.0F, 7.0F, 7.0F, 5.0F, 0.0F, false);

		head = new ModelRenderer(this);
		head.func_78793_a(-1.5F, -4.5F, -2.0F);
		SnailHybrid.func_78792_a(head);

		Antenna = new ModelRenderer(this);
		Antenna.func_78793_a(0.0F, 21.0F, -1.75F);
		head.func_78792_a(Antenna);
		setRotationAngle(Antenna, 0.3054F, 0.0F, 0.0F);

		RightAnt = new ModelRenderer(this);
		RightAnt.func_78793_a(-4.25F, -27.9525F, 9.8269F);
		Antenna.func_78792_a(RightAnt);
		setRotationAngle(RightAnt, -0.3054F, 0.0F, -0.3927F);
		RightAnt.func_78784_a(24, 19).func_228303_a_(-1.0F, -4.0F, -1.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);
		RightAnt.func_78784_a(8, 31).func_228303_a_(-0.5F, -2.0F, -0.5F, 2.0F, 4.0F, 2.0F, 0.0F, false);

		LeftAnt = new ModelRenderer(this);
		LeftAnt.func_78793_a(3.5F, -28.3525F, 9.8269F);
		Antenna.func_78792_a(LeftAnt);
		setRotationAngle(LeftAnt, -0.3054F, 0.0F, 0.3927F);
		LeftAnt.func_78784_a(0, 31).func_228303_a_(-0.5F, -2.0F, -0.5F, 2.0F, 4.0F, 2.0F, 0.0F, false);
		LeftAnt.func_78784_a(24, 25).func_228303_a_(-1.0F, -4.0F, -1.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);

		// Points the inherited head and body slots at this model's parts; the four arm and leg
		// slots all share body, since no limb parts are built.
		this.field_78115_e = body;
		this.field_78116_c = head;
		this.field_178723_h = body;
		this.field_178724_i = body;
		this.field_178721_j = body;
		this.field_178722_k = body;
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.resetAnimatedParts();

		// Below 0.05 the walk layer is skipped, and the reset keeps the root at y 4.5 with no body
		// roll.
		boolean isMoving = limbSwingAmount > 0.05F;
		float movementStrength = MathHelper.func_76131_a(limbSwingAmount, 0.0F, 1.0F);
		float idleWave = MathHelper.func_76126_a(ageInTicks * 0.09F);
		float antennaWave = MathHelper.func_76126_a(ageInTicks * 0.18F);
		float antennaWave2 = MathHelper.func_76134_b(ageInTicks * 0.16F);

		this.head.field_78796_g = netHeadYaw * DEG_TO_RAD * 0.15F;
		this.head.field_78795_f = headPitch * DEG_TO_RAD * 0.1F;
		// Antenna roll swings around each rest value in mirrored directions, so the two tips part
		// and close together.
		this.RightAnt.field_78808_h = -0.3927F + antennaWave * 0.085F;
		this.LeftAnt.field_78808_h = 0.3927F - antennaWave * 0.085F;
		this.RightAnt.field_78795_f = -0.3054F + antennaWave2 * 0.04F;
		this.LeftAnt.field_78795_f = -0.3054F - antennaWave2 * 0.04F;
		this.RightAnt.field_78796_g = antennaWave * 0.025F;
		this.LeftAnt.field_78796_g = -antennaWave * 0.025F;
		this.body.field_78795_f = -1.5708F + idleWave * 0.015F;
		this.cube_r1.field_78795_f = 0.3054F - idleWave * 0.02F;

		// The walk wave follows limbSwing at 0.6662 rad per unit, and abs() gives two bounces per
		// cycle. For example, limbSwingAmount 0.5 at a wave peak lifts the root pivot y to 4.5 + 1
		// * 0.12 * 0.5 = 4.56. Both antennae get the same roll shift, while the pi phase offset
		// sends their pitch in opposite directions.
		if(isMoving) {
			float walkWave = MathHelper.func_76126_a(limbSwing * 0.6662F);
			float walkBounce = Math.abs(walkWave);
			this.SnailHybrid.field_78797_d = 4.5F + walkBounce * 0.12F * movementStrength;
			this.body.field_78808_h = walkWave * 0.025F * movementStrength;
			this.RightAnt.field_78808_h += walkWave * 0.10F * movementStrength;
			this.LeftAnt.field_78808_h += walkWave * 0.10F * movementStrength;
			this.RightAnt.field_78795_f += MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.055F * movementStrength;
			this.LeftAnt.field_78795_f += MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.055F * movementStrength;
		}

		// Copies the entity's swing progress; sin(progress * pi) peaks at mid-swing, so a progress
		// of 0.5 adds 0.10 rad to head pitch and spreads the antennae by 0.12 rad each.
		this.field_217112_c = entity.field_70733_aJ;
		if(this.field_217112_c > 0.0F) {
			float attackWave = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI);
			this.head.field_78795_f += attackWave * 0.10F;
			this.RightAnt.field_78808_h += attackWave * -0.12F;
			this.LeftAnt.field_78808_h += attackWave * 0.12F;
		}
	}

    /**
     * Restores every pivot and rotation to the constructor's values. Without this, fields written
     * only while moving, such as the root y and body roll, would keep their last walk value after
     * the entity stops.
     */
    private void resetAnimatedParts() {
        this.SnailHybrid.func_78793_a(1.5F, 4.5F, 2.0F);
        setRotationAngle(this.SnailHybrid, 0.0F, 0.0F, 0.0F);
        this.body.func_78793_a(0.0F, 0.0F, 0.0F);
        setRotationAngle(this.body, -1.5708F, 0.0F, 0.0F);
        this.cube_r1.func_78793_a(0.0F, 0.5F, -1.75F);
        setRotationAngle(this.cube_r1, 0.3054F, 0.0F, 0.0F);
        this.head.func_78793_a(-1.5F, -4.5F, -2.0F);
        setRotationAngle(this.head, 0.0F, 0.0F, 0.0F);
        this.Antenna.func_78793_a(0.0F, 21.0F, -1.75F);
        setRotationAngle(this.Antenna, 0.3054F, 0.0F, 0.0F);
        this.RightAnt.func_78793_a(-4.25F, -27.9525F, 9.8269F);
        setRotationAngle(this.RightAnt, -0.3054F, 0.0F, -0.3927F);
        this.LeftAnt.func_78793_a(3.5F, -28.3525F, 9.8269F);
        setRotationAngle(this.LeftAnt, -0.3054F, 0.0F, 0.3927F);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.SnailHybrid.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
        this.SnailHybrid.func_228307_a_(matrixStack);
        this.body.func_228307_a_(matrixStack);

        matrixStack.func_227862_a_(0.55F, 0.55F, 0.55F);
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(side == HandSide.RIGHT ? -90.0F : 90.0F));
        matrixStack.func_227861_a_(0.0D, 0.15D, -0.1D);
    }

    @Override
    public ModelRenderer func_187074_a(HandSide side) {
        return this.body;
    }

    /**
     * Draws body alone for the first-person arm, scaled to 0.65 and moved -0.35 on x for the right
     * hand or +0.35 for the left; the push and pop keep these changes off the caller's stack.
     */
    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
        matrixStack.func_227860_a_();

        matrixStack.func_227862_a_(0.65F, 0.65F, 0.65F);
        matrixStack.func_227861_a_(side == HandSide.RIGHT ? -0.35D : 0.35D, -0.2D, -0.25D);

        this.body.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);

        matrixStack.func_227865_b_();
    }

	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
	}

    /**
     * Overwrites all three angles, so any earlier pose on that part is lost.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    /**
     * Replaces the head's three angles with those of the given part; if called after the pose
     * update, this overrides the scaled look-direction pose.
     */
    public void copyHeadPoseFrom(ModelRenderer parentHead) {
        this.head.field_78795_f = parentHead.field_78795_f;
        this.head.field_78796_g = parentHead.field_78796_g;
        this.head.field_78808_h = parentHead.field_78808_h;
    }

}
