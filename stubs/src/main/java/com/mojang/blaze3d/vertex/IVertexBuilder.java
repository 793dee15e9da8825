// Plain stand-in for com.mojang.blaze3d.vertex.IVertexBuilder, written for this project.
package com.mojang.blaze3d.vertex;

public interface IVertexBuilder {
}
