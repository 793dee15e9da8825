/*
 * Defines a charged ability: using it starts a 20-tick precharge, and when the charge ends it
 * fires a randomly sized volley of PlutoniumProjectile shots, tries to play a sound, and starts a
 * cooldown of 400. The constructor wires up two components: a ProjectileComponent, whose factory
 * builds each projectile, and a ChargeComponent, whose end callback triggers the volley. canUse is
 * checked both at use and at charge end, so a failed check at either point means no shots and no
 * cooldown.
 */
package net.galririx.crazy.abilities.kagaku;

import net.galririx.crazy.entities.projectiles.kagaku.PlutoniumProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class Plutonium extends Ability
{
    /**
     * DESCRIPTION must be set before INSTANCE below reads it, and the declaration order of these
     * static fields ensures that.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "plutonium", ImmutablePair.of("Fires a rapid volley of venom pellets.", null));
    /**
     * 20 * 20 gives 400; the same constant feeds both the tooltip and startCooldown, so the shown
     * cooldown matches the applied one.
     */
    private static final int COOLDOWN = 20 * 20;

    public static final AbilityCore<Plutonium> INSTANCE = new AbilityCore.Builder<>("Plutonium", AbilityCategory.DEVIL_FRUITS, Plutonium::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setSourceElement(SourceElement.WATER)
            .build();

    private final ProjectileComponent projectileComponent;
    private final ChargeComponent chargeComponent;
    private static final int PRECHARGE_TICKS = 20;

    public Plutonium(AbilityCore<Plutonium> core)
    {
        super(core);
        this.isNew = true;
        // createProjectile is handed over as the factory the projectile component uses when it
        // shoots.
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        // Only the end callback does any work; the start and tick callbacks are empty.
        this.chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);

        this.addComponents(
            this.projectileComponent,
            this.chargeComponent
        );

        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // A failed check returns before charging starts, so nothing fires and no cooldown begins.
        if(super.canUse(entity).isFail())
            return;

        this.chargeComponent.startCharging(entity, PRECHARGE_TICKS);
    }

    private void onChargeStart(LivingEntity entity, IAbility ability)
    {

    }

    private void onChargeTick(LivingEntity entity, IAbility ability)
    {

    }

    private void onChargeEnd(LivingEntity entity, IAbility ability)
    {
        // The check runs again after the charge because the entity's state may change during the
        // 20 ticks; a fail here skips both the volley and its cooldown.
        if(super.canUse(entity).isFail())
            return;

        fireVolley(entity);
    }

    private void fireVolley(LivingEntity entity)
    {
        // volley size: choose randomly between a small range
        int count = (int) WyHelper.randomWithRange(6, 10);
        // Each iteration calls shoot once, so all count pellets go out in the same call.
        for(int i = 0; i < count; i++)
        {
            this.projectileComponent.shoot(entity, 2.2f, 10f);
        }

        // play sfx if available
        try
        {
            // A null holder or a null sound skips playback, and any Throwable from the lookup or
            // playback is swallowed so the cooldown below still starts.
            SoundEvent sfx = ModSounds.MAGU_SFX != null ? ModSounds.MAGU_SFX.get() : null;
            if(sfx != null)
            {
                entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), sfx, SoundCategory.PLAYERS, 2.0F, 1.0F);
            }
        }
        catch(Throwable e) {}

        // The cooldown begins only after a volley, never at use time.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Runs once per shot through the projectile component, so each pellet is a fresh instance tied
     * to the shooter.
     */
    private PlutoniumProjectile createProjectile(LivingEntity shooter)
    {
        PlutoniumProjectile proj = new PlutoniumProjectile(shooter.field_70170_p, shooter);
        try { proj.field_70173_aa = 40; } catch (Throwable ignored) {}
        // keep the projectile silent
        proj.func_174810_b(true);
        return proj;
    }
}
