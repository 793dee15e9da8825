/*
 * A large bone-punch projectile with 100 damage that passes through both entities and blocks and
 * has a widened 10×5×10 collision box. On a block impact it sets off a radius-20 explosion that
 * plays its sound and breaks blocks but damages no entities, not even the owner. Its stats and
 * handler are set only by the ability constructor; the factory constructor leaves the parent
 * defaults.
 */
package net.galririx.crazy.entities.projectiles.gasha;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class BonePunchProjectile extends AbilityProjectileEntity {

    public BonePunchProjectile(EntityType type, World world) {
        super(type, world);
    }

    public BonePunchProjectile(World world, LivingEntity player, Ability ability) {
        super(GashaProjectiles.BONE_PUNCH.get(), world, player, ability);
        this.setDamage(100);
        this.setMaxLife(100);
        this.setCanGetStuckInGround();
        this.setPassThroughEntities();
        this.setPassThroughBlocks();
        // The collision box is widened to 10 on the horizontal axes and 5 vertically, so entities
        // near the fist's path are hit, not only those at its centre.
        this.setEntityCollisionSize(10, 5, 10);
        this.onBlockImpactEvent = this::onBlockImpactEvent;
    }

    private void onBlockImpactEvent(BlockPos hit) {
        // Power 20 makes this explosion much larger than the barrage's radius of 3, so one punch
        // can clear a wide crater around the block it hits.
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, (int) hit.func_177958_n(), (int) hit.func_177956_o(), (int) hit.func_177952_p(), 20);
        explosion.setExplosionSound(true);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(false);
        // A null smoke effect means this explosion spawns no custom smoke particles.
        explosion.setSmokeParticles(null);
        explosion.setDamageEntities(false);
        explosion.doExplosion();
    }
}
