// Plain stand-in for net.minecraft.nbt.NBTUtil, written for this project.
package net.minecraft.nbt;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class NBTUtil {
    /** writeBlockState: the block's registry name under "Name" */
    public static CompoundNBT func_190009_a(BlockState state) {
        CompoundNBT tag = new CompoundNBT();
        tag.func_74778_a("Name", String.valueOf(state.func_177230_c().getRegistryName()));
        return tag;
    }

    /** readBlockState: the default state of the named block, air when it is not known */
    public static BlockState func_190008_d(CompoundNBT tag) {
        ResourceLocation name = ResourceLocation.func_208304_a(tag.func_74779_i("Name"));
        Block block = name == null ? null : ForgeRegistries.BLOCKS.getValue(name);
        return (block != null ? block : Blocks.field_150350_a).func_176223_P();
    }
}
