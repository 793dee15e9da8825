// Plain stand-in for net.minecraftforge.fml.client.registry.RenderingRegistry, written for this project.
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

/** Renderer factories by entity type; loadEntityRenderers makes the renderers for a manager. */
public class RenderingRegistry {
    private static final Map<EntityType<?>, IRenderFactory<?>> FACTORIES = new LinkedHashMap<>();

    public static synchronized <T extends Entity> void registerEntityRenderingHandler(EntityType<T> entityType, IRenderFactory<? super T> renderFactory) {
        FACTORIES.put(entityType, renderFactory);
    }

    /**
     * Unlike Forge, which registers each new renderer with the given manager, this stub only
     * returns them in a map.
     */
    public static synchronized Map<EntityType<?>, EntityRenderer<?>> loadEntityRenderers(EntityRendererManager manager) {
        Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
        FACTORIES.forEach((type, factory) -> renderers.put(type, factory.createRenderFor(manager)));
        return renderers;
    }
}
