/*
 * Teleports the user next to a living entity they are aiming at within their Ki Sensing range.
 * onUse checks SaiyanGenes, point thresholds and range, picks a target with findLookedAtKiTarget,
 * charges energy that scales with distance, and only then calls teleportBesideTarget and starts
 * the cooldown. Each failed check sends the user a message through message and returns before any
 * energy is spent.
 */
package net.galririx.crazy.abilities.saiyan;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class InstantTransmission extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crazyfruits",
            "instant_transmission",
            ImmutablePair.of("The user locks onto a Ki signature detected by Ki Sensing and instantly teleports beside them.", null)
    );

    public static final AbilityCore<InstantTransmission> INSTANCE = new AbilityCore.Builder<>(
            "Instant Transmission",
            AbilityCategory.DEVIL_FRUITS,
            InstantTransmission::new
    )
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(8.0F),
                    (entity, ability) -> new StringTextComponent("Unlocks at 500,000 Saiyan Points."),
                    (entity, ability) -> new StringTextComponent("Teleports to entities inside your Ki Sensing range."),
                    (entity, ability) -> new StringTextComponent("Costs more Saiyan Energy the farther the target is.")
            )
            .setUnlockCheck(InstantTransmission::canUnlock)
            .build();

    public static final float INSTANT_TRANSMISSION_UNLOCK_POINTS = 500_000.0F;
    private static final float BASE_ENERGY_COST = 250.0F;
    private static final float ENERGY_COST_PER_BLOCK = 20.0F;
    /**
     * Both the look and target-direction vectors are normalized, so this dot product is the cosine
     * of the angle between them; 0.985 allows roughly 10 degrees off the line of sight.
     */
    private static final double AIM_DOT_REQUIRED = 0.985D;
    private static final int COOLDOWN_TICKS = 160;

    public InstantTransmission(AbilityCore<InstantTransmission> core)
    {
        super(core);
        this.isNew = true;
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity user, IAbility ability)
    {
        if (user.field_70170_p.field_72995_K)
            return;

        SaiyanGenes genes = SaiyanGenes.getSaiyanGenes(user);

        if (genes == null)
        {
            this.message(user, "Instant Transmission requires Saiyan Genes.");
            return;
        }

        if (!genes.hasSaiyanPoints(INSTANT_TRANSMISSION_UNLOCK_POINTS))
        {
            this.message(user, "Instant Transmission unlocks at 500,000 Saiyan Points.");
            return;
        }

        // Users under 500,000 points have already returned above, so this 50,000 check never fails
        // at this point in the method.
        if (!genes.hasSaiyanPoints(50_000.0F))
        {
            this.message(user, "Instant Transmission requires Ki Sensing.");
            return;
        }

        double range = KiSensing.getRange(genes);

        if (range <= 0.0D)
        {
            this.message(user, "No Ki Sensing range detected.");
            return;
        }

        LivingEntity target = this.findLookedAtKiTarget(user, range);

        if (target == null)
        {
            this.message(user, "No Ki signature locked on.");
            return;
        }

        double distance = user.func_70032_d(target);
        // Cost is 250 plus 20 per block of distance, so a target 10 blocks away costs 450 energy.
        float energyCost = BASE_ENERGY_COST + (float) distance * ENERGY_COST_PER_BLOCK;

        // Energy is charged only after a target is found, so failed lookups cost nothing.
        if (!genes.consumeSaiyanEnergy(user, energyCost))
        {
            this.message(user, "Not enough Saiyan Energy. Needed: " + Math.round(energyCost));
            return;
        }

        this.teleportBesideTarget(user, target);
        this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
        this.message(user, "Instant Transmission!");
    }

    private LivingEntity findLookedAtKiTarget(LivingEntity user, double range)
    {
        Vector3d eyePos = user.func_174824_e(1.0F);
        Vector3d look = user.func_70040_Z().func_72432_b();
        // The grown bounding box is a cube, so its corners reach past range; the distance check in
        // the loop trims the candidates to within range.
        AxisAlignedBB searchBox = user.func_174813_aQ().func_186662_g(range);
        LivingEntity bestTarget = null;
        // Starting bestDot at the required value makes it the acceptance threshold. Starting
        // bestDistance at range + 1 means the first aimed candidate within range always beats it.
        double bestDot = AIM_DOT_REQUIRED;
        double bestDistance = range + 1.0D;

        for (LivingEntity target : user.field_70170_p.func_175647_a(LivingEntity.class, searchBox, entity -> entity != null && entity != user && entity.func_70089_S()))
        {
            double distance = user.func_70032_d(target);

            if (distance > range)
                continue;

            Vector3d targetPos = target.func_174824_e(1.0F);
            Vector3d directionToTarget = targetPos.func_178788_d(eyePos);

            // Near-zero offsets are skipped before normalizing, since they give no usable
            // direction.
            if (directionToTarget.func_189985_c() <= 0.0001D)
                continue;

            Vector3d normalizedDirection = directionToTarget.func_72432_b();
            double dot = look.func_72430_b(normalizedDirection);

            if (dot < bestDot)
                continue;

            // A higher dot always wins; at an equal dot the closer entity wins. Candidates below
            // the current best were already skipped above.
            if (dot > bestDot || distance < bestDistance)
            {
                bestDot = dot;
                bestDistance = distance;
                bestTarget = target;
            }
        }

        return bestTarget;
    }

    private void teleportBesideTarget(LivingEntity user, LivingEntity target)
    {
        if (!(user.field_70170_p instanceof ServerWorld))
            return;

        ServerWorld world = (ServerWorld) user.field_70170_p;
        Vector3d targetLook = target.func_70040_Z();

        // A near-zero look vector falls back to +z, so normalizing below always has a direction.
        if (targetLook.func_189985_c() <= 0.0001D)
            targetLook = new Vector3d(0.0D, 0.0D, 1.0D);

        // The landing point is 1.4 blocks opposite the target's look direction: a target at x 10,
        // z 10 looking along +z gives x 10, z 8.6. The y value comes from the target's own y
        // instead of this offset.
        Vector3d behindTarget = target.func_213303_ch().func_178788_d(targetLook.func_72432_b().func_186678_a(1.4D));
        double x = behindTarget.field_72450_a;
        double y = target.func_226278_cu_();
        double z = behindTarget.field_72449_c;

        // Effects play once at the departure point here and once at the arrival point after the
        // move, because the same calls run again on the moved user.
        this.spawnParticles(world, user);
        this.playTeleportSound(user);

        // Players are moved through field_71135_a's func_147364_a, which is given the target's
        // rotation. Other entities get their position set directly and copy the rotation fields.
        if (user instanceof ServerPlayerEntity)
        {
            ServerPlayerEntity player = (ServerPlayerEntity) user;
            player.field_71135_a.func_147364_a(x, y, z, target.field_70177_z, target.field_70125_A);
        }
        else
        {
            user.func_70634_a(x, y, z);
            user.field_70177_z = target.field_70177_z;
            user.field_70125_A = target.field_70125_A;
        }

        user.field_70143_R = 0.0F;
        this.spawnParticles(world, user);
        this.playTeleportSound(user);
    }

    private void spawnParticles(ServerWorld world, LivingEntity entity)
    {
        world.func_195598_a(ParticleTypes.field_197599_J,
                entity.func_226277_ct_(),
                entity.func_226278_cu_() + entity.func_213302_cg() * 0.5D,
                entity.func_226281_cx_(),
                45,
                0.35D,
                0.60D,
                0.35D,
                0.12D
        );
    }

    private void playTeleportSound(LivingEntity entity)
    {
        entity.field_70170_p.func_184133_a(
                null,
                entity.func_233580_cy_(),
                SoundEvents.field_187534_aX,
                SoundCategory.PLAYERS,
                1.0F,
                1.4F
        );
    }

    private void message(LivingEntity user, String text)
    {
        // Non-players get no message, and neither does the side where field_72995_K is set.
        if (user instanceof PlayerEntity && !user.field_70170_p.field_72995_K)
        {
            ((PlayerEntity) user).func_146105_b(new StringTextComponent(text), true);
        }
    }

    private static boolean canUnlock(LivingEntity user)
    {
        SaiyanGenes genes = SaiyanGenes.getSaiyanGenes(user);
        // Uses the same threshold as the first point check in onUse, so unlocking and using
        // require the same 500,000 points.
        return genes != null && genes.hasSaiyanPoints(INSTANT_TRANSMISSION_UNLOCK_POINTS);
    }
}
