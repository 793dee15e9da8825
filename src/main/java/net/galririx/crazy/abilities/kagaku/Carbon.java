/*
 * Server-side ability that rewrites blocks around its user and scatters food items, then goes on
 * cooldown. onUse checks the side, the cooldown and the world type before calling
 * applyCarbonBloom. That method plays a sound, messages a player user, then runs
 * growPlantsInRadius followed by spawnFoodInRadius. Both passes draw from the world's shared
 * random source, and the cooldown of 1200 ticks starts only after both have finished.
 */
package net.galririx.crazy.abilities.kagaku;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.CropsBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class Carbon extends Ability {
    /**
     * Registered under the "crimszsaddon" namespace and the "carbon" key. This field sits above
     * INSTANCE because static fields initialise top to bottom, and the builder must read a
     * non-null array.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "carbon",
            Pair.of("Release concentrated carbon, forcing nearby plants to surge in growth and making random food sprout from the ground.", null)
    );

    public Carbon(AbilityCore<Carbon> core) {
        super(core);
        this.isNew = true;
        this.addComponents(new AbilityComponent[0]);
        this.addUseEvent(this::onUse);
    }

    /**
     * The checks run in this order, and any early return leaves the cooldown untouched. The
     * cooldown is started only after the bloom completes, so a use rejected by any check costs
     * nothing.
     */
    private void onUse(LivingEntity user, IAbility ability) {
        if (user.field_70170_p.field_72995_K) {
            return;
        }

        if (this.cooldownComponent.isOnCooldown()) {
            return;
        }

        if (!(user.field_70170_p instanceof ServerWorld)) {
            return;
        }

        ServerWorld world = (ServerWorld)user.field_70170_p;
        applyCarbonBloom(world, user);
        this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
    }

    private void applyCarbonBloom(ServerWorld world, LivingEntity user) {
        BlockPos origin = user.func_233580_cy_();
        java.util.Random rand = world.field_73012_v;
        // The pitch is 0.8 plus a random value in [0, 0.4), so it falls between 0.8 and just under
        // 1.2.
        world.func_184133_a((PlayerEntity) null, origin, SoundEvents.field_187621_J, SoundCategory.PLAYERS, 1.2f, 0.8F + rand.nextFloat() * 0.4F);

        if (user instanceof PlayerEntity) {
            ((PlayerEntity) user).func_146105_b(
                    new StringTextComponent("Carbon surges into the air, forcing the earth to bloom!"), true);
        }

        growPlantsInRadius(world, origin, rand);
        spawnFoodInRadius(world, origin, rand);
    }

    /**
     * Scans every column within a circle of radius 10 around the origin and acts on the top block
     * of each column. Crops directly above that block are forced to their maximum age. Otherwise,
     * on a matching ground block with space above it, one of eight placements is rolled.
     */
    private void growPlantsInRadius(ServerWorld world, BlockPos origin, java.util.Random rand) {
        final int radius = 10;
        final int radiusSq = radius * radius;

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                // Keeps a round area rather than a square one. For example, dx=6, dz=8 gives 100
                // and is kept, while dx=7, dz=8 gives 113 and is skipped.
                if (dx * dx + dz * dz > radiusSq) continue;

                int x = origin.func_177958_n() + dx;
                int z = origin.func_177952_p() + dz;

                // The heightmap value is one above the top blocking block, so subtracting 1 lands
                // on the ground block itself.
                int topY = world.func_201676_a(net.minecraft.world.gen.Heightmap.Type.MOTION_BLOCKING, x, z) - 1;
                if (topY <= 0) continue;

                BlockPos groundPos = new BlockPos(x, topY, z);
                BlockState groundState = world.func_180495_p(groundPos);
                Block groundBlock = groundState.func_177230_c();

                BlockPos abovePos = groundPos.func_177984_a();
                BlockState aboveState = world.func_180495_p(abovePos);

                if (groundBlock == Blocks.field_150346_d) {
                    world.func_180501_a(groundPos, Blocks.field_196658_i.func_176223_P(), 3);
                    // groundBlock and groundState are refreshed after the write, so the placement
                    // check further down sees the replaced block.
                    groundBlock = Blocks.field_196658_i;
                    groundState = world.func_180495_p(groundPos);
                }

                if (aboveState.func_177230_c() instanceof CropsBlock) {
                    CropsBlock crop = (CropsBlock) aboveState.func_177230_c();
                    int maxAge = crop.func_185526_g();
                    world.func_180501_a(abovePos, aboveState.func_206870_a(CropsBlock.field_176488_a, maxAge), 2);
                    // The continue stops a crop column from also getting a new placement.
                    continue;
                }

                if ((groundBlock == Blocks.field_196658_i
                        || groundBlock == Blocks.field_150458_ak
                        || groundBlock == Blocks.field_150346_d)
                        && aboveState.func_196958_f()) {

                    // Rolls 0 and 1 both map to field_150349_c, giving it a 2-in-8 chance; every
                    // other option has a 1-in-8 chance.
                    int roll = rand.nextInt(8);
                    BlockState toPlace = null;

                    switch (roll) {
                        case 0:
                        case 1:
                            toPlace = Blocks.field_150349_c.func_176223_P();
                            break;
                        case 2:
                            toPlace = Blocks.field_196804_gh.func_176223_P();
                            break;
                        case 3:
                            toPlace = Blocks.field_196605_bc.func_176223_P();
                            break;
                        case 4:
                            toPlace = Blocks.field_196606_bd.func_176223_P();
                            break;
                        case 5:
                            toPlace = Blocks.field_196609_bf.func_176223_P();
                            break;
                        case 6:
                            // Both crop choices are placed already at their maximum age, read from
                            // the block's own func_185526_g.
                            toPlace = Blocks.field_150464_aj.func_176223_P()
                                    .func_206870_a(CropsBlock.field_176488_a, ((CropsBlock) Blocks.field_150464_aj).func_185526_g());
                            break;
                        case 7:
                            toPlace = Blocks.field_150459_bM.func_176223_P()
                                    .func_206870_a(CropsBlock.field_176488_a, ((CropsBlock) Blocks.field_150459_bM).func_185526_g());
                            break;
                    }

                    if (toPlace != null) {
                        world.func_180501_a(abovePos, toPlace, 3);
                    }
                }
            }
        }
    }

    /**
     * Drops between 10 and 15 item entities at random polar offsets from the origin. Each one
     * lands on top of its column only when the block beneath passes the material check.
     */
    private void spawnFoodInRadius(ServerWorld world, BlockPos origin, java.util.Random rand) {
        final int radius = 10;
        int foodCount = 10 + rand.nextInt(6);

        for (int i = 0; i < foodCount; i++) {
            double angle = rand.nextDouble() * Math.PI * 2.0D;
            // The offset is rounded, so a distance just under 10 can still land 10 blocks away.
            // For example, angle 0 and dist 9.6 give dx = 10.
            double dist = rand.nextDouble() * radius;

            int x = origin.func_177958_n() + (int)Math.round(Math.cos(angle) * dist);
            int z = origin.func_177952_p() + (int)Math.round(Math.sin(angle) * dist);

            // No minus 1 here: topY is the first position above the ground. The item is spawned at
            // topY + 0.3, and the ground is read at topY - 1.
            int topY = world.func_201676_a(net.minecraft.world.gen.Heightmap.Type.MOTION_BLOCKING, x, z);
            if (topY <= 0) continue;

            BlockPos groundPos = new BlockPos(x, topY - 1, z);
            BlockState ground = world.func_180495_p(groundPos);
            if (!ground.func_185904_a().func_76220_a()) continue;

            Item randomFood = getRandomFood(rand);
            // Each stack holds 1 or 2 items.
            ItemStack stack = new ItemStack(randomFood, 1 + rand.nextInt(2));

            double sx = x + 0.5D;
            double sy = topY + 0.3D;
            double sz = z + 0.5D;

            ItemEntity item = new ItemEntity(world, sx, sy, sz, stack);
            item.func_174869_p();
            world.func_217376_c(item);
        }
    }

    private Item getRandomFood(java.util.Random rand) {
        // The pool is rebuilt on every call, and each of its 11 entries is equally likely.
        Item[] pool = new Item[] {
                Items.field_151025_P,
                Items.field_151034_e,
                Items.field_151172_bF,
                Items.field_151174_bG,
                Items.field_151168_bH,
                Items.field_185164_cV,
                Items.field_185165_cW,
                Items.field_151083_be,
                Items.field_151157_am,
                Items.field_151127_ba,
                Items.field_222112_pR
        };

        return pool[rand.nextInt(pool.length)];
    }

    public static final AbilityCore<Carbon> INSTANCE = new AbilityCore.Builder(
            "Carbon",
            AbilityCategory.DEVIL_FRUITS,
            Carbon::new
    )
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(Carbon.COOLDOWN_TICKS))
            .build();

    /**
     * COOLDOWN_TICKS is a constant expression equal to 1200, so INSTANCE above can use it despite
     * being declared earlier.
     */
    private static final float COOLDOWN_TICKS = 60f * 20f;
    private static final int GROW_RADIUS = 10;
}
