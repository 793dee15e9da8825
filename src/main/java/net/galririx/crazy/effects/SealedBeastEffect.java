/*
 * A harmful effect that, on the server, holds its target at Slowness III every tick and every
 * sixth tick of the entity's age spawns a sealing particle effect near its upper body.
 */
package net.galririx.crazy.effects;

import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.potion.Effects;

import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SealedBeastEffect extends Effect
{
    public SealedBeastEffect()
    {
        super(EffectType.HARMFUL, 0x6F52B5);
    }

    /**
     * True for every duration and amplifier, so the tick method below runs on every tick the
     * effect is active.
     */
    @Override
    public boolean func_76397_a(int duration, int amplifier)
    {
        return true;
    }

    @Override
    public void func_76394_a(LivingEntity entity, int amplifier)
    {
        // Client copies return at once, so only the server applies slowness and particles; the
        // 10-tick slowness is renewed each tick, so it lapses soon after this effect ends.
        if (entity.field_70170_p.field_72995_K)
            return;

        // Keep them at Slowness III
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 10, 2, false, true));

        // Sealing redirect VFX (every 6 ticks)
        if (entity.field_70173_aa % 6 == 0)
        {
            try
            {
                ParticleEffect fx = CrazyParticleEffects.SEALING_REDIRECT.get();
                if (fx != null)
                {
                    // Spawn height is 70% up the body: an entity at y 64 with height 1.8 gets 64 +
                    // 1.26 = 65.26.
                    double y = entity.func_226278_cu_() + entity.func_213302_cg() * 0.7;
                    WyHelper.spawnParticleEffect(fx, entity, entity.func_226277_ct_(), y, entity.func_226281_cx_());
                }
            }
            catch (Throwable ignored) { }
        }
    }
}
