// Plain stand-in for xyz.pixelatedw.mineminenomi.events.FactionEvents, written for this project.
package xyz.pixelatedw.mineminenomi.events;

import net.minecraft.util.DamageSource;

public class FactionEvents {
    // A hit dealt in person (melee): the entity that struck is the one responsible, not a projectile.
    public static boolean isDirectHit(DamageSource source) {
        return source.func_76364_f() != null && source.func_76364_f() == source.func_76346_g() && !source.func_76352_a();
    }
}
