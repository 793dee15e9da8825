/*
 * Builds the client renderer for the heavy Onmoraki morph. The constructor pairs
 * OnmorakiHeavyLayer with a PartialZoanHeldItemLayer that uses that layer's partial model, adds
 * race-feature and Curios layers, and removes BodyCoatingLayer. Each render call first sets
 * field_78806_j to false on eight parts of the PlayerModel returned by func_217764_d, then hands
 * off to ZoanMorphRenderer. The texture is taken from the entity itself through func_110306_p.
 */
package net.galririx.crazy.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.galririx.crazy.renderers.layers.morphs.OnmorakiHeavyLayer;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.mrmagicalcart.cartaddon.renderers.layers.CyborgFeaturesLayer;
import net.mrmagicalcart.cartaddon.renderers.layers.FishmanFeaturesLayer;
import net.mrmagicalcart.cartaddon.renderers.layers.OniFeaturesLayer;
import net.mrmagicalcart.cartaddon.renderers.layers.SantoryuFeatureLayer;

import top.theillusivec4.curios.client.render.CuriosLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.BodyCoatingLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.MinkFeaturesLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.morphs.PartialZoanHeldItemLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class OnmorakiHeavyMorphRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M>
{
    

    public OnmorakiHeavyMorphRenderer(EntityRendererManager renderManager, MorphInfo info)
    {
        super(renderManager, info);
        this.removeLayer(HeldItemLayer.class);
        
        // The same instance is used twice, once added as a layer and once asked for its partial
        // model, so the held-item layer below is tied to that exact model.
        OnmorakiHeavyLayer partialRenderer = new OnmorakiHeavyLayer<>(this);
        this.func_177094_a(partialRenderer);
        // This stands in for the HeldItemLayer removed above, drawing held items against
        // OnmorakiHeavyLayer's partial model.
        this.func_177094_a(new PartialZoanHeldItemLayer<>(this, partialRenderer.getPartialModel()));
        
        this.func_177094_a(new MinkFeaturesLayer<>(this));
        this.func_177094_a(new OniFeaturesLayer<>(this));
        
        // None of the layers added below is a BodyCoatingLayer, so no body-coating layer remains
        // for this morph once this runs.
        this.removeLayer(BodyCoatingLayer.class);
        
        this.func_177094_a(new FishmanFeaturesLayer<>(this));
        this.func_177094_a(new CyborgFeaturesLayer<>(this));
        this.func_177094_a(new SantoryuFeatureLayer<>(this));
        
        // Curios: add curios layers
        this.func_177094_a(new CuriosLayer(this));
    }
    
    @Override
    public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
    {
    	((PlayerModel<T>) this.func_217764_d()).field_178724_i.field_78806_j = false;
        ((PlayerModel<T>) this.func_217764_d()).field_178723_h.field_78806_j = false;
        ((PlayerModel<T>) this.func_217764_d()).field_178721_j.field_78806_j = false;
        ((PlayerModel<T>) this.func_217764_d()).field_178722_k.field_78806_j = false;
        ((PlayerModel<T>) this.func_217764_d()).field_178734_a.field_78806_j = false;
        ((PlayerModel<T>) this.func_217764_d()).field_178732_b.field_78806_j = false;
        ((PlayerModel<T>) this.func_217764_d()).field_178733_c.field_78806_j = false;
        ((PlayerModel<T>) this.func_217764_d()).field_178731_d.field_78806_j = false;
        
    	// The eight field_78806_j writes above run before this call, so they apply to the frame it
    	// draws. Nothing here sets them back to true, so the parts keep that value on the model
    	// afterwards. The casts require func_217764_d to return a PlayerModel, and any other model
    	// type throws ClassCastException.
    	super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }
    
    @Override
    public ResourceLocation func_110775_a(AbstractClientPlayerEntity entity)
    {
        // Returns whatever ResourceLocation the player entity reports from func_110306_p, so the
        // texture follows each entity rather than a fixed resource held by this class.
        return entity.func_110306_p();
    }

    public static class Factory<T extends PlayerEntity> implements IRenderFactory<T>
    {
        private MorphInfo info;

        public Factory(MorphInfo info)
        {
            this.info = info;
        }

        @Override
        public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager)
        {
            // Each call builds a new renderer from the MorphInfo this factory was given, so all of
            // them share that one info.
            return new OnmorakiHeavyMorphRenderer(manager, this.info);
        }
    }

}
