/*
 * Implements a one-shot blast centred on the user, paid for from the addon's energy store. A
 * can-use check requires 1000 energy before activation. onUse runs past the field_72995_K guard,
 * spends that energy and fires one large explosion at the caster. When griefing is enabled it adds
 * 36 smaller explosions in three rings, then damages the living entities that WyHelper finds
 * within 120 blocks using the enemy-faction predicate, and starts an 800-tick cooldown. The
 * DealDamageComponent is registered with the ability, supplies the damage source and applies each
 * hit.
 */
package net.galririx.crazy.abilities.eneru;

import java.util.List;

import net.galririx.crazy.energy.EnergyHelper;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.Explosion;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.config.CommonConfig;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NuclearCrash extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "exampleaddon", "nuclear_crash",
            ImmutablePair.of("The user charges and self-destructs in a colossal blast of energy, dealing massive damage and leaving a gigantic crater.", null)
    );

    /**
     * The framework builds instances through the constructor reference. The tooltip cooldown of
     * 800 is written out here separately from COOLDOWN_TICKS, so the two must be changed together.
     */
    public static final AbilityCore<NuclearCrash> INSTANCE = new AbilityCore.Builder<>(
            "Nuclear Crash",
            AbilityCategory.DEVIL_FRUITS,
            NuclearCrash::new
    ).addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(800)
            )
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.EXPLOSION)
            .build();

    /**
     * Energy both demanded by the can-use check and consumed by onUse. The failure message
     * hard-codes 1000E, so it must be edited alongside.
     */
    private static final int ENERGY_COST = 1000;
    /**
     * Flat damage given to every target found, whatever its distance inside DAMAGE_RADIUS.
     */
    private static final float DAMAGE = 200f;
    private static final float MAIN_EXPLOSION_POWER = 40f;
    private static final float RING_EXPLOSION_POWER = 14f;
    /**
     * Radius passed to WyHelper.getNearbyEntities, measured from the caster's position.
     */
    private static final float DAMAGE_RADIUS = 120f;
    private static final int COOLDOWN_TICKS = 800;

    /**
     * Registered in the constructor so the framework manages it. onUse takes its damage source and
     * routes every hit through it.
     */
    private final DealDamageComponent dealDamage = new DealDamageComponent(this);

    public NuclearCrash(AbilityCore<NuclearCrash> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(this.dealDamage);

        // Boolean.TRUE.equals treats a null from hasEnoughEnergy as not enough, so activation
        // fails rather than throwing on unboxing.
        this.addCanUseCheck((entity, ability) -> {
            Boolean has = EnergyHelper.hasEnoughEnergy(entity, ENERGY_COST);
            if (Boolean.TRUE.equals(has)) return AbilityUseResult.success();
            return AbilityUseResult.fail(new StringTextComponent("Not enough energy! (1000E)"));
        });

        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity caster, IAbility ability)
    {
        // Returns when field_72995_K is set, so the energy drain and the ServerWorld cast below
        // run only when it is false.
        if (caster.field_70170_p.field_72995_K) return;

        // drenaż energii
        int taken = EnergyHelper.consumeEnergy(caster, ENERGY_COST);
        // If consumeEnergy returns less than the full 1000, the ability ends here with no
        // explosion, no damage and no cooldown.
        if (taken < ENERGY_COST) return;

        if (caster instanceof ServerPlayerEntity)
        {
        }

        ServerWorld world = (ServerWorld) caster.field_70170_p;
        double x = caster.func_226277_ct_();
        double y = caster.func_226278_cu_();
        double z = caster.func_226281_cx_();

        // The griefing config decides whether explosions break blocks. With NONE, the ring
        // explosions below are skipped entirely and only the main blast fires.
        Explosion.Mode mode = CommonConfig.INSTANCE.isAbilityGriefingEnabled()
                ? Explosion.Mode.DESTROY
                : Explosion.Mode.NONE;

        // eksplozja główna
        world.func_217398_a(caster, x, y, z, MAIN_EXPLOSION_POWER, true, mode);

        // 3 radii times 12 angles (0 to 330 in steps of 30) gives 36 explosions, each 2 blocks
        // below the caster's y. For example, ring 40 at angle 90 lands at about (x, y - 2, z +
        // 40).
        if (mode == Explosion.Mode.DESTROY)
        {
            int[] ringRadii = {20, 40, 60};
            int angleStep = 30;
            double depthShift = 2.0;

            for (int ring : ringRadii)
            {
                for (int angle = 0; angle < 360; angle += angleStep)
                {
                    double rad = Math.toRadians(angle);
                    double ex = x + ring * Math.cos(rad);
                    double ez = z + ring * Math.sin(rad);
                    double ey = y - depthShift;
                    world.func_217398_a(caster, ex, ey, ez, RING_EXPLOSION_POWER, false, mode);
                }
            }
        }

        // obrażenia
        AbilityDamageSource src = (AbilityDamageSource) this.dealDamage.getDamageSource(caster);
        List<LivingEntity> targets = WyHelper.getNearbyEntities(
                caster.func_213303_ch(),
                world,
                DAMAGE_RADIUS,
                ModEntityPredicates.getEnemyFactions(caster),
                LivingEntity.class
        );
        // The caster is dropped from the list so it is never hit by its own blast, whatever the
        // predicate returned.
        targets.remove(caster);
        for (LivingEntity target : targets)
        {
            this.dealDamage.hurtTarget(caster, target, DAMAGE, src);
        }

        // cooldown
        this.cooldownComponent.startCooldown(caster, COOLDOWN_TICKS);
    }
}
