// Plain stand-in for net.mrmagicalcart.cartaddon.entities.projectiles.opeextra.OpeExtraProjectiles, written for this project.
package net.mrmagicalcart.cartaddon.entities.projectiles.opeextra;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class OpeExtraProjectiles {
    public static final RegistryObject<EntityType<AbilityProjectileEntity>> TAKT_TOSS = register("takt_toss", 1.0F);

    // Builds a plain ability projectile type named "cartaddon:<name>" and puts it in the entity registry.
    private static RegistryObject<EntityType<AbilityProjectileEntity>> register(String name, float size) {
        ResourceLocation id = new ResourceLocation("cartaddon", name);
        EntityType<AbilityProjectileEntity> type = EntityType.Builder.func_220322_a((EntityType.IFactory<AbilityProjectileEntity>) AbilityProjectileEntity::new, EntityClassification.MISC)
                .func_220321_a(size, size).func_206830_a(id.toString());
        type.setRegistryName(id);
        ForgeRegistries.ENTITIES.register(type);
        return RegistryObject.of(id, ForgeRegistries.ENTITIES);
    }
}
