package net.galririx.crazy.entities.projectiles.kagaku;

import net.galririx.crazy.abilities.kagaku.Antimony;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

/**
 * One shot of Antimony's barrage: a small ball of mucus that bursts in a weak explosion on
 * whatever it hits. Each barrage fires 70 to 140 of them, so each burst is small and breaks no
 * blocks.
 */
public class AntimonyProjectile
        extends AbilityProjectileEntity
{
    public AntimonyProjectile(EntityType type, World world)
    {
        super(type, world);
    }

    public AntimonyProjectile(World world, LivingEntity player)
    {
        super(KagakuProjectiles.ANTIMONY.get(), world, player, Antimony.INSTANCE);
        this.setDamage(4);
        this.setMaxLife(40);

        this.onEntityImpactEvent = this::onEntityImpactEvent;
        this.onBlockImpactEvent = this::onBlockImpactEvent;
    }

    private void onEntityImpactEvent(LivingEntity target)
    {
        this.onBlockImpactEvent(target.func_233580_cy_());
    }

    private void onBlockImpactEvent(BlockPos hit)
    {
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 1.5F);
        explosion.setStaticDamage(3.0F);
        explosion.setExplosionSound(true);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(false);
        explosion.setFireAfterExplosion(false);
        explosion.setDamageEntities(true);
        explosion.doExplosion();
    }
}
