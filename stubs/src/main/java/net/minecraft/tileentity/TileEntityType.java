// Plain stand-in for net.minecraft.tileentity.TileEntityType, written for this project.
package net.minecraft.tileentity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class TileEntityType<T extends TileEntity> implements IForgeRegistryEntry<TileEntityType<?>> {
    private final Supplier<? extends T> factory;
    private final Set<Block> validBlocks;
    private ResourceLocation registryName;

    public TileEntityType(Supplier<? extends T> factory, Set<Block> validBlocks, Object dataFixerType) {
        this.factory = factory;
        this.validBlocks = validBlocks;
    }

    public T func_200968_a() {
        return factory.get();
    }

    /**
     * Silently overwrites an earlier name; the Forge registry entry this imitates throws
     * IllegalStateException when a name is already set.
     */
    public TileEntityType<T> setRegistryName(ResourceLocation name) {
        this.registryName = name;
        return this;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    @Override
    public String toString() {
        return "TileEntityType{" + registryName + "}";
    }

    public static final class Builder<T extends TileEntity> {
        private final Supplier<? extends T> factory;
        private final Set<Block> blocks;

        private Builder(Supplier<? extends T> factory, Set<Block> blocks) {
            this.factory = factory;
            this.blocks = blocks;
        }

        public static <T extends TileEntity> TileEntityType.Builder<T> func_223042_a(Supplier<? extends T> factory, Block... blocks) {
            return new TileEntityType.Builder<>(factory, new HashSet<>(Arrays.asList(blocks)));
        }

        /** build; the data fixer type is not used here (the project passes null). */
        public TileEntityType<T> func_206865_a(Object dataFixerType) {
            return new TileEntityType<>(factory, blocks, dataFixerType);
        }
    }
}
