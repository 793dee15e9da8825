// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.moku.MokuProjectiles, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles.moku;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class MokuProjectiles {
    public static final RegistryObject<EntityType<AbilityProjectileEntity>> WHITE_BLOW = register("white_blow", 1.0F);

    // Builds a plain ability projectile type named "mineminenomi:<name>" and puts it in the entity registry.
    private static RegistryObject<EntityType<AbilityProjectileEntity>> register(String name, float size) {
        ResourceLocation id = new ResourceLocation("mineminenomi", name);
        EntityType<AbilityProjectileEntity> type = EntityType.Builder.func_220322_a((EntityType.IFactory<AbilityProjectileEntity>) AbilityProjectileEntity::new, EntityClassification.MISC)
                .func_220321_a(size, size).func_206830_a(id.toString());
        type.setRegistryName(id);
        ForgeRegistries.ENTITIES.register(type);
        return RegistryObject.of(id, ForgeRegistries.ENTITIES);
    }
}
