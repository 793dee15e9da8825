// Plain stand-in for xyz.pixelatedw.mineminenomi.api.effects.ITransmisibleByTouchEffect, written for this project.
package xyz.pixelatedw.mineminenomi.api.effects;

/** An effect that passes to whoever touches its bearer. */
public interface ITransmisibleByTouchEffect {
    boolean isTransmisibleByTouch();
}
