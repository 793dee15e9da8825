// Plain stand-in for com.mojang.blaze3d.matrix.MatrixStack, written for this project.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
}
