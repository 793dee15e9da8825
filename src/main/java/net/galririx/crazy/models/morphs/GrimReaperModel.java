/*
 * Describes one fixed MorphModel shape in code: the constructor creates 91 ModelRenderer parts,
 * places each with func_78793_a, sets angles through setRotationAngle and adds boxes with
 * func_78784_a(...).func_228303_a_(...) chains. It links them into seven trees through
 * func_78792_a. func_225598_a_ hands its arguments, unchanged, to func_228309_a_ on the roots of
 * those seven trees. These roots are Skull, LeftArm, RightArm, RobeLower, RobeUpper, Hood and
 * NeckArea, the only parts never passed to another part's func_78792_a. No method of the class
 * changes a part after the constructor, and both first-person methods have empty bodies.
 */
package net.galririx.crazy.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * The type parameter T only narrows what MorphModel is built for. No member of this class reads an
 * entity, so the constructor alone fixes the output of func_225598_a_.
 */
public class GrimReaperModel<T extends LivingEntity> extends MorphModel<T> {

   /**
    * Skull is a root. Cranium_r1, Teeth_r1 and Jaw_r1 to Jaw_r3 are passed to its func_78792_a and
    * have no children of their own.
    */
   private final ModelRenderer Skull;
   private final ModelRenderer Cranium_r1;
   private final ModelRenderer Teeth_r1;
   private final ModelRenderer Jaw_r1;
   private final ModelRenderer Jaw_r2;
   private final ModelRenderer Jaw_r3;
   /**
    * LeftArm is a root holding cube_r1, cube_r2 and Lowerarm_L. Lowerarm_L holds cube_r3 to
    * cube_r5 and Hand_L, Hand_L holds Fingers and Wrist_L, and Fingers holds cube_r6, so the chain
    * is five levels deep.
    */
   private final ModelRenderer LeftArm;
   /**
    * The cube_r suffixes run from 1 to 58 in the order the constructor creates the parts, so a
    * suffix says which block of the constructor sets that part up, not what it stands for.
    */
   private final ModelRenderer cube_r1;
   private final ModelRenderer cube_r2;
   private final ModelRenderer Lowerarm_L;
   private final ModelRenderer cube_r3;
   private final ModelRenderer cube_r4;
   private final ModelRenderer cube_r5;
   private final ModelRenderer Hand_L;
   private final ModelRenderer Fingers;
   private final ModelRenderer cube_r6;
   private final ModelRenderer Wrist_L;
   /**
    * RightArm is a root with the same shape of tree as LeftArm: cube_r7 and cube_r8, then
    * Lowerarm_R with cube_r9 to cube_r11 and Hand_R, which holds Fingers2 (with cube_r12) and
    * Wrist_R.
    */
   private final ModelRenderer RightArm;
   private final ModelRenderer cube_r7;
   private final ModelRenderer cube_r8;
   private final ModelRenderer Lowerarm_R;
   private final ModelRenderer cube_r9;
   private final ModelRenderer cube_r10;
   private final ModelRenderer cube_r11;
   private final ModelRenderer Hand_R;
   private final ModelRenderer Fingers2;
   private final ModelRenderer cube_r12;
   private final ModelRenderer Wrist_R;
   /**
    * RobeLower is a root with four boxes of its own and six children, cube_r13 to cube_r18, each
    * of which has exactly one box.
    */
   private final ModelRenderer RobeLower;
   private final ModelRenderer cube_r13;
   private final ModelRenderer cube_r14;
   private final ModelRenderer cube_r15;
   private final ModelRenderer cube_r16;
   private final ModelRenderer cube_r17;
   private final ModelRenderer cube_r18;
   /**
    * RobeUpper is a root with two boxes of its own and four children, cube_r19 to cube_r22.
    */
   private final ModelRenderer RobeUpper;
   private final ModelRenderer cube_r19;
   private final ModelRenderer cube_r20;
   private final ModelRenderer cube_r21;
   private final ModelRenderer cube_r22;
   /**
    * Hood is a root with one box of its own and six children, cube_r23 to cube_r28.
    */
   private final ModelRenderer Hood;
   private final ModelRenderer cube_r23;
   private final ModelRenderer cube_r24;
   private final ModelRenderer cube_r25;
   private final ModelRenderer cube_r26;
   private final ModelRenderer cube_r27;
   private final ModelRenderer cube_r28;
   /**
    * NeckArea is a root over four subtrees: Neck2 (cube_r29), Collar_Bone2 (cube_r30, cube_r31),
    * Spinal_Cord2 (Spine_Segment_4 to 6, each with one cube) and Ribcage2 (six rib groups).
    */
   private final ModelRenderer NeckArea;
   private final ModelRenderer Neck2;
   private final ModelRenderer cube_r29;
   private final ModelRenderer Collar_Bone2;
   private final ModelRenderer cube_r30;
   private final ModelRenderer cube_r31;
   private final ModelRenderer Spinal_Cord2;
   private final ModelRenderer Spine_Segment_4;
   private final ModelRenderer cube_r32;
   private final ModelRenderer Spine_Segment_5;
   private final ModelRenderer cube_r33;
   private final ModelRenderer Spine_Segment_6;
   private final ModelRenderer cube_r34;
   private final ModelRenderer Ribcage2;
   /**
    * Each of the six Ribs_ groups under Ribcage2 holds four cubes in suffix order: R_8 holds 35 to
    * 38, R_9 holds 39 to 42, R_10 holds 43 to 46, L_8 holds 47 to 50, L_9 holds 51 to 54 and L_10
    * holds 55 to 58.
    */
   private final ModelRenderer Ribs_R_8;
   private final ModelRenderer cube_r35;
   private final ModelRenderer cube_r36;
   private final ModelRenderer cube_r37;
   private final ModelRenderer cube_r38;
   private final ModelRenderer Ribs_R_9;
   private final ModelRenderer cube_r39;
   private final ModelRenderer cube_r40;
   private final ModelRenderer cube_r41;
   private final ModelRenderer cube_r42;
   private final ModelRenderer Ribs_R_10;
   private final ModelRenderer cube_r43;
   private final ModelRenderer cube_r44;
   private final ModelRenderer cube_r45;
   private final ModelRenderer cube_r46;
   private final ModelRenderer Ribs_L_8;
   private final ModelRenderer cube_r47;
   private final ModelRenderer cube_r48;
   private final ModelRenderer cube_r49;
   private final ModelRenderer cube_r50;
   private final ModelRenderer Ribs_L_9;
   private final ModelRenderer cube_r51;
   private final ModelRenderer cube_r52;
   private final ModelRenderer cube_r53;
   private final ModelRenderer cube_r54;
   private final ModelRenderer Ribs_L_10;
   private final ModelRenderer cube_r55;
   private final ModelRenderer cube_r56;
   private final ModelRenderer cube_r57;
   private final ModelRenderer cube_r58;

   /**
    * Does all of the model's work once per instance. Each part is built with new
    * ModelRenderer(this) and func_78793_a; most are then passed to a parent's func_78792_a, some
    * get setRotationAngle, and some get box chains. Each parent is created before any of its
    * children, so every func_78792_a call receives a field that is already assigned.
    */
   public GrimReaperModel() {
      // The 0.5F goes to the MorphModel constructor. Nothing else in this class reads it.
      super(0.5F);
      // field_78090_t and field_78089_u are both set to 256 before the first new
      // ModelRenderer(this), so every part is constructed after both values are in place. The
      // largest func_78784_a arguments used below are 195 for the first and 219 for the second,
      // both under 256.
      this.field_78090_t = 256;
      this.field_78089_u = 256;
      this.Skull = new ModelRenderer(this);
      // Skull sits at y -118, far above RobeLower at y -2. The root triples are spread over a
      // large range, so the numbers of a part have to be read together with those of its root.
      this.Skull.func_78793_a(0.0F, -118.0F, -3.0F);
      this.Cranium_r1 = new ModelRenderer(this);
      this.Cranium_r1.func_78793_a(7.0F, -3.0F, -13.0F);
      this.Skull.func_78792_a(this.Cranium_r1);
      // setRotationAngle only copies three floats into fields of the part it is given. Its place
      // among a part's other calls, before or after the func_78792_a call or the boxes, does not
      // change the values it stores.
      this.setRotationAngle(this.Cranium_r1, 0.2182F, 0.0F, 0.0F);
      // func_78784_a is chained straight into func_228303_a_, one pair per box. A part can receive
      // several boxes this way: Fingers and Fingers2 get nine each, and RobeLower gets five.
      this.Cranium_r1.func_78784_a(4, 13).func_228303_a_(-15.0F, -14.0F, -1.0F, 16.0F, 14.0F, 16.0F, 0.1F, false);
      this.Teeth_r1 = new ModelRenderer(this);
      this.Teeth_r1.func_78793_a(6.0F, 3.0F, -13.0F);
      this.Skull.func_78792_a(this.Teeth_r1);
      this.setRotationAngle(this.Teeth_r1, 0.1745F, 0.0F, 0.0F);
      // Teeth_r1 is the only box in the file whose seventh func_228303_a_ argument is negative
      // (-1.0F). Most boxes pass 0.0F there.
      this.Teeth_r1.func_78784_a(144, 219).func_228303_a_(-13.0F, -8.0F, -1.0F, 14.0F, 8.0F, 2.0F, -1.0F, false);
      this.Jaw_r1 = new ModelRenderer(this);
      this.Jaw_r1.func_78793_a(-7.0F, 6.0F, -10.0F);
      this.Skull.func_78792_a(this.Jaw_r1);
      // Jaw_r1 and Jaw_r2 share texture offset (73, 74) and the same box. Only the x of
      // func_78793_a (-7 against 6) and the sign of the z angle (-0.2618 against 0.2618) differ,
      // so a change to one should usually be mirrored on the other.
      this.setRotationAngle(this.Jaw_r1, 0.0F, 0.0F, -0.2618F);
      this.Jaw_r1.func_78784_a(73, 74).func_228303_a_(0.0F, -12.0F, -1.0F, 1.0F, 12.0F, 4.0F, 0.0F, false);
      this.Jaw_r2 = new ModelRenderer(this);
      this.Jaw_r2.func_78793_a(6.0F, 6.0F, -10.0F);
      this.Skull.func_78792_a(this.Jaw_r2);
      this.setRotationAngle(this.Jaw_r2, 0.0F, 0.0F, 0.2618F);
      this.Jaw_r2.func_78784_a(73, 74).func_228303_a_(0.0F, -12.0F, -1.0F, 1.0F, 12.0F, 4.0F, 0.0F, false);
      this.Jaw_r3 = new ModelRenderer(this);
      this.Jaw_r3.func_78793_a(5.0F, 7.0F, -10.0F);
      this.Skull.func_78792_a(this.Jaw_r3);
      this.setRotationAngle(this.Jaw_r3, 0.48F, 0.0F, 0.0F);
      this.Jaw_r3.func_78784_a(49, 61).func_228303_a_(-11.0F, -6.0F, -1.0F, 12.0F, 6.0F, 17.0F, 0.0F, false);
      this.Jaw_r3.func_78784_a(49, 61).func_228303_a_(-11.0F, -6.0F, -1.0F, 12.0F, 6.0F, 17.0F, 0.0F, false);
      // LeftArm and RightArm differ only in the sign of x (-20 against 20) in func_78793_a.
      // Neither gets a setRotationAngle call or a box of its own; all their boxes sit on their
      // descendants.
      this.LeftArm = new ModelRenderer(this);
      this.LeftArm.func_78793_a(-20.0F, -111.0F, -10.0F);
      this.cube_r1 = new ModelRenderer(this);
      this.cube_r1.func_78793_a(-2.0F, 44.0F, -6.0F);
      this.LeftArm.func_78792_a(this.cube_r1);
      // cube_r1 and cube_r2 both use a z angle of 0.0873. Their RightArm counterparts, cube_r7 and
      // cube_r8, reuse the same boxes and texture offsets with -0.0873.
      this.setRotationAngle(this.cube_r1, 0.0F, 0.0F, 0.0873F);
      this.cube_r1.func_78784_a(10, 193).func_228303_a_(-15.0F, -10.0F, -1.0F, 16.0F, 10.0F, 21.0F, 0.0F, false);
      this.cube_r2 = new ModelRenderer(this);
      this.cube_r2.func_78793_a(-3.0F, 35.0F, -5.0F);
      this.LeftArm.func_78792_a(this.cube_r2);
      this.setRotationAngle(this.cube_r2, 0.0F, 0.0F, 0.0873F);
      this.cube_r2.func_78784_a(14, 195).func_228303_a_(-13.0F, -21.0F, -1.0F, 14.0F, 21.0F, 19.0F, 0.0F, false);
      this.Lowerarm_L = new ModelRenderer(this);
      // Lowerarm_L's triple (20, 121, 10) almost cancels LeftArm's (-20, -111, -10): component by
      // component they add to (0, 10, 0). Lowerarm_R's (-20, 121, 10) plus RightArm's (20, -111,
      // -10) gives the same (0, 10, 0).
      this.Lowerarm_L.func_78793_a(20.0F, 121.0F, 10.0F);
      this.LeftArm.func_78792_a(this.Lowerarm_L);
      this.cube_r3 = new ModelRenderer(this);
      this.cube_r3.func_78793_a(-25.0F, -61.0F, -15.0F);
      this.Lowerarm_L.func_78792_a(this.cube_r3);
      // Unlike the upper arm pieces, the angles of cube_r3 and cube_r4 are copied unchanged, not
      // sign-flipped, to cube_r9 and cube_r10. Across the pairs cube_r3/cube_r9, cube_r4/cube_r10
      // and cube_r5/cube_r11 only the x of func_78793_a changes (-25 to 28, -26 to 29, -25 to 29).
      this.setRotationAngle(this.cube_r3, -0.22F, -0.1278F, 0.0285F);
      // A seventh argument of 0.1F appears here and on cube_r9 and Cranium_r1, the only boxes in
      // the file that use that value.
      this.cube_r3.func_78784_a(42, 70).func_228303_a_(-6.0F, -20.0F, -1.0F, 7.0F, 20.0F, 2.0F, 0.1F, false);
      this.cube_r4 = new ModelRenderer(this);
      this.cube_r4.func_78793_a(-26.0F, -60.0F, -11.0F);
      this.Lowerarm_L.func_78792_a(this.cube_r4);
      this.setRotationAngle(this.cube_r4, -0.2376F, -0.0362F, -0.0143F);
      this.cube_r4.func_78784_a(62, 61).func_228303_a_(-5.0F, -20.0F, -1.0F, 6.0F, 20.0F, 4.0F, 0.0F, false);
      this.cube_r5 = new ModelRenderer(this);
      this.cube_r5.func_78793_a(-25.0F, -80.0F, -11.0F);
      this.Lowerarm_L.func_78792_a(this.cube_r5);
      this.setRotationAngle(this.cube_r5, -0.2182F, 0.0F, 0.0F);
      this.cube_r5.func_78784_a(80, 25).func_228303_a_(-7.0F, -2.0F, -1.0F, 8.0F, 2.0F, 7.0F, 0.0F, false);
      this.Hand_L = new ModelRenderer(this);
      this.Hand_L.func_78793_a(-26.0F, -56.0F, -13.0F);
      this.Lowerarm_L.func_78792_a(this.Hand_L);
      // Hand_L turns by 1.3963 on y. Hand_R gets no setRotationAngle call at all, so its three
      // angle fields keep whatever new ModelRenderer(this) left in them.
      this.setRotationAngle(this.Hand_L, 0.0F, 1.3963F, 0.0F);
      // The box x here, -5.5209, carries the same .5209 fraction as the box x values on Fingers
      // and Wrist_L. The three parts' numbers belong together, so shifting one by a whole unit
      // without the others would move its boxes relative to theirs.
      this.Hand_L.func_78784_a(67, 47).func_228303_a_(-5.5209F, -3.0F, -3.9544F, 7.0F, 6.0F, 4.0F, 0.0F, false);
      this.Fingers = new ModelRenderer(this);
      // Fingers' triple (26, 54, -13) nearly undoes Hand_L's (-26, -56, -13) in x and y. That is
      // why its own boxes use large coordinates such as -27.5209 and -52.7514 instead of small
      // ones.
      this.Fingers.func_78793_a(26.0F, 54.0F, -13.0F);
      this.Hand_L.func_78792_a(this.Fingers);
      this.setRotationAngle(this.Fingers, -0.4363F, 0.0F, 0.0F);
      this.Fingers.func_78784_a(72, 80).func_228303_a_(-27.5209F, -52.7514F, -16.6776F, 2.0F, 4.0F, 4.0F, 0.0F, false);
      this.Fingers.func_78784_a(56, 65).func_228303_a_(-30.5209F, -52.7514F, -16.6776F, 2.0F, 4.0F, 4.0F, 0.0F, false);
      this.Fingers.func_78784_a(194, 47).func_228303_a_(-32.5209F, -52.7514F, -16.6776F, 1.0F, 4.0F, 4.0F, 0.0F, false);
      // These three boxes, like three on Fingers2, pass 0.0F as the fourth func_228303_a_
      // argument, while the other six boxes of each group pass 1.0F or 2.0F.
      this.Fingers.func_78784_a(74, 63).func_228303_a_(-26.5209F, -46.7514F, -15.6776F, 0.0F, 4.0F, 2.0F, 0.0F, false);
      this.Fingers.func_78784_a(44, 67).func_228303_a_(-29.5209F, -46.7514F, -16.6776F, 0.0F, 5.0F, 4.0F, 0.0F, false);
      this.Fingers.func_78784_a(21, 74).func_228303_a_(-32.5209F, -46.7514F, -16.6776F, 0.0F, 5.0F, 4.0F, 0.0F, false);
      this.Fingers.func_78784_a(88, 34).func_228303_a_(-27.5209F, -48.7514F, -15.6776F, 2.0F, 2.0F, 2.0F, 0.0F, false);
      this.Fingers.func_78784_a(96, 34).func_228303_a_(-30.5209F, -48.7514F, -15.6776F, 2.0F, 2.0F, 2.0F, 0.0F, false);
      this.Fingers.func_78784_a(64, 44).func_228303_a_(-32.5209F, -48.7514F, -15.6776F, 1.0F, 2.0F, 2.0F, 0.0F, false);
      this.cube_r6 = new ModelRenderer(this);
      this.cube_r6.func_78793_a(-23.0F, -51.0F, -13.0F);
      this.Fingers.func_78792_a(this.cube_r6);
      // cube_r6 uses a z angle of -0.1745, and its right-side counterpart cube_r12 uses 0.1745.
      // These are the only children of Fingers and Fingers2.
      this.setRotationAngle(this.cube_r6, 0.0F, 0.0F, -0.1745F);
      this.cube_r6.func_78784_a(74, 109).func_228303_a_(-1.7298F, -2.8608F, -3.6776F, 2.0F, 4.0F, 4.0F, 0.0F, false);
      this.Wrist_L = new ModelRenderer(this);
      // Wrist_L's triple (-1, -3, 0) is small next to its siblings under Lowerarm_L, which use
      // values such as -56 and -80, because Wrist_L hangs under Hand_L instead.
      this.Wrist_L.func_78793_a(-1.0F, -3.0F, 0.0F);
      this.Hand_L.func_78792_a(this.Wrist_L);
      this.Wrist_L.func_78784_a(52, 57).func_228303_a_(-4.5209F, -3.0F, -5.9544F, 8.0F, 3.0F, 7.0F, 0.0F, false);
      // RightArm's subtree is built in the same order as LeftArm's, so each right-side line has a
      // left-side counterpart a fixed number of statements earlier, which helps when keeping the
      // two sides in step.
      this.RightArm = new ModelRenderer(this);
      this.RightArm.func_78793_a(20.0F, -111.0F, -10.0F);
      this.cube_r7 = new ModelRenderer(this);
      this.cube_r7.func_78793_a(14.0F, 44.0F, -6.0F);
      this.RightArm.func_78792_a(this.cube_r7);
      this.setRotationAngle(this.cube_r7, 0.0F, 0.0F, -0.0873F);
      this.cube_r7.func_78784_a(10, 193).func_228303_a_(-15.0F, -10.0F, -1.0F, 16.0F, 10.0F, 21.0F, 0.0F, false);
      this.cube_r8 = new ModelRenderer(this);
      this.cube_r8.func_78793_a(13.0F, 35.0F, -5.0F);
      this.RightArm.func_78792_a(this.cube_r8);
      this.setRotationAngle(this.cube_r8, 0.0F, 0.0F, -0.0873F);
      this.cube_r8.func_78784_a(14, 195).func_228303_a_(-13.0F, -21.0F, -1.0F, 14.0F, 21.0F, 19.0F, 0.0F, false);
      this.Lowerarm_R = new ModelRenderer(this);
      this.Lowerarm_R.func_78793_a(-20.0F, 121.0F, 10.0F);
      this.RightArm.func_78792_a(this.Lowerarm_R);
      this.cube_r9 = new ModelRenderer(this);
      this.cube_r9.func_78793_a(28.0F, -61.0F, -15.0F);
      this.Lowerarm_R.func_78792_a(this.cube_r9);
      this.setRotationAngle(this.cube_r9, -0.22F, -0.1278F, 0.0285F);
      this.cube_r9.func_78784_a(45, 42).func_228303_a_(-6.0F, -20.0F, -1.0F, 7.0F, 20.0F, 2.0F, 0.1F, false);
      this.cube_r10 = new ModelRenderer(this);
      this.cube_r10.func_78793_a(29.0F, -60.0F, -11.0F);
      this.Lowerarm_R.func_78792_a(this.cube_r10);
      this.setRotationAngle(this.cube_r10, -0.2376F, -0.0362F, -0.0143F);
      this.cube_r10.func_78784_a(55, 21).func_228303_a_(-5.0F, -20.0F, -1.0F, 6.0F, 20.0F, 4.0F, 0.0F, false);
      this.cube_r11 = new ModelRenderer(this);
      this.cube_r11.func_78793_a(29.0F, -80.0F, -11.0F);
      this.Lowerarm_R.func_78792_a(this.cube_r11);
      this.setRotationAngle(this.cube_r11, -0.2182F, 0.0F, 0.0F);
      this.cube_r11.func_78784_a(164, 42).func_228303_a_(-7.0F, -2.0F, -1.0F, 8.0F, 2.0F, 7.0F, 0.0F, false);
      this.Hand_R = new ModelRenderer(this);
      // Hand_R at (26, -59, -14) is not the exact mirror of Hand_L at (-26, -56, -13): y and z
      // differ by 3 and 1. Its box also starts at whole numbers instead of .5209 fractions.
      this.Hand_R.func_78793_a(26.0F, -59.0F, -14.0F);
      this.Lowerarm_R.func_78792_a(this.Hand_R);
      this.Hand_R.func_78784_a(59, 59).func_228303_a_(-4.0F, 0.0F, 0.0F, 7.0F, 6.0F, 4.0F, 0.0F, false);
      this.Fingers2 = new ModelRenderer(this);
      this.Fingers2.func_78793_a(-1.0F, 65.0F, 3.0F);
      this.Hand_R.func_78792_a(this.Fingers2);
      // Fingers2 sets all three angles far from zero (-1.7453, -1.1345, 1.5708), while Fingers
      // turns only on x (-0.4363). The two finger groups therefore cannot be kept alike just by
      // copying numbers between them.
      this.setRotationAngle(this.Fingers2, -1.7453F, -1.1345F, 1.5708F);
      this.Fingers2.func_78784_a(144, 192).func_228303_a_(-27.0F, -54.0F, -14.0F, 2.0F, 4.0F, 4.0F, 0.0F, false);
      this.Fingers2.func_78784_a(90, 92).func_228303_a_(-30.0F, -54.0F, -14.0F, 2.0F, 4.0F, 4.0F, 0.0F, false);
      this.Fingers2.func_78784_a(59, 52).func_228303_a_(-24.0F, -54.0F, -14.0F, 1.0F, 4.0F, 4.0F, 0.0F, false);
      this.Fingers2.func_78784_a(73, 86).func_228303_a_(-26.0F, -48.0F, -14.0F, 0.0F, 4.0F, 4.0F, 0.0F, false);
      this.Fingers2.func_78784_a(36, 83).func_228303_a_(-29.0F, -48.0F, -14.0F, 0.0F, 5.0F, 4.0F, 0.0F, false);
      this.Fingers2.func_78784_a(195, 38).func_228303_a_(-24.0F, -48.0F, -14.0F, 0.0F, 5.0F, 4.0F, 0.0F, false);
      this.Fingers2.func_78784_a(70, 77).func_228303_a_(-27.0F, -50.0F, -13.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
      this.Fingers2.func_78784_a(78, 74).func_228303_a_(-30.0F, -50.0F, -13.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
      this.Fingers2.func_78784_a(64, 48).func_228303_a_(-24.0F, -50.0F, -13.0F, 1.0F, 2.0F, 2.0F, 0.0F, false);
      this.cube_r12 = new ModelRenderer(this);
      this.cube_r12.func_78793_a(-32.0F, -51.0F, -13.0F);
      this.Fingers2.func_78792_a(this.cube_r12);
      this.setRotationAngle(this.cube_r12, 0.0F, 0.0F, 0.1745F);
      this.cube_r12.func_78784_a(68, 69).func_228303_a_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 4.0F, 0.0F, false);
      this.Wrist_R = new ModelRenderer(this);
      // Wrist_R's triple (4, 2, 2) and box (-8, -5, -4, size 7, 3, 7) sit close to Hand_R's own
      // box. It gets no setRotationAngle call, just like Wrist_L.
      this.Wrist_R.func_78793_a(4.0F, 2.0F, 2.0F);
      this.Hand_R.func_78792_a(this.Wrist_R);
      this.Wrist_R.func_78784_a(59, 47).func_228303_a_(-8.0F, -5.0F, -4.0F, 7.0F, 3.0F, 7.0F, 0.0F, false);
      // RobeLower is a root at (2, -2, 0). Its first four boxes come in two pairs: size 1, 34, 30
      // at x -28 and 23, and size 39, 40, 1 at z -24 and 23. Each pair shares a texture offset.
      this.RobeLower = new ModelRenderer(this);
      this.RobeLower.func_78793_a(2.0F, -2.0F, 0.0F);
      this.RobeLower.func_78784_a(35, 151).func_228303_a_(-28.0F, -23.0F, -14.0F, 1.0F, 34.0F, 30.0F, 0.0F, false);
      this.RobeLower.func_78784_a(26, 180).func_228303_a_(-22.0F, -13.0F, -24.0F, 39.0F, 40.0F, 1.0F, 0.0F, false);
      this.RobeLower.func_78784_a(26, 180).func_228303_a_(-22.0F, -13.0F, 23.0F, 39.0F, 40.0F, 1.0F, 0.0F, false);
      this.RobeLower.func_78784_a(35, 151).func_228303_a_(23.0F, -23.0F, -14.0F, 1.0F, 34.0F, 30.0F, 0.0F, false);
      this.RobeLower.func_78784_a(161, 145).func_228303_a_(-2.0F, -8.0F, -1.0F, 2.0F, 14.0F, 0.0F, 19.0F, false);
      this.cube_r13 = new ModelRenderer(this);
      this.cube_r13.func_78793_a(-23.0F, 27.0F, -13.0F);
      this.RobeLower.func_78792_a(this.cube_r13);
      // The four side panels cube_r13, cube_r14, cube_r15 and cube_r18 all turn only about z by
      // ±0.2182. cube_r13 and cube_r15 carry 23-high boxes, and cube_r14 and cube_r18 carry
      // 34-high boxes. Every one of the four uses texture offset (35, 151).
      this.setRotationAngle(this.cube_r13, 0.0F, 0.0F, -0.2182F);
      this.cube_r13.func_78784_a(35, 151).func_228303_a_(0.0F, -23.0F, -1.0F, 1.0F, 23.0F, 30.0F, 0.0F, false);
      this.cube_r14 = new ModelRenderer(this);
      this.cube_r14.func_78793_a(23.0F, -17.0F, -13.0F);
      this.RobeLower.func_78792_a(this.cube_r14);
      this.setRotationAngle(this.cube_r14, 0.0F, 0.0F, -0.2182F);
      this.cube_r14.func_78784_a(35, 151).func_228303_a_(0.0F, -34.0F, -1.0F, 1.0F, 34.0F, 30.0F, 0.0F, false);
      this.cube_r15 = new ModelRenderer(this);
      this.cube_r15.func_78793_a(18.0F, 26.0F, -13.0F);
      this.RobeLower.func_78792_a(this.cube_r15);
      this.setRotationAngle(this.cube_r15, 0.0F, 0.0F, 0.2182F);
      this.cube_r15.func_78784_a(35, 151).func_228303_a_(0.0F, -23.0F, -1.0F, 1.0F, 23.0F, 30.0F, 0.0F, false);
      this.cube_r16 = new ModelRenderer(this);
      this.cube_r16.func_78793_a(16.0F, -8.0F, 24.0F);
      this.RobeLower.func_78792_a(this.cube_r16);
      // cube_r16 and cube_r17 turn only about x, by 0.2618 and -0.2618, and sit at z 24 and -23.
      // Their boxes differ in height (40 against 34) while sharing offset (26, 180).
      this.setRotationAngle(this.cube_r16, 0.2618F, 0.0F, 0.0F);
      this.cube_r16.func_78784_a(26, 180).func_228303_a_(-38.0F, -40.0F, -1.0F, 39.0F, 40.0F, 1.0F, 0.0F, false);
      this.cube_r17 = new ModelRenderer(this);
      this.cube_r17.func_78793_a(16.0F, -12.0F, -23.0F);
      this.RobeLower.func_78792_a(this.cube_r17);
      this.setRotationAngle(this.cube_r17, -0.2618F, 0.0F, 0.0F);
      this.cube_r17.func_78784_a(26, 180).func_228303_a_(-38.0F, -34.0F, -1.0F, 39.0F, 34.0F, 1.0F, 0.0F, false);
      this.cube_r18 = new ModelRenderer(this);
      this.cube_r18.func_78793_a(-28.0F, -19.0F, -13.0F);
      this.RobeLower.func_78792_a(this.cube_r18);
      this.setRotationAngle(this.cube_r18, 0.0F, 0.0F, 0.2182F);
      this.cube_r18.func_78784_a(35, 151).func_228303_a_(0.0F, -34.0F, -1.0F, 1.0F, 34.0F, 30.0F, 0.0F, false);
      // RobeUpper is a root at (0, -50, 2). Its two boxes share texture offset (8, 151) and pass
      // 5.0F and 2.0F as the seventh argument, where most boxes in the file pass 0.0F.
      this.RobeUpper = new ModelRenderer(this);
      this.RobeUpper.func_78793_a(0.0F, -50.0F, 2.0F);
      this.RobeUpper.func_78784_a(8, 151).func_228303_a_(-14.0F, -29.0F, -16.0F, 27.0F, 26.0F, 24.0F, 5.0F, false);
      this.RobeUpper.func_78784_a(8, 151).func_228303_a_(-14.0F, -49.0F, -16.0F, 27.0F, 16.0F, 24.0F, 2.0F, false);
      this.cube_r19 = new ModelRenderer(this);
      this.cube_r19.func_78793_a(12.0F, -5.0F, 12.0F);
      this.RobeUpper.func_78792_a(this.cube_r19);
      // cube_r19 and cube_r20 share a box and offset, but their x angles (0.1745 and -0.1309) are
      // not negatives of each other.
      this.setRotationAngle(this.cube_r19, 0.1745F, 0.0F, 0.0F);
      this.cube_r19.func_78784_a(29, 172).func_228303_a_(-26.0F, -25.0F, -1.0F, 27.0F, 25.0F, 3.0F, 3.0F, false);
      this.cube_r20 = new ModelRenderer(this);
      this.cube_r20.func_78793_a(12.0F, -5.0F, -19.0F);
      this.RobeUpper.func_78792_a(this.cube_r20);
      this.setRotationAngle(this.cube_r20, -0.1309F, 0.0F, 0.0F);
      this.cube_r20.func_78784_a(29, 172).func_228303_a_(-26.0F, -25.0F, -1.0F, 27.0F, 25.0F, 3.0F, 3.0F, false);
      this.cube_r21 = new ModelRenderer(this);
      this.cube_r21.func_78793_a(-20.0F, -41.0F, -18.0F);
      this.RobeUpper.func_78792_a(this.cube_r21);
      // cube_r21 and cube_r22 use opposite z angles (0.4363 and -0.4363) with the same box, though
      // their triples (-20, -41, -18) and (25, -45, -18) are not exact mirrors.
      this.setRotationAngle(this.cube_r21, 0.0F, 0.0F, 0.4363F);
      this.cube_r21.func_78784_a(19, 145).func_228303_a_(-9.0F, -10.0F, -1.0F, 10.0F, 10.0F, 30.0F, 2.0F, false);
      this.cube_r22 = new ModelRenderer(this);
      this.cube_r22.func_78793_a(25.0F, -45.0F, -18.0F);
      this.RobeUpper.func_78792_a(this.cube_r22);
      this.setRotationAngle(this.cube_r22, 0.0F, 0.0F, -0.4363F);
      this.cube_r22.func_78784_a(19, 145).func_228303_a_(-9.0F, -10.0F, -1.0F, 10.0F, 10.0F, 30.0F, 2.0F, false);
      // Hood's own triple has y 24, but its box starts at y -163 and its children sit between y
      // -129 and -162. Adding 24 to -163 gives -139, so Hood's triple and the children's numbers
      // must be read together.
      this.Hood = new ModelRenderer(this);
      this.Hood.func_78793_a(0.0F, 24.0F, 0.0F);
      this.Hood.func_78784_a(0, 145).func_228303_a_(-15.0F, -163.0F, -17.0F, 29.0F, 1.0F, 30.0F, 0.0F, false);
      this.cube_r23 = new ModelRenderer(this);
      this.cube_r23.func_78793_a(17.0F, -137.0F, 9.0F);
      this.Hood.func_78792_a(this.cube_r23);
      // cube_r23 turns -1.5708 about x and cube_r24 turns -1.7453, unlike the side pieces cube_r25
      // to cube_r28, which turn only about z.
      this.setRotationAngle(this.cube_r23, -1.5708F, 0.0F, 0.0F);
      this.cube_r23.func_78784_a(6, 160).func_228303_a_(-37.0F, -1.0F, -1.0F, 38.0F, 1.0F, 15.0F, 0.0F, false);
      this.cube_r24 = new ModelRenderer(this);
      this.cube_r24.func_78793_a(14.0F, -162.0F, 13.0F);
      this.Hood.func_78792_a(this.cube_r24);
      this.setRotationAngle(this.cube_r24, -1.7453F, 0.0F, 0.0F);
      this.cube_r24.func_78784_a(-2, 145).func_228303_a_(-30.0F, -1.0F, -1.0F, 31.0F, 1.0F, 30.0F, 0.0F, false);
      this.cube_r25 = new ModelRenderer(this);
      this.cube_r25.func_78793_a(-17.0F, -140.0F, -16.0F);
      this.Hood.func_78792_a(this.cube_r25);
      // The side pieces pair up with opposite z angles: cube_r25 and cube_r26 at ±0.1309 with
      // 22-high boxes, and cube_r27 and cube_r28 at ±0.4363 with 12-high boxes. All four use
      // texture offset (28, 145).
      this.setRotationAngle(this.cube_r25, 0.0F, 0.0F, 0.1309F);
      this.cube_r25.func_78784_a(28, 145).func_228303_a_(0.0F, -22.0F, -1.0F, 1.0F, 22.0F, 30.0F, 0.0F, false);
      this.cube_r26 = new ModelRenderer(this);
      this.cube_r26.func_78793_a(15.0F, -140.0F, -16.0F);
      this.Hood.func_78792_a(this.cube_r26);
      this.setRotationAngle(this.cube_r26, 0.0F, 0.0F, -0.1309F);
      this.cube_r26.func_78784_a(28, 145).func_228303_a_(0.0F, -22.0F, -1.0F, 1.0F, 22.0F, 30.0F, 0.0F, false);
      this.cube_r27 = new ModelRenderer(this);
      this.cube_r27.func_78793_a(-22.0F, -130.0F, -16.0F);
      this.Hood.func_78792_a(this.cube_r27);
      this.setRotationAngle(this.cube_r27, 0.0F, 0.0F, 0.4363F);
      this.cube_r27.func_78784_a(28, 145).func_228303_a_(0.0F, -12.0F, -1.0F, 1.0F, 12.0F, 30.0F, 0.0F, false);
      this.cube_r28 = new ModelRenderer(this);
      this.cube_r28.func_78793_a(19.0F, -129.0F, -16.0F);
      this.Hood.func_78792_a(this.cube_r28);
      this.setRotationAngle(this.cube_r28, 0.0F, 0.0F, -0.4363F);
      this.cube_r28.func_78784_a(28, 145).func_228303_a_(0.0F, -12.0F, -1.0F, 1.0F, 12.0F, 30.0F, 0.0F, false);
      // NeckArea sits at (-1, -86, 1). Neck2, Spinal_Cord2 and Ribcage2 are each placed at (0,
      // 103, 0) under it, and -86 + 103 gives 17 in y before their children's large negative y
      // values apply.
      this.NeckArea = new ModelRenderer(this);
      this.NeckArea.func_78793_a(-1.0F, -86.0F, 1.0F);
      this.Neck2 = new ModelRenderer(this);
      this.Neck2.func_78793_a(0.0F, 103.0F, 0.0F);
      this.NeckArea.func_78792_a(this.Neck2);
      this.cube_r29 = new ModelRenderer(this);
      this.cube_r29.func_78793_a(2.0F, -119.0F, 0.0F);
      this.Neck2.func_78792_a(this.cube_r29);
      this.setRotationAngle(this.cube_r29, 0.48F, 0.0F, 0.0F);
      this.cube_r29.func_78784_a(40, 91).func_228303_a_(-5.0F, -14.0F, -1.0F, 6.0F, 14.0F, 6.0F, 0.0F, false);
      this.Collar_Bone2 = new ModelRenderer(this);
      // Collar_Bone2 is the one NeckArea child not at (0, 103, 0). Its triple is (8, -36, -20), so
      // its box and children use small y values such as 17 and 20 instead of the -72 to -119 range
      // of its siblings.
      this.Collar_Bone2.func_78793_a(8.0F, -36.0F, -20.0F);
      this.NeckArea.func_78792_a(this.Collar_Bone2);
      this.Collar_Bone2.func_78784_a(35, 50).func_228303_a_(-27.0F, 17.0F, 10.0F, 36.0F, 3.0F, 3.0F, 0.0F, false);
      this.cube_r30 = new ModelRenderer(this);
      this.cube_r30.func_78793_a(-12.0F, 20.0F, 21.0F);
      this.Collar_Bone2.func_78792_a(this.cube_r30);
      // cube_r30 and cube_r31 share a 12 by 3 by 3 box and turn about y by -0.9599 and 0.9599.
      // Only their triples and texture offsets differ beyond that sign.
      this.setRotationAngle(this.cube_r30, 0.0F, -0.9599F, 0.0F);
      this.cube_r30.func_78784_a(164, 51).func_228303_a_(-11.0F, -3.0F, -1.0F, 12.0F, 3.0F, 3.0F, 0.0F, false);
      this.cube_r31 = new ModelRenderer(this);
      this.cube_r31.func_78793_a(3.0F, 20.0F, 13.0F);
      this.Collar_Bone2.func_78792_a(this.cube_r31);
      this.setRotationAngle(this.cube_r31, 0.0F, 0.9599F, 0.0F);
      this.cube_r31.func_78784_a(66, 44).func_228303_a_(-11.0F, -3.0F, -1.0F, 12.0F, 3.0F, 3.0F, 0.0F, false);
      this.Spinal_Cord2 = new ModelRenderer(this);
      this.Spinal_Cord2.func_78793_a(0.0F, 103.0F, 0.0F);
      this.NeckArea.func_78792_a(this.Spinal_Cord2);
      // Spine_Segment_4 to 6 each sit at (0, 0, 0) and hold one cube with the same 8 by 16 by 8
      // box. Their cubes are placed at y -72, -88 and -104, 16 apart, which equals the box height
      // of 16.
      this.Spine_Segment_4 = new ModelRenderer(this);
      this.Spine_Segment_4.func_78793_a(0.0F, 0.0F, 0.0F);
      this.Spinal_Cord2.func_78792_a(this.Spine_Segment_4);
      this.cube_r32 = new ModelRenderer(this);
      this.cube_r32.func_78793_a(3.0F, -72.0F, 0.0F);
      this.Spine_Segment_4.func_78792_a(this.cube_r32);
      this.setRotationAngle(this.cube_r32, -0.1745F, 0.0F, 0.0F);
      this.cube_r32.func_78784_a(58, 15).func_228303_a_(-7.0F, -16.0F, -1.0F, 8.0F, 16.0F, 8.0F, 0.0F, false);
      this.Spine_Segment_5 = new ModelRenderer(this);
      this.Spine_Segment_5.func_78793_a(0.0F, 0.0F, 0.0F);
      this.Spinal_Cord2.func_78792_a(this.Spine_Segment_5);
      this.cube_r33 = new ModelRenderer(this);
      this.cube_r33.func_78793_a(3.0F, -88.0F, 3.0F);
      this.Spine_Segment_5.func_78792_a(this.cube_r33);
      this.setRotationAngle(this.cube_r33, 0.0436F, 0.0F, 0.0F);
      this.cube_r33.func_78784_a(80, 92).func_228303_a_(-7.0F, -16.0F, -1.0F, 8.0F, 16.0F, 8.0F, 0.0F, false);
      this.Spine_Segment_6 = new ModelRenderer(this);
      this.Spine_Segment_6.func_78793_a(0.0F, 0.0F, 0.0F);
      this.Spinal_Cord2.func_78792_a(this.Spine_Segment_6);
      this.cube_r34 = new ModelRenderer(this);
      this.cube_r34.func_78793_a(3.0F, -104.0F, 2.0F);
      this.Spine_Segment_6.func_78792_a(this.cube_r34);
      this.setRotationAngle(this.cube_r34, 0.2182F, 0.0F, 0.0F);
      this.cube_r34.func_78784_a(18, 82).func_228303_a_(-7.0F, -16.0F, -1.0F, 8.0F, 16.0F, 8.0F, 0.0F, false);
      this.Ribcage2 = new ModelRenderer(this);
      this.Ribcage2.func_78793_a(0.0F, 103.0F, 0.0F);
      this.NeckArea.func_78792_a(this.Ribcage2);
      this.Ribs_R_8 = new ModelRenderer(this);
      // Ribs_R_8, Ribs_R_9 and Ribs_R_10 sit at y -12, -19 and -25. Only 9 and 10 are pushed to z
      // 10 and tilted 0.1309 on x; Ribs_R_8 stays at z 0 with no setRotationAngle call.
      this.Ribs_R_8.func_78793_a(0.0F, -12.0F, 0.0F);
      this.Ribcage2.func_78792_a(this.Ribs_R_8);
      this.cube_r35 = new ModelRenderer(this);
      this.cube_r35.func_78793_a(13.0F, -90.0F, -17.0F);
      this.Ribs_R_8.func_78792_a(this.cube_r35);
      // The four cubes in each rib group share one box (-8, -3, -1, size 9, 3, 2) and differ only
      // in position, angle and texture offset. Angles such as -3.1379 and -3.1269 lie close to
      // -3.1416, which is -π.
      this.setRotationAngle(this.cube_r35, -3.1379F, 0.6985F, -3.1269F);
      this.cube_r35.func_78784_a(33, 54).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);
      this.cube_r36 = new ModelRenderer(this);
      this.cube_r36.func_78793_a(19.0F, -90.0F, -11.0F);
      this.Ribs_R_8.func_78792_a(this.cube_r36);
      this.setRotationAngle(this.cube_r36, -3.1306F, 1.3093F, -3.1187F);
      this.cube_r36.func_78784_a(79, 91).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);
      this.cube_r37 = new ModelRenderer(this);
      this.cube_r37.func_78793_a(20.0F, -90.0F, -2.0F);
      this.Ribs_R_8.func_78792_a(this.cube_r37);
      this.setRotationAngle(this.cube_r37, -0.0035F, 0.6105F, 0.0103F);
      this.cube_r37.func_78784_a(61, 76).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);
      this.cube_r38 = new ModelRenderer(this);
      this.cube_r38.func_78793_a(12.0F, -90.0F, 3.0F);
      this.Ribs_R_8.func_78792_a(this.cube_r38);
      this.setRotationAngle(this.cube_r38, -0.0029F, 0.2178F, 0.0117F);
      this.cube_r38.func_78784_a(82, 83).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);
      this.Ribs_R_9 = new ModelRenderer(this);
      // Ribs_R_9 and Ribs_R_10 repeat Ribs_R_8's four child triples and angles exactly. Editing
      // one rib row without the other two breaks that repetition.
      this.Ribs_R_9.func_78793_a(0.0F, -19.0F, 10.0F);
      this.Ribcage2.func_78792_a(this.Ribs_R_9);
      this.setRotationAngle(this.Ribs_R_9, 0.1309F, 0.0F, 0.0F);
      this.cube_r39 = new ModelRenderer(this);
      this.cube_r39.func_78793_a(13.0F, -90.0F, -17.0F);
      this.Ribs_R_9.func_78792_a(this.cube_r39);
      this.setRotationAngle(this.cube_r39, -3.1379F, 0.6985F, -3.1269F);
      this.cube_r39.func_78784_a(42, 39).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);
      this.cube_r40 = new ModelRenderer(this);
      this.cube_r40.func_78793_a(19.0F, -90.0F, -11.0F);
      this.Ribs_R_9.func_78792_a(this.cube_r40);
      this.setRotationAngle(this.cube_r40, -3.1306F, 1.3093F, -3.1187F);
      this.cube_r40.func_78784_a(45, 89).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);
      this.cube_r41 = new ModelRenderer(this);
      this.cube_r41.func_78793_a(20.0F, -90.0F, -2.0F);
      this.Ribs_R_9.func_78792_a(this.cube_r41);
      this.setRotationAngle(this.cube_r41, -0.0035F, 0.6105F, 0.0103F);
      this.cube_r41.func_78784_a(64, 91).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);
      this.cube_r42 = new ModelRenderer(this);
      this.cube_r42.func_78793_a(12.0F, -90.0F, 3.0F);
      this.Ribs_R_9.func_78792_a(this.cube_r42);
      this.setRotationAngle(this.cube_r42, -0.0029F, 0.2178F, 0.0117F);
      this.cube_r42.func_78784_a(54, 81).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);
      this.Ribs_R_10 = new ModelRenderer(this);
      this.Ribs_R_10.func_78793_a(0.0F, -25.0F, 10.0F);
      this.Ribcage2.func_78792_a(this.Ribs_R_10);
      this.setRotationAngle(this.Ribs_R_10, 0.1309F, 0.0F, 0.0F);
      this.cube_r43 = new ModelRenderer(this);
      this.cube_r43.func_78793_a(13.0F, -90.0F, -17.0F);
      this.Ribs_R_10.func_78792_a(this.cube_r43);
      this.setRotationAngle(this.cube_r43, -3.1379F, 0.6985F, -3.1269F);
      this.cube_r43.func_78784_a(184, 23).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);
      this.cube_r44 = new ModelRenderer(this);
      this.cube_r44.func_78793_a(19.0F, -90.0F, -11.0F);
      this.Ribs_R_10.func_78792_a(this.cube_r44);
      this.setRotationAngle(this.cube_r44, -3.1306F, 1.3093F, -3.1187F);
      this.cube_r44.func_78784_a(184, 18).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);
      this.cube_r45 = new ModelRenderer(this);
      this.cube_r45.func_78793_a(20.0F, -90.0F, -2.0F);
      this.Ribs_R_10.func_78792_a(this.cube_r45);
      this.setRotationAngle(this.cube_r45, -0.0035F, 0.6105F, 0.0103F);
      this.cube_r45.func_78784_a(62, 62).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);
      this.cube_r46 = new ModelRenderer(this);
      this.cube_r46.func_78793_a(12.0F, -90.0F, 3.0F);
      this.Ribs_R_10.func_78792_a(this.cube_r46);
      this.setRotationAngle(this.cube_r46, -0.0029F, 0.2178F, 0.0117F);
      this.cube_r46.func_78784_a(60, 77).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);
      // The left groups reuse the right groups' x and z angle values with y negated: for example,
      // cube_r35 uses y 0.6985 and cube_r47 uses -0.6985. The left cubes are created in a
      // different order, so cube_r49 matches cube_r38, and cube_r50 matches cube_r37.
      this.Ribs_L_8 = new ModelRenderer(this);
      this.Ribs_L_8.func_78793_a(0.0F, -12.0F, 0.0F);
      this.Ribcage2.func_78792_a(this.Ribs_L_8);
      this.cube_r47 = new ModelRenderer(this);
      this.cube_r47.func_78793_a(-18.0F, -90.0F, -13.0F);
      this.Ribs_L_8.func_78792_a(this.cube_r47);
      this.setRotationAngle(this.cube_r47, -3.1379F, -0.6985F, -3.1269F);
      this.cube_r47.func_78784_a(52, 56).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);
      this.cube_r48 = new ModelRenderer(this);
      this.cube_r48.func_78793_a(-21.0F, -90.0F, -4.0F);
      this.Ribs_L_8.func_78792_a(this.cube_r48);
      this.setRotationAngle(this.cube_r48, -3.1306F, -1.3093F, -3.1187F);
      this.cube_r48.func_78784_a(52, 51).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);
      this.cube_r49 = new ModelRenderer(this);
      this.cube_r49.func_78793_a(-5.0F, -90.0F, 4.0F);
      this.Ribs_L_8.func_78792_a(this.cube_r49);
      this.setRotationAngle(this.cube_r49, -0.0029F, -0.2178F, 0.0117F);
      this.cube_r49.func_78784_a(44, 81).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);
      this.cube_r50 = new ModelRenderer(this);
      this.cube_r50.func_78793_a(-14.0F, -90.0F, 2.0F);
      this.Ribs_L_8.func_78792_a(this.cube_r50);
      this.setRotationAngle(this.cube_r50, -0.0035F, -0.6105F, 0.0103F);
      this.cube_r50.func_78784_a(63, 73).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);
      this.Ribs_L_9 = new ModelRenderer(this);
      // Ribs_L_9 and Ribs_L_10 sit at z 13, whereas their right-side counterparts use z 10, so the
      // two sides are not placed symmetrically in z.
      this.Ribs_L_9.func_78793_a(0.0F, -19.0F, 13.0F);
      this.Ribcage2.func_78792_a(this.Ribs_L_9);
      this.setRotationAngle(this.Ribs_L_9, 0.1309F, 0.0F, 0.0F);
      this.cube_r51 = new ModelRenderer(this);
      this.cube_r51.func_78793_a(-18.0F, -90.0F, -13.0F);
      this.Ribs_L_9.func_78792_a(this.cube_r51);
      this.setRotationAngle(this.cube_r51, -3.1379F, -0.6985F, -3.1269F);
      this.cube_r51.func_78784_a(70, 80).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);
      this.cube_r52 = new ModelRenderer(this);
      this.cube_r52.func_78793_a(-21.0F, -90.0F, -4.0F);
      this.Ribs_L_9.func_78792_a(this.cube_r52);
      this.setRotationAngle(this.cube_r52, -3.1306F, -1.3093F, -3.1187F);
      this.cube_r52.func_78784_a(0, 72).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);
      this.cube_r53 = new ModelRenderer(this);
      this.cube_r53.func_78793_a(-5.0F, -90.0F, 4.0F);
      this.Ribs_L_9.func_78792_a(this.cube_r53);
      this.setRotationAngle(this.cube_r53, -0.0029F, -0.2178F, 0.0117F);
      this.cube_r53.func_78784_a(62, 56).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);
      this.cube_r54 = new ModelRenderer(this);
      this.cube_r54.func_78793_a(-14.0F, -90.0F, 2.0F);
      this.Ribs_L_9.func_78792_a(this.cube_r54);
      this.setRotationAngle(this.cube_r54, -0.0035F, -0.6105F, 0.0103F);
      this.cube_r54.func_78784_a(67, 42).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);
      this.Ribs_L_10 = new ModelRenderer(this);
      this.Ribs_L_10.func_78793_a(0.0F, -25.0F, 13.0F);
      this.Ribcage2.func_78792_a(this.Ribs_L_10);
      this.setRotationAngle(this.Ribs_L_10, 0.1309F, 0.0F, 0.0F);
      this.cube_r55 = new ModelRenderer(this);
      this.cube_r55.func_78793_a(-18.0F, -90.0F, -13.0F);
      this.Ribs_L_10.func_78792_a(this.cube_r55);
      this.setRotationAngle(this.cube_r55, -3.1379F, -0.6985F, -3.1269F);
      this.cube_r55.func_78784_a(48, 101).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);
      this.cube_r56 = new ModelRenderer(this);
      this.cube_r56.func_78793_a(-21.0F, -90.0F, -4.0F);
      this.Ribs_L_10.func_78792_a(this.cube_r56);
      this.setRotationAngle(this.cube_r56, -3.1306F, -1.3093F, -3.1187F);
      this.cube_r56.func_78784_a(8, 69).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);
      this.cube_r57 = new ModelRenderer(this);
      this.cube_r57.func_78793_a(-5.0F, -90.0F, 4.0F);
      this.Ribs_L_10.func_78792_a(this.cube_r57);
      this.setRotationAngle(this.cube_r57, -0.0029F, -0.2178F, 0.0117F);
      this.cube_r57.func_78784_a(62, 54).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);
      this.cube_r58 = new ModelRenderer(this);
      this.cube_r58.func_78793_a(-14.0F, -90.0F, 2.0F);
      this.Ribs_L_10.func_78792_a(this.cube_r58);
      this.setRotationAngle(this.cube_r58, -0.0035F, -0.6105F, 0.0103F);
      this.cube_r58.func_78784_a(92, 64).func_228303_a_(-8.0F, -3.0F, -1.0F, 9.0F, 3.0F, 2.0F, 0.0F, false);
   }

   /**
    * Draws the model by calling func_228309_a_ on the seven roots in a fixed order, from Skull to
    * NeckArea, with every argument passed through unchanged. A new part that is neither listed
    * here nor passed to a listed part's func_78792_a is never handed to func_228309_a_ by this
    * class.
    */
   public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
      this.Skull.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
      this.LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
      this.RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
      this.RobeLower.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
      this.RobeUpper.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
      this.Hood.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
      this.NeckArea.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
   }

   /**
    * Copies x, y and z straight into field_78795_f, field_78796_g and field_78808_h of the given
    * part, with no range check or wrapping. Values such as -3.1379 or 1.5708 are stored exactly as
    * passed, and a later call on the same part overwrites all three.
    */
   public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
      modelRenderer.field_78795_f = x;
      modelRenderer.field_78796_g = y;
      modelRenderer.field_78808_h = z;
   }

   /**
    * The body is empty, so nothing is written to the buffer for either HandSide, whatever colour
    * or light values are passed in.
    */
   @Override
   public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {
   }

   /**
    * Empty like renderFirstPersonArm: no part is drawn and the arguments are ignored.
    */
   @Override
   public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {
   }
}
