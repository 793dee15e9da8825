// Plain stand-in for xyz.pixelatedw.mineminenomi.api.animations.Animation, written for this project.
package xyz.pixelatedw.mineminenomi.api.animations;

public class Animation<T, U> {
}
