// Plain stand-in for xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer, written for this project.
package xyz.pixelatedw.mineminenomi.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.ResourceLocation;

// Draws a humanoid mob with a biped model and its held items.
public abstract class HumanoidRenderer<T extends MobEntity, M extends BipedModel<T>> extends MobRenderer<T, M> {
    private final String texture;

    public HumanoidRenderer(EntityRendererManager manager, M model) {
        this(manager, model, "humanoid");
    }

    public HumanoidRenderer(EntityRendererManager manager, M model, String texture) {
        super(manager, model, 0.5F);
        this.texture = texture;
        this.func_177094_a(new HeldItemLayer<>(this));
    }

    @Override
    public ResourceLocation func_110775_a(T entity) {
        return new ResourceLocation("mineminenomi", "textures/entity/" + this.texture + ".png");
    }

    // Turns the body to the entity's yaw (the base rotation of living renderers).
    protected void setupRotations(T entity, MatrixStack matrixStack, float ageInTicks, float rotationYaw, float partialTicks) {
        super.func_225621_a_(entity, matrixStack, ageInTicks, rotationYaw, partialTicks);
    }
}
