/*
 * Toggles a timed poison coating that only works while the user is in the full snail morph.
 * useEvent starts a 600-tick continuity, whose start, tick and end events show the skin overlay,
 * end it early when canUse fails, and then hide the overlay and start the cooldown. While the
 * coating is active, hitTriggerEvent turns bare-handed hits into poison fist damage, and
 * damageTakenEvent strikes back at direct attackers who have none of three haki abilities running.
 * The behaviour of both hooks depends on the shared continuity state in continuousComponent.
 */
package net.galririx.crazy.abilities.snail;

import java.awt.Color;

import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiEmissionAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiInternalDestructionAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.HaoshokuHakiInfusionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.events.FactionEvents;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class SlimeyBody extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "slimey_body",
            ImmutablePair.of("The user covers themselves in poison for both offensive and defensive purposes.", null)
    );

    /**
     * 400 ticks. The cooldown starts only when continuity ends, so the full cycle can last up to
     * 1000 ticks.
     */
    private static final int COOLDOWN = 20 * 20;
    private static final int HOLD_TIME = 30 * 20;

    public static final AbilityCore<SlimeyBody> INSTANCE = new AbilityCore.Builder<>("Slimey Body", AbilityCategory.DEVIL_FRUITS, SlimeyBody::new)
        .addDescriptionLine(DESCRIPTION)
        .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
        .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                CooldownComponent.getTooltip(COOLDOWN),
                ContinuousComponent.getTooltip(HOLD_TIME))
        .build();

    /**
     * A white tint at 0.6 alpha leaves the texture's own colours showing through.
     */
    private static final AbilityOverlay OVERLAY = new AbilityOverlay.Builder()
            .setTexture(ModResources.DOKU_COATING)
            .setColor(new Color(1F, 1F, 1F, 0.6F))
            .build();

    /**
     * The true argument is passed straight to ContinuousComponent, and the three events are
     * attached in start, tick and end order.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::duringContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    private final RequireMorphComponent requireMorphComponent;
    private final SkinOverlayComponent skinOverlayComponent = new SkinOverlayComponent(this, OVERLAY);
    /**
     * With DamageState.HURT, damageTakenEvent receives the incoming damage and must return the
     * amount to apply.
     */
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::damageTakenEvent, DamageTakenComponent.DamageState.HURT);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    /**
     * The hit event is registered with priority value 100.
     */
    private final HitTriggerComponent hitTriggerComponent = new HitTriggerComponent(this)
            .addOnHitEvent(100, this::hitTriggerEvent);

    public SlimeyBody(AbilityCore<SlimeyBody> core)
    {
        super(core);
        this.isNew = true;
        // The morph requirement is built in the constructor and added before the other components.
        this.requireMorphComponent = new RequireMorphComponent(this, CrazyMorphs.SNAIL_FULL.get());
        this.addComponents(this.requireMorphComponent);
        this.addComponents(this.hitTriggerComponent, this.continuousComponent, this.skinOverlayComponent, this.damageTakenComponent, this.dealDamageComponent);

        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // Every use starts continuity with HOLD_TIME. Ending early happens only through the tick
        // check below.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        this.skinOverlayComponent.showAll(entity);
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // The canUse check is repeated every tick, so losing the required state mid-use stops the
        // coating and, through the end event, starts the cooldown.
        if (this.canUse(entity).isFail())
        {
            this.continuousComponent.stopContinuity(entity);
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        this.skinOverlayComponent.hideAll(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Always returns true, so the hit proceeds in every case. The source is changed, and 40 ticks
     * of DOKU_POISON at amplifier 2 applied, only while the coating is active and the main hand is
     * empty.
     */
    public boolean hitTriggerEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability)
    {
        if(this.continuousComponent.isContinuous() && entity.func_184614_ca().func_190926_b())
        {
            source.setFistDamage().setSourceElement(SourceElement.POISON);
            target.func_195064_c(new EffectInstance(ModEffects.DOKU_POISON.get(), 40, 2));
        }
        return true;
    }

    /**
     * Returns the incoming damage unchanged in every case, so the coating gives no reduction. It
     * only adds retaliation against the attacker.
     */
    private float damageTakenEvent(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage)
    {
        if(this.continuousComponent.isContinuous())
        {
            Entity src = damageSource.func_76346_g();
            // Indirect damage, and damage with no living attacker, never triggers retaliation.
            if (src instanceof LivingEntity && FactionEvents.isDirectHit(damageSource))
            {
                IAbilityData attackerData = AbilityDataCapability.get((LivingEntity) src);
                BusoshokuHakiInternalDestructionAbility internal = (BusoshokuHakiInternalDestructionAbility)attackerData.getEquippedAbility(BusoshokuHakiInternalDestructionAbility.INSTANCE);
                HaoshokuHakiInfusionAbility infusion = (HaoshokuHakiInfusionAbility)attackerData.getEquippedAbility(HaoshokuHakiInfusionAbility.INSTANCE);
                BusoshokuHakiEmissionAbility emission = (BusoshokuHakiEmissionAbility)attackerData.getEquippedAbility(BusoshokuHakiEmissionAbility.INSTANCE);
                // If the attacker has any of these three haki abilities equipped and running, the
                // retaliation is skipped. Abilities that are not equipped come back null and count
                // as inactive.
                if ((internal == null || !internal.isContinuous()) &&
                        (infusion == null || !infusion.isContinuous()) &&
                        (emission == null || !emission.isContinuous()))
                {
                    // The attacker takes 10 damage and 100 ticks of DOKU_POISON at amplifier 2.
                    this.dealDamageComponent.hurtTarget(entity, (LivingEntity)src, 10F);
                    ((LivingEntity)src).func_195064_c(new EffectInstance(ModEffects.DOKU_POISON.get(), 100, 2));
                }
            }
        }
        return damage;
    }
    private static boolean canUnlock(LivingEntity user)
    {
        // True only when the user's devil fruit is awakened.
        return DevilFruitCapability.get(user).hasAwakenedFruit();
    }
}
