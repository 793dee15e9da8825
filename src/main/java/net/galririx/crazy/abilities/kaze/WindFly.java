/*
 * Defines a passive flight ability that reuses FlyAbility and supplies only its own particle
 * effect, a height-difference value of 40 and a speed multiplier.
 */
package net.galririx.crazy.abilities.kaze;

import java.util.function.Supplier;

import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.entity.player.PlayerEntity;

import xyz.pixelatedw.mineminenomi.abilities.FlyAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class WindFly extends FlyAbility {

    public WindFly(AbilityCore<WindFly> core) {
        super(core);
    }

    @Override
    public Supplier<ParticleEffect<?>> getParticleEffects() {
        return CrazyParticleEffects.WIND_FLY;
    }

    @Override
    public int getHeightDifference(PlayerEntity playerEntity) {
        return 40;
    }

    @Override
    public float getSpeedMultiplier(PlayerEntity player) {
        // Base speed 0.75 is raised by 30% when WyHelper.isInCombat reports false, giving 0.75 +
        // 0.225 = 0.975; in combat it stays at 0.75.
        float speed = 0.75F;
        if (!WyHelper.isInCombat(player))
            speed += speed * 0.3F;

        return speed;
    }

    public static final AbilityCore<WindFly> INSTANCE = new AbilityCore.Builder<>("Wind Special Fly", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, WindFly::new)
            .addDescriptionLine("Allows the user to fly")
            .build();

}
