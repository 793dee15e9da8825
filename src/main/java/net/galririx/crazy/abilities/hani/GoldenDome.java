/*
 * Places a hollow sphere of honey blocks either at the user's feet or where their line of sight
 * hits, then shows honey particles there and starts an eight-second cooldown. The constructor
 * registers onUseEvent as the use handler, which does all the work in order: pick the center,
 * build the sphere under GRIEF_RULE, try the mod's particle effect through reflection, fall back
 * to vanilla honey particles on the server, and finally start the cooldown. The static INSTANCE
 * builds the ability's registration entry from the description and the cooldown tooltip.
 */
package net.galririx.crazy.abilities.hani;

import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.AirBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.FoliageBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.LiquidBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.yuki.KamakuraParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class GoldenDome extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "golden_dome",
            ImmutablePair.of("Creates a honey-block dome where the user is pointing.", null),
            ImmutablePair.of("If used while crouching it creates the dome around the user.", null)
    );

    /**
     * 160 ticks, which is eight seconds at 20 ticks per second; the same constant feeds both
     * startCooldown and the tooltip in INSTANCE, so the two always agree.
     */
    private static final int COOLDOWN = 20 * 8;

    public GoldenDome(AbilityCore<GoldenDome> core) {
        super(core);
        this.isNew = true;
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        World world = entity.level;

        // Crouching picks the user's own position, so the dome encloses them; otherwise the center
        // is the location the ray trace reports, searching up to 64 blocks ahead.
        Vector3d targetPos = entity.isCrouching() ? entity.position() : WyHelper.rayTraceBlocksAndEntities(entity, 64F).getLocation();

        // The coordinates are floored to the containing block, so x = -3.7 becomes -4 while
        // 3.7 becomes 3. The sphere has radius 4.
        AbilityHelper.createEmptySphere(
                world,
                (int) Math.floor(targetPos.x),
                (int) Math.floor(targetPos.y),
                (int) Math.floor(targetPos.z),
                4,
                Blocks.HONEY_BLOCK,
                GRIEF_RULE
        );

        // Use the mod's honey particle effect when it exists, otherwise fall back to vanilla particles
        boolean usedModParticles = false;
        // getField only finds a public field, so if ModParticleEffects has no HONEY_SPLASH the
        // lookup throws, the catch swallows it and usedModParticles stays false; a throw from the
        // spawn call also leaves it false, so the vanilla branch runs.
        try {
            java.lang.reflect.Field f = ModParticleEffects.class.getField("HONEY_SPLASH");
            ParticleEffect honeyFx = (ParticleEffect) f.get(null);
            if (honeyFx != null) {
                WyHelper.spawnParticleEffect(honeyFx, entity, targetPos.x, targetPos.y, targetPos.z, DETAILS);
                usedModParticles = true;
            }
        } catch (Throwable ignored) {
        }

        // The fallback needs a ServerWorld because sendParticles broadcasts to clients; on a
        // client world this branch is skipped.
        if (!usedModParticles && world instanceof ServerWorld) {
            ServerWorld sw = (ServerWorld) world;

            // Each call passes a count, then the x, y and z spread, then a speed: 20 dripping
            // particles one block above the center with a spread of 1 on each axis, 30 falling
            // ones at the same spot, then 40 landing ones just 0.2 above with a wide, flat 1.2 by
            // 0.3 spread.
            sw.sendParticles(ParticleTypes.DRIPPING_HONEY,
                    targetPos.x, targetPos.y + 1.0, targetPos.z,
                    20, 1.0, 1.0, 1.0, 0.01);
            // FALLING_HONEY
            sw.sendParticles(ParticleTypes.FALLING_HONEY,
                    targetPos.x, targetPos.y + 1.0, targetPos.z,
                    30, 1.0, 1.0, 1.0, 0.02);
            // LANDING_HONEY - render at the base for splash
            sw.sendParticles(ParticleTypes.LANDING_HONEY,
                    targetPos.x, targetPos.y + 0.2, targetPos.z,
                    40, 1.2, 0.3, 1.2, 0.0);
        }

        // The cooldown starts on every use, whichever particle branch ran.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    public static final AbilityCore<GoldenDome> INSTANCE = new AbilityCore.Builder<GoldenDome>("Golden Dome", AbilityCategory.DEVIL_FRUITS, GoldenDome::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN)
            )
            .build();

    /**
     * Passed to createEmptySphere to decide which existing blocks the dome may replace: it
     * combines the air, foliage and liquid rules and adds honey blocks as approved.
     */
    private static final BlockProtectionRule GRIEF_RULE =  new BlockProtectionRule.Builder(
            AirBlockProtectionRule.INSTANCE,
            FoliageBlockProtectionRule.INSTANCE,
            LiquidBlockProtectionRule.INSTANCE)
            .addApprovedBlocks(Blocks.HONEY_BLOCK)
            .build();

    /**
     * Handed to the mod particle effect as its details; the 4 equals the dome's radius.
     */
    private static final KamakuraParticleEffect.Details DETAILS = new KamakuraParticleEffect.Details(4);
}
