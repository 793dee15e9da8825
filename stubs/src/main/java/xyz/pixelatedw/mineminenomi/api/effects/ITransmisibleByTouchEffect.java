// Plain stand-in for xyz.pixelatedw.mineminenomi.api.effects.ITransmisibleByTouchEffect, written for this project.
package xyz.pixelatedw.mineminenomi.api.effects;

public interface ITransmisibleByTouchEffect {
}
