// Plain stand-in for net.mrmagicalcart.cartaddon.entities.projectiles.uoseiryu.KaifuProjectile, written for this project.
package net.mrmagicalcart.cartaddon.entities.projectiles.uoseiryu;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

// A blade of wind.
public class KaifuProjectile extends AbilityProjectileEntity {
    private static final EntityType<KaifuProjectile> TYPE = EntityType.Builder.func_220322_a(
            (EntityType.IFactory<KaifuProjectile>) (type, world) -> new KaifuProjectile(type, world), EntityClassification.MISC)
            .func_220321_a(1.0F, 1.0F).func_206830_a("cartaddon:kaifu");

    private KaifuProjectile(EntityType<? extends KaifuProjectile> type, World world) {
        super(type, world);
    }

    public KaifuProjectile(World world, LivingEntity thrower) {
        super(TYPE, world, thrower);
        this.setDamage(15.0F);
        this.setMaxLife(30);
    }
}
