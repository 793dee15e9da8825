/*
 * Draws a tornado entity as two translucent passes of one shared model, sized by the entity's
 * getSize() value. The outer pass uses alpha 0.4; a smaller inner pass uses alpha 0.6 and turns
 * the other way at half speed. After that it sets up a grid of matrix transforms driven by the
 * entity's tick age and getSpeed(). The texture is one of three frames picked from the tick age.
 */
package net.galririx.crazy.renderers.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.galririx.crazy.entities.NewTornadoEntity;
import net.galririx.crazy.models.abilities.NewTornadoModel;
import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.fml.client.registry.IRenderFactory;

public class NewTornadoRenderer<T extends NewTornadoEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    private static final ResourceLocation[] TEXTURES = new ResourceLocation[]{
            new ResourceLocation("crazyfruits", "textures/models/projectiles/new_tornado_1.png"),
            new ResourceLocation("crimszsaddon", "textures/models/projectiles/new_tornado_2.png"),
            new ResourceLocation("crimszsaddon", "textures/models/projectiles/new_tornado_3.png")};

    /**
     * One model instance serves every tornado this renderer draws, so its angles are set again
     * before each render call.
     */
    private NewTornadoModel model = new NewTornadoModel();

    public NewTornadoRenderer(EntityRendererManager manager) {
        super(manager);
    }

    @Override
    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        // Adding partialTicks to the whole-tick age gives a smooth animation time between ticks;
        // age 40 with partialTicks 0.25 gives 40.25.
        float ageInTicks = entity.field_70173_aa + partialTicks;
        float scale = entity.getSize();

        // These two pushes are matched by the pop after the inner pass and by the last pop of the
        // method, so the later upward translate is undone before returning.
        matrixStack.func_227860_a_();
        matrixStack.func_227860_a_();

        matrixStack.func_227862_a_(scale, scale, scale);
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(180F));
        matrixStack.func_227861_a_(0, -1.4, 0);

        IVertexBuilder vertexBuilder = buffer.getBuffer(RenderType.func_228644_e_(this.func_110775_a(entity)));

        this.model.func_225597_a_(entity, 0F, 0F, ageInTicks, 0F, 0F);
        this.model.func_225598_a_(matrixStack, vertexBuilder, packedLight, OverlayTexture.field_229196_a_, 1F, 1F, 1F, 0.4F);

        matrixStack.func_227860_a_();
        matrixStack.func_227862_a_(0.85F, 0.85F, 0.85F);
        matrixStack.func_227861_a_(0, 0.05, 0);

        // A negated, halved age makes the inner layer turn the opposite way at half the rate; at
        // age 40 it receives -20.
        this.model.func_225597_a_(entity, 0F, 0F, -ageInTicks / 2, 0F, 0F);
        this.model.func_225598_a_(matrixStack, vertexBuilder, packedLight, OverlayTexture.field_229196_a_, 1F, 1F, 1F, 0.6F);
        matrixStack.func_227865_b_();

        matrixStack.func_227865_b_();
        // With getSize() of 3 the spread is 1 and the step angle below is 360 / 8 = 45 degrees, so
        // the loops visit 8 by 8 = 64 angle pairs.
        float spread = scale / 3;

        int amount = 8;

        matrixStack.func_227861_a_(0, 5, 0);

        matrixStack.func_227860_a_();
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(180F));

        float rotAmount = 360F / amount;
        matrixStack.func_227861_a_(spread, -spread, spread);
        for(int i = 0; i < amount; i++) {
            float rot1 = i * rotAmount;

            for(float j = 0; j < amount; j += 1f) {
                float rot2 = j * rotAmount;

                matrixStack.func_227860_a_();

                // Translating by -spread, rotating, then translating back turns about a point
                // offset from the current origin instead of the origin itself; the second angle
                // grows at half the rate and with the opposite sign.
                matrixStack.func_227861_a_(-spread, -spread, -spread);
                matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(rot1 + entity.field_70173_aa * entity.getSpeed()));
                matrixStack.func_227863_a_(Vector3f.field_229182_e_.func_229187_a_(rot2 - entity.field_70173_aa * entity.getSpeed() / 2f));
                matrixStack.func_227861_a_(spread, spread, spread);

                ItemStack droppedBlockStack = new ItemStack(Blocks.field_196658_i);

                matrixStack.func_227865_b_();
            }
        }

        matrixStack.func_227865_b_();
        matrixStack.func_227865_b_();
    }

    @Override
    public ResourceLocation func_110775_a(T entity) {
        // Switches to the next texture frame every 10 ticks, looping every 30
        int i = Math.min(30, entity.field_70173_aa % 30);
        // Age 47 gives 47 % 30 = 17, and 17 / 10 = 1, the second texture.
        return TEXTURES[i / 10];
    }

    public static class Factory implements IRenderFactory {

        @Override
        public EntityRenderer<? super Entity> createRenderFor(EntityRendererManager manager) {
            return new NewTornadoRenderer(manager);
        }
    }
}
