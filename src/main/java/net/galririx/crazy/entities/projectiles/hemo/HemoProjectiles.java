/*
 * Registers the three hemo projectile entity types and, on the client, their renderers. The static
 * block fills the RegistryObject fields when the class loads. Each field gets a lambda that builds
 * the EntityType from a projectile constructor, two size floats and a crazyfruits id. The class
 * listens on the mod event bus. registerEntityRenderers calls get() on each field during client
 * setup, so entity registration must be complete before that event fires.
 */
package net.galririx.crazy.entities.projectiles.hemo;

import net.galririx.crazy.api.enums.CrazyFruitsRegistry;
import net.galririx.crazy.renderers.abilities.HemolysisRenderer;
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
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.CrescentModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.renderers.abilities.StretchingProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)


public class HemoProjectiles
{
    /**
     * Built from BloodBeamProjectile and drawn with the stretching cube renderer.
     */
    public static final RegistryObject<EntityType<Entity>> BLOOD_BEAM;
    /**
     * Registered under the name Blood Slices but built from BloodSlashProjectile.
     */
    public static final RegistryObject<EntityType<Entity>> BLOOD_SLICES;
    public static final RegistryObject<EntityType<Entity>> HEMOLYSIS;

    /**
     * OnlyIn(Dist.CLIENT) keeps this method, which references client renderer and model classes,
     * out of the dedicated server.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(final FMLClientSetupEvent event)
    {
        // Crescent model with the blood texture, scale 0.5, 3.5, 2.95, glowing and rotated 90 on
        // the third axis.
        RenderingRegistry.registerEntityRenderingHandler((EntityType) BLOOD_SLICES.get(), (IRenderFactory) new AbilityProjectileRenderer.Factory((EntityModel) new CrescentModel())
                .setTexture("blood")
                .setScale(0.5d, 3.5d, 2.95d)
                .setGlowing()
                .setRotation(0, 0, 90));
        // Stretching renderer over two cube models, with stretch scale 3 by 3, base scale 3, 3, 9,
        // glowing and the blood texture.
        RenderingRegistry.registerEntityRenderingHandler((EntityType) BLOOD_BEAM.get(), (IRenderFactory) new StretchingProjectileRenderer.Factory((EntityModel) new CubeModel(), (EntityModel) new CubeModel())
                .setStretchScale(3, 3)
                .setGlowing()
                .setTexture("blood")
                .setScale(3, 3, 9));
        // Hemolysis uses its own renderer factory rather than a configured shared one.
        RenderingRegistry.registerEntityRenderingHandler((EntityType) HEMOLYSIS.get(), new HemolysisRenderer.Factory());
    }

    static
    {
        // The float pairs differ per type: 0.5 by 0.5 for the beam, 0.5 by 4 for the slices and 2
        // by 2 for hemolysis.
        BLOOD_BEAM = CrazyFruitsRegistry.registerEntityType("Blood Beam", () -> CrazyFruitsRegistry.createEntityType(BloodBeamProjectile::new).func_220321_a(0.5F, 0.5F).func_206830_a("crazyfruits:blood_beam"));
        BLOOD_SLICES = CrazyFruitsRegistry.registerEntityType("Blood Slices", () -> CrazyFruitsRegistry.createEntityType(BloodSlashProjectile::new).func_220321_a(0.5F, 4F).func_206830_a("crazyfruits:blood_slices"));
        HEMOLYSIS = CrazyFruitsRegistry.registerEntityType("Hemolysis", () -> CrazyFruitsRegistry.createEntityType(HemolysisProjectile::new).func_220321_a(2F, 2F).func_206830_a("crazyfruits:hemolysis"));

    }
}
