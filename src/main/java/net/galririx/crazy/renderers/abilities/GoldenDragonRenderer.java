/*
 * Renders the golden dragon projectile through the library's stretching projectile renderer,
 * handing it a HydraModel from the Factory and a CubeModel. The constructor sets the honey texture
 * and the normal-mode colour and scale. Each render call draws with whatever settings the renderer
 * holds, then resets them from the entity's demon flag. These settings are fields of the renderer,
 * so every dragon drawn by one instance shares them.
 */
package net.galririx.crazy.renderers.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;

import net.galririx.crazy.entities.projectiles.hani.GoldenDragonProjectile;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.culling.ClippingHelper;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.HydraModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.StretchingProjectileRenderer;

/**
 * Draws the golden dragon as a stretched honey-textured hydra head; the demon mode dragon is
 * larger and more orange.
 */
public class GoldenDragonRenderer<M extends EntityModel<GoldenDragonProjectile>> extends StretchingProjectileRenderer<GoldenDragonProjectile, M> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("crazyfruits", "textures/models/projectiles/honey.png");
    private static final Color NORMAL_COLOR = new Color(255, 200, 40, 200);
    private static final Color DEMON_COLOR = new Color(255, 120, 0, 200);
    private static final Vector3f NORMAL_SCALE = new Vector3f(5.5F, 5.5F, 5.5F);
    private static final Vector3f DEMON_SCALE = new Vector3f(7.5F, 7.5F, 7.5F);

    public GoldenDragonRenderer(EntityRendererManager renderManager, M model) {
        super(renderManager, model, (M) new CubeModel());
        this.setTexture(TEXTURE);
        // Starts in normal mode, so the first draw, before any dragon's flag has been read, uses
        // gold at scale 5.5.
        this.setDetails(false);
    }

    @Override
    public boolean func_225626_a_(GoldenDragonProjectile entity, ClippingHelper camera, double camX, double camY, double camZ) {
        // Answers true for every camera position, so the view check never skips the dragon, even
        // when the entity's own box lies outside the view.
        return true;
    }

    @Override
    public void render(GoldenDragonProjectile entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        super.render(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
        // Applied only after drawing, so this entity's mode takes effect from the next render call
        // of this renderer, not the current one.
        this.setDetails(entity.isDemonMode());
    }

    /**
     * Normal mode is gold at alpha 200 with scale 5.5. Demon mode is orange at alpha 200 with scale
     * 7.5. Stretch width and height follow the scale, and depth stays 8.0.
     */
    private void setDetails(boolean flag) {
        if (flag) {
            this.setColor(DEMON_COLOR);
            this.setScale(DEMON_SCALE);
            this.setStretchScale(DEMON_SCALE.func_195899_a(), DEMON_SCALE.func_195900_b(), 8.0D);
        } else {
            this.setColor(NORMAL_COLOR);
            this.setScale(NORMAL_SCALE);
            this.setStretchScale(NORMAL_SCALE.func_195899_a(), NORMAL_SCALE.func_195900_b(), 8.0D);
        }
    }

    public static class Factory implements IRenderFactory<GoldenDragonProjectile> {

        @Override
        public GoldenDragonRenderer createRenderFor(EntityRendererManager manager) {
            // Each call builds a new renderer with its own HydraModel, so instances made here do
            // not share mode settings with one another.
            return new GoldenDragonRenderer(manager, new HydraModel<>());
        }
    }
}
