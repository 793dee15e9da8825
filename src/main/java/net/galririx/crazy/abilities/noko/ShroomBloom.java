/*
 * On use, the ability plays a pose and a sound, then makes forty random tries to build a
 * stem-and-cap structure on ground found near the user, recording one position per cap cluster. It
 * then adds every block of the two cap block types found in a box around the user to the same
 * list. If the list is not empty, it is stored under the user's UUID and a continuous spore field
 * starts. The tick handler reads that stored list and poisons nearby entities, and the end handler
 * removes the entry and starts the cooldown, so the map holds a list only from use until the field
 * ends.
 */
package net.galririx.crazy.abilities.noko;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ShroomBloom extends Ability {
    /**
     * Cast to int for the column offsets, so each sample lands between -30 and +30 blocks from the
     * user in X and Z.
     */
    private static final float RADIUS = 30.0F;
    private static final int COOLDOWN_TICKS = 1200; // 60 seconds

    // Growth tuning
    private static final int CLUSTER_TRIES = 40;
    /**
     * findGround checks 21 heights, from 10 below to 10 above the sample.
     */
    private static final int MAX_SCAN_Y = 10;
    /**
     * Planned stem heights are drawn uniformly from 5 to 10 inclusive.
     */
    private static final int MIN_STEM_HEIGHT = 5;
    private static final int MAX_STEM_HEIGHT = 10;
    /**
     * Tested once per inner stem block; a success sprouts between 1 and MAX_BRANCHES branches at
     * that height.
     */
    private static final float BRANCH_CHANCE = 0.5F;
    private static final int MAX_BRANCHES = 4;

    // Spore / aura
    private static final int AURA_RADIUS = 7;
    /**
     * Both durations are longer than the 20-tick spacing between applications, so they are renewed
     * while the field runs.
     */
    private static final int DOKU_DURATION = 100;
    private static final int NAUSEA_DURATION = 100;
    /**
     * Used both as the length passed to startContinuity and in the tooltip.
     */
    private static final int SPORE_TICKS = 100; // 5 seconds

    // Search range for “existing” mushrooms
    private static final int EXISTING_SHROOM_RANGE = 15; // 15 blocks in X/Z

    //Ability description in local
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("samplefruitmod", "shroom_bloom",
            Pair.of("Shroom Bloom: Rapidly sprouts towering mushroom clusters in a 30-block radius. All nearby mushrooms emit toxic spores for 5 seconds, inflicting Doku Poison and Nausea in a 3-block radius.", null));

    public static final AbilityCore<ShroomBloom> INSTANCE = new AbilityCore.Builder<ShroomBloom>(
            "Shroom Bloom",
            AbilityCategory.DEVIL_FRUITS,
            ShroomBloom::new
    )
        .addDescriptionLine(DESCRIPTION)
        .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{
            AbilityDescriptionLine.NEW_LINE,
            CooldownComponent.getTooltip(COOLDOWN_TICKS), // 60 seconds
            ContinuousComponent.getTooltip(SPORE_TICKS)
        })
        .build();

    private final AnimationComponent animation = new AnimationComponent(this);
    /**
     * The field's tick and end handlers depend on the list that onUseEvent stores in activeAuras
     * before startContinuity is called.
     */
    private final ContinuousComponent sporeField = new ContinuousComponent(this, true)
            .addStartEvent(this::onSporeStart)
            .addTickEvent(this::onSporeTick)
            .addEndEvent(this::onSporeEnd);
    // Per user: stored mushroom positions during spore field
    private final Map<UUID, List<BlockPos>> activeAuras = new HashMap<>();

    public ShroomBloom(AbilityCore<ShroomBloom> core) {
        super(core);
        this.isNew = true;
        super.addComponents(this.animation, this.sporeField);
        super.addUseEvent(this::onUseEvent);
    }

    // Grows the mushrooms and starts the spore field
    private void onUseEvent(LivingEntity user, IAbility ability) {
        // Using the ability again while the field runs or while cooling down does nothing, so
        // growth never overlaps and the stored list is not replaced mid-field.
        if (this.sporeField.isContinuous() || this.cooldownComponent.isOnCooldown()) {
            return;
        }

        World level = user.field_70170_p;
        // Anywhere other than a ServerWorld, only the cooldown starts: no blocks, no sound and no
        // spore field.
        if (!(level instanceof ServerWorld)) {
            this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
            return;
        }
        ServerWorld world = (ServerWorld) level;
        Random rand = user.func_70681_au();

        // Start the “bon” pose animation
        this.animation.start(user, ModAnimations.BON);

        // Main activation sound once
        SoundEvent sound = SoundEvents.field_219658_gv;

        // The pitch is randomised between 0.8 and 1.2.
        level.func_184133_a(null, user.func_233580_cy_(), sound, SoundCategory.PLAYERS, 1.5F, 0.8F + rand.nextFloat() * 0.4F);

        // 1) Growth
        BlockPos center = user.func_233580_cy_();
        List<BlockPos> auraCenters = new ArrayList<>();

        // Tries whose column has no usable ground are skipped, so anywhere from zero to forty
        // clusters may grow.
        for (int i = 0; i < CLUSTER_TRIES; i++) {
            int dx = rand.nextInt((int) RADIUS * 2 + 1) - (int) RADIUS;
            int dz = rand.nextInt((int) RADIUS * 2 + 1) - (int) RADIUS;
            BlockPos sample = center.func_177982_a(dx, 0, dz);
            BlockPos ground = this.findGround(world, sample, MAX_SCAN_Y);
            if (ground == null) {
                continue;
            }

            this.growMushroomCluster(world, ground, rand, auraCenters);
        }

        // 2) Collect existing mushrooms within 15 blocks and treat them as aura centers
        collectExistingMushroomsAsAura(world, center, auraCenters);

        // With no positions gathered, nothing is stored and no field starts; the pose ends and the
        // cooldown begins at once.
        if (auraCenters.isEmpty()) {
            // No mushrooms, end everything and go back to default state
            this.animation.stop(user);
            this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
            return;
        }

        // A new put replaces any earlier list for the same UUID.
        this.activeAuras.put(user.func_110124_au(), auraCenters);

        if (!world.field_72995_K) {
            this.sporeField.startContinuity(user, SPORE_TICKS);
        }
    }

    private void onSporeStart(LivingEntity user, IAbility ability) {
    }

    private void onSporeTick(LivingEntity user, IAbility ability) {
        if (!(user.field_70170_p instanceof ServerWorld)) {
            return;
        }

        ServerWorld world = (ServerWorld) user.field_70170_p;
        List<BlockPos> centers = this.activeAuras.get(user.func_110124_au());
        // Without a stored list the tick does nothing, even while the field is running.
        if (centers == null || centers.isEmpty()) {
            return;
        }

        // Spores hit once per second
        if (user.field_70173_aa % 20 == 0) {
            // Runs only on ticks where the user's tick counter is a multiple of 20, so over the
            // 100-tick field it fires about five times.
            applyMushroomAura(world, user, centers);
        }
    }

    private void onSporeEnd(LivingEntity user, IAbility ability) {
        // Removing the entry here keeps a later tick from reusing this list; the cooldown counts
        // from the end of the field, not from use.
        this.animation.stop(user);
        this.activeAuras.remove(user.func_110124_au());
        this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
    }

    //Helper methods

    private BlockPos findGround(ServerWorld world, BlockPos sample, int maxScanY) {
        // Scans from the bottom up and returns the lowest qualifying height, so with ground at
        // y=63 and y=70 under a sample at y=64, it returns 63.
        BlockPos.Mutable mutable = new BlockPos.Mutable();
        for (int dy = -maxScanY; dy <= maxScanY; dy++) {
            mutable.func_181079_c(sample.func_177958_n(), sample.func_177956_o() + dy, sample.func_177952_p());
            // Heights at or below 0, and at or above the world's func_217301_I value, are skipped.
            if (mutable.func_177956_o() <= 0 || mutable.func_177956_o() >= world.func_217301_I()) {
                continue;
            }

            BlockState ground = world.func_180495_p(mutable);
            BlockPos abovePos = mutable.func_177984_a();
            // A match needs a non-air block that fails the material check, with air directly
            // above.
            if (!ground.isAir(world, mutable)
                    && !ground.func_185904_a().func_76224_d()
                    && world.func_180495_p(abovePos).isAir(world, abovePos)) {
                return mutable.func_185334_h();
            }
        }
        return null;
    }

    private void growMushroomCluster(ServerWorld world, BlockPos groundPos, Random rand, List<BlockPos> auraCenters) {
        BlockState stemBlock = Blocks.field_196706_do.func_176223_P();
        // One cap type is chosen per cluster and reused for every branch and the top cap.
        BlockState capBlock = rand.nextBoolean()
                ? Blocks.field_150419_aX.func_176223_P()
                : Blocks.field_150420_aW.func_176223_P();

        // nextInt(6) gives 0 to 5, so heights range from 5 to 10.
        int height = MIN_STEM_HEIGHT + rand.nextInt(MAX_STEM_HEIGHT - MIN_STEM_HEIGHT + 1);
        BlockPos.Mutable cursor = new BlockPos.Mutable();
        cursor.func_181079_c(groundPos.func_177958_n(), groundPos.func_177956_o() + 1, groundPos.func_177952_p());

        int actualHeight = 0;

        // vertical stem
        for (int i = 0; i < height; i++) {
            // The stem stops at the first position failing this check, so actualHeight counts only
            // placed blocks.
            if (!world.func_175623_d(cursor)) {
                break;
            }

            world.func_180501_a(cursor, stemBlock, 3);
            actualHeight++;

            this.spawnSporeParticles(world, cursor, rand);

            // Branches come only from inner stem blocks: with a height of 5, that means indices 1
            // to 3. The bound uses the planned height, not the height actually reached.
            if (i > 0 && i < height - 1 && rand.nextFloat() < BRANCH_CHANCE) {
                int branches = 1 + rand.nextInt(MAX_BRANCHES);
                for (int b = 0; b < branches; b++) {
                    Direction dir = Direction.Plane.HORIZONTAL.func_179518_a(rand);
                    // A copy of the cursor is passed, so the branch's moves never shift the main
                    // stem's cursor.
                    this.growMushroomBranch(world, cursor.func_185334_h(), dir, rand, stemBlock, capBlock, auraCenters);
                }
            }

            cursor.func_196234_d(0, 1, 0);
        }

        // A stem that could not place even one block gets no cap and adds no aura position.
        if (actualHeight <= 0) {
            return;
        }

        // The cursor has already moved one past the last stem block, so this steps back down to
        // the top of the stem.
        BlockPos topPos = cursor.func_177977_b().func_185334_h();
        this.placeCapCluster(world, topPos, capBlock, rand, auraCenters);
    }

    /**
     * Each branch grows 1 or 2 blocks sideways, then 1 or 2 blocks up. If the sideways path is
     * blocked, it returns with no cap and no aura position. If the upward path is blocked, it
     * stops and caps around the blocked spot.
     */
    private void growMushroomBranch(ServerWorld world, BlockPos start, Direction dir, Random rand, BlockState stemBlock, BlockState capBlock, List<BlockPos> auraCenters) {
        BlockPos.Mutable cursor = new BlockPos.Mutable();
        cursor.func_189533_g(start);

        int horizLen = 1 + rand.nextInt(2);
        for (int i = 0; i < horizLen; i++) {
            cursor.func_189536_c(dir);
            if (!world.func_175623_d(cursor)) {
                return;
            }

            world.func_180501_a(cursor, stemBlock, 3);
            this.spawnSporeParticles(world, cursor, rand);
        }

        int upLen = 1 + rand.nextInt(2);
        for (int i = 0; i < upLen; i++) {
            cursor.func_189536_c(Direction.UP);
            if (!world.func_175623_d(cursor)) {
                break;
            }

            world.func_180501_a(cursor, stemBlock, 3);
            this.spawnSporeParticles(world, cursor, rand);
        }

        this.placeCapCluster(world, cursor.func_185334_h(), capBlock, rand, auraCenters);
    }

    private void placeCapCluster(ServerWorld world, BlockPos center, BlockState capBlock, Random rand, List<BlockPos> auraCenters) {
        // The origin and its four horizontal neighbours form a plus shape.
        BlockPos[] offsets = new BlockPos[]{
                BlockPos.field_177992_a,
                new BlockPos(1, 0, 0),
                new BlockPos(-1, 0, 0),
                new BlockPos(0, 0, 1),
                new BlockPos(0, 0, -1)
        };

        for (BlockPos off : offsets) {
            BlockPos pos = center.func_177971_a(off);
            // Only positions that pass this check get a cap. When the center is the top stem
            // block, only the four side caps appear.
            if (world.func_175623_d(pos)) {
                world.func_180501_a(pos, capBlock, 3);
                this.spawnSporeParticles(world, pos, rand);
            }
        }

        // The center is recorded even if no cap was placed. The later scan can add these cap
        // blocks too, so one area may appear in the list more than once.
        auraCenters.add(center);
    }

    private void spawnSporeParticles(ServerWorld world, BlockPos pos, Random rand) {
        // Four particles per block, each within 0.2 of the block center horizontally and 0.1 to
        // 0.6 above it.
        for (int i = 0; i < 4; i++) {
            double ox = (rand.nextDouble() - 0.5D) * 0.4D;
            double oy = rand.nextDouble() * 0.5D + 0.1D;
            double oz = (rand.nextDouble() - 0.5D) * 0.4D;

            WyHelper.spawnParticles(
                    ParticleTypes.field_197613_f,
                    world,
                    pos.func_177958_n() + 0.5D + ox,
                    pos.func_177956_o() + 0.5D + oy,
                    pos.func_177952_p() + 0.5D + oz
            );
        }
    }

    // Scan existing mushrooms only within 15 blocks radius-ish and add them as aura centers
    private void collectExistingMushroomsAsAura(ServerWorld world, BlockPos center, List<BlockPos> auraCenters) {
        // Reads 31 × 31 columns over ten heights each, 9,610 block lookups per use.
        int r = EXISTING_SHROOM_RANGE;
        BlockPos.Mutable cursor = new BlockPos.Mutable();

        for (int dx = -r; dx <= r; dx++) {
            for (int dz = -r; dz <= r; dz++) {
                // Start 3 blocks below the center and walk up to 6 above
                cursor.func_181079_c(center.func_177958_n() + dx, center.func_177956_o() - 3, center.func_177952_p() + dz);
                for (int dy = -3; dy <= 6; dy++) {
                    // The first step does not move, so the cursor visits every height from y-3 to
                    // y+6 exactly once.
                    cursor.func_196234_d(0, dy == -3 ? 0 : 1, 0);
                    BlockState state = world.func_180495_p(cursor);
                    // These are the same two block types the cap choice picks from, so caps grown
                    // moments earlier are collected as well.
                    if (state.func_177230_c() == Blocks.field_150419_aX || state.func_177230_c() == Blocks.field_150420_aW) {
                        auraCenters.add(cursor.func_185334_h());
                    }
                }
            }
        }
    }

    private void applyMushroomAura(ServerWorld world, LivingEntity caster, List<BlockPos> centers) {
        // Doku poison effect, looked up by registry name
        Effect doku = ForgeRegistries.POTIONS.getValue(new ResourceLocation("mineminenomi", "doku_poison"));

        for (BlockPos cPos : centers) {
            double cx = cPos.func_177958_n() + 0.5D;
            double cy = cPos.func_177956_o() + 0.5D;
            double cz = cPos.func_177952_p() + 0.5D;

            AxisAlignedBB box = new AxisAlignedBB(cx - AURA_RADIUS, cy - AURA_RADIUS, cz - AURA_RADIUS,
                    cx + AURA_RADIUS, cy + AURA_RADIUS, cz + AURA_RADIUS);
            // Only entities that pass the func_70089_S filter are collected.
            List<LivingEntity> targets = world.func_175647_a(LivingEntity.class, box, e -> e.func_70089_S());
            for (LivingEntity target : targets) {
                // The caster is skipped. An entity inside several overlapping boxes is hit once
                // per box on the same pass.
                if (target == caster) {
                    continue;
                }

                if (doku != null) {
                    target.func_195064_c(new EffectInstance(doku, DOKU_DURATION, 0));
                }
                target.func_195064_c(new EffectInstance(Effects.field_76431_k, NAUSEA_DURATION, 0));

                // Six particles per target, within 0.3 horizontally and up to 1 block above its
                // position.
                for (int i = 0; i < 6; i++) {
                    double ox = (target.func_70681_au().nextDouble() - 0.5D) * 0.6D;
                    double oy = target.func_70681_au().nextDouble() * 1.0D;
                    double oz = (target.func_70681_au().nextDouble() - 0.5D) * 0.6D;

                    WyHelper.spawnParticles(
                            ParticleTypes.field_197601_L,
                            world,
                            target.func_226277_ct_() + ox,
                            target.func_226278_cu_() + oy,
                            target.func_226281_cx_() + oz
                    );
                }
            }
        }
    }
}
