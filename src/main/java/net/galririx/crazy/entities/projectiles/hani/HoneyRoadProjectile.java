/*
 * Defines a projectile that passes through entities, applies three vanilla effects to those it
 * touches, and on hitting a non-air block moves its thrower on top of that block. Its tick
 * override keeps it in place, frozen, for a further stretch after its life reaches zero. The demon
 * flag and the thrower's starting position go into the spawn data, so client code calling
 * isDemonMode() or getStartPos() sees the server's values.
 */
package net.galririx.crazy.entities.projectiles.hani;

import java.io.Serializable;

import net.galririx.crazy.abilities.hani.HoneyRoad;
import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class HoneyRoadProjectile extends AbilityProjectileEntity {

    private boolean isDemonMode = false;
    /**
     * Holds the thrower's position at construction on the server, or the value from readSpawnData
     * on a client. It stays null on a two-argument instance until spawn data is read.
     */
    private Vector3d startPos;
    /**
     * Set only by the four-argument constructor.
     */
    private HoneyRoad parent;

    public HoneyRoadProjectile(EntityType type, World world) {
        super(type, world);
    }

    public HoneyRoadProjectile(World world, LivingEntity thrower, HoneyRoad parent, boolean isDemonMode) {
        super((EntityType) HaniProjectiles.HONEY_ROAD.get(), world, thrower, HoneyRoad.INSTANCE);

        this.parent = parent;
        this.setDamage(isDemonMode ? 25 : 25);
        this.field_70158_ak = true;
        this.setMaxLife(isDemonMode ? 40 : 40);
        this.setPassThroughEntities();
        this.isDemonMode = isDemonMode;
        // Captured once, so later movement by the thrower does not change it.
        this.startPos = thrower.func_213303_ch();

        this.onEntityImpactEvent = (AbilityProjectileEntity.IOnEntityImpact & Serializable) this::onEntityImpactEvent;
        this.onBlockImpactEvent = (AbilityProjectileEntity.IOnBlockImpact & Serializable) this::onBlockImpactEvent;
    }

    private void onBlockImpactEvent(BlockPos pos) {
        LivingEntity entityliving = this.getThrower();

        // With no thrower, or a thrower that cannot use momentum abilities, the hit does nothing.
        if (entityliving == null || !AbilityHelper.canUseMomentumAbilities(entityliving))
            return;

        BlockState blockstate = entityliving.field_70170_p.func_180495_p(pos);
        // Air blocks are ignored. Only a non-air hit moves the thrower, onto the block.
        if (!blockstate.func_177230_c().isAir(blockstate, this.field_70170_p, pos)) {
            if (entityliving.func_184187_bx() != null) {
                entityliving.func_184210_p();
            }

            entityliving.func_184210_p();
            // The target is the centre of the block's top face. For example, block (10, 64, -3)
            // gives (10.5, 65.0, -2.5).
            entityliving.func_223102_j(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 1.0D, pos.func_177952_p() + 0.5D);
            entityliving.field_70143_R = 0.0F;
        }
    }

    // After its life runs out the road stays in place, motionless, for up to 1200 more ticks.
    @Override
    public void func_70071_h_() {
        // Starting at life 0, each tick lowers life by one and zeroes motion, going 0 → -1 … -1199
        // → -1200. At -1200 the condition fails and the superclass tick runs again, as it does
        // whenever life is still positive.
        if (this.getLife() <= 0 && this.getLife() > -1200) {
            this.setLife(this.getLife() - 1);
            AbilityHelper.setDeltaMovement(this, 0, 0, 0);
        } else {
            super.func_70071_h_();
        }
    }


    private void onEntityImpactEvent(LivingEntity hitEntity) {
        // Each effect lasts 400 ticks, at amplifier 2 in demon mode and 1 otherwise.
        hitEntity.func_195064_c(new EffectInstance(Effects.field_76421_d, 400, isDemonMode ? 2 : 1));
        hitEntity.func_195064_c(new EffectInstance(Effects.field_76419_f, 400, isDemonMode ? 2 : 1));
        hitEntity.func_195064_c(new EffectInstance(Effects.field_76431_k, 400, isDemonMode ? 2 : 1));
    }

    @Override
    public void writeSpawnData(PacketBuffer buffer) {
        super.writeSpawnData(buffer);

        buffer.writeBoolean(this.isDemonMode);
        // A null startPos is sent as 0, 0, 0, so the client always builds a vector. The three
        // doubles follow the flag in x, y, z order.
        buffer.writeDouble(this.startPos != null ? this.startPos.field_72450_a : 0);
        buffer.writeDouble(this.startPos != null ? this.startPos.field_72448_b : 0);
        buffer.writeDouble(this.startPos != null ? this.startPos.field_72449_c : 0);
    }

    @Override
    public void readSpawnData(PacketBuffer buffer) {
        super.readSpawnData(buffer);

        this.isDemonMode = buffer.readBoolean();
        // Java evaluates arguments left to right, so the reads consume x, y, z in the order
        // writeSpawnData wrote them.
        this.startPos = new Vector3d(buffer.readDouble(), buffer.readDouble(), buffer.readDouble());
    }

    /**
     * On a client this returns the vector rebuilt in readSpawnData. A null position on the server
     * arrives there as (0, 0, 0).
     */
    public Vector3d getStartPos() {
        return this.startPos;
    }

    public boolean isDemonMode() {
        return this.isDemonMode;
    }

}
