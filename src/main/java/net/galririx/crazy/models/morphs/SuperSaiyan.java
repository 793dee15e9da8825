/*
 * Builds a tree of textured boxes that hangs off a single root part, so that a hair overlay can be
 * drawn as a morph on a living entity. The constructor sets a 64x64 texture sheet. It then creates
 * each part in turn: it gives the part a pivot relative to its parent, attaches it, sets a fixed
 * rotation and adds its box. Only the root Hair is posed at runtime, either from head yaw and
 * pitch in setupAnimation or by copying a head part in copyHeadPoseFrom. Rendering draws Hair,
 * which carries every descendant with it.
 */
package net.galririx.crazy.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class SuperSaiyan <T extends LivingEntity> extends MorphModel<T> implements IHasArm {
    /**
     * Root of the tree; bone2 is its only direct child, so any pivot or angle set here moves and
     * turns every hair box together.
     */
    private final ModelRenderer Hair;
    /**
     * Holds bone13, bone14, bone3, bone17, bone4, bone10 and bone, so its pivot and tilt apply to
     * all of them.
     */
    private final ModelRenderer bone2;
    private final ModelRenderer bone13;
    private final ModelRenderer bone14;
    private final ModelRenderer bone15;
    private final ModelRenderer bone16;
    private final ModelRenderer bone26;
    private final ModelRenderer bone27;
    private final ModelRenderer bone3;
    private final ModelRenderer bone12;
    private final ModelRenderer bone7;
    private final ModelRenderer bone5;
    private final ModelRenderer bone6;
    private final ModelRenderer bone9;
    private final ModelRenderer bone11;
    private final ModelRenderer bone8;
    private final ModelRenderer bone17;
    private final ModelRenderer bone18;
    private final ModelRenderer bone19;
    private final ModelRenderer bone20;
    private final ModelRenderer bone25;
    private final ModelRenderer bone21;
    private final ModelRenderer bone22;
    private final ModelRenderer bone23;
    private final ModelRenderer bone24;
    private final ModelRenderer bone4;
    private final ModelRenderer bone10;
    private final ModelRenderer bone;

    /**
     * A parent must be created before any child is attached to it, because each child's pivot is
     * measured from its parent's pivot and rotation.
     */
    public SuperSaiyan() {
        super(1.0f);
        // Sets texture width and height in pixels; every texture offset passed below is a pixel
        // position on this 64x64 sheet.
        field_78090_t = 64;
        field_78089_u = 64;

        Hair = new ModelRenderer(this);
        Hair.func_78793_a(0.0F, 0.0F, 0.0F);
        bone2 = new ModelRenderer(this);
        // The pivot sits 4 units right, 9.4 up (negative Y is up) and 1 back from Hair; the 0.2793
        // rad (about 16 degrees) Z turn then tilts the whole subtree.
        bone2.func_78793_a(4.0F, -9.4F, 1.0F);
        Hair.func_78792_a(bone2);
        setRotationAngle(bone2, 0.0F, 0.0F, 0.2793F);
        bone13 = new ModelRenderer(this);
        bone13.func_78793_a(0.925F, 0.5F, 0.0F);
        bone2.func_78792_a(bone13);
        setRotationAngle(bone13, 0.0F, 0.0F, 0.1745F);
        // Box with its corner at (-1,-2.5,-1) and size 2x6x2, no inflation and no mirroring,
        // textured from pixel (16,8); the same shape recurs with other offsets below.
        bone13.func_78784_a(16, 8).func_228303_a_(-1.0F, -2.5F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);
        bone14 = new ModelRenderer(this);
        bone14.func_78793_a(-1.25F, 1.25F, -3.0F);
        bone2.func_78792_a(bone14);
        setRotationAngle(bone14, 0.7415F, 0.9923F, 0.5233F);
        bone14.func_78784_a(16, 16).func_228303_a_(-1.0F, -2.5F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);
        bone15 = new ModelRenderer(this);
        bone15.func_78793_a(-2.35F, -1.25F, -4.5F);
        bone14.func_78792_a(bone15);
        setRotationAngle(bone15, 0.4966F, 0.7305F, 0.2114F);
        bone15.func_78784_a(24, 0).func_228303_a_(-1.0F, -2.5F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);
        bone16 = new ModelRenderer(this);
        bone16.func_78793_a(-0.25F, 0.75F, 3.0F);
        bone15.func_78792_a(bone16);
        setRotationAngle(bone16, -0.4454F, -0.4162F, 0.3309F);
        bone16.func_78784_a(24, 8).func_228303_a_(-1.0F, -2.5F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);
        bone26 = new ModelRenderer(this);
        bone26.func_78793_a(0.0F, 1.0F, -1.75F);
        bone16.func_78792_a(bone26);
        setRotationAngle(bone26, 0.3592F, 0.1983F, 0.5116F);
        bone26.func_78784_a(24, 16).func_228303_a_(-1.0F, -2.5F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);
        bone27 = new ModelRenderer(this);
        bone27.func_78793_a(-2.25F, 2.25F, -3.0F);
        bone16.func_78792_a(bone27);
        setRotationAngle(bone27, 1.2331F, 0.3297F, 0.847F);
        bone27.func_78784_a(24, 24).func_228303_a_(-1.0F, -2.5F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);
        // bone3 has no box of its own and only groups bone12, bone7 and bone5, so they share its
        // offset and its 0.3054 rad Z tilt.
        bone3 = new ModelRenderer(this);
        bone3.func_78793_a(1.0F, 0.25F, -2.0F);
        bone2.func_78792_a(bone3);
        setRotationAngle(bone3, 0.0F, 0.0F, 0.3054F);
        bone12 = new ModelRenderer(this);
        bone12.func_78793_a(0.5542F, 1.4872F, -0.25F);
        bone3.func_78792_a(bone12);
        setRotationAngle(bone12, 0.0F, 0.0F, 0.3927F);
        bone12.func_78784_a(32, 29).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);
        bone7 = new ModelRenderer(this);
        bone7.func_78793_a(-0.25F, 0.25F, -3.25F);
        bone3.func_78792_a(bone7);
        setRotationAngle(bone7, 0.6313F, 0.486F, 0.5053F);
        bone7.func_78784_a(32, 35).func_228303_a_(-1.5F, -0.5F, -0.75F, 2.0F, 4.0F, 2.0F, 0.0F, false);
        bone5 = new ModelRenderer(this);
        // bone5 carries its own 2x5x2 box and also parents bone6, bone9, bone11 and bone8, so
        // their pivots are read in its rotated frame.
        bone5.func_78793_a(-3.0F, 0.5F, -1.75F);
        bone3.func_78792_a(bone5);
        setRotationAngle(bone5, 1.0631F, -0.3316F, 1.189F);
        bone5.func_78784_a(32, 8).func_228303_a_(0.8372F, -5.4131F, -1.2298F, 2.0F, 5.0F, 2.0F, 0.0F, false);
        bone6 = new ModelRenderer(this);
        bone6.func_78793_a(2.6811F, -0.5515F, -5.0415F);
        bone5.func_78792_a(bone6);
        setRotationAngle(bone6, 1.212F, -0.2823F, -0.1963F);
        bone6.func_78784_a(32, 22).func_228303_a_(-1.0F, -2.5F, -1.0F, 2.0F, 5.0F, 2.0F, 0.0F, false);
        bone9 = new ModelRenderer(this);
        bone9.func_78793_a(3.1811F, 1.4485F, -5.2915F);
        bone5.func_78792_a(bone9);
        setRotationAngle(bone9, 1.599F, -0.2811F, -0.3325F);
        bone9.func_78784_a(24, 32).func_228303_a_(-1.0F, -2.5F, -1.0F, 2.0F, 5.0F, 2.0F, 0.0F, false);
        bone11 = new ModelRenderer(this);
        bone11.func_78793_a(3.9311F, 3.1235F, -3.5415F);
        bone5.func_78792_a(bone11);
        setRotationAngle(bone11, 1.889F, 0.1892F, -0.319F);
        bone11.func_78784_a(8, 28).func_228303_a_(-1.0F, -3.5F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);
        bone8 = new ModelRenderer(this);
        bone8.func_78793_a(2.75F, -2.25F, -3.75F);
        bone5.func_78792_a(bone8);
        setRotationAngle(bone8, 0.7908F, -0.1611F, -0.0674F);
        bone8.func_78784_a(0, 28).func_228303_a_(-1.4197F, -1.9435F, -0.8435F, 2.0F, 6.0F, 2.0F, 0.0F, false);
        // bone17 has no box; it flips its group with a -2.7077 rad X turn and parents bone18,
        // bone19 and bone20.
        bone17 = new ModelRenderer(this);
        bone17.func_78793_a(-0.0812F, 4.441F, 2.25F);
        bone2.func_78792_a(bone17);
        setRotationAngle(bone17, -2.7077F, 0.3785F, -0.6754F);
        bone18 = new ModelRenderer(this);
        bone18.func_78793_a(1.4528F, 0.7415F, 1.5F);
        bone17.func_78792_a(bone18);
        setRotationAngle(bone18, 0.0F, 0.0F, 0.3927F);
        bone19 = new ModelRenderer(this);
        bone19.func_78793_a(2.6486F, -0.4957F, -2.75F);
        bone17.func_78792_a(bone19);
        setRotationAngle(bone19, 0.7671F, -0.13F, 1.2075F);
        bone19.func_78784_a(0, 36).func_228303_a_(0.0F, -0.5F, -1.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);
        bone20 = new ModelRenderer(this);
        bone20.func_78793_a(-2.1014F, -0.2457F, 0.0F);
        bone17.func_78792_a(bone20);
        setRotationAngle(bone20, 1.0767F, -0.3525F, 1.1484F);
        // bone20 holds bone25, bone21, bone22, bone23 and bone24, so rotations compound along
        // Hair, bone2, bone17, bone20 and each child.
        bone25 = new ModelRenderer(this);
        bone25.func_78793_a(2.0F, -4.5F, -1.25F);
        bone20.func_78792_a(bone25);
        setRotationAngle(bone25, 0.3491F, 0.0F, 0.0F);
        bone25.func_78784_a(32, 15).func_228303_a_(-1.1628F, -0.9131F, -1.2298F, 2.0F, 5.0F, 2.0F, 0.0F, false);
        bone21 = new ModelRenderer(this);
        bone21.func_78793_a(2.6811F, -0.5515F, -5.0415F);
        bone20.func_78792_a(bone21);
        setRotationAngle(bone21, 0.9938F, -0.2823F, -0.1963F);
        bone21.func_78784_a(16, 32).func_228303_a_(-1.0F, -2.5F, -1.0F, 2.0F, 5.0F, 2.0F, 0.0F, false);
        bone22 = new ModelRenderer(this);
        bone22.func_78793_a(3.8811F, 0.9485F, -5.2915F);
        bone20.func_78792_a(bone22);
        setRotationAngle(bone22, -1.7703F, 0.5213F, 2.165F);
        bone22.func_78784_a(16, 24).func_228303_a_(-1.0F, -3.5F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);
        bone23 = new ModelRenderer(this);
        bone23.func_78793_a(3.9311F, 3.1235F, -3.5415F);
        bone20.func_78792_a(bone23);
        setRotationAngle(bone23, 1.889F, 0.1892F, -0.319F);
        bone24 = new ModelRenderer(this);
        bone24.func_78793_a(2.75F, -2.25F, -3.75F);
        bone20.func_78792_a(bone24);
        setRotationAngle(bone24, 0.6163F, -0.1611F, -0.0674F);
        bone24.func_78784_a(32, 0).func_228303_a_(-1.4197F, -1.9435F, -0.8435F, 2.0F, 6.0F, 2.0F, 0.0F, false);
        bone4 = new ModelRenderer(this);
        bone4.func_78793_a(-3.75F, 0.25F, -1.0F);
        bone2.func_78792_a(bone4);
        setRotationAngle(bone4, -0.1687F, -0.045F, -0.5198F);
        // This is the largest box here at 4x11x4, textured from the sheet origin; bone10 below is
        // the same shape but 9 tall, from pixel (0,15).
        bone4.func_78784_a(0, 0).func_228303_a_(-3.0F, -7.5F, -1.0F, 4.0F, 11.0F, 4.0F, 0.0F, false);
        bone10 = new ModelRenderer(this);
        bone10.func_78793_a(-1.0F, 2.75F, -1.0F);
        bone2.func_78792_a(bone10);
        setRotationAngle(bone10, -0.1687F, 0.045F, -0.0038F);
        bone10.func_78784_a(0, 15).func_228303_a_(-3.0F, -7.5F, -1.0F, 4.0F, 9.0F, 4.0F, 0.0F, false);
        bone = new ModelRenderer(this);
        bone.func_78793_a(-8.0F, 2.5F, 0.0F);
        bone2.func_78792_a(bone);
        setRotationAngle(bone, 0.0F, 0.1309F, -0.7592F);
        bone.func_78784_a(16, 0).func_228303_a_(-1.0F, -2.5F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);
    }

    @Override
    public void setupAnimation(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch) {
        // Turns degrees into radians (0.017453292 ≈ pi/180); for example, a headYaw of 90 gives
        // about 1.5708 rad about Y.
        Hair.field_78796_g = headYaw * 0.017453292F;
        Hair.field_78795_f = headPitch * 0.017453292F;
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // Pushes a copy of the matrix stack and pops it afterwards, so transforms applied while
        // drawing Hair do not stay on the caller's stack.
        matrixStackIn.func_227860_a_();
        Hair.func_228309_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        matrixStackIn.func_227865_b_();
    }

    @Override
    public void copyHeadPoseFrom(ModelRenderer head)
    {
        // Copies the head's pivot and all three angles so the hair follows the head exactly;
        // whichever of this and setupAnimation runs last decides the yaw and pitch.
        this.Hair.field_78800_c = head.field_78800_c;
        this.Hair.field_78797_d = head.field_78797_d;
        this.Hair.field_78798_e = head.field_78798_e;
        this.Hair.field_78795_f = head.field_78795_f;
        this.Hair.field_78796_g = head.field_78796_g;
        this.Hair.field_78808_h = head.field_78808_h;
    }

    public ModelRenderer getHair()
    {
        return this.Hair;
    }

    /**
     * Writes the X, Y and Z angles in radians directly onto the part; it is used only at build
     * time here.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    /**
     * Both first-person hooks draw nothing, so the hair is absent from arm and leg views.
     */
    @Override
    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {

    }

    @Override
    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {

    }
}
