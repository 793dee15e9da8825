// Plain stand-in for xyz.pixelatedw.mineminenomi.api.effects.ITextureOverlayEffect, written for this project.
package xyz.pixelatedw.mineminenomi.api.effects;

public interface ITextureOverlayEffect {
}
