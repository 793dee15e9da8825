// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.gura.GekishinProjectile, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles.gura;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

// A short-lived quake wave that passes through everyone in its way.
public class GekishinProjectile extends AbilityProjectileEntity {
    private static final EntityType<GekishinProjectile> TYPE = EntityType.Builder.func_220322_a(
            (EntityType.IFactory<GekishinProjectile>) (type, world) -> new GekishinProjectile(type, world), EntityClassification.MISC)
            .func_220321_a(1.0F, 1.0F).func_206830_a("mineminenomi:gekishin");

    private GekishinProjectile(EntityType<? extends GekishinProjectile> type, World world) {
        super(type, world);
    }

    public GekishinProjectile(World world, LivingEntity thrower, IAbility ability) {
        super(TYPE, world, thrower, ability);
        this.setDamage(30.0F);
        this.setMaxLife(10);
        this.setPassThroughEntities();
    }
}
