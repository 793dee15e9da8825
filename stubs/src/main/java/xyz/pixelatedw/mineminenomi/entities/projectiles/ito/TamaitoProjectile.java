// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.ito.TamaitoProjectile, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles.ito;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

// A bullet of string.
public class TamaitoProjectile extends AbilityProjectileEntity {
    private static final EntityType<TamaitoProjectile> TYPE = EntityType.Builder.func_220322_a(
            (EntityType.IFactory<TamaitoProjectile>) TamaitoProjectile::new, EntityClassification.MISC)
            .func_220321_a(1.0F, 1.0F).func_206830_a("mineminenomi:tamaito");

    public TamaitoProjectile(EntityType type, World world) {
        super(type, world);
        this.setDamage(5.0F);
        this.setMaxLife(30);
    }

    public TamaitoProjectile(World world, LivingEntity thrower) {
        this(TYPE, world);
        this.func_212361_a(thrower);
        this.func_70107_b(thrower.func_226277_ct_(), thrower.func_226280_cw_() - 0.1D, thrower.func_226281_cx_());
    }
}
