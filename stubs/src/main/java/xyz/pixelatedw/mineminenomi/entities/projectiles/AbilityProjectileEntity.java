// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.damagesource.ModIndirectEntityDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

/**
 * A projectile shot by an ability: each tick it runs its tick event, hits the living entities and
 * solid blocks along its motion (damage, effects, the impact events), moves, falls by its gravity
 * and dies when its life runs out.
 */
public class AbilityProjectileEntity extends ProjectileEntity implements IEntityAdditionalSpawnData {
    protected IOnEntityImpact onEntityImpactEvent = hit -> { };
    protected IOnBlockImpact onBlockImpactEvent = hit -> { };
    protected IOnTick onTickEvent = () -> { };
    protected IWithEffects withEffects = () -> new EffectInstance[0];
    @Nullable
    protected IAbility parent;
    protected ModDamageSource bypassingSource;

    @Nullable
    private AbilityCore<?> core;
    private float damage = 1;
    private int life = 60;
    private int maxLife = 60;
    private float gravity = 0.0001F;
    private boolean physical = true;
    private boolean passThroughEntities;
    private boolean passThroughBlocks;
    private boolean canGetStuckInGround;
    private boolean stuck;
    private boolean collideWithEntities = true;
    private boolean collideWithBlocks = true;
    private boolean unavoidable;
    private boolean fist;
    private boolean affectedByHardening = true;
    private boolean noVelocityRotation;
    private float armorPiercing;
    private int hurtTime = 10;
    private int blocksAffectedLimit = -1;
    private int blocksAffected;
    private double entityCollisionX = 1, entityCollisionY = 1, entityCollisionZ = 1;
    private double blockCollisionX = 0, blockCollisionY = 0, blockCollisionZ = 0;
    private final Set<Integer> hitEntities = new HashSet<>();
    private final List<Block> ignoredBlocks = new ArrayList<>();
    @Nullable
    private DamageSource damageSource;

    public AbilityProjectileEntity(EntityType type, World world) {
        super(type, world);
        this.bypassingSource = this.createSource().setUnavoidable().bypassLogia();
    }

    public AbilityProjectileEntity(EntityType type, World world, LivingEntity thrower) {
        this(type, world);
        this.func_212361_a(thrower);
        if (thrower != null) {
            this.func_70107_b(thrower.func_226277_ct_(), thrower.func_226280_cw_() - 0.1, thrower.func_226281_cx_());
            this.field_70177_z = thrower.field_70177_z;
            this.field_70125_A = thrower.field_70125_A;
        }
        this.bypassingSource = this.createSource().setUnavoidable().bypassLogia();
    }

    public AbilityProjectileEntity(EntityType type, World world, LivingEntity thrower, AbilityCore<?> core) {
        this(type, world, thrower);
        this.core = core;
    }

    public AbilityProjectileEntity(EntityType type, World world, LivingEntity thrower, IAbility ability) {
        this(type, world, thrower, ability == null ? null : ability.getCore());
        this.parent = ability;
    }

    private ModDamageSource createSource() {
        ModIndirectEntityDamageSource source = new ModIndirectEntityDamageSource("ability_projectile", this, this.getThrower());
        if (this.core != null) {
            source.setHakiNature(this.core.getSourceHakiNature());
        }
        return source;
    }

    @Nullable
    public LivingEntity getThrower() {
        Entity owner = this.func_234616_v_();
        return owner instanceof LivingEntity ? (LivingEntity) owner : null;
    }

    @Nullable
    public AbilityCore<?> getCore() {
        return this.core;
    }

    /** The source this projectile hurts with: set explicitly, else one naming this projectile and its thrower. */
    public ModDamageSource getDamageSource() {
        if (this.damageSource instanceof ModDamageSource) {
            return (ModDamageSource) this.damageSource;
        }
        ModDamageSource source = this.createSource();
        if (this.unavoidable) {
            source.setUnavoidable();
        }
        if (this.fist) {
            source.setFistDamage();
        }
        if (this.armorPiercing > 0) {
            source.setPiercing(this.armorPiercing);
        }
        return source;
    }

    public void setDamageSource(DamageSource source) {
        this.damageSource = source;
    }

    public ExplosionAbility createExplosion(Entity owner, World world, double x, double y, double z, float size) {
        return new ExplosionAbility(owner, world, x, y, z, size);
    }

    /** shoot(x, y, z, velocity, inaccuracy): motion along the direction, scaled to the velocity. */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        double len = Math.sqrt(x * x + y * y + z * z);
        if (len == 0) {
            len = 1;
        }
        Vector3d motion = new Vector3d(
            x / len + this.field_70146_Z.nextGaussian() * 0.0075 * inaccuracy,
            y / len + this.field_70146_Z.nextGaussian() * 0.0075 * inaccuracy,
            z / len + this.field_70146_Z.nextGaussian() * 0.0075 * inaccuracy).func_186678_a(velocity);
        this.func_213317_d(motion);
        if (!this.noVelocityRotation) {
            double horizontal = Math.sqrt(motion.field_72450_a * motion.field_72450_a + motion.field_72449_c * motion.field_72449_c);
            this.field_70177_z = (float) (Math.atan2(motion.field_72450_a, motion.field_72449_c) * 180.0 / Math.PI);
            this.field_70125_A = (float) (Math.atan2(motion.field_72448_b, horizontal) * 180.0 / Math.PI);
        }
    }

    /** shoot(shooter, pitch, yaw, roll, velocity, inaccuracy): along the given rotation. */
    public void func_234612_a_(Entity shooter, float pitch, float yaw, float roll, float velocity, float inaccuracy) {
        double rad = Math.PI / 180.0;
        double x = -Math.sin(yaw * rad) * Math.cos(pitch * rad);
        double y = -Math.sin((pitch + roll) * rad);
        double z = Math.cos(yaw * rad) * Math.cos(pitch * rad);
        // The shooter argument is ignored in this stub, so the projectile keeps only the motion
        // set by func_70186_c. Minecraft's ProjectileEntity adds the shooter's own motion at this
        // point, leaving out the shooter's vertical motion when it is on the ground.
        this.func_70186_c(x, y, z, velocity, inaccuracy);
    }

    @Override
    public void func_70071_h_() {
        this.field_70173_aa++;
        this.field_70169_q = this.func_226277_ct_();
        this.field_70167_r = this.func_226278_cu_();
        this.field_70166_s = this.func_226281_cx_();
        if (!this.field_70170_p.field_72995_K && --this.life < 0) {
            this.func_70106_y();
            return;
        }
        this.onTickEvent.onTick();
        if (!this.func_70089_S() || this.stuck) {
            return;
        }
        Vector3d motion = this.func_213322_ci();
        Vector3d start = this.func_213303_ch();
        if (!this.field_70170_p.field_72995_K) {
            if (this.collideWithEntities && this.hitEntitiesAlong(start, motion)) {
                return;
            }
            if (this.collideWithBlocks && this.hitBlocksAlong(start, motion)) {
                return;
            }
        }
        this.func_70107_b(start.field_72450_a + motion.field_72450_a, start.field_72448_b + motion.field_72448_b, start.field_72449_c + motion.field_72449_c);
        if (!this.func_189652_ae()) {
            this.func_213293_j(motion.field_72450_a, motion.field_72448_b - this.gravity, motion.field_72449_c);
        }
    }

    /** True when the projectile ended on a hit. */
    private boolean hitEntitiesAlong(Vector3d start, Vector3d motion) {
        double ex = this.entityCollisionX / 2, ey = this.entityCollisionY / 2, ez = this.entityCollisionZ / 2;
        double x2 = start.field_72450_a + motion.field_72450_a, y2 = start.field_72448_b + motion.field_72448_b, z2 = start.field_72449_c + motion.field_72449_c;
        AxisAlignedBB box = new AxisAlignedBB(Math.min(start.field_72450_a, x2) - ex, Math.min(start.field_72448_b, y2) - ey, Math.min(start.field_72449_c, z2) - ez,
            Math.max(start.field_72450_a, x2) + ex, Math.max(start.field_72448_b, y2) + ey, Math.max(start.field_72449_c, z2) + ez);
        LivingEntity thrower = this.getThrower();
        List<LivingEntity> targets = this.field_70170_p.func_175647_a(LivingEntity.class, box,
            target -> target != thrower && target.func_70089_S() && !this.hitEntities.contains(target.func_145782_y()));
        for (LivingEntity target : targets) {
            this.hitEntities.add(target.func_145782_y());
            this.onEntityImpact(target);
            if (!this.passThroughEntities) {
                this.func_70106_y();
                return true;
            }
        }
        return false;
    }

    /** Damage, effects, then the entity impact event. */
    protected void onEntityImpact(LivingEntity target) {
        if (this.damage > 0) {
            target.field_70172_ad = 0;
            target.func_70097_a(this.getDamageSource(), this.damage);
        }
        EffectInstance[] effects = this.withEffects.getEffects();
        if (effects != null) {
            for (EffectInstance effect : effects) {
                target.func_195064_c(new EffectInstance(effect));
            }
        }
        this.onEntityImpactEvent.onImpact(target);
    }

    private boolean hitBlocksAlong(Vector3d start, Vector3d motion) {
        double length = Math.sqrt(motion.field_72450_a * motion.field_72450_a + motion.field_72448_b * motion.field_72448_b + motion.field_72449_c * motion.field_72449_c);
        int steps = Math.max(1, (int) Math.ceil(length / 0.25));
        BlockPos last = null;
        for (int i = 1; i <= steps; i++) {
            double f = (double) i / steps;
            BlockPos pos = new BlockPos(start.field_72450_a + motion.field_72450_a * f, start.field_72448_b + motion.field_72448_b * f, start.field_72449_c + motion.field_72449_c * f);
            if (pos.equals(last)) {
                continue;
            }
            last = pos;
            BlockState state = this.field_70170_p.func_180495_p(pos);
            if (state.func_196958_f() || this.ignoredBlocks.contains(state.func_177230_c())) {
                continue;
            }
            this.onBlockImpactEvent.onImpact(pos);
            if (!this.func_70089_S()) {
                return true;
            }
            if (this.canGetStuckInGround) {
                this.stuck = true;
                this.func_70107_b(start.field_72450_a + motion.field_72450_a * f, start.field_72448_b + motion.field_72448_b * f, start.field_72449_c + motion.field_72449_c * f);
                this.func_213293_j(0, 0, 0);
                return true;
            }
            this.blocksAffected++;
            if (!this.passThroughBlocks || (this.blocksAffectedLimit >= 0 && this.blocksAffected >= this.blocksAffectedLimit)) {
                this.func_70106_y();
                return true;
            }
        }
        return false;
    }

    public float getDamage() {
        return this.damage;
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public int getLife() {
        return this.life;
    }

    public void setLife(int life) {
        this.life = life;
    }

    public int getMaxLife() {
        return this.maxLife;
    }

    /** Sets the full life time (and resets what is left of it). */
    public void setMaxLife(int maxLife) {
        this.maxLife = maxLife;
        this.life = maxLife;
    }

    public void setGravity(float gravity) {
        this.gravity = gravity;
    }

    public void setPhysical() {
        this.setPhysical(true);
    }

    public void setPhysical(boolean physical) {
        this.physical = physical;
    }

    public boolean isPhysical() {
        return this.physical;
    }

    public void setPassThroughEntities() {
        this.passThroughEntities = true;
    }

    public void setPassThroughBlocks() {
        this.passThroughBlocks = true;
    }

    public void setCanGetStuckInGround() {
        this.canGetStuckInGround = true;
    }

    public void setCollideWithEntities(boolean collide) {
        this.collideWithEntities = collide;
    }

    public void setCollideWithBlocks(boolean collide) {
        this.collideWithBlocks = collide;
    }

    public void setUnavoidable() {
        this.unavoidable = true;
    }

    public void setFist() {
        this.fist = true;
    }

    public void setArmorPiercing(float piercing) {
        this.armorPiercing = piercing;
    }

    public void setAffectedByHardening() {
        this.affectedByHardening = true;
    }

    public void setNoVelocityRotation() {
        this.noVelocityRotation = true;
    }

    public void setHurtTime(int hurtTime) {
        this.hurtTime = hurtTime;
    }

    public void setBlocksAffectedLimit(int limit) {
        this.blocksAffectedLimit = limit;
    }

    public void addBlockToIgnore(Block... blocks) {
        this.ignoredBlocks.addAll(java.util.Arrays.asList(blocks));
    }

    public void setEntityCollisionSize(double size) {
        this.setEntityCollisionSize(size, size, size);
    }

    public void setEntityCollisionSize(double x, double y, double z) {
        this.entityCollisionX = x;
        this.entityCollisionY = y;
        this.entityCollisionZ = z;
    }

    public void setBlockCollisionSize(double size) {
        this.setBlockCollisionSize(size, size, size);
    }

    public void setBlockCollisionSize(double x, double y, double z) {
        this.blockCollisionX = x;
        this.blockCollisionY = y;
        this.blockCollisionZ = z;
    }

    @Override
    public void writeSpawnData(PacketBuffer buffer) {
        buffer.writeFloat(this.damage);
        buffer.writeInt(this.maxLife);
    }

    @Override
    public void readSpawnData(PacketBuffer buffer) {
        this.damage = buffer.readFloat();
        this.maxLife = buffer.readInt();
    }

    @FunctionalInterface
    public interface IOnEntityImpact {
        void onImpact(LivingEntity hitEntity);
    }

    @FunctionalInterface
    public interface IOnBlockImpact {
        void onImpact(BlockPos hit);
    }

    @FunctionalInterface
    public interface IOnTick {
        void onTick();
    }

    @FunctionalInterface
    public interface IWithEffects {
        EffectInstance[] getEffects();
    }
}
