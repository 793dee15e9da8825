/*
 * Builds a fixed morph model of a bubble shape on a 64×64 texture. One parent part, turned 90°
 * about Y, holds a large 8×8×8 core box framed on every side by thin panels and a flat 2×2 plane.
 * A child part turned 180° about Y carries a second flat plane. All geometry is set in the
 * constructor, and rendering draws only the parent, which brings the child with it.
 */
package net.galririx.crazy.models.entities.mobs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class BubbleModel<T extends LivingEntity> extends MorphModel<T> {
    private final ModelRenderer Bubble;
    private final ModelRenderer cube_r1;

    public BubbleModel() {
        super(20);
        field_78090_t = 64;
        field_78089_u = 64;

        // Pivot at (-6, 10, -1). The rotation of 1.5708 rad, about 90° about Y, turns the whole
        // shape sideways.
        Bubble = new ModelRenderer(this);
        Bubble.func_78793_a(-6.0F, 10.0F, -1.0F);
        setRotationAngle(Bubble, 0.0F, 1.5708F, 0.0F);
        // This box has zero depth, so it is a single flat 2×2 plane at z 11, level with the back
        // face of the back panel.
        Bubble.func_78784_a(2, 2).func_228303_a_(-1.0F, -2.0F, 11.0F, 2.0F, 2.0F, 0.0F, 0.0F, false);
        Bubble.func_78784_a(24, 28).func_228303_a_(-6.0F, -2.0F, 3.0F, 1.0F, 6.0F, 6.0F, 0.0F, false);
        Bubble.func_78784_a(24, 16).func_228303_a_(3.0F, -2.0F, 3.0F, 1.0F, 6.0F, 6.0F, 0.0F, false);
        Bubble.func_78784_a(0, 23).func_228303_a_(-4.0F, 5.0F, 3.0F, 6.0F, 1.0F, 6.0F, 0.0F, false);
        Bubble.func_78784_a(0, 16).func_228303_a_(-4.0F, -4.0F, 3.0F, 6.0F, 1.0F, 6.0F, 0.0F, false);
        Bubble.func_78784_a(32, 0).func_228303_a_(-4.0F, -2.0F, 10.0F, 6.0F, 6.0F, 1.0F, 0.0F, false);
        Bubble.func_78784_a(0, 30).func_228303_a_(-4.0F, -2.0F, 1.0F, 6.0F, 6.0F, 1.0F, 0.0F, false);
        // The core spans x -5..3, y -3..5 and z 2..10. Each of the six panels above lies one unit
        // outside one face of it and covers its middle 6×6 area.
        Bubble.func_78784_a(0, 0).func_228303_a_(-5.0F, -3.0F, 2.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);

        cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(0.0F, 0.0F, 0.0F);
        // As a child, cube_r1 inherits Bubble's pivot and 90° turn. Its own 3.1416 rad (about
        // 180°) turn about Y is added on top.
        Bubble.func_78792_a(cube_r1);
        setRotationAngle(cube_r1, 0.0F, 3.1416F, 0.0F);
        cube_r1.func_78784_a(2, 2).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 0.0F, 0.0F, false);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Only Bubble is drawn directly. cube_r1 is rendered through it as a child, so drawing it
        // here as well would draw it twice.
        Bubble.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
    
    /**
     * Angles are in radians about X, Y and Z, and they overwrite any earlier values on the part.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    @Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {
		
	}
    
	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {
		
	}
}
