package net.galririx.crazy.api.enums;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;
import net.minecraftforge.registries.RegistryBuilder;
import net.minecraftforge.registries.RegistryManager;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

@Mod.EventBusSubscriber(modid = "crazyfruits")
public class CrazyFruitsRegistries {

    /**
     * Builds and creates a registry under the given name and type, with IDs allowed up to
     * Integer.MAX_VALUE - 1.
     */
    public static <T extends IForgeRegistryEntry<T>> void make(ResourceLocation name, Class<T> type) {
        new RegistryBuilder().setName(name).setType(type).setMaxID(Integer.MAX_VALUE - 1).create();
    }

    /**
     * Looked up once from the active registries when this class is initialised.
     */
    public static final IForgeRegistry<AbilityCore<?>> ABILITIES = RegistryManager.ACTIVE.getRegistry(AbilityCore.class);

}
