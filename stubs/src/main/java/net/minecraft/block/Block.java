// Plain stand-in for net.minecraft.block.Block, written for this project.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.state.Property;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * States come from a per-block map that is filled on demand, with one object for each
 * property-value map, whereas vanilla builds every state up front in a StateContainer; adding a
 * property clears the cached default state.
 */
public class Block extends AbstractBlock implements IForgeRegistryEntry<Block>, net.minecraft.util.IItemProvider {
    private static final List<BlockState> STATE_IDS = new ArrayList<>();

    private final List<Property<?>> stateProperties = new ArrayList<>();
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();
    private BlockState defaultState;
    private ResourceLocation registryName;

    public Block(AbstractBlock.Properties properties) {
        super(properties);
    }

    /** Declares a state property (called from a subclass constructor); the default value is its first value. */
    protected void addStateProperty(Property<?> property) {
        this.stateProperties.add(property);
        this.defaultState = null;
    }

    public BlockState func_176223_P() {
        if (defaultState == null) {
            Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
            for (Property<?> p : stateProperties) values.put(p, p.func_177700_c().iterator().next());
            defaultState = stateFor(values);
        }
        return defaultState;
    }

    /** The one BlockState object for these property values (states compare by identity). */
    BlockState stateFor(Map<Property<?>, Comparable<?>> values) {
        return states.computeIfAbsent(values, v -> new BlockState(this, v));
    }

    boolean hasStateProperty(Property<?> p) {
        return stateProperties.contains(p);
    }

    Material blockMaterial() {
        return properties.material;
    }

    float blockHardness() {
        return properties.hardness;
    }

    public float func_149638_a() {
        return properties.resistance;
    }

    /** dropResources: the block's own item falls where it stood; blocks have no loot tables here. */
    public static void func_220075_c(BlockState state, World world, BlockPos pos) {
        if (!state.func_196958_f()) {
            world.func_217376_c(new ItemEntity(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, new ItemStack(state.func_177230_c())));
        }
    }

    /** makeCuboidShape: a box given in sixteenths of a block. */
    public static VoxelShape func_208617_a(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(new AxisAlignedBB(x1 / 16.0D, y1 / 16.0D, z1 / 16.0D, x2 / 16.0D, y2 / 16.0D, z2 / 16.0D));
    }

    /** getTranslatedName: block.<namespace>.<path> */
    public IFormattableTextComponent func_235333_g_() {
        ResourceLocation id = registryName != null ? registryName : new ResourceLocation("minecraft", getClass().getSimpleName().toLowerCase());
        return new TranslationTextComponent("block." + id.func_110624_b() + "." + id.func_110623_a());
    }

    public static int func_196246_j(BlockState state) {
        // Ids follow the order in which states are first asked for here, not the registration
        // order as in vanilla, and an unknown state gets a new id instead of -1.
        int id = STATE_IDS.indexOf(state);
        if (id < 0) {
            STATE_IDS.add(state);
            id = STATE_IDS.size() - 1;
        }
        return id;
    }

    public Block setRegistryName(ResourceLocation name) {
        this.registryName = name;
        return this;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    @Override
    public String toString() {
        return "Block{" + (registryName != null ? registryName : getClass().getSimpleName()) + "}";
    }
}
