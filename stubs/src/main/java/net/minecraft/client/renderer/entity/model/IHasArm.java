// Plain stand-in for net.minecraft.client.renderer.entity.model.IHasArm, written for this project.
package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.util.HandSide;

public interface IHasArm {
    /** translateHand: moves the stack to the given arm. */
    void func_225599_a_(HandSide side, MatrixStack matrixStack);
}
