// Plain stand-in for net.minecraft.client.renderer.entity.EntityRenderer, written for this project.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.culling.ClippingHelper;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class EntityRenderer<T extends Entity> {
    /** Entities farther than this many blocks from the camera are not drawn. */
    private static final double RENDER_DISTANCE = 64.0D;
    protected final EntityRendererManager field_76990_c;

    protected EntityRenderer(EntityRendererManager manager) {
        this.field_76990_c = manager;
    }

    /** shouldRender: whether the entity is within render distance of the camera. */
    public boolean func_225626_a_(T entity, ClippingHelper camera, double camX, double camY, double camZ) {
        double dx = entity.func_226277_ct_() - camX;
        double dy = entity.func_226278_cu_() - camY;
        double dz = entity.func_226281_cx_() - camZ;
        return dx * dx + dy * dy + dz * dz < RENDER_DISTANCE * RENDER_DISTANCE;
    }

    /** render: the base draws nothing of its own (name tags are not drawn by this stand-in). */
    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack,
            IRenderTypeBuffer buffer, int packedLight) {
    }

    /** getEntityTexture */
    public abstract ResourceLocation func_110775_a(T entity);
}
