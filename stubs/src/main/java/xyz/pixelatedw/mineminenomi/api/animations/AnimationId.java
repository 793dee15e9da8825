// Plain stand-in for xyz.pixelatedw.mineminenomi.api.animations.AnimationId, written for this project.
package xyz.pixelatedw.mineminenomi.api.animations;

public class AnimationId<T> {
}
