/*
 * Defines a projectile that, when it strikes a block, sets off a small explosion at the hit
 * position. The spawning constructor sets its stats and installs the block-impact handler, which
 * builds, configures and fires an ExplosionAbility.
 */
package net.galririx.crazy.entities.projectiles.saiki;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class MagicProjectile extends AbilityProjectileEntity
{

    public MagicProjectile(EntityType type, World world)
    {
        super(type, world);
    }

    public MagicProjectile(World world, LivingEntity player, Ability ability)
    {
        // Passes ability.getCore() rather than ability to the superclass, so a null ability fails
        // here.
        super(SaikiProjectiles.MAGIC.get(), world, player, ability.getCore());
        this.setDamage(15F);
        this.setArmorPiercing(1f);
        this.setHurtTime(10);

        // The intersection cast makes the method reference both an IOnBlockImpact and
        // Serializable; only block impacts get custom handling.
        this.onBlockImpactEvent = (AbilityProjectileEntity.IOnBlockImpact & Serializable) this::onBlockImpactEvent;
    }

    private void onBlockImpactEvent(BlockPos hit)
    {
        // Explosion of power 3F at the hit block, owned by the thrower; the setters below must run
        // before doExplosion to take effect.
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 3F);
        explosion.setStaticDamage(4);
        explosion.disableExplosionKnockback();
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
        explosion.doExplosion();
    }

}
