/*
 * Drives a heavy plasma projectile, tied to the PlasmaCannon ability, that passes through
 * entities, can get stuck in the ground and explodes where it strikes a block. Only the
 * block-impact handler is wired; entity hits rely on the base projectile's damage settings.
 */
package net.galririx.crazy.entities.projectiles.eneru;

import java.io.Serializable;

import net.galririx.crazy.abilities.eneru.PlasmaCannon;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class PlasmaCannonProjectile extends AbilityProjectileEntity {

    /**
     * Constructor taking only type and world; it leaves damage, piercing and the block-impact
     * handler unset.
     */
    public PlasmaCannonProjectile(EntityType type, World world) {
        super(type, world);
    }

    public PlasmaCannonProjectile(World world, LivingEntity player) {
        // Deals 150 damage with 0.8 armor piercing.
        super(EneruProjectiles.PLASMA_CANNON.get(), world, player, PlasmaCannon.INSTANCE);
        this.setDamage(150F);
        this.setArmorPiercing(0.8F);
        this.setCanGetStuckInGround();
        this.setPassThroughEntities();

        this.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
    }

    /**
     * An explosion of power 10 at the hit block's integer coordinates, with static damage 10 and a
     * smoke effect built with 8.
     */
    private void onBlockImpactEvent(BlockPos hit) {
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(),
                hit.func_177956_o(), hit.func_177952_p(), 10F);
        explosion.setStaticDamage(10F);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(8));
        explosion.doExplosion();
    }
}
