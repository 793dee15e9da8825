// Plain stand-in for net.minecraft.world.Explosion, written for this project.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

/**
 * An explosion: rays from the centre pick the blocks whose resistance they overcome, entities
 * within twice the size take damage falling off with distance and are pushed away.
 */
public class Explosion {
    private final World world;
    private final Entity exploder;
    private final double x;
    private final double y;
    private final double z;
    private final float size;
    private final boolean causesFire;
    private final Explosion.Mode mode;
    private final Random random = new Random();
    private final List<BlockPos> affectedBlockPositions = new ArrayList<>();

    public Explosion(World world, Entity exploder, double x, double y, double z, float size, boolean causesFire, Explosion.Mode mode) {
        this.world = world;
        this.exploder = exploder;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
        this.causesFire = causesFire;
        this.mode = mode;
    }

    /** doExplosionA: collects the blocks to break and hurts and pushes the entities in range. */
    public void func_77278_a() {
        Set<BlockPos> found = new HashSet<>();
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 16; j++) {
                for (int k = 0; k < 16; k++) {
                    if (i != 0 && i != 15 && j != 0 && j != 15 && k != 0 && k != 15) continue;
                    double dx = i / 15.0F * 2.0F - 1.0F, dy = j / 15.0F * 2.0F - 1.0F, dz = k / 15.0F * 2.0F - 1.0F;
                    double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    dx /= len;
                    dy /= len;
                    dz /= len;
                    float power = size * (0.7F + random.nextFloat() * 0.6F);
                    double px = x, py = y, pz = z;
                    for (; power > 0.0F; power -= 0.22500001F) {
                        BlockPos pos = new BlockPos(px, py, pz);
                        BlockState state = world.func_180495_p(pos);
                        if (!state.func_196958_f()) {
                            // Only the block's own resistance slows the ray here, while the game
                            // takes the larger of the block's and the fluid's resistance.
                            power -= (state.func_177230_c().func_149638_a() + 0.3F) * 0.3F;
                        }
                        if (power > 0.0F && !state.func_196958_f() && state.func_185887_b(world, pos) >= 0.0F) {
                            found.add(pos);
                        }
                        px += dx * 0.3D;
                        py += dy * 0.3D;
                        pz += dz * 0.3D;
                    }
                }
            }
        }
        affectedBlockPositions.addAll(found);

        float reach = size * 2.0F;
        AxisAlignedBB box = new AxisAlignedBB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1);
        Vector3d centre = new Vector3d(x, y, z);
        for (Entity entity : world.func_175674_a(exploder, box, e -> true)) {
            double dist = Math.sqrt(entity.func_195048_a(centre)) / reach;
            if (dist > 1.0D) continue;
            Vector3d away = entity.func_213303_ch().func_178788_d(centre);
            if (away.func_72433_c() == 0.0D) continue;
            // Impact is not scaled by how much of the entity the blast can reach, as it is in the
            // game, so walls give no cover.
            double impact = 1.0D - dist;
            entity.func_70097_a(DamageSource.func_94539_a(this), (float) (int) ((impact * impact + impact) / 2.0D * 7.0D * reach + 1.0D));
            Vector3d push = away.func_72432_b().func_186678_a(impact);
            entity.func_213317_d(entity.func_213322_ci().func_178787_e(push));
        }
    }

    /** doExplosionB: sound and particles, then breaks the blocks (unless NONE) and lights fires. */
    public void func_77279_a(boolean spawnParticles) {
        // The sound plays on every call and one particle type is used, while the game plays sound
        // only client side and picks the particle by size and mode.
        world.func_184133_a(null, new BlockPos(x, y, z), SoundEvents.field_187539_bB, SoundCategory.BLOCKS, 4.0F, 0.7F);
        if (spawnParticles) {
            world.func_195594_a(ParticleTypes.field_197627_t, x, y, z, 1.0D, 0.0D, 0.0D);
        }
        if (mode != Explosion.Mode.NONE) {
            for (BlockPos pos : affectedBlockPositions) {
                // Blocks simply become air, with no drops and no block callback, unlike the game.
                world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
            }
        }
        if (causesFire) {
            for (BlockPos pos : affectedBlockPositions) {
                if (random.nextInt(3) == 0 && world.func_180495_p(pos).func_196958_f()
                        && world.func_180495_p(pos.func_177977_b()).func_185904_a().func_76220_a()) {
                    world.func_180501_a(pos, Blocks.field_150480_ab.func_176223_P(), 3);
                }
            }
        }
    }

    public List<BlockPos> func_180343_e() {
        return affectedBlockPositions;
    }

    /** The living entity that caused the explosion, if any. */
    public LivingEntity func_94613_c() {
        return exploder instanceof LivingEntity ? (LivingEntity) exploder : null;
    }

    public Vector3d getPosition() {
        return new Vector3d(x, y, z);
    }

    public enum Mode {
        NONE,
        BREAK,
        DESTROY
    }
}
