/*
 * Passive flight ability that supplies the base FlyAbility with this mod's particle effect, a
 * fixed height value of 40 and a speed that depends on whether the player is in combat.
 */
package net.galririx.crazy.abilities.kagaku;

import java.util.function.Supplier;

import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.entity.player.PlayerEntity;

import xyz.pixelatedw.mineminenomi.abilities.FlyAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ChemicalFly extends FlyAbility {

    public ChemicalFly(AbilityCore<ChemicalFly> ability) {
        super(ability);
    }

    @Override
    public Supplier<ParticleEffect<?>> getParticleEffects() {
        return CrazyParticleEffects.CHEMICAL_FLY;
    }

    @Override
    public int getHeightDifference(PlayerEntity playerEntity) {
        return 40;
    }

    @Override
    public float getSpeedMultiplier(PlayerEntity player) {
        // The base speed of 0.75 is raised by 30% outside combat, to 0.975.
        float speed = 0.75f;
        if (!WyHelper.isInCombat(player))
            speed += speed * 0.3f;

        return speed;
    }

    /**
     * Registered as passive, so it is not triggered by a use event.
     */
    public static final AbilityCore<ChemicalFly> INSTANCE = new AbilityCore.Builder<ChemicalFly>("Chemical Special Fly", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, ChemicalFly::new)
            .addDescriptionLine("Allows the user to fly")
            .build();
}
