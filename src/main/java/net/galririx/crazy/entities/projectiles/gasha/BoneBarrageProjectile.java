/*
 * A bone projectile that, when fired by an ability, deals 20 damage with full armor piercing,
 * passes through entities and adds a Dizzy effect to what it hits. When it meets a block it sets
 * off a radius-3 explosion that breaks blocks but does not damage entities. The two-argument
 * constructor is the one the registered entity type's factory builds. The three-argument
 * constructor is for an ability firing the projectile, and it is the only one that sets the stats
 * and the handlers.
 */
package net.galririx.crazy.entities.projectiles.gasha;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class BoneBarrageProjectile extends AbilityProjectileEntity {

    public BoneBarrageProjectile(EntityType type, World world) {
        super(type, world);
    }

    /**
     * Sets the stats, the block-impact handler and the effect supplier; an instance made by the
     * factory constructor has none of these.
     */
    public BoneBarrageProjectile(World world, LivingEntity player, Ability ability) {
        super(GashaProjectiles.BONE_BARRAGE.get(), world, player, ability);
        this.setDamage(20);
        this.setArmorPiercing(1.0F);
        this.setPassThroughEntities();
        this.setMaxLife(100);

        this.onBlockImpactEvent = this::onBlockImpactEvent;
        // The supplier builds a new Dizzy instance (40 ticks, amplifier 1) on each call, so no hit
        // shares an effect object with another.
        this.withEffects = () -> new EffectInstance[]{new EffectInstance(ModEffects.DIZZY.get(), 40, 1)};
    }

    private void onBlockImpactEvent(BlockPos hit) {
        // The explosion is centred on the hit block's coordinates with power 3 and is credited to
        // the thrower.
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, (int) hit.func_177958_n(), (int) hit.func_177956_o(), (int) hit.func_177952_p(), 3);
        explosion.setStaticDamage(5);
        explosion.disableExplosionKnockback();
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(false);
        explosion.setExplosionSound(false);
        // Entity damage is turned off here, so this explosion only breaks blocks and shows smoke,
        // while the projectile's own 20 damage is what hurts entities.
        explosion.setDamageEntities(false);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
        explosion.doExplosion();
    }
}
