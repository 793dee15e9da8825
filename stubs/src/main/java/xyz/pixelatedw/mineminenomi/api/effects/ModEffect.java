// Plain stand-in for xyz.pixelatedw.mineminenomi.api.effects.ModEffect, written for this project.
package xyz.pixelatedw.mineminenomi.api.effects;

public class ModEffect {
}
