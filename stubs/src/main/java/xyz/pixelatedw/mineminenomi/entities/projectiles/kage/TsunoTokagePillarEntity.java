// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.kage.TsunoTokagePillarEntity, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles.kage;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

// A spike standing out of the ground that hurts whoever touches it, gone after its life.
public class TsunoTokagePillarEntity extends AbilityProjectileEntity {
    private static final EntityType<TsunoTokagePillarEntity> TYPE = EntityType.Builder.func_220322_a(
            (EntityType.IFactory<TsunoTokagePillarEntity>) TsunoTokagePillarEntity::new, EntityClassification.MISC)
            .func_220321_a(1.0F, 1.0F).func_206830_a("mineminenomi:tsuno_tokage_pillar");

    public TsunoTokagePillarEntity(EntityType type, World world) {
        super(type, world);
        this.setDamage(15.0F);
        this.setMaxLife(20);
        this.setGravity(0.0F);
        this.setPassThroughEntities();
    }

    public TsunoTokagePillarEntity(World world, LivingEntity thrower) {
        this(TYPE, world);
        this.func_212361_a(thrower);
        this.func_70107_b(thrower.func_226277_ct_(), thrower.func_226280_cw_() - 0.1D, thrower.func_226281_cx_());
    }
}
