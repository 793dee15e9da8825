/*
 * Describes the partial "snail_hybrid" form of MUSHI_MUSHI_NO_MI, with its display name from
 * SnailHybridPoint. On the client it draws through SnailHybridMorphRenderer's factory, passing
 * whether the player uses the slim skin, and supplies a SnailHybridModel. Eye height is a low 0.5
 * and the shadow 0.8, and no per-pose sizes are set here.
 */
package net.galririx.crazy.entities.zoan;

import com.mojang.blaze3d.matrix.MatrixStack;

import javax.annotation.Nullable;

import net.galririx.crazy.abilities.snail.SnailHybridPoint;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.models.morphs.SnailHybridModel;
import net.galririx.crazy.renderers.morphs.SnailHybridMorphRenderer;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class SnailHybridMorphInfo extends MorphInfo {

    @OnlyIn(Dist.CLIENT)
    @Override
    public IRenderFactory getRendererFactory(LivingEntity entity) {
        boolean isSlim = false;
        if (entity instanceof AbstractClientPlayerEntity) {
            // Only client players carry a skin model name; any other entity keeps the wide-arm
            // default.
            isSlim = ((AbstractClientPlayerEntity)entity).func_175154_l().equals("slim");
        }
        return (IRenderFactory)new SnailHybridMorphRenderer.Factory(this, isSlim);
    }
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel() {
		return new SnailHybridModel<>();
	}
	
    @Nullable
    @Override
    public AkumaNoMiItem getDevilFruit() {
        return CrazyAbilities.MUSHI_MUSHI_NO_MI;
    }
	
	@Override
	public boolean isPartial() {
		return true;
	}
	
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public boolean shouldRenderFirstPersonHand() {
		// The first-person hand is hidden while the leg stays drawn.
		return false;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public boolean shouldRenderFirstPersonLeg() {
		return true;
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public void preRenderCallback(LivingEntity entitylivingbase, MatrixStack matrixStack, float partialTickTime) {
	    float scale = 1f;
	    // A scale of 1 on each axis leaves the model at its normal size.
	    matrixStack.func_227862_a_(scale, scale, scale);
	}
	
	@Override
	public String getForm() {
		return "snail_hybrid";
	}

	@Override
	public String getDisplayName() {
		return SnailHybridPoint.INSTANCE.getUnlocalizedName();
	}
	
	@Override
	public double getEyeHeight() {
		// At 0.5 the view sits near the ground, well below the usual player eye height of 1.62.
		return 0.5;
	}

	@Override
	public float getShadowSize() {
		return 0.8f;
	}

}
