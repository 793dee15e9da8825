/*
 * Builds a posed part tree for a winged, long-jawed morph and moves it on every call to
 * func_225597_a_. The constructor creates each ModelRenderer with a pivot, fixed angles and
 * texture boxes, and links the parts into four root groups: left wing, right wing, HeadSkeleton
 * and Scarf. On each animation call the moving parts are first restored to their built pose and
 * the head angles are copied. Then either a flapping path or a walk-and-attack path runs, chosen
 * by func_233570_aj_, and small periodic offsets are layered on top. func_225598_a_ draws only the
 * four roots, and the wing roots also serve as the arms for held-item placement.
 */
package net.galririx.crazy.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

/**
 * T bounds the entity passed to the animation and item methods. IHasArm is met by func_225599_a_
 * and func_187074_a, and both of them place things relative to a wing root.
 */
public class PteranodonAwakeningModel <T extends LivingEntity> extends MorphModel<T> implements IHasArm {
    /**
     * Root of the left wing group. bone15, leftWingTip and leftWing2 are linked to it, and all
     * four are restored in resetAnimatedParts.
     */
    private final ModelRenderer leftWing;
    private final ModelRenderer bone15;
    private final ModelRenderer leftWingTip;
    private final ModelRenderer leftWing2;
    /**
     * Root of the right wing group, built as a near-mirror of leftWing with bone11, rightWingTip
     * and rightWing2 linked to it.
     */
    private final ModelRenderer rightWing;
    private final ModelRenderer bone11;
    private final ModelRenderer rightWingTip;
    private final ModelRenderer rightWing2;
    /**
     * Root of the head group. It has no boxes of its own and its angles follow field_78116_c on
     * every animation call.
     */
    private final ModelRenderer HeadSkeleton;
    private final ModelRenderer Skeleton;
    private final ModelRenderer FrontHeadArmor;
    private final ModelRenderer FrontBone;
    private final ModelRenderer RightBone;
    private final ModelRenderer LeftBone;
    private final ModelRenderer BackHeadArmor;
    private final ModelRenderer FrontBone2;
    private final ModelRenderer LeftBone2;
    private final ModelRenderer RightBone2;
    /**
     * Carries both jaws. The animation turns BottomJaw and TopJaw separately, while Mouth itself
     * only gets a small idle offset.
     */
    private final ModelRenderer Mouth;
    private final ModelRenderer BottomJaw;
    private final ModelRenderer Bottom;
    private final ModelRenderer bone3;
    private final ModelRenderer Teeth;
    private final ModelRenderer bone12;
    private final ModelRenderer bone4;
    private final ModelRenderer Teeth2;
    private final ModelRenderer bone16;
    private final ModelRenderer bone7;
    private final ModelRenderer bone5;
    private final ModelRenderer bone6;
    private final ModelRenderer TopJaw;
    private final ModelRenderer BackArea;
    private final ModelRenderer Top;
    private final ModelRenderer bone;
    private final ModelRenderer Teeth3;
    private final ModelRenderer bone2;
    private final ModelRenderer Teeth4;
    private final ModelRenderer bone10;
    private final ModelRenderer bone8;
    private final ModelRenderer bone9;
    /**
     * Standalone root that is linked to no other part and drawn directly in func_225598_a_.
     */
    private final ModelRenderer Scarf;

    /**
     * Each part is created, given its pivot with func_78793_a, linked to its parent with
     * func_78792_a, angled, and then given boxes. The pivots and angles set here for animated
     * parts are repeated in resetAnimatedParts, so a pose change must be made in both places or
     * the first frame will differ from later ones.
     */
    public PteranodonAwakeningModel() {
        super(1.0F);
        this.field_78090_t = 128;
        this.field_78089_u = 128;

        // The left wing carries two flat panels (bone15 and leftWing2, each 1 unit thick) and a
        // tip group of six small boxes.
        this.leftWing = new ModelRenderer(this);
        this.leftWing.func_78793_a(3.8557F, 1.6409F, -1.0F);
        this.bone15 = new ModelRenderer(this);
        this.bone15.func_78793_a(0.4443F, 7.5F, 0.0F);
        this.leftWing.func_78792_a(this.bone15);
        this.setRotationAngle(this.bone15, 0.2618F, 0.0F, 0.0F);
        this.bone15.func_78784_a(44, 0).func_228303_a_(-0.5F, -9.0F, -5.0F, 1.0F, 18.0F, 10.0F, 0.0F, false);
        this.leftWingTip = new ModelRenderer(this);
        this.leftWingTip.func_78793_a(1.0F, 15.75F, -4.25F);
        this.leftWing.func_78792_a(this.leftWingTip);
        this.setRotationAngle(this.leftWingTip, 0.2618F, 0.0F, 0.0F);
        // The six tip boxes step 2 units along z, from -1.8995 to 8.1005. The last one is 5 tall
        // instead of 3.
        this.leftWingTip.func_78784_a(36, 13).func_228303_a_(-0.8057F, -0.692F, 0.1005F, 1.0F, 3.0F, 1.0F, 0.0F, false);
        this.leftWingTip.func_78784_a(82, 52).func_228303_a_(-0.8057F, -1.692F, -1.8995F, 1.0F, 3.0F, 1.0F, 0.0F, false);
        this.leftWingTip.func_78784_a(66, 52).func_228303_a_(-0.8057F, 0.308F, 2.1005F, 1.0F, 3.0F, 1.0F, 0.0F, false);
        this.leftWingTip.func_78784_a(78, 52).func_228303_a_(-0.8057F, 1.308F, 4.1005F, 1.0F, 3.0F, 1.0F, 0.0F, false);
        this.leftWingTip.func_78784_a(84, 78).func_228303_a_(-0.8057F, 1.308F, 6.1005F, 1.0F, 3.0F, 1.0F, 0.0F, false);
        this.leftWingTip.func_78784_a(76, 83).func_228303_a_(-0.8057F, -1.692F, 8.1005F, 1.0F, 5.0F, 1.0F, 0.0F, false);
        this.leftWing2 = new ModelRenderer(this);
        this.leftWing2.func_78793_a(0.9443F, 6.0874F, 0.2598F);
        this.leftWing.func_78792_a(this.leftWing2);
        this.setRotationAngle(this.leftWing2, -0.2182F, 0.0F, 0.0F);
        this.leftWing2.func_78784_a(0, 18).func_228303_a_(-0.5F, -10.5F, -5.0F, 1.0F, 21.0F, 10.0F, 0.0F, false);

        // The right wing mirrors the left in x. Its tip pivot sits at z -4.5 instead of -4.25 and
        // its boxes sit 0.25 further along z, so both tips meet at the same z: -4.25 + 0.1005 =
        // -4.5 + 0.3505 = -4.1495.
        this.rightWing = new ModelRenderer(this);
        this.rightWing.func_78793_a(-3.8943F, 1.6409F, -1.0F);
        this.bone11 = new ModelRenderer(this);
        this.bone11.func_78793_a(-0.4557F, 7.5F, 0.0F);
        this.rightWing.func_78792_a(this.bone11);
        this.setRotationAngle(this.bone11, 0.2618F, 0.0F, 0.0F);
        this.bone11.func_78784_a(44, 28).func_228303_a_(-0.5F, -9.0F, -5.0F, 1.0F, 18.0F, 10.0F, 0.0F, false);
        this.rightWingTip = new ModelRenderer(this);
        this.rightWingTip.func_78793_a(-1.0F, 15.75F, -4.5F);
        this.rightWing.func_78792_a(this.rightWingTip);
        this.setRotationAngle(this.rightWingTip, 0.2618F, 0.0F, 0.0F);
        this.rightWingTip.func_78784_a(40, 13).func_228303_a_(-0.1557F, -0.692F, 0.3505F, 1.0F, 3.0F, 1.0F, 0.0F, false);
        this.rightWingTip.func_78784_a(84, 70).func_228303_a_(-0.1557F, -1.692F, -1.6495F, 1.0F, 3.0F, 1.0F, 0.0F, false);
        this.rightWingTip.func_78784_a(70, 52).func_228303_a_(-0.1557F, 0.308F, 2.3505F, 1.0F, 3.0F, 1.0F, 0.0F, false);
        this.rightWingTip.func_78784_a(74, 52).func_228303_a_(-0.1557F, 1.308F, 4.3505F, 1.0F, 3.0F, 1.0F, 0.0F, false);
        this.rightWingTip.func_78784_a(84, 74).func_228303_a_(-0.1557F, 1.308F, 6.3505F, 1.0F, 3.0F, 1.0F, 0.0F, false);
        this.rightWingTip.func_78784_a(80, 83).func_228303_a_(-0.1557F, -1.692F, 8.3505F, 1.0F, 5.0F, 1.0F, 0.0F, false);
        this.rightWing2 = new ModelRenderer(this);
        this.rightWing2.func_78793_a(-0.9557F, 6.0874F, 0.2598F);
        this.rightWing.func_78792_a(this.rightWing2);
        this.setRotationAngle(this.rightWing2, -0.2182F, 0.0F, 0.0F);
        this.rightWing2.func_78784_a(22, 18).func_228303_a_(-0.5F, -10.5F, -5.0F, 1.0F, 21.0F, 10.0F, 0.0F, false);

        // HeadSkeleton starts 0.75 down. Skeleton, the armor groups and Mouth all hang below it.
        this.HeadSkeleton = new ModelRenderer(this);
        this.HeadSkeleton.func_78793_a(0.0F, 0.75F, 0.0F);

        // Skeleton holds no boxes. It only shifts and tilts the whole head group relative to
        // HeadSkeleton.
        this.Skeleton = new ModelRenderer(this);
        this.Skeleton.func_78793_a(0.0F, -9.9532F, -3.7642F);
        this.HeadSkeleton.func_78792_a(this.Skeleton);
        this.setRotationAngle(this.Skeleton, -0.5236F, 0.0F, 0.0F);
        // The front armor holds three spikes. FrontBone is centred, while RightBone and LeftBone
        // sit 2 units to each side and lean outward by opposite z angles.
        this.FrontHeadArmor = new ModelRenderer(this);
        this.FrontHeadArmor.func_78793_a(0.0F, -1.5F, 1.0F);
        this.Skeleton.func_78792_a(this.FrontHeadArmor);
        this.setRotationAngle(this.FrontHeadArmor, -0.2618F, 0.0F, 0.0F);
        this.FrontBone = new ModelRenderer(this);
        this.FrontBone.func_78793_a(0.0F, 0.0F, 0.0F);
        this.FrontHeadArmor.func_78792_a(this.FrontBone);
        this.FrontBone.func_78784_a(68, 79).func_228303_a_(-1.0F, 0.0F, -0.75F, 2.0F, 4.0F, 2.0F, 0.0F, false);
        this.FrontBone.func_78784_a(38, 83).func_228303_a_(-1.0F, -5.0F, -0.75F, 2.0F, 5.0F, 1.0F, 0.0F, false);
        this.RightBone = new ModelRenderer(this);
        this.RightBone.func_78793_a(-2.0F, 0.0F, 0.0F);
        this.FrontHeadArmor.func_78792_a(this.RightBone);
        this.setRotationAngle(this.RightBone, 0.0F, 0.0F, -0.3491F);
        this.RightBone.func_78784_a(16, 77).func_228303_a_(-1.0F, 0.0F, -0.75F, 2.0F, 6.0F, 2.0F, 0.0F, false);
        this.RightBone.func_78784_a(50, 83).func_228303_a_(-1.0F, -5.0F, -0.75F, 2.0F, 5.0F, 1.0F, 0.0F, false);
        this.LeftBone = new ModelRenderer(this);
        this.LeftBone.func_78793_a(2.0F, 0.0F, 0.0F);
        this.FrontHeadArmor.func_78792_a(this.LeftBone);
        this.setRotationAngle(this.LeftBone, 0.0F, -0.1745F, 0.3491F);
        this.LeftBone.func_78784_a(44, 83).func_228303_a_(-1.0F, -5.0F, -0.75F, 2.0F, 5.0F, 1.0F, 0.0F, false);
        this.LeftBone.func_78784_a(8, 77).func_228303_a_(-1.0F, 0.0F, -0.75F, 2.0F, 6.0F, 2.0F, 0.0F, false);
        // The back armor repeats the three-spike layout with longer boxes and a shared x tilt of
        // -0.4363F on each spike. The constructor never sets its own angles.
        this.BackHeadArmor = new ModelRenderer(this);
        this.BackHeadArmor.func_78793_a(0.0F, -5.067F, 8.9102F);
        this.Skeleton.func_78792_a(this.BackHeadArmor);
        this.FrontBone2 = new ModelRenderer(this);
        this.FrontBone2.func_78793_a(0.0F, 0.0F, 0.0F);
        this.BackHeadArmor.func_78792_a(this.FrontBone2);
        this.setRotationAngle(this.FrontBone2, -0.4363F, 0.0F, 0.0F);
        this.FrontBone2.func_78784_a(36, 0).func_228303_a_(-1.0F, -4.0F, -0.75F, 2.0F, 11.0F, 2.0F, 0.0F, false);
        this.FrontBone2.func_78784_a(0, 90).func_228303_a_(-1.0F, -13.0F, -0.75F, 2.0F, 9.0F, 1.0F, 0.0F, false);
        this.LeftBone2 = new ModelRenderer(this);
        this.LeftBone2.func_78793_a(2.0F, 0.0F, 0.0F);
        this.BackHeadArmor.func_78792_a(this.LeftBone2);
        this.setRotationAngle(this.LeftBone2, -0.4363F, -0.1745F, 0.3491F);
        this.LeftBone2.func_78784_a(56, 79).func_228303_a_(-1.0F, -12.0F, -0.75F, 2.0F, 8.0F, 1.0F, 0.0F, false);
        this.LeftBone2.func_78784_a(76, 70).func_228303_a_(-1.0F, -4.0F, -0.75F, 2.0F, 11.0F, 2.0F, 0.0F, false);
        this.RightBone2 = new ModelRenderer(this);
        this.RightBone2.func_78793_a(-2.0F, 0.0F, 0.0F);
        this.BackHeadArmor.func_78792_a(this.RightBone2);
        this.setRotationAngle(this.RightBone2, -0.4363F, 0.0F, -0.3491F);
        this.RightBone2.func_78784_a(0, 77).func_228303_a_(-1.0F, -4.0F, -0.75F, 2.0F, 11.0F, 2.0F, 0.0F, false);
        this.RightBone2.func_78784_a(62, 79).func_228303_a_(-1.0F, -12.0F, -0.75F, 2.0F, 8.0F, 1.0F, 0.0F, false);
        this.Mouth = new ModelRenderer(this);
        this.Mouth.func_78793_a(0.0F, 8.5F, 2.5F);
        this.Skeleton.func_78792_a(this.Mouth);
        this.setRotationAngle(this.Mouth, 0.5236F, 0.0F, 0.0F);
        // The lower jaw's main beam is 16 long in z. Bottom, bone3, bone4 and bone7 are its side
        // and underside pieces, and all of them turn with BottomJaw.
        this.BottomJaw = new ModelRenderer(this);
        this.BottomJaw.func_78793_a(0.0F, 1.7368F, 6.7355F);
        this.Mouth.func_78792_a(this.BottomJaw);
        this.setRotationAngle(this.BottomJaw, -0.1745F, 0.0F, 0.0F);
        this.BottomJaw.func_78784_a(0, 0).func_228303_a_(-1.0F, 0.8586F, -13.8724F, 2.0F, 2.0F, 16.0F, 0.0F, false);
        this.Bottom = new ModelRenderer(this);
        this.Bottom.func_78793_a(0.5F, 1.3586F, 2.6276F);
        this.BottomJaw.func_78792_a(this.Bottom);
        this.setRotationAngle(this.Bottom, 1.2217F, 0.0F, 0.0F);
        this.Bottom.func_78784_a(56, 70).func_228303_a_(-1.5F, -0.5F, -0.5F, 2.0F, 1.0F, 8.0F, 0.0F, false);
        // bone3 and bone4 are a mirror pair: x pivot ±3 with y and z angles negated. Each carries
        // a tooth row and a 9-tall spike (bone12 and bone16).
        this.bone3 = new ModelRenderer(this);
        this.bone3.func_78793_a(3.0F, 1.3586F, -9.8724F);
        this.BottomJaw.func_78792_a(this.bone3);
        this.setRotationAngle(this.bone3, -0.3876F, 0.3614F, -0.8571F);
        this.bone3.func_78784_a(66, 0).func_228303_a_(-1.0F, -0.5F, -6.0F, 2.0F, 1.0F, 12.0F, 0.0F, false);
        this.Teeth = new ModelRenderer(this);
        this.Teeth.func_78793_a(1.0F, -0.25F, -1.0F);
        this.bone3.func_78792_a(this.Teeth);
        // Teeth and Teeth2 are close but not exact mirrors. Their pivots differ in y (-0.25 vs
        // -0.35), in z (-1.0 vs -1.25) and in z angle (-0.7418 vs 0.7854).
        this.setRotationAngle(this.Teeth, 0.0F, 0.0F, -0.7418F);
        this.Teeth.func_78784_a(8, 85).func_228303_a_(-0.5F, -0.5F, -4.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        this.Teeth.func_78784_a(12, 85).func_228303_a_(-0.5F, -0.5F, -2.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        this.Teeth.func_78784_a(16, 85).func_228303_a_(-0.5F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);
        this.Teeth.func_78784_a(64, 88).func_228303_a_(-0.5F, -0.5F, 1.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);
        this.Teeth.func_78784_a(20, 85).func_228303_a_(-0.5F, -0.5F, 3.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);
        this.bone12 = new ModelRenderer(this);
        this.bone12.func_78793_a(2.7166F, -2.2745F, 3.583F);
        this.bone3.func_78792_a(this.bone12);
        this.setRotationAngle(this.bone12, -2.1902F, 0.7603F, 1.7288F);
        this.bone12.func_78784_a(30, 83).func_228303_a_(-0.4666F, -4.4755F, -0.583F, 1.0F, 9.0F, 1.0F, 0.0F, false);
        this.bone4 = new ModelRenderer(this);
        this.bone4.func_78793_a(-3.0F, 1.3586F, -9.8724F);
        this.BottomJaw.func_78792_a(this.bone4);
        this.setRotationAngle(this.bone4, -0.3876F, -0.3614F, 0.8571F);
        this.bone4.func_78784_a(66, 13).func_228303_a_(-1.0F, -0.5F, -6.0F, 2.0F, 1.0F, 12.0F, 0.0F, false);
        this.Teeth2 = new ModelRenderer(this);
        this.Teeth2.func_78793_a(-1.0F, -0.35F, -1.25F);
        this.bone4.func_78792_a(this.Teeth2);
        this.setRotationAngle(this.Teeth2, 0.0F, 0.0F, 0.7854F);
        this.Teeth2.func_78784_a(84, 86).func_228303_a_(-0.5F, -0.5F, -4.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        this.Teeth2.func_78784_a(8, 87).func_228303_a_(-0.5F, -0.5F, -2.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        this.Teeth2.func_78784_a(11, 87).func_228303_a_(-1.5F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);
        this.Teeth2.func_78784_a(87, 70).func_228303_a_(-1.5F, -0.5F, 1.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);
        this.Teeth2.func_78784_a(15, 87).func_228303_a_(-1.5F, -0.5F, 3.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);
        this.bone16 = new ModelRenderer(this);
        this.bone16.func_78793_a(-2.7166F, -2.2745F, 3.5829F);
        this.bone4.func_78792_a(this.bone16);
        this.setRotationAngle(this.bone16, -2.1902F, -0.7603F, -1.7288F);
        this.bone16.func_78784_a(34, 83).func_228303_a_(-0.5334F, -4.4755F, -0.5829F, 1.0F, 9.0F, 1.0F, 0.0F, false);
        // bone7 has no boxes. It re-orients bone5 and bone6, whose angles copy bone4 and bone3.
        // Their boxes span x -3.0625 to -1.0625 and 1.0625 to 3.0625, mirrored about zero.
        this.bone7 = new ModelRenderer(this);
        this.bone7.func_78793_a(0.0F, -1.5934F, -1.6306F);
        this.BottomJaw.func_78792_a(this.bone7);
        this.setRotationAngle(this.bone7, 2.4435F, 0.0F, 3.1416F);
        this.bone5 = new ModelRenderer(this);
        this.bone5.func_78793_a(0.0F, 0.0F, 0.0F);
        this.bone7.func_78792_a(this.bone5);
        this.setRotationAngle(this.bone5, -0.3876F, -0.3614F, 0.8571F);
        this.bone5.func_78784_a(66, 26).func_228303_a_(-3.0625F, 1.8081F, -5.3529F, 2.0F, 1.0F, 12.0F, 0.0F, false);
        this.bone6 = new ModelRenderer(this);
        this.bone6.func_78793_a(0.0F, 0.0F, 0.0F);
        this.bone7.func_78792_a(this.bone6);
        this.setRotationAngle(this.bone6, -0.3876F, 0.3614F, -0.8571F);
        this.bone6.func_78784_a(66, 39).func_228303_a_(1.0625F, 1.8081F, -5.3529F, 2.0F, 1.0F, 12.0F, 0.0F, false);
        // The upper jaw's main beam is 11 long. BackArea, bone, bone2 and bone10 turn with it.
        this.TopJaw = new ModelRenderer(this);
        this.TopJaw.func_78793_a(0.0F, -4.2489F, 6.7355F);
        this.Mouth.func_78792_a(this.TopJaw);
        this.setRotationAngle(this.TopJaw, 0.3054F, 0.0F, 0.0F);
        this.TopJaw.func_78784_a(30, 70).func_228303_a_(-1.0F, -5.1085F, -14.7107F, 2.0F, 2.0F, 11.0F, 0.0F, false);
        // BackArea has no boxes. It only angles Top relative to TopJaw.
        this.BackArea = new ModelRenderer(this);
        this.BackArea.func_78793_a(0.5F, 8.7405F, 1.3699F);
        this.TopJaw.func_78792_a(this.BackArea);
        this.setRotationAngle(this.BackArea, 1.0472F, 0.0F, 0.0F);
        this.Top = new ModelRenderer(this);
        this.Top.func_78793_a(-0.5F, -2.0436F, 7.5329F);
        this.BackArea.func_78792_a(this.Top);
        this.setRotationAngle(this.Top, 1.3963F, 0.0F, 0.0F);
        this.Top.func_78784_a(30, 49).func_228303_a_(-1.0F, -0.5F, -2.5F, 2.0F, 1.0F, 5.0F, 0.0F, false);
        // bone and bone2 are a mirror pair of 13-long strips at x ±3. Each carries a row of six
        // teeth.
        this.bone = new ModelRenderer(this);
        this.bone.func_78793_a(3.0F, -3.6085F, -10.8107F);
        this.TopJaw.func_78792_a(this.bone);
        this.setRotationAngle(this.bone, 0.3876F, 0.3614F, 0.8571F);
        this.bone.func_78784_a(0, 49).func_228303_a_(-1.0F, -0.5F, -5.5F, 2.0F, 1.0F, 13.0F, 0.0F, false);
        this.Teeth3 = new ModelRenderer(this);
        this.Teeth3.func_78793_a(1.0F, 0.25F, -4.5F);
        this.bone.func_78792_a(this.Teeth3);
        this.setRotationAngle(this.Teeth3, 0.0F, 0.0F, 0.7854F);
        this.Teeth3.func_78784_a(68, 85).func_228303_a_(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        this.Teeth3.func_78784_a(72, 85).func_228303_a_(-0.5F, -0.5F, 1.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        this.Teeth3.func_78784_a(86, 52).func_228303_a_(-0.5F, -0.5F, 3.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);
        this.Teeth3.func_78784_a(84, 82).func_228303_a_(-0.5F, -0.5F, 5.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);
        this.Teeth3.func_78784_a(56, 88).func_228303_a_(-0.5F, -0.5F, 7.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);
        this.Teeth3.func_78784_a(86, 54).func_228303_a_(-0.5F, -0.5F, 9.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);
        this.bone2 = new ModelRenderer(this);
        this.bone2.func_78793_a(-3.0F, -3.6085F, -10.8107F);
        this.TopJaw.func_78792_a(this.bone2);
        this.setRotationAngle(this.bone2, 0.3876F, -0.3614F, -0.8571F);
        this.bone2.func_78784_a(30, 56).func_228303_a_(-1.0F, -0.5F, -5.5F, 2.0F, 1.0F, 13.0F, 0.0F, false);
        this.Teeth4 = new ModelRenderer(this);
        this.Teeth4.func_78793_a(-1.0F, 0.25F, 1.0F);
        this.bone2.func_78792_a(this.Teeth4);
        this.setRotationAngle(this.Teeth4, 0.0F, 0.0F, -0.7854F);
        this.Teeth4.func_78784_a(20, 87).func_228303_a_(-0.5F, -0.5F, -5.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        this.Teeth4.func_78784_a(24, 87).func_228303_a_(-0.5F, -0.5F, -3.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        this.Teeth4.func_78784_a(67, 87).func_228303_a_(-1.5F, -0.5F, -1.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);
        this.Teeth4.func_78784_a(83, 84).func_228303_a_(-1.5F, -0.5F, 0.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);
        this.Teeth4.func_78784_a(59, 88).func_228303_a_(-1.5F, -0.5F, 2.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);
        this.Teeth4.func_78784_a(71, 87).func_228303_a_(-1.5F, -0.5F, 4.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);
        // bone10 repeats bone7's pattern for the upper jaw. It has no boxes and only angles the
        // mirror pair bone8 and bone9.
        this.bone10 = new ModelRenderer(this);
        this.bone10.func_78793_a(0.0F, -0.2936F, 0.7174F);
        this.TopJaw.func_78792_a(this.bone10);
        this.setRotationAngle(this.bone10, -2.5744F, 0.0F, 3.1416F);
        this.bone8 = new ModelRenderer(this);
        this.bone8.func_78793_a(3.0F, 0.0F, 0.0F);
        this.bone10.func_78792_a(this.bone8);
        this.setRotationAngle(this.bone8, 0.3876F, 0.3614F, 0.8571F);
        this.bone8.func_78784_a(60, 56).func_228303_a_(-1.0F, -0.5F, -5.5F, 2.0F, 1.0F, 13.0F, 0.0F, false);
        this.bone9 = new ModelRenderer(this);
        this.bone9.func_78793_a(-3.0F, 0.0F, 0.0F);
        this.bone10.func_78792_a(this.bone9);
        this.setRotationAngle(this.bone9, 0.3876F, -0.3614F, -0.8571F);
        this.bone9.func_78784_a(0, 63).func_228303_a_(-1.0F, -0.5F, -5.5F, 2.0F, 1.0F, 13.0F, 0.0F, false);

        // Scarf is never passed to func_78792_a, so it is drawn by its own call in func_225598_a_.
        this.Scarf = new ModelRenderer(this);
        this.Scarf.func_78793_a(0.0F, -7.0F, -0.5F);
        this.setRotationAngle(this.Scarf, -0.6545F, 0.0F, 0.0F);
        // Both scarf boxes are 25 by 39 with zero depth. The first runs from x -25 to 0. The
        // second uses func_228304_a_, whose argument list differs, with origin x 25 and width -25.
        this.Scarf.func_78784_a(78, 89).func_228303_a_(-25.0F, -19.5F, 0.0F, 25.0F, 39.0F, 0.0F, 0.0F, false);
        this.Scarf.func_78784_a(128, 89).func_228304_a_(25.0F, -19.5F, 0.0F, -25.0F, 39.0F, 0.0F, false);
    }

    /**
     * Order matters here. super runs first, then the reset, then the head copy and the storing of
     * the swing value, then one movement branch, then the idle layer.
     */
    @Override
    public void func_225597_a_(T devilFruitEntity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.func_225597_a_(devilFruitEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Most later writes use += or -= on angles. Without this reset, those offsets would pile
        // up from one call to the next instead of swinging around the built pose.
        this.resetAnimatedParts();

        // HeadSkeleton copies the three angles of field_78116_c as they stand after super,
        // lowering the x angle by 0.3491F. For example, an x of 0.1 gives -0.2491.
        this.HeadSkeleton.field_78795_f = this.field_78116_c.field_78795_f - 0.3491F;
        this.HeadSkeleton.field_78796_g = this.field_78116_c.field_78796_g;
        this.HeadSkeleton.field_78808_h = this.field_78116_c.field_78808_h;

        final float attackSwing = devilFruitEntity.field_70733_aJ;
        // applyGroundAnimation reads field_217112_c rather than the entity, so this copy of
        // field_70733_aJ has to happen before the branch.
        this.field_217112_c = attackSwing;

        // Only one branch runs per call. The attack pose lives only in the ground branch, so while
        // the flying path runs, field_217112_c changes nothing.
        if (!devilFruitEntity.func_233570_aj_()) {
            this.applyFlyingAnimation(devilFruitEntity);
        } else {
            this.applyGroundAnimation(devilFruitEntity, limbSwing, limbSwingAmount);
        }

        // This runs after either branch and only adds offsets, so it rides on top of whatever pose
        // the branch produced.
        this.applyIdleExtras(devilFruitEntity, ageInTicks, limbSwingAmount);
    }

    /**
     * Every wing angle here is assigned from flap rather than added to, while the scarf and jaw
     * get += offsets on their reset values.
     */
    private void applyFlyingAnimation(T entity) {
        // flap depends only on field_70173_aa, scaled by 0.3 and shifted by PI, so the flap speed
        // does not depend on limb movement.
        final float flap = MathHelper.func_76134_b((float) (entity.field_70173_aa * 0.3 + Math.PI));

        // Worked example: with flap at 1, rightWing gets x 0.10, y -0.40, z 0.70. With flap at -1
        // it gets x -0.60, y 0.00, z -0.20. leftWing gets the same x with y and z negated, so the
        // wings move as mirrors.
        this.rightWing.field_78795_f = -0.25F + flap * 0.35F;
        this.rightWing.field_78796_g = -0.2F - flap * 0.2F;
        this.rightWing.field_78808_h = 0.25F + flap * 0.45F;

        this.leftWing.field_78795_f = -0.25F + flap * 0.35F;
        this.leftWing.field_78796_g = 0.2F + flap * 0.2F;
        this.leftWing.field_78808_h = -0.25F - flap * 0.45F;

        // The inner panels and tips use their built angles (-0.2182 and 0.2618) plus a small share
        // of flap, so a flap of 0 leaves them exactly in the built pose.
        this.rightWing2.field_78795_f = -0.2182F + flap * 0.12F;
        this.leftWing2.field_78795_f = -0.2182F + flap * 0.12F;
        this.rightWingTip.field_78795_f = 0.2618F + flap * 0.08F;
        this.leftWingTip.field_78795_f = 0.2618F + flap * 0.08F;
        this.Scarf.field_78808_h += flap * 0.08F;
        this.Scarf.field_78795_f += flap * 0.03F;
        // The jaw moves on its own slower rate of 0.18, separate from flap, with an amplitude of
        // 0.06.
        this.BottomJaw.field_78795_f += MathHelper.func_76134_b(entity.field_70173_aa * 0.18F) * 0.06F;
    }

    /**
     * The wing x angles are assigned here from the walk cycle. The attack block then only adds to
     * them.
     */
    private void applyGroundAnimation(T entity, float limbSwing, float limbSwingAmount) {
        // The PI shift puts the left wing half a cycle behind the right. limbSwingAmount scales
        // both, so 0 holds them at 0. For example, 0.5 with a periodic value of 1 gives 0.225.
        this.rightWing.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.45F * limbSwingAmount;
        this.leftWing.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.45F * limbSwingAmount;

        // The attack pose is skipped when isBlackLeg reports true and func_190926_b holds for the
        // stack returned by func_184614_ca.
        final boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg() && entity.func_184614_ca().func_190926_b();
        // A field_217112_c of zero or below means no attack adjustment, leaving only the walk
        // swing.
        final boolean attacking = this.field_217112_c > 0.0F && !isBlackLeg;

        if (attacking) {
            // swing follows field_217112_c directly, while bodySwing is scaled by 0.2 and then fed
            // into the periodic functions below for the wing offsets.
            final float swing = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI);
            final float bodySwing = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;

            // field_78798_e and field_78800_c of both wing roots are assigned from bodySwing times
            // 5. The signs are opposite for the two wings, so they shift in opposite directions.
            this.rightWing.field_78798_e = MathHelper.func_76126_a(bodySwing) * 5.0F;
            this.rightWing.field_78800_c = -MathHelper.func_76134_b(bodySwing) * 5.0F;
            this.leftWing.field_78798_e = -MathHelper.func_76126_a(bodySwing) * 5.0F;
            this.leftWing.field_78800_c = MathHelper.func_76134_b(bodySwing) * 5.0F;

            // The offsets are lopsided. The right wing takes swing on x and z plus twice bodySwing
            // on y, while the left wing only takes bodySwing on x and y.
            this.rightWing.field_78795_f -= swing * 1.2F;
            this.rightWing.field_78796_g += bodySwing * 2.0F;
            this.rightWing.field_78808_h -= swing * 0.9F;
            this.leftWing.field_78795_f += bodySwing;
            this.leftWing.field_78796_g += bodySwing;

            // The jaws move in opposite directions, BottomJaw by +0.24 per unit of swing and
            // TopJaw by -0.08, which widens the gap between them.
            this.BottomJaw.field_78795_f += swing * 0.24F;
            this.TopJaw.field_78795_f -= swing * 0.08F;
            // This adds to the scarf value left by the idle layer of the previous call only
            // through the reset pose, because resetAnimatedParts restored Scarf at the start of
            // this call.
            this.Scarf.field_78808_h += swing * 0.09F;
        }
    }

    /**
     * Two periodic values at different rates (0.08 and 0.11 on ageInTicks) drive the offsets, so
     * head, mouth, jaw and scarf do not move in lockstep.
     */
    private void applyIdleExtras(T entity, float ageInTicks, float limbSwingAmount) {
        final float idle = MathHelper.func_76126_a(ageInTicks * 0.08F);
        final float idle2 = MathHelper.func_76134_b(ageInTicks * 0.11F);
        // The += on field_78797_d builds on the HeadSkeleton pivot that resetAnimatedParts just
        // restored.
        this.HeadSkeleton.field_78797_d += idle * 0.05F;
        this.Mouth.field_78795_f += idle * 0.025F;
        this.BottomJaw.field_78795_f += idle2 * 0.035F;
        this.Scarf.field_78795_f += idle * 0.025F;
        this.Scarf.field_78808_h += idle2 * 0.025F;

        // The threshold is inclusive: a limbSwingAmount of 0.05 counts as staying, 0.06 does not.
        // It also needs func_233570_aj_ to be true, so the flying path never gets these wing
        // offsets.
        final boolean staying = limbSwingAmount <= 0.05F && entity.func_233570_aj_();
        if (staying) {
            // The left and right wings get opposite signs, so the two wings sway as mirrors.
            this.leftWing.field_78808_h += idle * 0.035F;
            this.rightWing.field_78808_h -= idle * 0.035F;
            this.leftWingTip.field_78808_h += idle2 * 0.025F;
            this.rightWingTip.field_78808_h -= idle2 * 0.025F;
        }
    }

    /**
     * This restores the pivot and angles of each part that the animation methods write, plus the
     * wing panels, using the same values as the constructor. Teeth, spikes and the jaw side pieces
     * are never written by the animation code, so they keep their built pose without being listed.
     * BackHeadArmor, never angled in the constructor, is set to zero here.
     */
    private void resetAnimatedParts() {
        this.leftWing.func_78793_a(3.8557F, 1.6409F, -1.0F); this.setRotationAngle(this.leftWing, 0.0F, 0.0F, 0.0F);
        this.bone15.func_78793_a(0.4443F, 7.5F, 0.0F); this.setRotationAngle(this.bone15, 0.2618F, 0.0F, 0.0F);
        this.leftWingTip.func_78793_a(1.0F, 15.75F, -4.25F); this.setRotationAngle(this.leftWingTip, 0.2618F, 0.0F, 0.0F);
        this.leftWing2.func_78793_a(0.9443F, 6.0874F, 0.2598F); this.setRotationAngle(this.leftWing2, -0.2182F, 0.0F, 0.0F);
        this.rightWing.func_78793_a(-3.8943F, 1.6409F, -1.0F); this.setRotationAngle(this.rightWing, 0.0F, 0.0F, 0.0F);
        this.bone11.func_78793_a(-0.4557F, 7.5F, 0.0F); this.setRotationAngle(this.bone11, 0.2618F, 0.0F, 0.0F);
        this.rightWingTip.func_78793_a(-1.0F, 15.75F, -4.5F); this.setRotationAngle(this.rightWingTip, 0.2618F, 0.0F, 0.0F);
        this.rightWing2.func_78793_a(-0.9557F, 6.0874F, 0.2598F); this.setRotationAngle(this.rightWing2, -0.2182F, 0.0F, 0.0F);
        this.HeadSkeleton.func_78793_a(0.0F, 0.75F, 0.0F); this.setRotationAngle(this.HeadSkeleton, 0.0F, 0.0F, 0.0F);
        this.Skeleton.func_78793_a(0.0F, -9.9532F, -3.7642F); this.setRotationAngle(this.Skeleton, -0.5236F, 0.0F, 0.0F);
        this.FrontHeadArmor.func_78793_a(0.0F, -1.5F, 1.0F); this.setRotationAngle(this.FrontHeadArmor, -0.2618F, 0.0F, 0.0F);
        this.BackHeadArmor.func_78793_a(0.0F, -5.067F, 8.9102F); this.setRotationAngle(this.BackHeadArmor, 0.0F, 0.0F, 0.0F);
        this.Mouth.func_78793_a(0.0F, 8.5F, 2.5F); this.setRotationAngle(this.Mouth, 0.5236F, 0.0F, 0.0F);
        this.BottomJaw.func_78793_a(0.0F, 1.7368F, 6.7355F); this.setRotationAngle(this.BottomJaw, -0.1745F, 0.0F, 0.0F);
        this.TopJaw.func_78793_a(0.0F, -4.2489F, 6.7355F); this.setRotationAngle(this.TopJaw, 0.3054F, 0.0F, 0.0F);
        this.Scarf.func_78793_a(0.0F, -7.0F, -0.5F); this.setRotationAngle(this.Scarf, -0.6545F, 0.0F, 0.0F);
    }

    /**
     * Only the four roots are drawn, in this order. Every other part appears only through its link
     * to a root, so a new root part needs its own call here.
     */
    @Override
    public void func_225598_a_(MatrixStack poseStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.leftWing.func_228309_a_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.rightWing.func_228309_a_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.HeadSkeleton.func_228309_a_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.Scarf.func_228309_a_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Leaves matrixStack and vertex untouched, so this model adds nothing to the first-person arm
     * view.
     */
    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
        // Do nothing
    }

    /**
     * Like renderFirstPersonArm, this touches neither argument.
     */
    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
        // Do nothing
    }

    /**
     * Returns false before any matrix change when a PlayerEntity has field_71075_bZ.field_75100_b
     * false, so the stack is left as it was. Non-player entities always take the transform path
     * and get true.
     */
    public boolean renderItemInHand(T entity, HandSide handSide, MatrixStack matrixStack) {
        if (entity instanceof PlayerEntity && !((PlayerEntity) entity).field_71075_bZ.field_75100_b) {
            return false;
        }

        // The steps below are identical to func_225599_a_. A change to the hand placement in one
        // method should be made in the other as well.
        this.func_187074_a(handSide).func_228307_a_(matrixStack);
        // The right hand turns -40 and the left +40 about field_229181_d_. The later translate
        // mirrors x the same way (-0.12 vs 0.12).
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(handSide == HandSide.RIGHT ? -40.0F : 40.0F));
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-30.0F));
        matrixStack.func_227861_a_(handSide == HandSide.RIGHT ? -0.12D : 0.12D, -0.05D, 0.3D);
        return true;
    }

    @Override
    public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
        this.func_187074_a(side).func_228307_a_(matrixStack);
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(side == HandSide.RIGHT ? -40.0F : 40.0F));
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-30.0F));
        matrixStack.func_227861_a_(side == HandSide.RIGHT ? -0.12D : 0.12D, -0.05D, 0.3D);
    }

    @Override
    public ModelRenderer func_187074_a(HandSide handSide) {
        // LEFT maps to leftWing, and every other HandSide value, including RIGHT, maps to
        // rightWing.
        return handSide == HandSide.LEFT ? this.leftWing : this.rightWing;
    }

    /**
     * Assigns all three angles outright and does not add to them. The constructor and
     * resetAnimatedParts both rely on this to put parts back to an exact pose.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

}
