/*
 * Creates this mod's deferred tile-entity register with one entry, the air walk platform, and
 * attaches it to a mod event bus through register.
 */
package net.galririx.crazy.init;

import net.galririx.crazy.abilities.sanpo.AirWalkPlatformTileEntity;
import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public final class CrazyTileEntities 
{
	public static final DeferredRegister<TileEntityType<?>> TILE_ENTITIES = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "crazyfruits");

	/**
	 * The supplier runs only when Forge fills the tile-entity registry. Forge registers blocks
	 * before tile-entity types, so the CrazyBlocks.AIR_WALK_PLATFORM.get() lookup finds that block
	 * already registered.
	 */
	public static final RegistryObject<TileEntityType<AirWalkPlatformTileEntity>> AIR_WALK_PLATFORM_TE = TILE_ENTITIES
			.register("air_walk_platform", () -> TileEntityType.Builder.func_223042_a(AirWalkPlatformTileEntity::new, new Block[] { CrazyBlocks.AIR_WALK_PLATFORM.get() }).func_206865_a(null));

	public static void register(IEventBus bus) 
	{
		TILE_ENTITIES.register(bus);
	}
}
