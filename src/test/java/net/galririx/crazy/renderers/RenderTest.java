/*
 * Draws each renderer into a fresh buffer and counts the vertices written. For each morph
 * registered under the crazyfruits namespace, it uses the morph's own renderer factory, or a
 * ZoanMorphRenderer built from its info if there is none. It draws a client player with that
 * renderer and expects vertices, and the number of such morphs must be exactly 17. For each entity
 * type of that namespace, it requires a renderer from RenderingRegistry. It draws a fresh entity
 * only when the entity's class is under net.galririx. Both tests share the client world and
 * renderer manager fields.
 */
package net.galririx.crazy.renderers;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.galririx.crazy.ModTest;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryManager;

import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

/** The client draws the mod's morphs and entities with the models and renderers the mod gives. */
class RenderTest extends ModTest {
    private final ClientWorld client = new ClientWorld(World.field_234918_g_);
    private final EntityRendererManager manager = new EntityRendererManager();

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private int draw(EntityRenderer renderer, Entity entity) {
        // A new buffer on each call keeps vertices from one draw out of the next; the result sums
        // every buffer the renderer wrote to, so zero means nothing was drawn.
        IRenderTypeBuffer.Impl buffers = new IRenderTypeBuffer.Impl();
        renderer.func_225623_a_(entity, 0.0F, 0.0F, new MatrixStack(), buffers, 15728880);
        return buffers.buffers.values().stream().mapToInt(b -> b.vertices.size()).sum();
    }

    @Test
    void everyMorphIsDrawnWithItsModel() {
        ClientPlayerEntity morphed = new ClientPlayerEntity(client, new GameProfile(UUID.randomUUID(), "Morphed"));
        int morphs = 0;
        for (MorphInfo info : RegistryManager.ACTIVE.getRegistry(MorphInfo.class).getValues()) {
            if (!"crazyfruits".equals(info.getRegistryName().func_110624_b()))
                continue;
            IRenderFactory factory = info.getRendererFactory(morphed);
            // A morph passes if it has either a factory or a texture; with no factory it is drawn
            // by the ZoanMorphRenderer fallback below.
            assertTrue(factory != null || info.getTexture(morphed) != null, "its own renderer or texture: " + info.getRegistryName());
            EntityRenderer<?> renderer = factory != null ? factory.createRenderFor(manager) : new ZoanMorphRenderer<>(manager, info);
            assertTrue(draw(renderer, morphed) > 0, info.getRegistryName().toString());
            morphs++;
        }
        // 17 pins the number of the mod's morphs, so adding or removing a morph means changing
        // this count.
        assertEquals(17, morphs);
    }

    @Test
    void everyEntityOfTheModIsDrawn() {
        Map<EntityType<?>, EntityRenderer<?>> renderers = RenderingRegistry.loadEntityRenderers(manager);
        for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues()) {
            if (!"crazyfruits".equals(type.getRegistryName().func_110624_b()))
                continue;
            assertTrue(renderers.containsKey(type), "a renderer for " + type.getRegistryName());
            Entity entity = type.func_200721_a(client);
            // Every type is created on the client world, but only classes under net.galririx are
            // drawn; for those, only an exception while rendering fails the test, because the
            // vertex count is not checked here.
            if (entity.getClass().getName().startsWith("net.galririx"))
                draw(renderers.get(type), entity);
        }
    }
}
