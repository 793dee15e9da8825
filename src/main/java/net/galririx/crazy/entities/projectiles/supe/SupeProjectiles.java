/*
 * Registers three entity types and, on the client, a renderer for each. Each static field hands
 * the registry a supplier that builds its type from a two-argument constructor. The renderer
 * method runs on the MOD event bus during client setup and calls get() on those same fields, so
 * the types must already be registered by then.
 */
package net.galririx.crazy.entities.projectiles.supe;

import net.galririx.crazy.abilities.supe.ShootingStarsProjectile;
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

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.PillarModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.renderers.abilities.StretchingProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SupeProjectiles 
{
	
    /**
     * The string passed to func_206830_a here is 'crazyfruits:space_distortion', not a form of the
     * 'Space Beam' registry name.
     */
    public static final RegistryObject<EntityType<Entity>> SPACE_BEAM = CrazyFruitsRegistry.registerEntityType("Space Beam", () -> CrazyFruitsRegistry.createEntityType(SpaceBeamProjectile::new).func_220321_a(5F, 5F) .func_206830_a("crazyfruits:space_distortion"));
    public static final RegistryObject<EntityType<Entity>> SPACE_SPIKES = CrazyFruitsRegistry.registerEntityType("Space Spikes", () -> CrazyFruitsRegistry.createEntityType(SpaceSpikeEntity::new).func_220321_a(1.5F, 1.5F).func_206830_a("crazyfruits:space_spikes"));
    public static final RegistryObject<EntityType<Entity>> STARS = CrazyFruitsRegistry.registerEntityType("Stars", () -> CrazyFruitsRegistry.createEntityType(ShootingStarsProjectile::new).func_220321_a(1.5F, 1.5F).func_206830_a("crazyfruits:stars"));

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event) 
    {

        // The beam uses a stretching renderer over two cube models, stretched 3.45 on two axes and
        // scaled 5 on the third. The spikes reuse the same 'space_beam' texture on a pillar model
        // at 7.5. The stars are glowing yellow spheres at scale 1.5.
        RenderingRegistry.registerEntityRenderingHandler(SPACE_BEAM.get(), new StretchingProjectileRenderer.Factory(new CubeModel(), new CubeModel()).setStretchScale(3.45D, 3.45D, 1D).setTexture("space_beam").setScale(1, 1, 5));
        RenderingRegistry.registerEntityRenderingHandler(SPACE_SPIKES.get(), new AbilityProjectileRenderer.Factory(new PillarModel()).setTexture("space_beam").setScale(7.5D, 7.5D, 7.5D));
        RenderingRegistry.registerEntityRenderingHandler(STARS.get(), new AbilityProjectileRenderer.Factory(new SphereModel()).setColor(1F, 0.9F, 0.1F, 1F).setScale(1.5D, 1.5D, 1.5D).setGlowing());
    }

}
