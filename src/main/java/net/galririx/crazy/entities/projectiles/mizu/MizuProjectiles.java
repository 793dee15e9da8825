/*
 * Registers the entity types for five water projectiles through the shared registry helper, each
 * with a hit box size and an id, and on client setup binds a renderer factory to each of them. The
 * fields are deferred handles, so get() is only called from the setup handler, after registration
 * has filled them. Render scales are set apart from hit box sizes; the wave, for example, is drawn
 * at 8, 10 and 0.5 while its hit box is 4 by 5.
 */
package net.galririx.crazy.entities.projectiles.mizu;

import net.galririx.crazy.api.enums.CrazyFruitsRegistry;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import xyz.pixelatedw.mineminenomi.entities.projectiles.ito.TamaitoProjectile;
import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.CrescentModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.renderers.abilities.StretchingProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MizuProjectiles 
{
    public static final RegistryObject<EntityType<Entity>> HYDRO_PUMP = CrazyFruitsRegistry.registerEntityType("Hydro Pump",
            () -> CrazyFruitsRegistry.createEntityType(HydroPumpProjectile::new)
                    .func_220321_a(0.5f, 0.5f)
                    .func_206830_a("crazyfruits:hydro_pump"));
    
    public static final RegistryObject<EntityType<Entity>> WATER_GUN = CrazyFruitsRegistry.registerEntityType("Water Gun", 
	() -> CrazyFruitsRegistry.createEntityType(TamaitoProjectile::new)
    .func_220321_a(0.5f, 0.5f)
    .func_206830_a("crazyfruits:water_gun"));

    public static final RegistryObject<EntityType<Entity>> SOAKED = CrazyFruitsRegistry.registerEntityType("Soaked",
	() -> CrazyFruitsRegistry.createEntityType(SoakedProjectile::new)
    .func_220321_a(0.5f, 0.5f)
    .func_206830_a("crazyfruits:soaked"));

    /**
     * The blade's hit box is 14 wide and 0.75 tall, a broad but thin area.
     */
    public static final RegistryObject<EntityType<Entity>> WATER_BLADE = CrazyFruitsRegistry.registerEntityType("Water Blade", 
	() -> CrazyFruitsRegistry.createEntityType(WaterBladeProjectile::new)
	.func_220321_a(14F, 0.75F)
    .func_220320_c()
	.func_206830_a("crazyfruits:water_blade"));

	public static final RegistryObject<EntityType<Entity>> WAVE = CrazyFruitsRegistry.registerEntityType("Wave",
			() -> CrazyFruitsRegistry.createEntityType(WaveProjectile::new)
                    .func_220321_a(4f, 5f)
                    .func_206830_a("crazyfruits:wave"));
	
	
    /**
     * Runs on the client only, once mod setup fires; each of the five types registered above gets
     * exactly one renderer here.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent e)
    {		
		RenderingRegistry.registerEntityRenderingHandler(SOAKED.get(), new AbilityProjectileRenderer.Factory(new CubeModel())
				.setGlowing().setColor("#1ca3ec").setScale(1d, 1d, 5d));

		// Hydro pump is the only type drawn with the stretching renderer, which takes two cube
		// models and a stretch scale on top of the usual base scale.
		RenderingRegistry.registerEntityRenderingHandler(HYDRO_PUMP.get(), new StretchingProjectileRenderer.Factory(new CubeModel(), new CubeModel())
				.setStretchScale(3, 3).setGlowing().setColor("1ca3ec").setScale(3d, 3d, 9d));

		RenderingRegistry.registerEntityRenderingHandler(WATER_GUN.get(), new AbilityProjectileRenderer.Factory(new SphereModel())
                .setGlowing().setColor("#1ca3ec").setScale(0.5D));

		RenderingRegistry.registerEntityRenderingHandler(WATER_BLADE.get(), new AbilityProjectileRenderer.Factory(new CrescentModel())
                .setColor("#1ca3ec").setScale(0.5D, 3.5D, 2.95D).setGlowing().setRotation(0f, 0f, 90f));

		// The wave's cube is thin, 0.5, on its last axis against 8 and 10 on the other two.
		RenderingRegistry.registerEntityRenderingHandler(WAVE.get(), new AbilityProjectileRenderer.Factory(new CubeModel())
                .setGlowing().setColor("#1ca3ec").setScale(8d, 10d, 0.5d));
    }
}
