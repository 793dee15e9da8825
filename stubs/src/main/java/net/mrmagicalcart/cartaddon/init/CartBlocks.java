// Plain stand-in for net.mrmagicalcart.cartaddon.init.CartBlocks, written for this project.
package net.mrmagicalcart.cartaddon.init;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class CartBlocks {
    public static final RegistryObject<Block> MOCHI_BLOCK = register(ForgeRegistries.BLOCKS, "mochi_block", new Block(AbstractBlock.Properties.func_200945_a(Material.field_175972_I)));
    public static final RegistryObject<Block> MORI_BLOCK = register(ForgeRegistries.BLOCKS, "mori_block", new Block(AbstractBlock.Properties.func_200945_a(Material.field_175972_I)));

    // Names the object "cartaddon:<name>", puts it in the Forge registry and returns its holder.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <U> RegistryObject<U> register(IForgeRegistry registry, String name, U value) {
        ResourceLocation id = new ResourceLocation("cartaddon", name);
        ((IForgeRegistryEntry) value).setRegistryName(id);
        registry.register((IForgeRegistryEntry) value);
        return RegistryObject.of(id, registry);
    }
}
