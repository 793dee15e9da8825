/*
 * Registers the four hani projectile entity types and, on client setup, binds each one to a
 * renderer. GOLDEN_DRAGON and HONEY_ROAD use their own renderer factories. HONEY_TRAP and
 * BEE_SWARM share AbilityProjectileRenderer with the "honey" texture: the trap draws a CubeModel
 * and the swarm draws a Bee model. Each projectile's thrower constructor fetches its type from the
 * matching field here, so these entries must be resolved before those projectiles are spawned.
 */
package net.galririx.crazy.entities.projectiles.hani;

import net.galririx.crazy.api.enums.CrazyFruitsRegistry;
import net.galririx.crazy.models.entities.projectiles.Bee;
import net.galririx.crazy.renderers.abilities.GoldenDragonRenderer;
import net.galririx.crazy.renderers.abilities.HoneyRoadRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class HaniProjectiles {

    /**
     * Each supplier wraps a projectile constructor reference and runs only when invoked. The
     * display name and the "crazyfruits:" id string identify the type.
     */
    public static final RegistryObject<EntityType<Entity>> GOLDEN_DRAGON = CrazyFruitsRegistry.registerEntityType("Golden Dragon", () -> CrazyFruitsRegistry.createEntityType(GoldenDragonProjectile::new).func_220321_a(2f, 2f).func_206830_a("crazyfruits:golden_dragon"));
    public static final RegistryObject<EntityType<Entity>> HONEY_TRAP = CrazyFruitsRegistry.registerEntityType("Honey Trap", () -> CrazyFruitsRegistry.createEntityType(HoneyTrapProjectile::new).func_220321_a(0.5f, 0.5f).func_206830_a("crazyfruits:honey_trap"));
    public static final RegistryObject<EntityType<Entity>> HONEY_ROAD = CrazyFruitsRegistry.registerEntityType("Honey Road", () -> CrazyFruitsRegistry.createEntityType(HoneyRoadProjectile::new).func_220321_a(2f, 2f).func_206830_a("crazyfruits:honey_road"));
    public static final RegistryObject<EntityType<Entity>> BEE_SWARM = CrazyFruitsRegistry.registerEntityType("Bee Swarm", () -> CrazyFruitsRegistry.createEntityType(BeeSwarmProjectile::new).func_220321_a(0.5f, 0.5f).func_206830_a("crazyfruits:bee_swarm"));

    /**
     * Client-only, because these renderer factories exist only on the client.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event) {
        RenderingRegistry.registerEntityRenderingHandler((EntityType) GOLDEN_DRAGON.get(), new GoldenDragonRenderer.Factory());
        // setScale receives 1, 1, 5, so one axis of the honey cube is scaled five times the other
        // two.
        RenderingRegistry.registerEntityRenderingHandler((EntityType) HONEY_TRAP.get(), (IRenderFactory) new AbilityProjectileRenderer.Factory((EntityModel) new CubeModel()).setTexture("honey").setScale(1, 1, 5));
        RenderingRegistry.registerEntityRenderingHandler((EntityType) HONEY_ROAD.get(), new HoneyRoadRenderer.Factory());
        // Unlike HONEY_TRAP, no setScale call is made, so the Bee model keeps the factory's own
        // scale.
        RenderingRegistry.registerEntityRenderingHandler((EntityType) BEE_SWARM.get(), (IRenderFactory) new AbilityProjectileRenderer.Factory(new Bee()).setTexture("honey"));
    }
}
