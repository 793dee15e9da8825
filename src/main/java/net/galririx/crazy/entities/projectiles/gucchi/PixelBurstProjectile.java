/*
 * Defines a projectile that passes through entities and, when it hits a block, sets off a small
 * block-breaking explosion that does not damage entities. Damage, armor piercing, pass-through and
 * max life are set only in the thrower constructor. The (EntityType, World) constructor leaves
 * them as the superclass sets them. The block handler is stored in the inherited
 * onBlockImpactEvent field, and the superclass calls it with the hit position.
 */
package net.galririx.crazy.entities.projectiles.gucchi;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.mrmagicalcart.cartaddon.abilities.susu.HijonnaKukuuAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class PixelBurstProjectile extends AbilityProjectileEntity {

    public PixelBurstProjectile(EntityType type, World world) {
        super(type, world);
    }

    public PixelBurstProjectile(World world, LivingEntity thrower) {
        super((EntityType) GucchiProjectiles.PIXELS.get(), world, thrower, HijonnaKukuuAbility.INSTANCE);

        // These values apply only to projectiles created by a thrower, not to instances built
        // through the two-argument constructor.
        this.setDamage(15);
        this.setArmorPiercing(1f);
        this.setPassThroughEntities();
        this.setMaxLife(32);

        // The intersection cast makes the method reference Serializable as well as an
        // IOnBlockImpact.
        this.onBlockImpactEvent = (AbilityProjectileEntity.IOnBlockImpact & Serializable) this::onBlockImpactEvent;
    }

    private void onBlockImpactEvent(BlockPos hit) {
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 1);
        explosion.setStaticDamage(5);
        explosion.disableExplosionKnockback();
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(false);
        explosion.setExplosionSound(false);
        // Knockback, fire, sound and entity damage are all switched off. A block hit therefore
        // leaves only broken blocks and the smoke particles set next.
        explosion.setDamageEntities(false);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
        explosion.doExplosion();
    }

}
