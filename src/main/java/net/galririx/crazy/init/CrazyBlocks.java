/*
 * Declares four blocks as registry entries held by the shared CrazyFruitsRegistry block register,
 * and attaches that register to an event bus.
 */
package net.galririx.crazy.init;

import net.galririx.crazy.abilities.sanpo.AirWalkPlatformBlock;
import net.galririx.crazy.api.enums.CrazyFruitsRegistry;
import net.galririx.crazy.blocks.AcidBlock;
import net.galririx.crazy.blocks.PlasmaBlock;
import net.galririx.crazy.blocks.SekiBlock;
import net.minecraft.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

public class CrazyBlocks
{
    /**
     * Calling this static method first initializes the class, which runs the field initializers
     * below. As a result, all four blocks are queued before the register is attached.
     */
    public static void register(IEventBus eventBus)
    {
        CrazyFruitsRegistry.BLOCKS.register(eventBus);
    }

    /**
     * The display-style names are passed as written; registerBlock decides how they become
     * registry ids.
     */
    public static final RegistryObject<Block> SEKI_BLOCK = CrazyFruitsRegistry.registerBlock("Seki Block", SekiBlock::new);

    public static final RegistryObject<Block> PLASMA_BLOCK = CrazyFruitsRegistry.registerBlock("Plasma Block", PlasmaBlock::new);
    public static final RegistryObject<Block> ACID_BLOCK = CrazyFruitsRegistry.registerBlock("Acid Block", AcidBlock::new);
    public static final RegistryObject<Block> AIR_WALK_PLATFORM = CrazyFruitsRegistry.registerBlock("Air Walk Platform", AirWalkPlatformBlock::new);
}
