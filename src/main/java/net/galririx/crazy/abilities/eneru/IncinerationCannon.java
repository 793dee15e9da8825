/*
 * Punch-style ability that, once continuous, spends energy and fires a flame projectile. The
 * constructor registers the projectile component, a continuous tick event and an energy can-use
 * check, and canActivate makes the punch usable only while continuity is on. On the tick event the
 * entity pays ENERGY_COST, one projectile is shot on the side where field_72995_K is false, and
 * continuity is stopped. A landed punch shoots again through onHitEffect. The component builds its
 * projectiles with createProjectile, which also plays the sound and tries to set damage to 60.
 */
package net.galririx.crazy.abilities.eneru;

import java.util.function.Predicate;

import net.galririx.crazy.energy.EnergyHelper;
import net.galririx.crazy.entities.projectiles.eneru.FlashFistProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class IncinerationCannon extends PunchAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "examplemod",
            "incineration_cannon",
            new Pair[]{ ImmutablePair.of(
                    "The user generates flames into their hand, and launches it.",
                    new Object[]{ "\u00a7a" + Math.round(19.999998F) + "%\u00a7r" }
            ) }
    );

    /**
     * Only checked by the can-use check, then spent in full on each tick event that passes the
     * entity check.
     */
    private static final int ENERGY_COST = 600;
    /**
     * Used for both the cooldown tooltip and getPunchCooldown, so the two stay equal.
     */
    private static final int COOLDOWN = 300;

    public static final AbilityCore<IncinerationCannon> INSTANCE = new AbilityCore.Builder<>(
            "Incineration Cannon",
            AbilityCategory.DEVIL_FRUITS,
            IncinerationCannon::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN)
            )
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.FIRE)
            .build();

    /**
     * The field initializer runs before the constructor body, so the component exists when
     * addComponents is called; it calls createProjectile whenever it needs a projectile.
     */
    private final ProjectileComponent projectileComponent =
            new ProjectileComponent(this, this::createProjectile);

    public IncinerationCannon(AbilityCore<? extends PunchAbility2> core) {
        super(core);
        this.addComponents(projectileComponent);
        this.continuousComponent.addTickEvent(100, this::tickContinuityEvent);
        // CanUse: punya energi
        this.addCanUseCheck((entity, ability) -> {
            Boolean has = EnergyHelper.hasEnoughEnergy(entity, ENERGY_COST);
            if (Boolean.TRUE.equals(has)) return AbilityUseResult.success();
            return AbilityUseResult.fail(new StringTextComponent("Not enough energy! (" + ENERGY_COST + "E)"));
        });
    }

    // -------------------------------------------
    // CONTINUOUS TICK EVENT
    // -------------------------------------------
    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // Does nothing, and takes no energy, unless the entity has field_82175_bq set or is an
        // OPBossEntity.
        if (!entity.field_82175_bq && !(entity instanceof OPBossEntity)) return;

        // 1) Konsumsi energi - kalau tidak cukup, stop
        int taken = EnergyHelper.consumeEnergy(entity, ENERGY_COST);
        if (taken < ENERGY_COST) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        // 2) Shoot hanya di SERVER
        if (!entity.field_70170_p.field_72995_K) {
            this.projectileComponent.shoot(entity, 2.5F, 0);
        }

        // 3) Stop continuity setelah menembak
        this.continuousComponent.stopContinuity(entity);
    }

    private FlashFistProjectile createProjectile(LivingEntity entity) {
        // Plays MERA_SFX at the entity's block position in the PLAYERS category, volume 2.0 and
        // pitch 1.0, each time a projectile is created.
        entity.field_70170_p.func_184133_a(null,
                entity.func_233580_cy_(),
                ModSounds.MERA_SFX.get(),
                SoundCategory.PLAYERS,
                2.0F, 1.0F);

        FlashFistProjectile proj = new FlashFistProjectile(entity.field_70170_p, entity, this);

        // Each name is looked up as a public method taking a float. A name the projectile class
        // lacks throws, the catch swallows it and the next line still runs, so each setter that
        // exists receives 60.
        try { proj.getClass().getMethod("setDamage", float.class).invoke(proj, 60.0F); } catch (Throwable ignored) {}
        try { proj.getClass().getMethod("setBaseDamage", float.class).invoke(proj, 60.0F); } catch (Throwable ignored) {}
        try { proj.getClass().getMethod("setPower", float.class).invoke(proj, 60.0F); } catch (Throwable ignored) {}
        try { proj.getClass().getMethod("setAttackDamage", float.class).invoke(proj, 60.0F); } catch (Throwable ignored) {}

        return proj;
    }

    @Override
    public float getPunchCooldown() {
        return COOLDOWN;
    }

    @Override
    public float getPunchDamage() {
        // The same 60 is passed to the setters in createProjectile, so punch and projectile damage
        // agree.
        return 60.0F;
    }

    /**
     * Fires a projectile on each landed punch, on top of any shot from the tick event, and takes
     * no energy here.
     */
    @Override
    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) {
        this.projectileComponent.shoot(entity, 2.5F, 0);
        return true;
    }

    @Override
    public Predicate<LivingEntity> canActivate() {
        // Requires continuity to be on and the stack from func_184614_ca to report func_190926_b;
        // both are read on each evaluation.
        return entity -> this.continuousComponent.isContinuous() &&
                entity.func_184614_ca().func_190926_b();
    }

    @Override
    public boolean isParallel() {
        return true;
    }

    @Override
    public int getUseLimit() {
        return 1;
    }
}
