// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

/**
 * An ability's explosion: hurts living entities within its size (static damage when set, else
 * falling off with distance), clears blocks within it when allowed and records its sound.
 */
public class ExplosionAbility {
    public final List<FallingBlockEntity> removedBlocks = new ArrayList<>();
    @Nullable
    private final Entity owner;
    private final World world;
    private final double x, y, z;
    private final float size;
    private boolean destroyBlocks = true;
    private boolean damageEntities = true;
    private boolean damageOwner = true;
    private boolean explosionSound = true;
    private boolean fireAfterExplosion;
    private boolean knockback = true;
    private boolean protectOwnerFromFalling;
    private boolean collectRemovedBlocks;
    private float staticDamage = -1;
    private float staticBlockResistance = -1;
    private int heightDifference = -1;
    @Nullable
    private ParticleEffect<?> smokeParticles;
    private DamageSource damageSource;

    public ExplosionAbility(@Nullable Entity owner, World world, double x, double y, double z, float size) {
        this.owner = owner;
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
        this.damageSource = new AbilityDamageSource("explosion", owner instanceof LivingEntity ? (LivingEntity) owner : null, null).func_94540_d();
    }

    public void setDestroyBlocks(boolean destroyBlocks) {
        this.destroyBlocks = destroyBlocks;
    }

    public void setDamageEntities(boolean damageEntities) {
        this.damageEntities = damageEntities;
    }

    public void setDamageOwner(boolean damageOwner) {
        this.damageOwner = damageOwner;
    }

    public void setExplosionSound(boolean explosionSound) {
        this.explosionSound = explosionSound;
    }

    public void setFireAfterExplosion(boolean fire) {
        this.fireAfterExplosion = fire;
    }

    public void disableExplosionKnockback() {
        this.knockback = false;
    }

    public void setProtectOwnerFromFalling(boolean protect) {
        this.protectOwnerFromFalling = protect;
    }

    public void setStaticDamage(float damage) {
        this.staticDamage = damage;
    }

    public void setStaticBlockResistance(float resistance) {
        this.staticBlockResistance = resistance;
    }

    /** Blocks more than this many below the centre are kept. */
    public void setHeightDifference(int heightDifference) {
        this.heightDifference = heightDifference;
    }

    public void setSmokeParticles(@Nullable ParticleEffect<?> particles) {
        this.smokeParticles = particles;
    }

    public void setDamageSource(DamageSource source) {
        this.damageSource = source;
    }

    /** Cleared blocks are also kept as falling block entities (not added to the world) in {@link #removedBlocks}. */
    public void addRemovedBlocksToList() {
        this.collectRemovedBlocks = true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void doExplosion() {
        if (this.world.field_72995_K) {
            return;
        }
        BlockPos center = new BlockPos(this.x, this.y, this.z);
        if (this.explosionSound) {
            // In this stub the sound is only written as a text line into the world's playedSounds
            // list; the mod itself plays an explosion sound in the world.
            this.world.playedSounds.add(String.format("explosion (size %.1f) at %d %d %d", this.size, center.func_177958_n(), center.func_177956_o(), center.func_177952_p()));
        }
        if (this.smokeParticles != null) {
            ((ParticleEffect) this.smokeParticles).spawn(this.owner, this.world, this.x, this.y, this.z, null);
        }
        if (this.damageEntities) {
            double r = Math.max(1.0, this.size);
            AxisAlignedBB box = new AxisAlignedBB(this.x - r, this.y - r, this.z - r, this.x + r, this.y + r, this.z + r);
            for (LivingEntity target : this.world.func_175647_a(LivingEntity.class, box, e -> e.func_70089_S() && (this.damageOwner || e != this.owner))) {
                double dist = Math.sqrt(target.func_70092_e(this.x, this.y, this.z));
                if (dist > r) {
                    continue;
                }
                float damage = this.staticDamage >= 0 ? this.staticDamage : (float) ((1.0 - dist / r) * 7.0 * r + 1.0);
                target.func_70097_a(this.damageSource, damage);
                if (this.knockback && dist > 0.01) {
                    double power = 1.0 - dist / r;
                    target.func_213293_j((target.func_226277_ct_() - this.x) / dist * power, 0.3 * power, (target.func_226281_cx_() - this.z) / dist * power);
                }
            }
        }
        if (this.destroyBlocks) {
            int r = (int) Math.ceil(this.size);
            for (int dx = -r; dx <= r; dx++) {
                for (int dy = -r; dy <= r; dy++) {
                    for (int dz = -r; dz <= r; dz++) {
                        if (dx * dx + dy * dy + dz * dz > this.size * this.size) {
                            continue;
                        }
                        if (this.heightDifference >= 0 && -dy > this.heightDifference) {
                            continue;
                        }
                        BlockPos pos = center.func_177982_a(dx, dy, dz);
                        BlockState state = this.world.func_180495_p(pos);
                        if (state.func_196958_f() || (this.protectOwnerFromFalling && this.owner != null && pos.equals(this.owner.func_233580_cy_().func_177977_b()))) {
                            continue;
                        }
                        if (this.collectRemovedBlocks) {
                            this.removedBlocks.add(new FallingBlockEntity(this.world, pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5, state));
                        }
                        this.world.func_217377_a(pos, false);
                    }
                }
            }
            if (this.fireAfterExplosion) {
                for (int dx = -r; dx <= r; dx++) {
                    for (int dz = -r; dz <= r; dz++) {
                        BlockPos pos = center.func_177982_a(dx, 0, dz);
                        for (int dy = r; dy >= -r; dy--) {
                            BlockPos at = pos.func_177981_b(dy);
                            if (this.world.func_175623_d(at) && !this.world.func_175623_d(at.func_177977_b()) && this.world.field_73012_v.nextInt(3) == 0) {
                                this.world.func_175656_a(at, Blocks.field_150480_ab.func_176223_P());
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
}
