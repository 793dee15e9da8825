package net.galririx.crazy.abilities.hani;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Honey Tornado.
 *
 * When used, the ability runs continuously for {@link #HOLD_TIME_TICKS} ticks.
 * Every server tick of that window:
 *  1. Every living target within {@link #RADIUS} blocks takes
 *     {@link #DAMAGE_PER_TICK} from a slash-flagged ability source.
 *  2. The actor gets a Slowness refresh (3 game ticks remaining, level 2)
 *     so they stay inside their own vortex.
 *  3. A ring of honey particles spins around the actor, with landing honey
 *     particles at their feet.
 *
 * Holding a sword at the start costs it one point of durability. When the
 * continuity ends, the animation stops and a cooldown of
 * {@link #COOLDOWN_TICKS} ticks (~10 seconds) starts.
 */
public class HoneyTornado extends Ability {

    /**
     * At 20 ticks a second, 60 ticks is 3 s. This value is also shown in the tooltip and passed to
     * triggerContinuity, so both follow it.
     */
    private static final int HOLD_TIME_TICKS = 60; // 3 seconds (60 × 0.05 s)
    /**
     * This is a float because the cooldown tooltip and startCooldown take a float. The cooldown
     * starts only in onEnd, so it runs after the 3 s hold.
     */
    private static final float COOLDOWN_TICKS = 200F; // 10 seconds
    /**
     * Summed over the whole window this is 60 × 15 = 900 per target before any reduction.
     */
    private static final float DAMAGE_PER_TICK = 15F; // per target, per tick
    private static final float RADIUS = 5.5F;
    private static final int USER_SLOW_AMPL = 1; // Slowness II

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "examplesaddon",
            "honey_tornado",
            ImmutablePair.of(
                    "Spin with your sword to whip up a honey tornado for 3s, hitting nearby foes every tick.", null));

    public static final AbilityCore<HoneyTornado> INSTANCE = new AbilityCore.Builder<>(
                    "Honey Tornado",
                    AbilityCategory.DEVIL_FRUITS,
                    HoneyTornado::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN_TICKS),
                    ContinuousComponent.getTooltip(HOLD_TIME_TICKS),
                    DealDamageComponent.getTooltip(DAMAGE_PER_TICK),
                    RangeComponent.getTooltip(RADIUS, RangeComponent.RangeType.AOE))
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .build();

    /**
     * Field initialisers run before the constructor body, so these components exist when
     * addComponents registers them.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::onStart)
            .addTickEvent(this::onTick)
            .addEndEvent(this::onEnd);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public HoneyTornado(AbilityCore<HoneyTornado> core) {
        super(core);
        this.isNew = true;
        this.addComponents(continuousComponent, dealDamageComponent, rangeComponent, animationComponent);
        // triggerContinuity takes a float, hence the cast. Using the ability only starts the
        // continuity; all further work happens in the start, tick and end events.
        this.addUseEvent((entity, ability) -> continuousComponent.triggerContinuity(entity, (float) HOLD_TIME_TICKS));
    }

    private void onStart(LivingEntity entity, IAbility ability) {
        ItemStack main = entity.func_184614_ca();
        // Checking for an empty stack first keeps the durability cost to swords. The cast still
        // goes ahead with any item or an empty hand.
        if (!main.func_190926_b() && main.func_77973_b() instanceof SwordItem) {
            // Costs exactly one point per cast. The callback names the main-hand slot as the one
            // the item was damaged in.
            main.func_222118_a(1, entity, e -> e.func_213361_c(EquipmentSlotType.MAINHAND));
        }
        // Hand out the wide-arm spin animation so the actor visibly twirls inside the vortex.
        animationComponent.start(entity, ModAnimations.BODY_ROTATION_WIDE_ARMS);
        // Spin sound on cast; skipped when the sound entry is unavailable.
        try {
            // Null-checked because the SPIN entry may not be present. The surrounding catch also
            // covers get() throwing. Pitch falls in 0.9 to 1.1.
            SoundEvent spin = ModSounds.SPIN != null ? ModSounds.SPIN.get() : null;
            if (spin != null) {
                entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), spin, SoundCategory.PLAYERS, 2.0F, 0.9F + entity.func_70681_au().nextFloat() * 0.2F);
            }
        } catch (Throwable ignored) {
            // Sound lookup failed — silent fallback.
        }
    }

    /**
     * Slowness lasts 3 ticks and is re-applied every tick, so it lapses within 3 ticks after the
     * window ends.
     */
    private void onTick(LivingEntity entity, IAbility ability) {
        // User Slowness II — apply for 3 effect-ticks each cast tick. Keeps
        // the actor planted in their own vortex instead of sprinting out.
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 3, USER_SLOW_AMPL, false, false));

        // Damage, server particles and sounds run only in this branch. The other branch only
        // spawns one local particle.
        if (!entity.field_70170_p.field_72995_K) {
            // 1) Damage targets in radius with a slash source.
            List<LivingEntity> targets = rangeComponent.getTargetsInArea(entity, RADIUS);
            ModDamageSource dmgSource = dealDamageComponent.getDamageSource(entity);
            // One source object is built per tick and shared by every target in the loop.
            AbilityDamageSource src = (AbilityDamageSource) dmgSource.setSlash();
            for (LivingEntity target : targets) {
                // Keeps the actor out of its own damage if the area query returns it.
                if (target == entity) continue;
                // Skips targets that are no longer alive, including ones killed earlier this tick.
                if (!target.func_70089_S()) continue;
                dealDamageComponent.hurtTarget(entity, target, DAMAGE_PER_TICK, src);
            }

            // 2) Vortex particle effect — a spinning ring of honey particles
            //    at chest height, plus landing honey around the actor's feet.
            //    Runs every tick.
            ServerWorld sw = (ServerWorld) entity.field_70170_p;
            double cx = entity.func_226277_ct_();
            // 0.6 of the actor's height puts the ring at about chest level.
            double cy = entity.func_226278_cu_() + entity.func_213302_cg() * 0.6;
            double cz = entity.func_226281_cx_();
            // With 16 points, each is 2π/16 rad (22.5°) from the next.
            int rayCount = 16;
            for (int i = 0; i < rayCount; i++) {
                // Spin of 0.6 rad per tick (about two revolutions per second)
                // so the honey clearly whips around the actor.
                double theta = entity.field_70173_aa * 0.6 + (i * (Math.PI * 2) / rayCount);
                // The 1.8-block ring sits well inside the 5.5-block damage radius.
                double rx = cx + Math.cos(theta) * 1.8;
                double rz = cz + Math.sin(theta) * 1.8;
                sw.func_195598_a(ParticleTypes.field_229428_ah_, rx, cy, rz, 1, 0.05, 0.1, 0.05, 0.01);
                sw.func_195598_a(ParticleTypes.field_229427_ag_, rx, cy - 0.4, rz, 1, 0.03, 0.03, 0.03, 0.005);
            }
            // Spawns 8 particles 0.1 above the feet, spread 0.6 horizontally with no vertical
            // spread.
            sw.func_195598_a(ParticleTypes.field_229429_ai_, cx, entity.func_226278_cu_() + 0.1, cz, 8, 0.6, 0.0, 0.6, 0.02);

            // 3) Periodic spin sound — every 5 ticks (0.25 s).
            try {
                // The truncated continue time is checked against multiples of 5, so a 60-tick
                // window plays the sound about 12 times.
                if ((int) continuousComponent.getContinueTime() % 5 == 0) {
                    SoundEvent spin = ModSounds.SPIN != null ? ModSounds.SPIN.get() : null;
                    if (spin != null) {
                        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), spin, SoundCategory.PLAYERS, 1.5F, 0.9F + entity.func_70681_au().nextFloat() * 0.2F);
                    }
                }
            } catch (Throwable ignored) {
                // Sound lookup failed — silent fallback.
            }
        } else {
            // Client side: just emit a single anchor particle for the swirl effect.
            WyHelper.spawnParticles(
                    ParticleTypes.field_229427_ag_,
                    null,
                    entity.func_226277_ct_(),
                    entity.func_226278_cu_() + entity.func_213302_cg() * 0.5,
                    entity.func_226281_cx_());
        }
    }

    /**
     * cooldownComponent is not declared in this class and is not passed to addComponents, so it
     * comes from Ability.
     */
    private void onEnd(LivingEntity entity, IAbility ability) {
        animationComponent.stop(entity);
        cooldownComponent.startCooldown(entity, COOLDOWN_TICKS);
    }
}
