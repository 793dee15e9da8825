/*
 * Implements a toggled poison cloud. The first use charges for 20 ticks; when the charge ends and
 * the ability can still be used, a 200-tick continuous phase begins, and a second use during that
 * phase stops it early. Each continuous tick gives DOKU_POISON to targets within 10 blocks, and on
 * every other tick it spawns the AMMONIA particle effect at the user's position, so the cloud
 * follows them. The end event starts an 800-tick cooldown, and the charge start and tick events
 * are empty, so charging does nothing by itself.
 */
package net.galririx.crazy.abilities.kagaku;

import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class Ammonia  extends Ability {
    /**
     * DESCRIPTION is declared above the static block, so it is already set when INSTANCE is built
     * there.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("sampleaddon", "ammonia", new Pair[]{Pair.of("Creates a dense cloud of poisonous smoke, which moves along with the user and poisons everyone inside.", (Object)null)});
    /**
     * The values 800, 200, 10 and 20 also appear as literals in the methods and the static
     * tooltips, so each place has to be changed together.
     */
    private static final int COOLDOWN = 800;
    private static final int HOLD_TIME = 200;
    private static final int RANGE = 10;
    private static final int PRECHARGE_TICKS = 20;
    public static final AbilityCore<Ammonia> INSTANCE;
    private final ContinuousComponent continuousComponent;
    private final RangeComponent rangeComponent;
    private final ChargeComponent chargeComponent;

    public Ammonia(AbilityCore<Ammonia> core) {
        super(core);
        // The constructor builds the components and wires their events before addComponents
        // registers them.
        this.continuousComponent = (new ContinuousComponent(this)).addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
        this.rangeComponent = new RangeComponent(this);
        this.chargeComponent = (new ChargeComponent(this)).addStartEvent(this::onChargeStart).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);
        this.isNew = true;
        this.addComponents(new AbilityComponent[]{this.continuousComponent, this.rangeComponent, this.chargeComponent});
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // This toggles the ability: a use during the continuous phase stops it instead of starting
        // a new charge.
        if (this.continuousComponent.isContinuous()) {
            this.continuousComponent.stopContinuity(entity);
        } else {
            this.chargeComponent.startCharging(entity, 20.0F);
        }

    }

    private void onChargeStart(LivingEntity entity, IAbility ability) {
    }

    private void onChargeTick(LivingEntity entity, IAbility ability) {
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        // canUse from the base class is checked again after the charge, so if the state became
        // invalid while charging, the phase is skipped and no cooldown starts.
        if (!super.canUse(entity).isFail()) {
            this.continuousComponent.triggerContinuity(entity, 200.0F);
        }
    }

    private void duringContinuityEvent(LivingEntity player, IAbility ability) {
        // Each added instance lasts 80 ticks with amplifier 0, the base level for EffectInstance.
        int duration = 80;
        boolean hasVenomDemon = false;
        int poisonIntensity = 0;


        // 10.0F here matches RANGE and the AOE tooltip.
        for(LivingEntity target : this.rangeComponent.getTargetsInArea(player, 10.0F)) {
            // A target gets a new instance only when this check with DOKU_POISON returns false.
            if (!target.func_70644_a((Effect) ModEffects.DOKU_POISON.get())) {
                target.func_195064_c(new EffectInstance((Effect)ModEffects.DOKU_POISON.get(), duration, poisonIntensity));
            }
        }

        // Particles spawn only on even continue times, for example 0, 2 and 4, which halves how
        // often they spawn.
        if (this.continuousComponent.getContinueTime() % 2.0F == 0.0F) {
            ParticleEffect effect = CrazyParticleEffects.AMMONIA.get();
            WyHelper.spawnParticleEffect(effect, player, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_());
        }

    }

    private void endContinuityEvent(LivingEntity player, IAbility ability) {
        // The cooldown starts only here, once the continuous phase has ended.
        this.cooldownComponent.startCooldown(player, 800.0F);
    }

    static {
        // The tooltips state 200 ticks, an 800 cooldown and a 10-block AOE, and the source element
        // is POISON.
        INSTANCE = new AbilityCore.Builder("Ammonia", AbilityCategory.DEVIL_FRUITS, Ammonia::new).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip((float)200), CooldownComponent.getTooltip(800.0F), RangeComponent.getTooltip(10.0F, RangeComponent.RangeType.AOE)}).setSourceElement(SourceElement.POISON).build();
    }
}
