// Plain stand-in for net.mrmagicalcart.cartaddon.cartapi.CartRegistry, written for this project.
package net.mrmagicalcart.cartaddon.cartapi;

import java.util.Locale;
import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;

// The Cart add-on's registration helpers; entries go straight into the Forge registries as "cartaddon:<name>".
public class CartRegistry {
    public static <T extends Entity> RegistryObject<EntityType<T>> registerEntityType(String name, Supplier<EntityType<T>> type) {
        ResourceLocation id = new ResourceLocation("cartaddon", name.toLowerCase(Locale.ROOT).trim().replaceAll("[^a-z0-9_]+", "_"));
        EntityType<T> value = type.get();
        value.setRegistryName(id);
        ForgeRegistries.ENTITIES.register(value);
        return RegistryObject.of(id, ForgeRegistries.ENTITIES);
    }

    public static <T extends Entity> EntityType.Builder<T> createEntityType(EntityType.IFactory<T> factory) {
        return EntityType.Builder.func_220322_a(factory, EntityClassification.MISC);
    }
}
