/*
 * Breaks, with drops, every block within a sphere around the user whose Block is in the fixed set
 * checked by isRedstoneBlock, then reports how many it broke. The use event registered in the
 * constructor drives all of it. Off the server it returns at once. Otherwise it plays a sound,
 * starts the animation, scans and breaks blocks, messages a player user with the count and finally
 * starts the cooldown. RADIUS bounds the scan, COOLDOWN feeds both the tooltip and the cooldown,
 * and the only per-use state is a local counter.
 */
package net.galririx.crazy.abilities.fuun;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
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

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class Malfunction extends Ability {

    /**
     * Registers the tooltip text under the crimszsaddon and malfunction keys; the sentence
     * hardcodes 20 blocks, so it has to be edited by hand if RADIUS changes.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "malfunction",
            Pair.of("Circuit Breaker: In a 20-block radius around the user, all redstone-related blocks are shut down and destroyed.", null));

    /**
     * 5 * 1000 evaluates to 5000.0F, and the same value goes to the advanced tooltip and to
     * startCooldown, so the two stay in step.
     */
    private static final float COOLDOWN = 5 * 1000;
    /**
     * Serves both as the half-width of the scanned cube and as the sphere radius. With 20 there
     * are 41 positions per axis, or 41 * 41 * 41 = 68921 candidates per use, and only those with
     * squared distance at most 400 have their block state read.
     */
    private static final int RADIUS = 20;
    /**
     * Length handed to animationComponent.start for the animation played on each use.
     */
    private static final int ANIMATION_TICKS = 10;

    /**
     * Shared core that builds instances through the constructor reference; the description and
     * cooldown tooltip are attached here, before any instance exists.
     */
    public static final AbilityCore<Malfunction> INSTANCE = new AbilityCore.Builder<Malfunction>(
            "Malfunction",
            AbilityCategory.DEVIL_FRUITS,
            Malfunction::new
    )
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .build();

    private final AnimationComponent animationComponent;

    /**
     * Creates and registers the animation component and hooks onUseEvent as the use handler;
     * onUseEvent relies on animationComponent having been assigned here.
     */
    public Malfunction(AbilityCore<Malfunction> core) {
        super(core);
        this.animationComponent = new AnimationComponent(this);

        this.isNew = true;

        this.addComponents(animationComponent);

        this.addUseEvent(this::onUseEvent);
    }

    /**
     * Runs the whole effect in one call; nothing carries over between uses except the cooldown it
     * starts at the end.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        World level = entity.field_70170_p;
        // Only a server world is handled; on any other world the method returns before playing the
        // sound, breaking blocks or starting the cooldown.
        if (!(level instanceof ServerWorld)) {
            return;
        } else {
            ServerWorld world = (ServerWorld) level;
            SoundEvent sound = SoundEvents.field_187750_dc;
            // Volume is 2.0F and pitch is random from 0.5 up to but not including 1.0, since
            // nextFloat lies in [0, 1) and is halved before 0.5 is added.
            world.func_184133_a(null, entity.func_233580_cy_(), sound, SoundCategory.PLAYERS, 2.0F, 0.5F + entity.func_70681_au().nextFloat() * 0.5F);

            this.animationComponent.start(entity, ModAnimations.BON, ANIMATION_TICKS);

            BlockPos center = entity.func_233580_cy_();
            // Comparing squared distances avoids a square root. With RADIUS 20 the limit is 400,
            // so offset (12, 16, 0) gives 144 + 256 = 400 and is included, while (20, 1, 0) gives
            // 401 and is skipped.
            int radiusSq = RADIUS * RADIUS;
            // Counts only blocks that matched and were broken; it starts at zero on each use, so a
            // scan with no matches still sends a player user a message reporting 0.
            int brokenCount = 0;

            // Loop through blocks in cubic bounding box
            for (int dx = -RADIUS; dx <= RADIUS; dx++) {
                for (int dy = -RADIUS; dy <= RADIUS; dy++) {
                    for (int dz = -RADIUS; dz <= RADIUS; dz++) {
                        int distSq = dx * dx + dy * dy + dz * dz;
                        if (distSq <= radiusSq) {
                            BlockPos pos = center.func_177982_a(dx, dy, dz);
                            BlockState state = world.func_180495_p(pos);
                            // Only the Block of this state decides the match; its properties play
                            // no part.
                            if (isRedstoneBlock(state)) {
                                // Spawn particles at the block
                                for (int i = 0; i < 4; i++) {
                                    // Each of the four particles sits at the block centre (+0.5)
                                    // plus a random offset of (nextDouble - 0.5) * 0.4, which lies
                                    // in [-0.2, 0.2) on each axis and keeps the effect inside the
                                    // block.
                                    double offX = pos.func_177958_n() + 0.5 + (entity.func_70681_au().nextDouble() - 0.5) * 0.4;
                                    double offY = pos.func_177956_o() + 0.5 + (entity.func_70681_au().nextDouble() - 0.5) * 0.4;
                                    double offZ = pos.func_177952_p() + 0.5 + (entity.func_70681_au().nextDouble() - 0.5) * 0.4;
                                    WyHelper.spawnParticles(ParticleTypes.field_239814_an_, (ServerWorld) world, offX, offY, offZ);
                                }

                                // Destroy block, dropping its items
                                world.func_175655_b(pos, true);
                                // Incremented for every matching position, right after its break
                                // call.
                                brokenCount++;
                            }
                        }
                    }
                }
            }

            // Send message to player after breaking blocks
            if (entity instanceof PlayerEntity) {
                // Only player users receive the count; for other living entities the scan and
                // cooldown still happen, without a message.
                PlayerEntity player = (PlayerEntity) entity;
                player.func_145747_a(new StringTextComponent("Circuit Breaker disabled " + brokenCount + " redstone components."), player.func_110124_au());
            }

            // Started last, after the scan, so it runs only when the server branch completes.
            this.cooldownComponent.startCooldown(entity, COOLDOWN);
        }
    }

    // Identify redstone blocks

    private boolean isRedstoneBlock(BlockState state) {
        // Membership is decided by the Block alone, by reference comparison against the Blocks
        // constants; the block state's properties are ignored.
        Block block = state.func_177230_c();
        if (block == Blocks.field_150488_af) {
            return true;
        }
        if (block == Blocks.field_196633_cV) {
            return true;
        }
        if (block == Blocks.field_196762_fd) {
            return true;
        }
        if (block == Blocks.field_190976_dk) {
            return true;
        }
        if (block == Blocks.field_150429_aA) {
            return true;
        }
        if (block == Blocks.field_196677_cy) {
            return true;
        }
        if (block == Blocks.field_150442_at) {
            return true;
        }
        if (block == Blocks.field_150430_aB) {
            return true;
        }
        if (block == Blocks.field_196689_eF) {
            return true;
        }
        if (block == Blocks.field_196691_eG) {
            return true;
        }
        if (block == Blocks.field_196693_eH) {
            return true;
        }
        if (block == Blocks.field_196695_eI) {
            return true;
        }
        if (block == Blocks.field_196697_eJ) {
            return true;
        }
        if (block == Blocks.field_196699_eK) {
            return true;
        }
        if (block == Blocks.field_235358_mQ_) {
            return true;
        }
        if (block == Blocks.field_235359_mR_) {
            return true;
        }
        if (block == Blocks.field_235391_nE_) {
            return true;
        }
        if (block == Blocks.field_150456_au) {
            return true;
        }
        if (block == Blocks.field_196663_cq) {
            return true;
        }
        if (block == Blocks.field_196665_cr) {
            return true;
        }
        if (block == Blocks.field_196667_cs) {
            return true;
        }
        if (block == Blocks.field_196669_ct) {
            return true;
        }
        if (block == Blocks.field_196671_cu) {
            return true;
        }
        if (block == Blocks.field_196673_cv) {
            return true;
        }
        if (block == Blocks.field_235348_mG_) {
            return true;
        }
        if (block == Blocks.field_235349_mH_) {
            return true;
        }
        if (block == Blocks.field_235390_nD_) {
            return true;
        }
        if (block == Blocks.field_150445_bS) {
            return true;
        }
        if (block == Blocks.field_150443_bT) {
            return true;
        }
        if (block == Blocks.field_150479_bC) {
            return true;
        }
        if (block == Blocks.field_150473_bD) {
            return true;
        }
        if (block == Blocks.field_150379_bu) {
            return true;
        }
        if (block == Blocks.field_196586_al) {
            return true;
        }
        if (block == Blocks.field_150454_av) {
            return true;
        }
        if (block == Blocks.field_180400_cw) {
            return true;
        }
        // The grouped constants work the same as the single checks above; adding a block to the
        // set means adding another comparison anywhere before the final return.
        if (block == Blocks.field_196636_cW || block == Blocks.field_196638_cX
                || block == Blocks.field_196641_cY || block == Blocks.field_196644_cZ
                || block == Blocks.field_196682_da || block == Blocks.field_196684_db
                || block == Blocks.field_235352_mK_ || block == Blocks.field_235353_mL_) {
            return true;
        }
        if (block == Blocks.field_180390_bo || block == Blocks.field_180391_bp
                || block == Blocks.field_180392_bq || block == Blocks.field_180386_br
                || block == Blocks.field_180387_bt || block == Blocks.field_180385_bs
                || block == Blocks.field_235354_mM_ || block == Blocks.field_235355_mN_) {
            return true;
        }
        // Any block not listed falls through to false and is left untouched by the scan.
        return false;
    }
}
