/*
 * Implements a charge-then-spin ability. Using it charges for 20 ticks, and the end of the charge
 * opens a 20-tick continuous phase that repeatedly damages and pulls nearby living entities. The
 * end of that phase fires a MixedBumakiProjectile and starts the cooldown. Control passes through
 * component callbacks: onUseEvent starts the ChargeComponent, the charge end event starts the
 * ContinuousComponent, and the continuous end event shoots through the ProjectileComponent. The
 * continueAbility flag is checked at both hand-offs, and damageInterval is shared between the
 * continuous start and tick events.
 */
package net.galririx.crazy.abilities.kaze;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.mrmagicalcart.cartaddon.entities.projectiles.nitoryu.MixedBumakiProjectile;
import net.mrmagicalcart.cartaddon.init.CartAbilityPools;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class TempestTornado extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "sampleaddon", "tempest_tornado",
            ImmutablePair.of("The user starts spinning, creating a small tornado that drags in nearby enemies, then launches it.", null)
    );

    /**
     * Length of the continuous spinning phase in ticks; the same value is shown in the tooltip,
     * while CHARGE_TIME is the wind-up that runs before it.
     */
    private static final int HOLD_TIME = 20;

    /**
     * The cooldown actually started at the end is COOLDOWN * 0.9 = 360, and the tooltip shows the
     * same scaled value, so both places must change together.
     */
    private static final float COOLDOWN = 400f;
    private static final float DAMAGE = 50f;
    private static final float RANGE = 5.5f;
    private static final int CHARGE_TIME = 20;

    /**
     * Gates the damage pass inside the continuous tick; it is per-instance state and is reset at
     * every continuous start, so hit timing does not carry over from a previous use.
     */
    private final Interval damageInterval = new Interval(15);

    public static final AbilityCore<TempestTornado> INSTANCE = new AbilityCore.Builder<>("Tempest Tornado", AbilityCategory.DEVIL_FRUITS, TempestTornado::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    DealDamageComponent.getTooltip(DAMAGE),
                    ChargeComponent.getTooltip(CHARGE_TIME),
                    ContinuousComponent.getTooltip(HOLD_TIME),
                    CooldownComponent.getTooltip(COOLDOWN * 0.9F),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE)
            )
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .build();

    private final ContinuousComponent continuousComponent;
    private final DealDamageComponent dealDamageComponent;
    private final RangeComponent rangeComponent;
    private final AnimationComponent animationComponent;
    private final ProjectileComponent projectileComponent;
    private final ChargeComponent chargeComponent;
    private final PoolComponent poolComponent;
    /**
     * Checked when the charge ends (to start spinning) and when the continuous phase ends (to
     * shoot); onUseEvent sets it to true on every use.
     */
    private boolean continueAbility;

    public TempestTornado(AbilityCore<TempestTornado> core) {
        super(core);

        this.continueAbility = true;
        this.isNew = true;

        // Each continuous event is registered with priority 100 and bound to this instance's
        // methods, so all three share the instance fields.
        this.continuousComponent = new ContinuousComponent(this)
                .addStartEvent(100, this::startContinuousEvent)
                .addTickEvent(100, this::tickContinuousEvent)
                .addEndEvent(100, this::endContinuousEvent);

        this.dealDamageComponent = new DealDamageComponent(this);
        this.rangeComponent = new RangeComponent(this);
        this.animationComponent = new AnimationComponent(this);
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);

        this.chargeComponent = new ChargeComponent(this)
                .addStartEvent(this::startChargeEvent)
                .addTickEvent(this::tickChargeEvent)
                .addEndEvent(this::endChargeEvent);

        // Places the ability in CartAbilityPools.SPIN_LIKE and passes ModAbilityPools.GRAB_ABILITY
        // as the only entry of the extra pool array.
        this.poolComponent = new PoolComponent(this, CartAbilityPools.SPIN_LIKE, new AbilityPool2[]{ModAbilityPools.GRAB_ABILITY});

        this.addComponents(this.poolComponent, this.chargeComponent, this.projectileComponent, this.continuousComponent, this.dealDamageComponent, this.rangeComponent, this.animationComponent);

        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        this.continueAbility = true;
        // A second use while still charging does not restart the charge; it only sets
        // continueAbility to true again.
        if (!this.chargeComponent.isCharging())
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.BODY_ROTATION_WIDE_ARMS);
    }

    private void tickChargeEvent(LivingEntity entity, IAbility ability) {
        // Reapplied on every charge tick with a 5-tick duration and amplifier 1, so the effect
        // lasts only while charging goes on, plus at most a few ticks after.
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 5, 1, false, false));
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        if (this.continueAbility)
            this.continuousComponent.startContinuity(entity, HOLD_TIME);
    }

    private void startContinuousEvent(LivingEntity entity, IAbility ability) {
        this.damageInterval.restartIntervalToZero();
        // Pitch is 0.75 plus a random float divided by 4, so it falls in the range 0.75 up to just
        // under 1.0; the tick event reuses the same formula.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4);
    }

    private void tickContinuousEvent(LivingEntity entity, IAbility ability) {
        if (this.damageInterval.canTick()) {
            // Targets come from the RangeComponent within RANGE (5.5) of the user; the slash
            // damage source is built once per pass and reused for every target in it.
            List<LivingEntity> list = this.rangeComponent.getTargetsInArea(entity, RANGE);
            AbilityDamageSource source = (AbilityDamageSource) ((ModDamageSource) this.dealDamageComponent.getDamageSource(entity)).setSlash();
            for (LivingEntity target : list) {
                this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source);
                // Pull the target toward the user
                AbilityHelper.setDeltaMovement(target, entity.func_213303_ch()
                        .func_178788_d(target.func_213303_ch())
                        .func_72432_b()
                        .func_186678_a(0.25));
                // Particles are spawned only when this flag is false, which is also the only
                // branch where the world is cast to ServerWorld.
                if (!entity.field_70170_p.field_72995_K)
                    WyHelper.spawnParticles(ParticleTypes.field_197603_N, (ServerWorld) entity.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_() + target.func_70047_e(), target.func_226281_cx_());
            }
        }
        // The same 5-tick effect is renewed on every spin tick, outside the damage interval, so it
        // stays on for the whole continuous phase.
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 5, 1, false, false));
        if (!entity.field_70170_p.field_72995_K) {
            WyHelper.spawnParticleEffect(ModParticleEffects.O_TATSUMAKI.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            // Replays the spin sound whenever getContinueTime() is a multiple of 5, which is about
            // four times over the 20-tick hold.
            if (this.continuousComponent.getContinueTime() % 5 == 0)
                entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4);
        }
    }

    private void endContinuousEvent(LivingEntity entity, IAbility ability) {
        // Only PlayerEntity users are affected: each non-empty hand stack gets func_222118_a with
        // amount 1 and a callback that names its own slot, MAINHAND or OFFHAND.
        if (entity instanceof PlayerEntity) {
            ItemStack main = entity.func_184614_ca();
            if (!main.func_190926_b())
                main.func_222118_a(1, entity, user -> user.func_213361_c(EquipmentSlotType.MAINHAND));
            ItemStack off = entity.func_184592_cb();
            if (!off.func_190926_b())
                off.func_222118_a(1, entity, user -> user.func_213361_c(EquipmentSlotType.OFFHAND));
        }
        this.animationComponent.stop(entity);
        // The projectile is fired with arguments 1.4 and 0.5 only when continueAbility is still
        // set; the cooldown below starts either way.
        if (this.continueAbility)
            this.projectileComponent.shoot(entity, 1.4F, 0.5F);
        this.cooldownComponent.startCooldown(entity, (float) (COOLDOWN * 0.9));
    }

    /**
     * Factory handed to the ProjectileComponent; it builds the projectile in the user's world and
     * passes the user as the second argument.
     */
    private MixedBumakiProjectile createProjectile(LivingEntity entity) {
        return new MixedBumakiProjectile(entity.field_70170_p, entity);
    }

}
