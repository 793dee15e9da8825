/*
 * Defines the shroom bullet projectile; its spawning constructor binds it to
 * NokoProjectiles.SHROOM_BULLET and sets damage 10, a life of 30, armor piercing 0.1 and a slash
 * damage source.
 */
package net.galririx.crazy.entities.projectiles.noko;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class ShroomBulletProjectile extends AbilityProjectileEntity {

    /**
     * The entity type factory in NokoProjectiles uses this two-argument form, and it sets none of
     * the stats below.
     */
    public ShroomBulletProjectile(EntityType type, World world) {
        super(type, world);
    }

    public ShroomBulletProjectile(World world, LivingEntity player, Ability ability) {
        super(NokoProjectiles.SHROOM_BULLET.get(), world, player, ability);
        this.setDamage(10F);
        this.setMaxLife(30);
        this.setArmorPiercing(0.1F);
        this.setDamageSource(this.getDamageSource().setSlash());
    }
}
