// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModItems, written for this project.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ModItems {
    public static final RegistryObject<Item> KEY = register(ForgeRegistries.ITEMS, "key", new Item(new Item.Properties().func_200916_a(ModCreativeTabs.MISC)));

    // Names the object "mineminenomi:<name>", puts it in the Forge registry and returns its holder.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <U> RegistryObject<U> register(IForgeRegistry registry, String name, U value) {
        ResourceLocation id = new ResourceLocation("mineminenomi", name);
        ((IForgeRegistryEntry) value).setRegistryName(id);
        registry.register((IForgeRegistryEntry) value);
        return RegistryObject.of(id, registry);
    }
}
