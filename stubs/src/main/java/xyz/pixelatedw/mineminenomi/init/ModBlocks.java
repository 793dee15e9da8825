// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModBlocks, written for this project.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import xyz.pixelatedw.mineminenomi.blocks.PoisonBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ModBlocks {
    public static final RegistryObject<Block> DARKNESS = register(ForgeRegistries.BLOCKS, "darkness", new Block(AbstractBlock.Properties.func_200945_a(Material.field_175972_I)));
    public static final RegistryObject<Block> POISON = register(ForgeRegistries.BLOCKS, "poison", new PoisonBlock());

    // Names the object "mineminenomi:<name>", puts it in the Forge registry and returns its holder.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <U> RegistryObject<U> register(IForgeRegistry registry, String name, U value) {
        ResourceLocation id = new ResourceLocation("mineminenomi", name);
        ((IForgeRegistryEntry) value).setRegistryName(id);
        registry.register((IForgeRegistryEntry) value);
        return RegistryObject.of(id, registry);
    }
}
