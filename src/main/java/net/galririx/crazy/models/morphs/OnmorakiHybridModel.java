/*
 * Builds a fixed tree of textured boxes and draws it with the pose, light and colour the caller
 * passes in. The parts are organised as seven top-level groups: two legs, a body, two wings, a
 * head and a smoke panel, as the fields name them. The constructor creates every part once. It
 * hangs child pieces under those groups and gives each piece a pivot, a rotation, a texture offset
 * on a 256 by 256 sheet and a box size. The main render call draws the seven groups in turn, and
 * each group carries its children along, so a piece appears only if it hangs under one of them.
 * setRotationAngle is the shared helper that sets all three angles on a part, and the two
 * first-person hooks draw nothing.
 */
package net.galririx.crazy.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Generic over the living entity it is drawn for. All geometry is fixed at construction, and the
 * shown code keeps no per-frame state of its own: every render call uses only the values handed to
 * it.
 */
public class OnmorakiHybridModel<T extends LivingEntity> extends MorphModel<T>
{
	/**
	 * Top-level part for one leg. Its pivot at y 24 sits on the model's base line, and every
	 * thigh, shin and foot piece below is placed relative to this pivot, so moving it moves the
	 * whole leg.
	 */
	private final ModelRenderer LeftLeg;
	/**
	 * Each cube_rN part is a carrier that gives a single box, or a row of identical boxes, its own
	 * pivot and tilt inside a group. A box cannot be rotated apart from the part that holds it.
	 */
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	/**
	 * Foot sub-group that gathers talons and toe pieces so they can be posed together without
	 * touching the leg boxes.
	 */
	private final ModelRenderer LFoot;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer RightLeg;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer RFoot;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer cube_r16;
	private final ModelRenderer cube_r17;
	private final ModelRenderer cube_r18;
	/**
	 * Torso group holding only the chest pieces and the tail group. Wings and head are separate
	 * top-level parts, so they do not follow it if it is moved or rotated.
	 */
	private final ModelRenderer Body;
	private final ModelRenderer cube_r19;
	private final ModelRenderer cube_r20;
	private final ModelRenderer cube_r21;
	/**
	 * Nested under Body with its own slight tilt, so each feather's final angle combines this
	 * group's rotation with its own.
	 */
	private final ModelRenderer TailFeathers;
	private final ModelRenderer cube_r22;
	private final ModelRenderer cube_r23;
	private final ModelRenderer cube_r24;
	private final ModelRenderer cube_r25;
	private final ModelRenderer cube_r26;
	private final ModelRenderer cube_r27;
	private final ModelRenderer cube_r28;
	private final ModelRenderer cube_r29;
	/**
	 * Wing groups are roots of their own, drawn directly by the render method rather than through
	 * Body.
	 */
	private final ModelRenderer LeftWing;
	private final ModelRenderer cube_r30;
	private final ModelRenderer cube_r31;
	private final ModelRenderer cube_r32;
	private final ModelRenderer cube_r33;
	private final ModelRenderer cube_r34;
	private final ModelRenderer cube_r35;
	private final ModelRenderer cube_r36;
	private final ModelRenderer cube_r37;
	private final ModelRenderer cube_r38;
	private final ModelRenderer cube_r39;
	private final ModelRenderer cube_r40;
	private final ModelRenderer cube_r41;
	private final ModelRenderer cube_r42;
	private final ModelRenderer cube_r43;
	private final ModelRenderer cube_r44;
	private final ModelRenderer RightWing;
	private final ModelRenderer cube_r45;
	private final ModelRenderer cube_r46;
	private final ModelRenderer cube_r47;
	private final ModelRenderer cube_r48;
	private final ModelRenderer cube_r49;
	private final ModelRenderer cube_r50;
	private final ModelRenderer cube_r51;
	private final ModelRenderer cube_r52;
	private final ModelRenderer cube_r53;
	private final ModelRenderer cube_r54;
	private final ModelRenderer cube_r55;
	private final ModelRenderer cube_r56;
	private final ModelRenderer cube_r57;
	private final ModelRenderer cube_r58;
	private final ModelRenderer cube_r59;
	/**
	 * Head group whose pieces sit far forward of its pivot; see the offsets set in the
	 * constructor.
	 */
	private final ModelRenderer Head;
	private final ModelRenderer cube_r60;
	private final ModelRenderer cube_r61;
	private final ModelRenderer cube_r62;
	private final ModelRenderer cube_r63;
	private final ModelRenderer cube_r64;
	private final ModelRenderer cube_r65;
	private final ModelRenderer cube_r66;
	private final ModelRenderer cube_r67;
	/**
	 * Root for a single flat 50 by 50 panel carried by cube_r68.
	 */
	private final ModelRenderer Smoke;
	private final ModelRenderer cube_r68;
	
	/**
	 * Builds the whole part tree in one pass. Each piece follows the same steps: create it bound
	 * to this model, set its pivot relative to its parent, attach it, set its rotation, then add
	 * its box with a texture offset, size, grow amount and no mirroring.
	 */
	public OnmorakiHybridModel() 
	{
		super(1.0F);
		// The texture sheet is 256 by 256, so every texture offset below must leave room for the
		// box's unwrapped faces. For the smoke panel at (144, 201), sized 50 by 50 by 0, the faces
		// take 2×(0+50)=100 columns and 0+50=50 rows, ending at 244 and 251, inside the sheet.
		field_78090_t = 256;
		field_78089_u = 256;
		
		LeftLeg = new ModelRenderer(this);
		// Pivots are in model units with y growing downward. The legs start at y 24, and the
		// pieces under them use negative y offsets to climb up from there.
		LeftLeg.func_78793_a(-10.0F, 24.0F, -13.0F);
		
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(3.0F, -20.0F, -3.0F);
		LeftLeg.func_78792_a(cube_r1);
		// Angles are radians, so -0.1309 tips this block about 7.5 degrees around x.
		setRotationAngle(cube_r1, -0.1309F, 0.0F, 0.0F);
		// The last float before false grows the box by 0.3 on every side. This 8 by 8 by 6 block
		// is drawn as 8.6 by 8.6 by 6.6 without changing its texture layout.
		cube_r1.func_78784_a(33, 171).func_228303_a_(-7.0F, -8.0F, -1.0F, 8.0F, 8.0F, 6.0F, 0.3F, false);
		
		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(4.0F, -22.0F, 4.0F);
		LeftLeg.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.6545F, 0.0F, 0.0F);
		// The first three box numbers are its corner relative to the carrier pivot, and the next
		// three are its size. This 10 by 10 by 23 shaft runs from (-9, -10, -1) to (1, 0, 22)
		// around the pivot.
		cube_r2.func_78784_a(14, 154).func_228303_a_(-9.0F, -10.0F, -1.0F, 10.0F, 10.0F, 23.0F, 0.0F, false);
		
		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(2.0F, -20.0F, 3.0F);
		LeftLeg.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -0.1309F, 0.0F, 0.0F);
		cube_r3.func_78784_a(18, 154).func_228303_a_(-5.0F, -6.0F, -1.0F, 6.0F, 6.0F, 23.0F, 0.0F, false);
		
		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(1.0F, -5.0F, 6.0F);
		LeftLeg.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.6981F, 0.0F, 0.0F);
		cube_r4.func_78784_a(20, 154).func_228303_a_(-3.0F, -4.0F, -1.0F, 4.0F, 4.0F, 23.0F, 0.0F, false);
		
		LFoot = new ModelRenderer(this);
		// A zero pivot puts the foot exactly on the leg's pivot, so foot pieces measure their
		// offsets from the base of the leg rather than from any thigh piece.
		LFoot.func_78793_a(0.0F, 0.0F, 0.0F);
		LeftLeg.func_78792_a(LFoot);
		
		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-3.0F, -1.0F, 1.0F);
		LFoot.func_78792_a(cube_r5);
		// 1.3963 radians is about 80 degrees, nearly laying these talons flat.
		setRotationAngle(cube_r5, 1.3963F, 0.0F, 0.0F);
		// A zero width makes this a flat 2 by 1 plane. Three copies at x 1, 3 and 5 share one
		// carrier and one texture offset, so they tilt together and show the same texture.
		cube_r5.func_78784_a(145, 67).func_228303_a_(1.0F, -2.0F, -1.0F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		cube_r5.func_78784_a(145, 67).func_228303_a_(3.0F, -2.0F, -1.0F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		cube_r5.func_78784_a(145, 67).func_228303_a_(5.0F, -2.0F, -1.0F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		
		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-3.0F, -1.0F, 0.0F);
		LFoot.func_78792_a(cube_r6);
		// 0.5672 radians, about 32.5 degrees, tilts this second row of talons much less than the
		// first row at 80 degrees, so the two rows point different ways.
		setRotationAngle(cube_r6, 0.5672F, 0.0F, 0.0F);
		cube_r6.func_78784_a(145, 67).func_228303_a_(1.0F, -3.0F, -1.0F, 0.0F, 3.0F, 1.0F, 0.0F, false);
		cube_r6.func_78784_a(145, 67).func_228303_a_(3.0F, -3.0F, -1.0F, 0.0F, 3.0F, 1.0F, 0.0F, false);
		cube_r6.func_78784_a(145, 67).func_228303_a_(5.0F, -3.0F, -1.0F, 0.0F, 3.0F, 1.0F, 0.0F, false);
		
		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(1.0F, -4.0F, -1.0F);
		LFoot.func_78792_a(cube_r7);
		// 1.5708 radians is a quarter turn about x, standing this 4 by 2 by 3 piece on end.
		setRotationAngle(cube_r7, 1.5708F, 0.0F, 0.0F);
		cube_r7.func_78784_a(208, 172).func_228303_a_(-3.0F, -2.0F, -1.0F, 4.0F, 2.0F, 3.0F, 0.0F, false);
		
		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(0.0F, -5.0F, 4.0F);
		LFoot.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.6109F, 0.0F, 0.0F);
		cube_r8.func_78784_a(157, 182).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		
		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(0.0F, -4.0F, 0.0F);
		LFoot.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.6109F, 0.0F, 0.0F);
		// 0.6109 radians is 35 degrees. This 2 by 2 by 5 toe shares that angle with the 2 by 2 by
		// 2 piece above it.
		cube_r9.func_78784_a(40, 172).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 5.0F, 0.0F, false);
		
		RightLeg = new ModelRenderer(this);
		// Built from the same box sizes and angles as the left leg. Only some pivots and texture
		// offsets differ, so a change meant to keep both legs alike must be made in both blocks.
		RightLeg.func_78793_a(1.0F, 24.0F, -13.0F);
		
		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(5.0F, -22.0F, 4.0F);
		RightLeg.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.6545F, 0.0F, 0.0F);
		cube_r10.func_78784_a(14, 154).func_228303_a_(-9.0F, -10.0F, -1.0F, 10.0F, 10.0F, 23.0F, 0.0F, false);
		
		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(4.0F, -20.0F, -3.0F);
		RightLeg.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, -0.1309F, 0.0F, 0.0F);
		cube_r11.func_78784_a(33, 171).func_228303_a_(-7.0F, -8.0F, -1.0F, 8.0F, 8.0F, 6.0F, 0.3F, false);
		
		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(3.0F, -20.0F, 3.0F);
		RightLeg.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, -0.1309F, 0.0F, 0.0F);
		cube_r12.func_78784_a(18, 154).func_228303_a_(-5.0F, -6.0F, -1.0F, 6.0F, 6.0F, 23.0F, 0.0F, false);
		
		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(1.0F, -5.0F, 6.0F);
		RightLeg.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.6981F, 0.0F, 0.0F);
		cube_r13.func_78784_a(29, 157).func_228303_a_(-3.0F, -4.0F, -1.0F, 4.0F, 4.0F, 23.0F, 0.0F, false);
		
		RFoot = new ModelRenderer(this);
		RFoot.func_78793_a(0.0F, 0.0F, 0.0F);
		RightLeg.func_78792_a(RFoot);
		
		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(-3.0F, -1.0F, 1.0F);
		RFoot.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 1.3963F, 0.0F, 0.0F);
		cube_r14.func_78784_a(147, 77).func_228303_a_(1.0F, -2.0F, -1.0F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		cube_r14.func_78784_a(147, 77).func_228303_a_(3.0F, -2.0F, -1.0F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		cube_r14.func_78784_a(147, 77).func_228303_a_(5.0F, -2.0F, -1.0F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		
		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(-3.0F, -1.0F, 0.0F);
		RFoot.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 0.5672F, 0.0F, 0.0F);
		cube_r15.func_78784_a(147, 77).func_228303_a_(1.0F, -3.0F, -1.0F, 0.0F, 3.0F, 1.0F, 0.0F, false);
		cube_r15.func_78784_a(147, 77).func_228303_a_(3.0F, -3.0F, -1.0F, 0.0F, 3.0F, 1.0F, 0.0F, false);
		cube_r15.func_78784_a(147, 77).func_228303_a_(5.0F, -3.0F, -1.0F, 0.0F, 3.0F, 1.0F, 0.0F, false);
		
		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(1.0F, -4.0F, -1.0F);
		RFoot.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, 1.5708F, 0.0F, 0.0F);
		cube_r16.func_78784_a(184, 168).func_228303_a_(-3.0F, -2.0F, -1.0F, 4.0F, 2.0F, 3.0F, 0.0F, false);
		
		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(0.0F, -5.0F, 4.0F);
		RFoot.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, 0.6109F, 0.0F, 0.0F);
		cube_r17.func_78784_a(171, 180).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		
		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(0.0F, -4.0F, 0.0F);
		RFoot.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, 0.6109F, 0.0F, 0.0F);
		cube_r18.func_78784_a(49, 175).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 5.0F, 0.0F, false);
		
		Body = new ModelRenderer(this);
		// Child offsets add to this pivot. The chest block cube_r21 therefore lands at (0+1,
		// -20-18, 18-11) = (1, -38, 7) in model space before rotation.
		Body.func_78793_a(0.0F, -20.0F, 18.0F);
		
		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(-5.0F, -20.0F, -4.0F);
		Body.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, -1.2217F, 0.0F, 0.0F);
		// Flat planes of zero width, tilted -1.2217 and -1.2654 radians (about 70 and 72.5
		// degrees), placed one unit apart in y at pivots -20 and -19.
		cube_r19.func_78784_a(144, 59).func_228303_a_(1.0F, -5.0F, -1.0F, 0.0F, 5.0F, 18.0F, 0.0F, false);
		
		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(-5.0F, -19.0F, -8.0F);
		Body.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, -1.2654F, 0.0F, 0.0F);
		cube_r20.func_78784_a(147, 53).func_228303_a_(1.0F, -5.0F, -1.0F, 0.0F, 5.0F, 24.0F, 0.0F, false);
		
		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(1.0F, -18.0F, -11.0F);
		Body.func_78792_a(cube_r21);
		// A quarter turn about x turns the 24-unit depth of this 13 by 7 by 24 block toward the
		// vertical axis.
		setRotationAngle(cube_r21, -1.5708F, 0.0F, 0.0F);
		cube_r21.func_78784_a(141, 59).func_228303_a_(-12.0F, -7.0F, -1.0F, 13.0F, 7.0F, 24.0F, 0.0F, false);
		
		TailFeathers = new ModelRenderer(this);
		TailFeathers.func_78793_a(-6.0F, 3.0F, -11.0F);
		Body.func_78792_a(TailFeathers);
		// A group's rotation is applied before its children's own, so each feather's roughly -0.27
		// about x adds to this -0.1309.
		setRotationAngle(TailFeathers, -0.1309F, 0.0F, 0.0F);
		
		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(13.0F, 3.0F, 10.0F);
		TailFeathers.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, -0.2706F, 0.2527F, -0.0692F);
		cube_r22.func_78784_a(168, 161).func_228303_a_(-9.0F, 0.0F, -1.0F, 10.0F, 0.0F, 25.0F, 0.0F, false);
		
		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(5.0F, 3.0F, 12.0F);
		TailFeathers.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, -0.2628F, -0.0843F, 0.0226F);
		cube_r23.func_78784_a(165, 153).func_228303_a_(-9.0F, 0.0F, -1.0F, 10.0F, 0.0F, 25.0F, 0.0F, false);
		
		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(-4.0F, 3.0F, 12.0F);
		TailFeathers.func_78792_a(cube_r24);
		setRotationAngle(cube_r24, -0.2778F, -0.3367F, 0.0939F);
		cube_r24.func_78784_a(136, 155).func_228303_a_(-6.0F, 0.0F, -1.0F, 7.0F, 0.0F, 25.0F, 0.0F, false);
		
		cube_r25 = new ModelRenderer(this);
		cube_r25.func_78793_a(-10.0F, 4.0F, 12.0F);
		TailFeathers.func_78792_a(cube_r25);
		setRotationAngle(cube_r25, -0.2778F, -0.3367F, 0.0939F);
		// From here the feather pieces have a height of 4 rather than 0, so they are solid blocks
		// instead of flat planes.
		cube_r25.func_78784_a(9, 28).func_228303_a_(-6.0F, -4.0F, -1.0F, 7.0F, 4.0F, 25.0F, 0.0F, false);
		
		cube_r26 = new ModelRenderer(this);
		cube_r26.func_78793_a(-2.0F, 4.0F, 12.0F);
		TailFeathers.func_78792_a(cube_r26);
		setRotationAngle(cube_r26, -0.2657F, -0.1685F, 0.0456F);
		cube_r26.func_78784_a(10, 26).func_228303_a_(-6.0F, -4.0F, -1.0F, 7.0F, 4.0F, 25.0F, 0.0F, false);
		
		cube_r27 = new ModelRenderer(this);
		cube_r27.func_78793_a(6.0F, 4.0F, 12.0F);
		TailFeathers.func_78792_a(cube_r27);
		// Mirrors cube_r26 across the tail: same x angle, with y and z at +0.1685 and -0.0456
		// instead of -0.1685 and +0.0456. Keep such pairs matched when editing one side.
		setRotationAngle(cube_r27, -0.2657F, 0.1685F, -0.0456F);
		cube_r27.func_78784_a(4, 28).func_228303_a_(-6.0F, -4.0F, -1.0F, 7.0F, 4.0F, 25.0F, 0.0F, false);
		
		cube_r28 = new ModelRenderer(this);
		cube_r28.func_78793_a(15.0F, 4.0F, 10.0F);
		TailFeathers.func_78792_a(cube_r28);
		setRotationAngle(cube_r28, -0.2778F, 0.3367F, -0.0939F);
		cube_r28.func_78784_a(7, 24).func_228303_a_(-6.0F, -4.0F, -1.0F, 7.0F, 4.0F, 25.0F, 0.0F, false);
		
		cube_r29 = new ModelRenderer(this);
		cube_r29.func_78793_a(15.0F, 4.0F, 0.0F);
		TailFeathers.func_78792_a(cube_r29);
		setRotationAngle(cube_r29, -0.2618F, 0.0F, 0.0F);
		// The widest tail piece, 31 by 8 by 12, runs from x -30 to 1 around its pivot at x 15, so
		// it spans -15 to 16 in tail coordinates, across the group's centre.
		cube_r29.func_78784_a(11, 33).func_228303_a_(-30.0F, -8.0F, -1.0F, 31.0F, 8.0F, 12.0F, 0.0F, false);
		
		LeftWing = new ModelRenderer(this);
		LeftWing.func_78793_a(-9.0F, -34.0F, 5.0F);
		// Only z is set on the wing root. -1.1345 radians, about 65 degrees, swings the whole wing
		// and all its pieces as one, and the other wing uses +1.1345 to mirror it.
		setRotationAngle(LeftWing, 0.0F, 0.0F, -1.1345F);
		
		cube_r30 = new ModelRenderer(this);
		// Wing pieces are laid out along negative x at steps of roughly 13 to 15 units, out to
		// -69. Each has its own small yaw, so the row fans out.
		cube_r30.func_78793_a(-55.0F, -4.0F, -7.0F);
		LeftWing.func_78792_a(cube_r30);
		setRotationAngle(cube_r30, 0.0F, 0.2618F, 0.0F);
		// A zero height makes this a flat 16 by 27 plane.
		cube_r30.func_78784_a(149, 162).func_228303_a_(-15.0F, 0.0F, -1.0F, 16.0F, 0.0F, 27.0F, 0.0F, false);
		
		cube_r31 = new ModelRenderer(this);
		cube_r31.func_78793_a(-42.0F, -4.0F, -8.0F);
		LeftWing.func_78792_a(cube_r31);
		setRotationAngle(cube_r31, 0.0F, 0.2618F, 0.0F);
		cube_r31.func_78784_a(149, 162).func_228303_a_(-15.0F, 0.0F, -1.0F, 16.0F, 0.0F, 27.0F, 0.0F, false);
		
		cube_r32 = new ModelRenderer(this);
		cube_r32.func_78793_a(-28.0F, -4.0F, -11.0F);
		LeftWing.func_78792_a(cube_r32);
		setRotationAngle(cube_r32, 0.0F, 0.2618F, 0.0F);
		cube_r32.func_78784_a(149, 162).func_228303_a_(-15.0F, 0.0F, -1.0F, 16.0F, 0.0F, 27.0F, 0.0F, false);
		
		cube_r33 = new ModelRenderer(this);
		cube_r33.func_78793_a(-1.0F, -4.0F, -9.0F);
		LeftWing.func_78792_a(cube_r33);
		setRotationAngle(cube_r33, 0.0F, -0.4363F, 0.0F);
		cube_r33.func_78784_a(154, 162).func_228303_a_(-10.0F, 0.0F, -1.0F, 11.0F, 0.0F, 27.0F, 0.0F, false);
		
		cube_r34 = new ModelRenderer(this);
		cube_r34.func_78793_a(-15.0F, -4.0F, -14.0F);
		LeftWing.func_78792_a(cube_r34);
		setRotationAngle(cube_r34, 0.0F, 0.1309F, 0.0F);
		cube_r34.func_78784_a(151, 162).func_228303_a_(-13.0F, 0.0F, -1.0F, 14.0F, 0.0F, 27.0F, 0.0F, false);
		
		cube_r35 = new ModelRenderer(this);
		cube_r35.func_78793_a(-13.0F, -2.0F, -11.0F);
		LeftWing.func_78792_a(cube_r35);
		setRotationAngle(cube_r35, 0.0F, 0.0873F, 0.0F);
		cube_r35.func_78784_a(161, 36).func_228303_a_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 27.0F, 0.0F, false);
		
		cube_r36 = new ModelRenderer(this);
		cube_r36.func_78793_a(-28.0F, -2.0F, -9.0F);
		LeftWing.func_78792_a(cube_r36);
		setRotationAngle(cube_r36, 0.0F, 0.3054F, 0.0F);
		cube_r36.func_78784_a(161, 36).func_228303_a_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 27.0F, 0.0F, false);
		
		cube_r37 = new ModelRenderer(this);
		cube_r37.func_78793_a(-43.0F, -2.0F, -8.0F);
		LeftWing.func_78792_a(cube_r37);
		setRotationAngle(cube_r37, 0.0F, 0.3054F, 0.0F);
		cube_r37.func_78784_a(147, 41).func_228303_a_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 27.0F, 0.0F, false);
		
		cube_r38 = new ModelRenderer(this);
		cube_r38.func_78793_a(-57.0F, -2.0F, -8.0F);
		LeftWing.func_78792_a(cube_r38);
		setRotationAngle(cube_r38, 0.0F, 0.3054F, 0.0F);
		cube_r38.func_78784_a(147, 41).func_228303_a_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 27.0F, 0.0F, false);
		
		cube_r39 = new ModelRenderer(this);
		cube_r39.func_78793_a(-69.0F, -2.0F, -4.0F);
		LeftWing.func_78792_a(cube_r39);
		setRotationAngle(cube_r39, 0.0F, 0.3054F, 0.0F);
		cube_r39.func_78784_a(147, 41).func_228303_a_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 27.0F, 0.0F, false);
		
		cube_r40 = new ModelRenderer(this);
		cube_r40.func_78793_a(-56.0F, -2.0F, -11.0F);
		LeftWing.func_78792_a(cube_r40);
		setRotationAngle(cube_r40, 0.0F, 0.1309F, 0.0F);
		// 16 by 4 by 6 blocks step along the span. Their texture offset (31, 155) is shared by all
		// ten such blocks across both wings, so editing that texture area changes all of them.
		cube_r40.func_78784_a(31, 155).func_228303_a_(-15.0F, -4.0F, -1.0F, 16.0F, 4.0F, 6.0F, 0.0F, false);
		
		cube_r41 = new ModelRenderer(this);
		cube_r41.func_78793_a(-44.0F, -2.0F, -13.0F);
		LeftWing.func_78792_a(cube_r41);
		setRotationAngle(cube_r41, 0.0F, 0.1309F, 0.0F);
		cube_r41.func_78784_a(31, 155).func_228303_a_(-15.0F, -4.0F, -1.0F, 16.0F, 4.0F, 6.0F, 0.0F, false);
		
		cube_r42 = new ModelRenderer(this);
		cube_r42.func_78793_a(-29.0F, -2.0F, -15.0F);
		LeftWing.func_78792_a(cube_r42);
		setRotationAngle(cube_r42, 0.0F, 0.1309F, 0.0F);
		cube_r42.func_78784_a(31, 155).func_228303_a_(-15.0F, -4.0F, -1.0F, 16.0F, 4.0F, 6.0F, 0.0F, false);
		
		cube_r43 = new ModelRenderer(this);
		cube_r43.func_78793_a(-14.0F, -2.0F, -17.0F);
		LeftWing.func_78792_a(cube_r43);
		setRotationAngle(cube_r43, 0.0F, 0.1309F, 0.0F);
		cube_r43.func_78784_a(31, 155).func_228303_a_(-15.0F, -4.0F, -1.0F, 16.0F, 4.0F, 6.0F, 0.0F, false);
		
		cube_r44 = new ModelRenderer(this);
		cube_r44.func_78793_a(1.0F, -2.0F, -9.0F);
		LeftWing.func_78792_a(cube_r44);
		// The innermost block turns -0.5236 radians (30 degrees), opposite in sign to the outer
		// blocks' 0.1309, so the row bends where it meets the body.
		setRotationAngle(cube_r44, 0.0F, -0.5236F, 0.0F);
		cube_r44.func_78784_a(31, 155).func_228303_a_(-15.0F, -4.0F, -1.0F, 16.0F, 4.0F, 6.0F, 0.0F, false);
		
		RightWing = new ModelRenderer(this);
		RightWing.func_78793_a(1.0F, -34.0F, 4.0F);
		// Mirror of the left wing: positive x positions and flipped yaw signs, hung from its own
		// pivot at (1, -34, 4).
		setRotationAngle(RightWing, 0.0F, 0.0F, 1.1345F);
		
		cube_r45 = new ModelRenderer(this);
		cube_r45.func_78793_a(10.0F, -4.0F, -10.0F);
		RightWing.func_78792_a(cube_r45);
		setRotationAngle(cube_r45, 0.0F, 0.4363F, 0.0F);
		cube_r45.func_78784_a(154, 162).func_228303_a_(-10.0F, 0.0F, -1.0F, 11.0F, 0.0F, 27.0F, 0.0F, false);
		
		cube_r46 = new ModelRenderer(this);
		cube_r46.func_78793_a(70.0F, -4.0F, -3.0F);
		RightWing.func_78792_a(cube_r46);
		setRotationAngle(cube_r46, 0.0F, -0.2618F, 0.0F);
		cube_r46.func_78784_a(151, 162).func_228303_a_(-13.0F, 0.0F, -1.0F, 14.0F, 0.0F, 27.0F, 0.0F, false);
		
		cube_r47 = new ModelRenderer(this);
		cube_r47.func_78793_a(56.0F, -4.0F, -6.0F);
		RightWing.func_78792_a(cube_r47);
		setRotationAngle(cube_r47, 0.0F, -0.2618F, 0.0F);
		cube_r47.func_78784_a(151, 162).func_228303_a_(-13.0F, 0.0F, -1.0F, 14.0F, 0.0F, 27.0F, 0.0F, false);
		
		cube_r48 = new ModelRenderer(this);
		cube_r48.func_78793_a(42.0F, -4.0F, -8.0F);
		RightWing.func_78792_a(cube_r48);
		setRotationAngle(cube_r48, 0.0F, -0.2618F, 0.0F);
		cube_r48.func_78784_a(151, 162).func_228303_a_(-13.0F, 0.0F, -1.0F, 14.0F, 0.0F, 27.0F, 0.0F, false);
		
		cube_r49 = new ModelRenderer(this);
		cube_r49.func_78793_a(27.0F, -4.0F, -11.0F);
		RightWing.func_78792_a(cube_r49);
		setRotationAngle(cube_r49, 0.0F, -0.1309F, 0.0F);
		cube_r49.func_78784_a(151, 162).func_228303_a_(-13.0F, 0.0F, -1.0F, 14.0F, 0.0F, 27.0F, 0.0F, false);
		
		cube_r50 = new ModelRenderer(this);
		cube_r50.func_78793_a(13.0F, -2.0F, -12.0F);
		RightWing.func_78792_a(cube_r50);
		setRotationAngle(cube_r50, 0.0F, -0.0873F, 0.0F);
		// Strips on this wing all use texture offset (147, 41). On the left wing the two inner
		// strips use (161, 36) instead.
		cube_r50.func_78784_a(147, 41).func_228303_a_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 27.0F, 0.0F, false);
		
		cube_r51 = new ModelRenderer(this);
		cube_r51.func_78793_a(29.0F, -2.0F, -9.0F);
		RightWing.func_78792_a(cube_r51);
		setRotationAngle(cube_r51, 0.0F, -0.3054F, 0.0F);
		cube_r51.func_78784_a(147, 41).func_228303_a_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 27.0F, 0.0F, false);
		
		cube_r52 = new ModelRenderer(this);
		cube_r52.func_78793_a(45.0F, -2.0F, -9.0F);
		RightWing.func_78792_a(cube_r52);
		setRotationAngle(cube_r52, 0.0F, -0.3054F, 0.0F);
		cube_r52.func_78784_a(147, 41).func_228303_a_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 27.0F, 0.0F, false);
		
		cube_r53 = new ModelRenderer(this);
		cube_r53.func_78793_a(59.0F, -2.0F, -7.0F);
		RightWing.func_78792_a(cube_r53);
		setRotationAngle(cube_r53, 0.0F, -0.3054F, 0.0F);
		cube_r53.func_78784_a(147, 41).func_228303_a_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 27.0F, 0.0F, false);
		
		cube_r54 = new ModelRenderer(this);
		cube_r54.func_78793_a(73.0F, -2.0F, -4.0F);
		RightWing.func_78792_a(cube_r54);
		setRotationAngle(cube_r54, 0.0F, -0.3054F, 0.0F);
		cube_r54.func_78784_a(147, 41).func_228303_a_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 27.0F, 0.0F, false);
		
		cube_r55 = new ModelRenderer(this);
		cube_r55.func_78793_a(74.0F, -2.0F, -8.0F);
		RightWing.func_78792_a(cube_r55);
		setRotationAngle(cube_r55, 0.0F, -0.1309F, 0.0F);
		cube_r55.func_78784_a(31, 155).func_228303_a_(-15.0F, -4.0F, -1.0F, 16.0F, 4.0F, 6.0F, 0.0F, false);
		
		cube_r56 = new ModelRenderer(this);
		cube_r56.func_78793_a(60.0F, -2.0F, -10.0F);
		RightWing.func_78792_a(cube_r56);
		setRotationAngle(cube_r56, 0.0F, -0.1309F, 0.0F);
		cube_r56.func_78784_a(31, 155).func_228303_a_(-15.0F, -4.0F, -1.0F, 16.0F, 4.0F, 6.0F, 0.0F, false);
		
		cube_r57 = new ModelRenderer(this);
		cube_r57.func_78793_a(44.0F, -2.0F, -12.0F);
		RightWing.func_78792_a(cube_r57);
		setRotationAngle(cube_r57, 0.0F, -0.1309F, 0.0F);
		cube_r57.func_78784_a(31, 155).func_228303_a_(-15.0F, -4.0F, -1.0F, 16.0F, 4.0F, 6.0F, 0.0F, false);
		
		cube_r58 = new ModelRenderer(this);
		cube_r58.func_78793_a(28.0F, -2.0F, -14.0F);
		RightWing.func_78792_a(cube_r58);
		setRotationAngle(cube_r58, 0.0F, -0.1309F, 0.0F);
		cube_r58.func_78784_a(31, 155).func_228303_a_(-15.0F, -4.0F, -1.0F, 16.0F, 4.0F, 6.0F, 0.0F, false);
		
		cube_r59 = new ModelRenderer(this);
		cube_r59.func_78793_a(11.0F, -2.0F, -15.0F);
		RightWing.func_78792_a(cube_r59);
		// This inner block turns +0.5236, mirroring the -0.5236 on the left wing's inner block.
		setRotationAngle(cube_r59, 0.0F, 0.5236F, 0.0F);
		cube_r59.func_78784_a(31, 155).func_228303_a_(-15.0F, -4.0F, -1.0F, 16.0F, 4.0F, 6.0F, 0.0F, false);
		
		Head = new ModelRenderer(this);
		// The head pivot is 38 units back, and its pieces use z offsets of -37 to -48, so they
		// land near z 1 to -10 in model space. Moving this pivot shifts every head piece with it.
		Head.func_78793_a(-4.0F, -29.0F, 38.0F);
		
		cube_r60 = new ModelRenderer(this);
		cube_r60.func_78793_a(10.0F, -20.0F, -48.0F);
		Head.func_78792_a(cube_r60);
		setRotationAngle(cube_r60, 0.2778F, -0.3367F, -0.0939F);
		// The -0.1 grow amount shrinks each head box by 0.1 on every side, so this 4 by 15 by 25
		// box is drawn as 3.8 by 14.8 by 24.8.
		cube_r60.func_78784_a(152, 42).func_228303_a_(-3.0F, -15.0F, -1.0F, 4.0F, 15.0F, 25.0F, -0.1F, false);
		
		cube_r61 = new ModelRenderer(this);
		cube_r61.func_78793_a(7.0F, -34.0F, -44.0F);
		Head.func_78792_a(cube_r61);
		setRotationAngle(cube_r61, 0.2778F, -0.3367F, -0.0939F);
		cube_r61.func_78784_a(151, 59).func_228303_a_(-3.0F, -7.0F, -1.0F, 4.0F, 7.0F, 17.0F, -0.1F, false);
		
		cube_r62 = new ModelRenderer(this);
		cube_r62.func_78793_a(-4.0F, -34.0F, -44.0F);
		Head.func_78792_a(cube_r62);
		// This piece and cube_r61 share the same x angle but use opposite y and z angles, so the
		// pair lean apart symmetrically.
		setRotationAngle(cube_r62, 0.2778F, 0.3367F, 0.0939F);
		cube_r62.func_78784_a(151, 59).func_228303_a_(-3.0F, -7.0F, -1.0F, 4.0F, 7.0F, 17.0F, -0.1F, false);
		
		cube_r63 = new ModelRenderer(this);
		cube_r63.func_78793_a(-7.0F, -20.0F, -48.0F);
		Head.func_78792_a(cube_r63);
		setRotationAngle(cube_r63, 0.2778F, 0.3367F, 0.0939F);
		cube_r63.func_78784_a(152, 42).func_228303_a_(-3.0F, -15.0F, -1.0F, 4.0F, 15.0F, 25.0F, -0.1F, false);
		
		cube_r64 = new ModelRenderer(this);
		cube_r64.func_78793_a(-1.0F, -48.0F, -37.0F);
		Head.func_78792_a(cube_r64);
		setRotationAngle(cube_r64, 0.2618F, 0.0F, 0.0F);
		// A zero width again makes a flat 7 by 6 plane.
		cube_r64.func_78784_a(166, 70).func_228303_a_(1.0F, -7.0F, -1.0F, 0.0F, 7.0F, 6.0F, -0.1F, false);
		
		cube_r65 = new ModelRenderer(this);
		cube_r65.func_78793_a(1.0F, -41.0F, -39.0F);
		Head.func_78792_a(cube_r65);
		setRotationAngle(cube_r65, 0.2618F, 0.0F, 0.0F);
		cube_r65.func_78784_a(158, 66).func_228303_a_(-3.0F, -7.0F, -1.0F, 4.0F, 7.0F, 10.0F, -0.1F, false);
		
		cube_r66 = new ModelRenderer(this);
		cube_r66.func_78793_a(1.0F, -34.0F, -44.0F);
		Head.func_78792_a(cube_r66);
		setRotationAngle(cube_r66, 0.2618F, 0.0F, 0.0F);
		cube_r66.func_78784_a(151, 59).func_228303_a_(-3.0F, -7.0F, -1.0F, 4.0F, 7.0F, 17.0F, -0.1F, false);
		
		cube_r67 = new ModelRenderer(this);
		cube_r67.func_78793_a(1.0F, -20.0F, -48.0F);
		Head.func_78792_a(cube_r67);
		setRotationAngle(cube_r67, 0.2618F, 0.0F, 0.0F);
		cube_r67.func_78784_a(152, 42).func_228303_a_(-3.0F, -15.0F, -1.0F, 4.0F, 15.0F, 25.0F, -0.1F, false);
		
		Smoke = new ModelRenderer(this);
		// The Smoke pivot (0, -57, -13) plus the panel carrier offset (20, 31, 9) puts the panel's
		// hinge at (20, -26, -4).
		Smoke.func_78793_a(0.0F, -57.0F, -13.0F);
		
		cube_r68 = new ModelRenderer(this);
		cube_r68.func_78793_a(20.0F, 31.0F, 9.0F);
		Smoke.func_78792_a(cube_r68);
		// -0.829 radians, about 47.5 degrees, leans the panel about x.
		setRotationAngle(cube_r68, -0.829F, 0.0F, 0.0F);
		// A zero-depth 50 by 50 square from (-49, -50) to (1, 0) around its hinge, so it extends
		// up and toward negative x from that point.
		cube_r68.func_78784_a(144, 201).func_228303_a_(-49.0F, -50.0F, -1.0F, 50.0F, 50.0F, 0.0F, 0.0F, false);
	}
	
	/**
	 * Draws the seven root parts in order with the same stack, buffer, light, overlay and colour,
	 * and each root draws its children. This list decides what appears: a new top-level part must
	 * be added here or it is never drawn, while a part attached under a root needs no call of its
	 * own.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) 
	{
		LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftWing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightWing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Smoke.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	
	/**
	 * Overwrites all three angles at once, so any earlier rotation on that part is lost. Rendering
	 * reads these fields when drawing, so the values hold until something else writes them.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) 
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Empty body, so no arm geometry from this model is drawn in first person.
	 */
	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder iVertexBuilder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) 
	{
	}

	/**
	 * Empty body as well, so no leg geometry from this model is drawn in first person.
	 */
	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder iVertexBuilder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) 
	{
	}
}
