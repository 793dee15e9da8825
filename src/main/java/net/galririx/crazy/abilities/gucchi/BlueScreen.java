/*
 * Implements a one-second charged burst that damages and disables living entities within 8 blocks
 * of the user. The use event only starts the ChargeComponent. The charge's start event plays a
 * sound and blocks the user's movement, and its tick event spawns a particle ball at the chest.
 * Its end event performs the release: it gathers targets, applies damage and effects to each
 * through crashTarget, spawns burst particles, plays two sounds and starts the 500-tick cooldown.
 * The tooltip values given to the builder repeat the constants below as literals, so changing one
 * means changing the other.
 */
package net.galririx.crazy.abilities.gucchi;

import java.util.List;

import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BlueScreen extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crazyfruits", "blue_screen", new Pair[] {
            ImmutablePair.of(
                    "The user detonates a corrupted virus burst, crashing nearby enemies and freezing them for 3 seconds.", null)
    });

    public static final AbilityCore<BlueScreen> INSTANCE = (new AbilityCore.Builder("Blue Screen", AbilityCategory.DEVIL_FRUITS, BlueScreen::new))
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {AbilityDescriptionLine.NEW_LINE,
                    ChargeComponent.getTooltip(20.0F),
                    CooldownComponent.getTooltip(500.0F),
                    RangeComponent.getTooltip(8.0F, RangeComponent.RangeType.AOE)})

            .build();

    // 1 second charge.
    private static final int CHARGE_TICKS = 20;

    private static final float COOLDOWN_TICKS = 500.0F;

    // Area radius.
    private static final double RADIUS = 8.0D;

    // 3 seconds freeze.
    private static final int FREEZE_TICKS = 60;

    // Damage to target.
    private static final float DAMAGE = 12.0F;

    /**
     * Start and tick run while charging; the damage only happens in the end event.
     */
    private final ChargeComponent charge = (new ChargeComponent(this))
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);

    /**
     * Used by crashTarget to apply DAMAGE to each target.
     */
    private final DealDamageComponent damage = new DealDamageComponent(this);

    private final RangeComponent range = new RangeComponent(this);

    public BlueScreen(AbilityCore<BlueScreen> core) {
        super(core);

        this.isNew = true;

        this.addComponents(new AbilityComponent[] {this.charge, this.damage, this.range});

        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity user, IAbility ability) {
        // Nothing happens when the world's field_72995_K flag is set, so the charge, and with it
        // the release, starts only from the other side.
        if (user.field_70170_p.field_72995_K)
            return;

        // The cooldown is started at release, not here, so the isCharging check below is what
        // stops a second use during the one-second charge from restarting it.
        if (this.cooldownComponent.isOnCooldown())
            return;

        if (this.charge.isCharging())
            return;

        // Start charge; actual release happens in onChargeEnd.
        this.charge.startCharging(user, (float)CHARGE_TICKS);
    }

    private void onChargeStart(LivingEntity user, IAbility ability) {
        user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_206941_N,
                SoundCategory.PLAYERS, 1.4F, 0.35F);

        // Lock the user in place while charging.
        try {
            // The movement block lasts CHARGE_TICKS, the same length as the charge; if the effect
            // cannot be fetched, the failure is swallowed and the user can still move.
            Effect movementBlocked = (Effect) ModEffects.MOVEMENT_BLOCKED.get();
            user.func_195064_c(new EffectInstance(movementBlocked, CHARGE_TICKS, 0, false, false));
        } catch (Throwable ignored) {
        }
    }

    private void onChargeTick(LivingEntity user, IAbility ability) {
        // spawnChargeParticles casts the world to ServerWorld, so it is only reached behind this
        // guard.
        if (user.field_70170_p.field_72995_K)
            return;

        // Charge ball effect around chest.
        spawnChargeParticles(user);
    }

    private void onChargeEnd(LivingEntity user, IAbility ability) {
        if (user.field_70170_p.field_72995_K)
            return;

        // A cube 16 blocks on a side centred on the user's feet, which the distance check below
        // narrows to a radius.
        AxisAlignedBB box = new AxisAlignedBB(
                user.func_226277_ct_() - (RADIUS), user.func_226278_cu_() - (RADIUS), user.func_226281_cx_() - (RADIUS),
                user.func_226277_ct_() + (RADIUS), user.func_226278_cu_() + (RADIUS), user.func_226281_cx_() + (RADIUS)
        );

        // Skips the user itself, anything failing func_70089_S, and anything for which
        // func_175149_v is true.
        List<LivingEntity> targets = user.field_70170_p.func_175647_a(LivingEntity.class, box, entity ->
                entity != null
                        && entity.func_70089_S()
                        && entity != user
                        && !entity.func_175149_v()
        );

        for (LivingEntity target : targets) {
            // Trims the cube's corners: an entity offset 6 blocks on both x and z lies inside the
            // box but is about 8.49 away, more than 8, and is skipped.
            if (target.func_70032_d(user) > RADIUS) continue;
            crashTarget(user, target);
        }

        spawnExplosionParticles(user);

        user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187539_bB,
                SoundCategory.PLAYERS, 1.7F, 1.6F);

        user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187745_eA,
                SoundCategory.PLAYERS, 2.0F, 0.35F);

        // Starting the cooldown only at release means the charge itself never runs under cooldown.
        this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
    }

    private void crashTarget(LivingEntity user, LivingEntity target) {
        // Each target takes DAMAGE, 12, through the shared DealDamageComponent before any effect
        // is applied.
        this.damage.hurtTarget(user, target, DAMAGE);

        // "Blue screen" state: full stop plus heavy disorientation.
        try {
            Effect movementBlocked = (Effect) ModEffects.MOVEMENT_BLOCKED.get();
            target.func_195064_c(new EffectInstance(movementBlocked, FREEZE_TICKS, 0, false, false));
        } catch (Throwable ignored) {
        }
        // The first three effects last FREEZE_TICKS (60) at amplifier 10, the next twice that
        // (120), and the last a fixed 40 ticks.
        target.func_195064_c(new EffectInstance(Effects.field_76421_d, FREEZE_TICKS, 10, false, false));
        target.func_195064_c(new EffectInstance(Effects.field_76419_f, FREEZE_TICKS, 10, false, false));
        target.func_195064_c(new EffectInstance(Effects.field_76437_t, FREEZE_TICKS, 10, false, false));
        target.func_195064_c(new EffectInstance(Effects.field_76431_k, FREEZE_TICKS * 2, 0, false, false)); // nausea
        target.func_195064_c(new EffectInstance(Effects.field_76440_q, 40, 0, false, false)); // brief blindness

        // Zeroing motion stops any velocity the target carried into the freeze.
        AbilityHelper.setDeltaMovement(target, 0.0D, 0.0D, 0.0D);
        target.field_70133_I = true;

        spawnCrashParticles(user, target);

        // Only players get the text line; other entities get the damage and effects alone.
        if (target instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) target;
            player.func_146105_b(new StringTextComponent("BLUE SCREEN: SYSTEM_CRASHED"), true);
        }
    }

    private void spawnChargeParticles(LivingEntity user) {
        // Chest-centered "virus" ball.
        double centerX = user.func_226277_ct_();
        // The centre sits at half the entity's height above its feet. Each of the 12 particles per
        // tick is placed up to 1 block from it on every axis, since (nextDouble - 0.5) * 2 spans
        // -1 to 1.
        double centerY = user.func_226278_cu_() + (double)user.func_213302_cg() * 0.5D;
        double centerZ = user.func_226281_cx_();

        for (int i = 0; i < 12; i++) {
            double x = centerX + (user.func_70681_au().nextDouble() - 0.5D) * 2.0D;
            double y = centerY + (user.func_70681_au().nextDouble() - 0.5D) * 2.0D;
            double z = centerZ + (user.func_70681_au().nextDouble() - 0.5D) * 2.0D;

            // Subtle swirl-less motion; direct position gives a localized ball.
            ((ServerWorld) user.field_70170_p).func_195598_a(ParticleTypes.field_197599_J, x, y, z, 0, 0.0D, 0.02D, 0.0D, 1.0D);
        }

        spawnCustomGlitchParticle(user, centerX, centerY, centerZ);
    }

    private void spawnExplosionParticles(LivingEntity user) {
        // Burst emanating from chest.
        double centerX = user.func_226277_ct_();
        double centerY = user.func_226278_cu_() + (double)user.func_213302_cg() * 0.5D;
        double centerZ = user.func_226281_cx_();

        // Of 80 iterations only the even ones spawn, giving 40 particles, though all 80 draw
        // random numbers. Each gets a random horizontal angle, a vertical value within ±0.25 and a
        // speed of 0.35 to 1.15. After the 0.4 scale the horizontal component runs from 0.14 to
        // 0.46 and the vertical stays within ±0.1.
        for (int i = 0; i < 80; i++) {
            double angle = user.func_70681_au().nextDouble() * Math.PI * 2.0D;
            double ySpeed = (user.func_70681_au().nextDouble() - 0.5D) * 0.5D;
            double speed = 0.35D + user.func_70681_au().nextDouble() * 0.80D;

            if (i % 2 == 0) {
                ((ServerWorld) user.field_70170_p).func_195598_a(ParticleTypes.field_197599_J, centerX, centerY, centerZ, 0,
                        Math.cos(angle) * speed * 0.4D, ySpeed * 0.4D, Math.sin(angle) * speed * 0.4D, 1.0D);
            }
        }

        spawnCustomGlitchParticle(user, centerX, centerY, centerZ);
    }

    private void spawnCrashParticles(LivingEntity user, LivingEntity target) {
        // Target "glitches out" when crashed.
        double centerX = target.func_226277_ct_();
        double centerY = target.func_226278_cu_() + (double)target.func_213302_cg() * 0.5D;
        double centerZ = target.func_226281_cx_();

        // The glitch effect is placed at the target's chest but spawned through the user.
        spawnCustomGlitchParticle(user, centerX, centerY, centerZ);
    }

    private void spawnCustomGlitchParticle(LivingEntity user, double x, double y, double z) {
        // Any failure fetching or spawning GLITCH_LOGIA is swallowed, so the damage, effects and
        // sounds around each call still take effect.
        try {
            WyHelper.spawnParticleEffect(CrazyParticleEffects.GLITCH_LOGIA.get(), user, x, y, z);
        } catch (Throwable ignored) {
        }
    }
}
