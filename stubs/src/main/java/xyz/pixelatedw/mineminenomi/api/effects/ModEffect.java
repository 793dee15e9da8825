// Plain stand-in for xyz.pixelatedw.mineminenomi.api.effects.ModEffect, written for this project.
package xyz.pixelatedw.mineminenomi.api.effects;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

/** The host's effect base: flags for what the effect blocks and whether it syncs and can be removed. */
public class ModEffect extends Effect {
    protected ModEffect(EffectType type, int color) {
        super(type, color);
    }

    public boolean isBlockingRotations() {
        return false;
    }

    public boolean isBlockingSwings() {
        return false;
    }

    public boolean isRemoveable() {
        return true;
    }

    public boolean shouldUpdateClient() {
        return false;
    }
}
