/*
 * Implements a charged area ability. Using it starts a 25-tick charge, and each charge tick sprays
 * ground particles around the user. When the charge ends, every qualifying living entity near the
 * user is hit. Control runs from onUse to ChargeComponent, which drives onChargeStart,
 * onChargeTick and onChargeEnd. onChargeEnd calls corruptTarget once per target; that step deals
 * damage, tries a random relocation, applies a rolled set of effects and a velocity kick, and for
 * players swaps two hotbar entries. The charge, damage and range components are per-instance
 * state. The cooldown starts only in onChargeEnd, so a charge in progress leaves the ability off
 * cooldown.
 */
package net.galririx.crazy.abilities.gucchi;

import java.util.List;

import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class CorruptedTerrain extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crazyfruits",
            "corrupted_terrain",
            ImmutablePair.of("The user infects the ground with corrupted code, causing nearby enemies to glitch, teleport randomly, suffer unstable effects, and have their movement or inventory scrambled.", null)
    );

    /**
     * The tooltip values 25, 700 and 14 are literals that repeat CHARGE_TICKS, COOLDOWN_TICKS and
     * RADIUS. Changing a constant without also editing the matching literal here leaves the
     * tooltip showing the old value.
     */
    public static final AbilityCore<CorruptedTerrain> INSTANCE = new AbilityCore.Builder<>(
            "Corrupted Terrain",
            AbilityCategory.DEVIL_FRUITS,
            CorruptedTerrain::new
    )
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    ChargeComponent.getTooltip(25.0F),
                    CooldownComponent.getTooltip(700.0F),
                    RangeComponent.getTooltip(14.0F, RangeComponent.RangeType.AOE)
            )
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.INDIRECT)
            .build();

    /**
     * CHARGE_TICKS is both the charge length and the duration of the MOVEMENT_BLOCKED effect in
     * onChargeStart, so that effect lasts exactly as long as the charge.
     */
    private static final int CHARGE_TICKS = 25;
    private static final float COOLDOWN_TICKS = 700.0F;
    private static final double RADIUS = 14.0D;
    private static final float DAMAGE = 10.0F;
    /**
     * Bounds the random horizontal offsets in randomTeleportTarget: nextInt(8 * 2 + 1) - 8 yields
     * -8 to 8 on each of x and z.
     */
    private static final int TELEPORT_SPREAD = 8;

    /**
     * The three handlers are bound to the charge here, so ChargeComponent calls them after
     * startCharging; nothing else in this class calls them directly.
     */
    private final ChargeComponent charge = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);

    private final DealDamageComponent damage = new DealDamageComponent(this);
    private final RangeComponent range = new RangeComponent(this);

    public CorruptedTerrain(AbilityCore<CorruptedTerrain> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.charge, this.damage, this.range);
        this.addUseEvent(this::onUse);
    }

    /**
     * The guards run in order: the world flag, then the cooldown, then an active charge. A charge
     * of CHARGE_TICKS starts only when all three pass, so pressing again during a charge does not
     * restart it.
     */
    private void onUse(LivingEntity user, IAbility ability) {
        if (user.field_70170_p.field_72995_K) {
            return;
        }

        if (this.cooldownComponent.isOnCooldown()) {
            return;
        }

        if (this.charge.isCharging()) {
            return;
        }

        this.charge.startCharging(user, CHARGE_TICKS);
    }

    private void onChargeStart(LivingEntity user, IAbility ability) {
        user.field_70170_p.func_184133_a(
                null,
                user.func_233580_cy_(),
                SoundEvents.field_187745_eA,
                SoundCategory.PLAYERS,
                1.5F,
                0.45F
        );

        // Any Throwable from fetching or applying MOVEMENT_BLOCKED is swallowed, so the charge
        // still proceeds with only the sound played.
        try {
            user.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), CHARGE_TICKS, 0, false, false));
        } catch (Throwable ignored) {
        }
    }

    /**
     * The world-flag check must come first, because spawnChargingGroundPixels casts the world to
     * ServerWorld.
     */
    private void onChargeTick(LivingEntity user, IAbility ability) {
        if (user.field_70170_p.field_72995_K) {
            return;
        }

        spawnChargingGroundPixels(user);
    }

    private void onChargeEnd(LivingEntity user, IAbility ability) {
        if (user.field_70170_p.field_72995_K) {
            return;
        }

        // center is a block position and drives the particles and sounds; the search box below
        // uses the user's exact coordinates instead.
        BlockPos center = user.func_233580_cy_();

        spawnCorruptionPulse(user, center);

        // The box extends RADIUS (14) on x and z but only 5 on y. An entity more than 5 blocks
        // above or below the user is never collected, however close it is horizontally.
        AxisAlignedBB box = new AxisAlignedBB(
                user.func_226277_ct_() - RADIUS,
                user.func_226278_cu_() - 5.0D,
                user.func_226281_cx_() - RADIUS,
                user.func_226277_ct_() + RADIUS,
                user.func_226278_cu_() + 5.0D,
                user.func_226281_cx_() + RADIUS
        );

        // The filter drops null entries, the user, entities failing func_70089_S, and entities for
        // which func_175149_v is true.
        List<LivingEntity> targets = user.field_70170_p.func_175647_a(
                LivingEntity.class,
                box,
                entity -> entity != null
                        && entity.func_70089_S()
                        && entity != user
                        && !entity.func_175149_v()
        );

        // Each target in the box is checked again by comparing func_70032_d(user) against RADIUS.
        // The box only pre-selects; this comparison decides who is actually corrupted.
        for (LivingEntity target : targets) {
            if (target.func_70032_d(user) > RADIUS) {
                continue;
            }

            corruptTarget(user, target);
        }

        user.field_70170_p.func_184133_a(
                null,
                center,
                SoundEvents.field_187539_bB,
                SoundCategory.PLAYERS,
                1.4F,
                1.85F
        );

        user.field_70170_p.func_184133_a(
                null,
                center,
                SoundEvents.field_206940_M,
                SoundCategory.PLAYERS,
                2.0F,
                0.55F
        );

        // The cooldown is started here, at the end of the charge, so the 700 ticks count from the
        // pulse and not from the button press.
        this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
    }

    /**
     * Damage is applied first, at the target's original spot. The relocation runs before the
     * effects and the velocity kick, so the kick applies at the new position.
     * spawnTargetCorruption runs last, so its particles appear where the target ends up.
     */
    private void corruptTarget(LivingEntity user, LivingEntity target) {
        this.damage.hurtTarget(user, target, DAMAGE);

        randomTeleportTarget(user, target);
        applyRandomCorruptionEffects(target);
        scrambleMovement(target);

        if (target instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) target;
            scramblePlayerHotbar(player);

            player.func_146105_b(
                    new StringTextComponent("CORRUPTED TERRAIN: position/inventory data scrambled."),
                    true
            );
        }

        spawnTargetCorruption(user, target);
    }

    /**
     * Tries up to 16 random base positions, each offset -8 to 8 horizontally and -2 to 2
     * vertically. findSafeTeleportSpot then searches 4 below to 6 above each base, so the total
     * vertical change can range from -6 to +8. If all 16 attempts return null, the target stays
     * where it is and no sound plays.
     */
    private void randomTeleportTarget(LivingEntity user, LivingEntity target) {
        for (int attempt = 0; attempt < 16; attempt++) {
            int dx = target.func_70681_au().nextInt(TELEPORT_SPREAD * 2 + 1) - TELEPORT_SPREAD;
            int dz = target.func_70681_au().nextInt(TELEPORT_SPREAD * 2 + 1) - TELEPORT_SPREAD;
            int dy = target.func_70681_au().nextInt(5) - 2;

            BlockPos base = target.func_233580_cy_().func_177982_a(dx, dy, dz);
            BlockPos safe = findSafeTeleportSpot(target, base);

            if (safe == null) {
                continue;
            }

            target.func_184210_p();
            target.func_70634_a(
                    safe.func_177958_n() + 0.5D,
                    safe.func_177956_o(),
                    safe.func_177952_p() + 0.5D
            );

            target.field_70143_R = 0.0F;
            target.field_70170_p.func_184133_a(
                    null,
                    safe,
                    SoundEvents.field_187534_aX,
                    SoundCategory.PLAYERS,
                    1.2F,
                    1.8F
            );

            return;
        }
    }

    /**
     * Scans from the bottom up, 4 below origin to 6 above, 11 heights in all. It returns the
     * lowest position where the feet and head materials fail func_76230_c and the material below
     * passes it, or null if no height matches.
     */
    private BlockPos findSafeTeleportSpot(LivingEntity target, BlockPos origin) {
        for (int y = -4; y <= 6; y++) {
            BlockPos feet = origin.func_177981_b(y);
            BlockPos head = feet.func_177984_a();
            BlockPos below = feet.func_177977_b();

            boolean feetEmpty = !target.field_70170_p.func_180495_p(feet).func_185904_a().func_76230_c();
            boolean headEmpty = !target.field_70170_p.func_180495_p(head).func_185904_a().func_76230_c();
            boolean belowSolid = target.field_70170_p.func_180495_p(below).func_185904_a().func_76230_c();

            if (feetEmpty && headEmpty && belowSolid) {
                return feet;
            }
        }

        return null;
    }

    /**
     * One effect, field_76431_k for 160 ticks, is applied on every call. Then nextInt(6) picks one
     * of six pairs. Rolls 0 to 4 use vanilla Effects; roll 5 uses two ModEffects entries, each in
     * its own try, so one failing does not block the other.
     */
    private void applyRandomCorruptionEffects(LivingEntity target) {
        int roll = target.func_70681_au().nextInt(6);

        target.func_195064_c(new EffectInstance(Effects.field_76431_k, 80 * 2, 0, false, false));

        if (roll == 0) {
            target.func_195064_c(new EffectInstance(Effects.field_76440_q, 60, 0, false, false));
            target.func_195064_c(new EffectInstance(Effects.field_76421_d, 120, 2, false, false));
        } else if (roll == 1) {
            target.func_195064_c(new EffectInstance(Effects.field_188424_y, 40, 0, false, false));
            target.func_195064_c(new EffectInstance(Effects.field_76437_t, 120, 1, false, false));
        } else if (roll == 2) {
            target.func_195064_c(new EffectInstance(Effects.field_76436_u, 80, 0, false, false));
            target.func_195064_c(new EffectInstance(Effects.field_76419_f, 120, 2, false, false));
        } else if (roll == 3) {
            target.func_195064_c(new EffectInstance(Effects.field_76424_c, 40, 3, false, false));
            target.func_195064_c(new EffectInstance(Effects.field_76440_q, 40, 0, false, false));
        } else if (roll == 4) {
            target.func_195064_c(new EffectInstance(Effects.field_76438_s, 160, 2, false, false));
            target.func_195064_c(new EffectInstance(Effects.field_76421_d, 160, 1, false, false));
        } else {
            try {
                target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 160, 0, false, false));
            } catch (Throwable ignored) {
            }

            try {
                target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 30, 0, false, false));
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * mx and mz come from (r - 0.5) * 1.8 and lie in [-0.9, 0.9). my lies in [0, 0.6), so the
     * vertical component is never negative. The three values go to func_213293_j, and
     * field_70133_I is then set to true.
     */
    private void scrambleMovement(LivingEntity target) {
        double mx = (target.func_70681_au().nextDouble() - 0.5D) * 1.8D;
        double my = target.func_70681_au().nextDouble() * 0.6D;
        double mz = (target.func_70681_au().nextDouble() - 0.5D) * 1.8D;

        target.func_213293_j(mx, my, mz);
        target.field_70133_I = true;
        target.field_70143_R = 0.0F;
    }

    /**
     * Swaps two distinct entries among indices 0 to 8 of field_70462_a. When both rolls match,
     * slotB moves up by one with wraparound: two rolls of 8 become slots 8 and 0. func_70296_d is
     * called once, after both set calls.
     */
    private void scramblePlayerHotbar(PlayerEntity player) {
        int slotA = player.func_70681_au().nextInt(9);
        int slotB = player.func_70681_au().nextInt(9);

        if (slotA == slotB) {
            slotB = (slotB + 1) % 9;
        }

        ItemStack stackA = player.field_71071_by.field_70462_a.get(slotA);
        ItemStack stackB = player.field_71071_by.field_70462_a.get(slotB);

        player.field_71071_by.field_70462_a.set(slotA, stackB);
        player.field_71071_by.field_70462_a.set(slotB, stackA);
        player.field_71071_by.func_70296_d();
    }

    /**
     * Each call places 10 points at a random angle and a radius from 1 to 4 around the block
     * centre, raised 0.08. Each particle is sent with a count of 0 and its three offset arguments
     * set to the vector from the point back to the user. One custom glitch particle is then
     * spawned 0.1 above the user.
     */
    private void spawnChargingGroundPixels(LivingEntity user) {
        BlockPos center = user.func_233580_cy_();

        for (int i = 0; i < 10; i++) {
            double angle = user.func_70681_au().nextDouble() * Math.PI * 2.0D;
            double radius = 1.0D + user.func_70681_au().nextDouble() * 3.0D;

            double x = center.func_177958_n() + 0.5D + Math.cos(angle) * radius;
            double y = center.func_177956_o() + 0.08D;
            double z = center.func_177952_p() + 0.5D + Math.sin(angle) * radius;

            ((ServerWorld) user.field_70170_p).func_195598_a(
                    ParticleTypes.field_197599_J,
                    x,
                    y,
                    z,
                    0,
                    user.func_226277_ct_() - x,
                    0.02D,
                    user.func_226281_cx_() - z,
                    1.0D
            );
        }

        spawnCustomGlitchParticle(
                user,
                user.func_226277_ct_(),
                user.func_226278_cu_() + 0.1D,
                user.func_226281_cx_()
        );
    }

    /**
     * Draws 7 rings at radii 2, 4, ..., 14, so the last ring matches RADIUS, each with 28 evenly
     * spaced points (196 in all). A second particle type is added where (i + ring) % 3 == 0; ring
     * 1 gets it at i = 2, 5, ..., 26, which is 9 points.
     */
    private void spawnCorruptionPulse(LivingEntity user, BlockPos center) {
        for (int ring = 1; ring <= 7; ring++) {
            double radius = ring * 2.0D;

            for (int i = 0; i < 28; i++) {
                double angle = (i / 28.0D) * Math.PI * 2.0D;
                double x = center.func_177958_n() + 0.5D + Math.cos(angle) * radius;
                double y = center.func_177956_o() + 0.15D;
                double z = center.func_177952_p() + 0.5D + Math.sin(angle) * radius;

                ((ServerWorld) user.field_70170_p).func_195598_a(ParticleTypes.field_197599_J, x, y, z, 0, 0.0D, 0.03D, 0.0D, 1.0D);

                if ((i + ring) % 3 == 0) {
                    ((ServerWorld) user.field_70170_p).func_195598_a(ParticleTypes.field_197601_L, x, y, z, 0, 0.0D, 0.01D, 0.0D, 1.0D);
                }
            }
        }

        spawnCustomGlitchParticle(
                user,
                center.func_177958_n() + 0.5D,
                center.func_177956_o() + 0.2D,
                center.func_177952_p() + 0.5D
        );
    }

    /**
     * Centres on the target's mid-height, y + func_213302_cg() * 0.5. It scatters 28 particles
     * within half of func_213311_cf on x and z and half of func_213302_cg on y, and gives each
     * particle velocity components in [-0.125, 0.125).
     */
    private void spawnTargetCorruption(LivingEntity user, LivingEntity target) {
        double centerX = target.func_226277_ct_();
        double centerY = target.func_226278_cu_() + target.func_213302_cg() * 0.5D;
        double centerZ = target.func_226281_cx_();

        for (int i = 0; i < 28; i++) {
            ((ServerWorld) target.field_70170_p).func_195598_a(
                    ParticleTypes.field_197599_J,
                    centerX + (target.func_70681_au().nextDouble() - 0.5D) * target.func_213311_cf(),
                    centerY + (target.func_70681_au().nextDouble() - 0.5D) * target.func_213302_cg(),
                    centerZ + (target.func_70681_au().nextDouble() - 0.5D) * target.func_213311_cf(),
                    0,
                    (target.func_70681_au().nextDouble() - 0.5D) * 0.25D,
                    (target.func_70681_au().nextDouble() - 0.5D) * 0.25D,
                    (target.func_70681_au().nextDouble() - 0.5D) * 0.25D,
                    1.0D
            );
        }

        spawnCustomGlitchParticle(user, centerX, centerY, centerZ);
    }

    /**
     * Any Throwable from fetching GLITCH_LOGIA or from the WyHelper call is swallowed, so this
     * step never interrupts the caller's remaining steps.
     */
    private void spawnCustomGlitchParticle(LivingEntity user, double x, double y, double z) {
        try {
            WyHelper.spawnParticleEffect(
                    CrazyParticleEffects.GLITCH_LOGIA.get(),
                    user,
                    x,
                    y,
                    z
            );
        } catch (Throwable ignored) {
        }
    }
}
