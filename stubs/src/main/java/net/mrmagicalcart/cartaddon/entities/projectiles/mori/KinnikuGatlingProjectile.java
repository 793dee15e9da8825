// Plain stand-in for net.mrmagicalcart.cartaddon.entities.projectiles.mori.KinnikuGatlingProjectile, written for this project.
package net.mrmagicalcart.cartaddon.entities.projectiles.mori;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

// One fist of a gatling of punches.
public class KinnikuGatlingProjectile extends AbilityProjectileEntity {
    private static final EntityType<KinnikuGatlingProjectile> TYPE = EntityType.Builder.func_220322_a(
            (EntityType.IFactory<KinnikuGatlingProjectile>) KinnikuGatlingProjectile::new, EntityClassification.MISC)
            .func_220321_a(1.0F, 1.0F).func_206830_a("cartaddon:kinniku_gatling");

    public KinnikuGatlingProjectile(EntityType type, World world) {
        super(type, world);
        this.setDamage(5.0F);
        this.setMaxLife(10);
    }

    public KinnikuGatlingProjectile(World world, LivingEntity thrower) {
        this(TYPE, world);
        this.func_212361_a(thrower);
        this.func_70107_b(thrower.func_226277_ct_(), thrower.func_226280_cw_() - 0.1D, thrower.func_226281_cx_());
    }
}
