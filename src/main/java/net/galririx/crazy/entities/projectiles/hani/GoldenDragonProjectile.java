/*
 * Defines a large projectile that passes through both entities and blocks. On each entity it
 * touches, it applies HONEY_STUCK plus three vanilla effects whose amplifier depends on a
 * demon-mode flag. The thrower constructor sets the flag, and writeSpawnData sends it to clients.
 * There readSpawnData restores it, so isDemonMode() reports the server's value on both sides.
 */
package net.galririx.crazy.entities.projectiles.hani;

import java.io.Serializable;

import net.galririx.crazy.abilities.hani.GoldenDragon;
import net.galririx.crazy.init.CrazyEffects;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class GoldenDragonProjectile extends AbilityProjectileEntity {

    /**
     * Stays false on instances built by the two-argument constructor until readSpawnData
     * overwrites it.
     */
    private boolean isDemonMode = false;

    public GoldenDragonProjectile(EntityType type, World world) {
        super(type, world);
    }

    public GoldenDragonProjectile(World world, LivingEntity thrower, boolean isDemonMode) {
        super((EntityType) HaniProjectiles.GOLDEN_DRAGON.get(), world, thrower, GoldenDragon.INSTANCE);

        this.setDamage(isDemonMode ? 50 : 50);
        this.setEntityCollisionSize(1.75);
        // Demon mode raises max life from 30 to 40.
        this.setMaxLife(isDemonMode ? 40 : 30);
        this.setPassThroughEntities();
        this.setPassThroughBlocks();
        this.isDemonMode = isDemonMode;

        this.onEntityImpactEvent = (AbilityProjectileEntity.IOnEntityImpact & Serializable) this::onEntityImpactEvent;
    }

    private void onEntityImpactEvent(LivingEntity hitEntity) {
        // The two-argument EffectInstance gives HONEY_STUCK 40 ticks at the default amplifier 0,
        // lower than the amplifier BeeSwarmProjectile uses.
        hitEntity.func_195064_c(new EffectInstance(CrazyEffects.HONEY_STUCK.get(), 2 * 20));
        // These three effects each last 400 ticks, at amplifier 2 in demon mode and 1 otherwise.
        hitEntity.func_195064_c(new EffectInstance(Effects.field_76421_d, 400, isDemonMode ? 2 : 1));
        hitEntity.func_195064_c(new EffectInstance(Effects.field_76419_f, 400, isDemonMode ? 2 : 1));
        hitEntity.func_195064_c(new EffectInstance(Effects.field_76431_k, 400, isDemonMode ? 2 : 1));
    }

    @Override
    public void writeSpawnData(PacketBuffer buffer) {
        super.writeSpawnData(buffer);

        // This is written after the superclass data, so readSpawnData must read it back at the
        // same position. Any new field has to be added to both methods in the same order.
        buffer.writeBoolean(this.isDemonMode);
    }

    @Override
    public void readSpawnData(PacketBuffer buffer) {
        super.readSpawnData(buffer);

        this.isDemonMode = buffer.readBoolean();
    }

    public boolean isDemonMode() {
        return this.isDemonMode;
    }

}
