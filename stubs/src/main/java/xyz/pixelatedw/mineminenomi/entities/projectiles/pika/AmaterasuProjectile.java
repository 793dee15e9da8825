// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.pika.AmaterasuProjectile, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles.pika;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

// A beam of light.
public class AmaterasuProjectile extends AbilityProjectileEntity {
    public AmaterasuProjectile(World world, LivingEntity thrower) {
        super(PikaProjectiles.AMATERASU.get(), world, thrower);
        this.setDamage(20.0F);
        this.setMaxLife(30);
    }
}
