/*
 * Runs the Crumble ability for one use. The use handler first requires a solid block somewhere
 * above the user. It then plays a sound, collects the living targets in a line in front of the
 * user and starts an animation. On the server only, it calls triggerCrumble for each target, which
 * drops that target's column of blocks and returns a height-based damage value. The handler deals
 * that damage, reports it to a player user, and then starts the cooldown.
 */
package net.galririx.crazy.abilities.fuun;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Drops the breakable non-air, non-liquid blocks above each target in a line in front of the user. Damage
 * scales with the highest block found above that target, not with how many blocks fell.
 */
public class Crumble extends Ability {
    
    /**
     * Registered under the addon's key, so the tooltip text is looked up by that key rather than
     * taken from this string directly.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "crumble", ImmutablePair.of("Crumble (崩れ Kuzure): While under a structure, causes the blocks above everyone in front of you to collapse and crush them. The higher the fall, the more damage it deals.", null));
    
    /**
     * Used both for the tooltip and for the cooldown started at the end of a successful
     * server-side use.
     */
    private static final float COOLDOWN = 100.0F;
    /**
     * The length of the line searched by getTargetsInLine, and also the range shown in the
     * tooltip.
     */
    private static final int DISTANCE = 24;
    private static final float WIDTH = 3.0F;
    private static final int ANIMATION_TICKS = 10;
    
    // Crush damage scales with height
    private static final float BASE_DAMAGE = 4.0F;
    /**
     * Damage is BASE_DAMAGE plus this value for each block of height up to the highest block
     * dropped. For example, if the highest block is 5 above the target, the damage is 4 + 5 * 2 =
     * 14. At the 100-block limit it is 204.
     */
    private static final float DAMAGE_PER_BLOCK = 2.0F;
    
    /**
     * Limits triggerCrumble to offsets 1 to 100 above each target's block position. This also caps
     * the damage.
     */
    private static final int MAX_SCAN_HEIGHT = 100; // Maximum blocks to scan above
    /**
     * Applies only to the user's own ceiling test. A target standing in the open still yields 0
     * damage even when the user is under a roof.
     */
    private static final int MAX_CEILING_CHECK = 100;
    
    public static final AbilityCore<Crumble> INSTANCE = new AbilityCore.Builder<Crumble>("Crumble", AbilityCategory.DEVIL_FRUITS, Crumble::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, 
                    CooldownComponent.getTooltip(COOLDOWN), 
                    RangeComponent.getTooltip(DISTANCE, RangeComponent.RangeType.AOE))
            .build();
    
    private final AnimationComponent animationComponent;
    private final RangeComponent rangeComponent;
    private final DealDamageComponent dealDamageComponent;
    
    public Crumble(AbilityCore<Crumble> core) {
        super(core);
        this.isNew = true;
        this.animationComponent = new AnimationComponent(this);
        this.rangeComponent = new RangeComponent(this);
        this.dealDamageComponent = new DealDamageComponent(this);
        
        // Registering the components ties them to this ability, so the use handler can run them.
        this.addComponents(this.animationComponent, this.rangeComponent, this.dealDamageComponent);
        this.addUseEvent(this::onUseEvent);
    }
    
    /**
     * A failed ceiling test returns before the cooldown is started, so the ability can be tried
     * again at once. The sound, target search and animation run on both sides. World changes,
     * damage and the cooldown happen only after the ServerWorld check.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Check if there's something above (required for this ability)
        if (!hasCeilingAbove(entity)) {
            if (entity instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity)entity;
                player.func_145747_a(new StringTextComponent("Crumble can only be used while under blocks."), player.func_110124_au());
            }
            return;
        }
        
        SoundEvent sound = SoundEvents.field_187835_fT;
        // A null player in the sound call lets every nearby player hear it, including the user.
        // The pitch is chosen at random between 0.8 and 1.2.
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), sound, SoundCategory.PLAYERS, 
                1.5F, 0.8F + entity.func_70681_au().nextFloat() * 0.4F);
        
        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, DISTANCE, WIDTH);
        
        this.animationComponent.start(entity, ModAnimations.BON, ANIMATION_TICKS);
        
        // On the client the method stops here, so no blocks move, no damage is dealt and no
        // cooldown starts from this side.
        if (!(entity.field_70170_p instanceof ServerWorld)) {
            return;
        }
        
        ServerWorld serverWorld = (ServerWorld)entity.field_70170_p;
        
        
        // Apply crush damage to all targets hit
        for (LivingEntity target : targets) {
            // The user can appear in its own line search, so it is skipped to avoid crushing
            // itself.
            if (target == entity) continue;
            
            // Trigger the collapse and get the resulting damage
            float damage = triggerCrumble(serverWorld, target);
            
            if (damage > 0) {
                // Apply crush damage
                AbilityDamageSource source = (AbilityDamageSource) this.dealDamageComponent.getDamageSource(entity);
                this.dealDamageComponent.hurtTarget(entity, target, damage, source);
                
                if (entity instanceof PlayerEntity) {
                    PlayerEntity player = (PlayerEntity)entity;
                    String targetName = target.func_145748_c_().getString();
                    // The damage is formatted to one decimal place, for example "14.0".
                    player.func_145747_a(new StringTextComponent("Crumble hit " + targetName + " for " + 
                            String.format("%.1f", damage) + " crush damage"), player.func_110124_au());
                }
            }
        }
        
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
    
    /**
     * Scans upward from the block above the user's position. It returns true at the first block
     * that is neither air nor liquid. Hardness is not checked here, so an unbreakable ceiling
     * passes this test even though triggerCrumble will not drop it.
     */
    private boolean hasCeilingAbove(LivingEntity entity) {
        World world = entity.field_70170_p;
        BlockPos pos = entity.func_233580_cy_();
        
        // Scan for any non-air, non-liquid block above the entity
        for (int i = 1; i <= MAX_CEILING_CHECK; i++) {
            BlockPos checkPos = pos.func_177981_b(i);
            BlockState state = world.func_180495_p(checkPos);
            
            // Liquids do not count as a ceiling, so water above the user does not allow the
            // ability to be used.
            if (!state.isAir(world, checkPos) && !state.func_185904_a().func_76224_d()) {
                return true;
            }
        }
        return false;
    }
    
    private float triggerCrumble(ServerWorld world, LivingEntity target) {
        BlockPos targetPos = target.func_233580_cy_();
        World level = world;
        
        // Find all blocks above and collapse them
        int maxFallHeight = 0;
        boolean foundBlocks = false;
        
        for (int i = 1; i <= MAX_SCAN_HEIGHT; i++) {
            BlockPos checkPos = targetPos.func_177981_b(i);
            BlockState state = level.func_180495_p(checkPos);
            
            // Negative hardness marks an unbreakable block, and such blocks are left in place. The
            // scan does not stop at the first match, so every qualifying block in the column
            // falls, even if there are gaps between them.
            if (!state.isAir(level, checkPos) && !state.func_185904_a().func_76224_d() && state.func_185887_b(level, checkPos) >= 0.0F) {
                // Create falling block entity
                FallingBlockEntity fallingBlock = new FallingBlockEntity(level, 
                        checkPos.func_177958_n() + 0.5, checkPos.func_177956_o(), checkPos.func_177952_p() + 0.5, state);
                // The block is removed below, so skip the first-tick check for the source block
                fallingBlock.field_145812_b = 1;
                
                // Add a slight random horizontal offset
                double xVel = (target.func_70681_au().nextDouble() - 0.5) * 0.5;
                // Each velocity value is a random offset of up to ±0.25 blocks. It is applied to
                // the spawn position, not used as motion.
                double zVel = (target.func_70681_au().nextDouble() - 0.5) * 0.5;
                
                // Moves the falling block off the block's centre by the random offsets, overriding
                // the position given to the constructor.
                fallingBlock.func_70107_b(checkPos.func_177958_n() + 0.5 + xVel, checkPos.func_177956_o(), checkPos.func_177952_p() + 0.5 + zVel);
                
                // Spawn the falling block
                level.func_217376_c(fallingBlock);
                // The original block is removed after the entity is spawned, which leaves only the
                // falling copy.
                level.func_217377_a(checkPos, false); // remove the original block
                
                foundBlocks = true;
                // Because i only increases, this ends up holding the offset of the highest block
                // that was dropped.
                maxFallHeight = Math.max(maxFallHeight, i);
            }
        }
        
        // Twenty smoke-style particles are scattered within ±0.75 blocks horizontally and up to 1
        // block above the target's feet.
        if (foundBlocks && maxFallHeight > 0) {
            // Spawn particles at target
            for (int p = 0; p < 20; ++p) {
                double offsetX = (target.func_70681_au().nextDouble() - 0.5) * 1.5;
                double offsetY = target.func_70681_au().nextDouble() * 1.0;
                double offsetZ = (target.func_70681_au().nextDouble() - 0.5) * 1.5;
                WyHelper.spawnParticles(ParticleTypes.field_197613_f, world, 
                        target.func_226277_ct_() + offsetX, 
                        target.func_226278_cu_() + offsetY, 
                        target.func_226281_cx_() + offsetZ);
            }
            
            // Calculate damage based on fall height (crush damage)
            return BASE_DAMAGE + (maxFallHeight * DAMAGE_PER_BLOCK);
        }
        
        // A result of 0 makes the caller skip both the damage and the chat report.
        return 0.0F;
    }
}
