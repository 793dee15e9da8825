/*
 * Describes a partial morph form tied to the phoenix fruit item, with the form key
 * "onmoraki_heavy" and a display name taken from OnmorakiFullPoint's unlocalized name. On the
 * client it hands drawing to OnmorakiHeavyMorphRenderer's factory and supplies an
 * OnmorakiHybridModel, and it keeps the first-person hand and leg visible. Eye height and shadow
 * size are fixed numbers, and no per-pose sizes are given.
 */
package net.galririx.crazy.entities.zoan;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import net.galririx.crazy.abilities.onmoraki.OnmorakiFullPoint;
import net.galririx.crazy.models.morphs.OnmorakiHybridModel;
import net.galririx.crazy.renderers.morphs.OnmorakiHeavyMorphRenderer;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class OnmorakiHyrbidMorphInfo extends MorphInfo {
	
	/**
	 * Holds no state, so every getter below returns a constant or builds a new object on each
	 * call.
	 */
	public OnmorakiHyrbidMorphInfo() {

	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public IRenderFactory getRendererFactory(LivingEntity entity) {
		return new OnmorakiHeavyMorphRenderer.Factory(this);
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel() {
		// Builds a new model each time it is asked rather than reusing one.
		return (MorphModel<?>)new OnmorakiHybridModel<>();
	}
	
	@Override
	public boolean isPartial() {
		return true;
	}
	
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public boolean shouldRenderFirstPersonHand() {
		return true;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public boolean shouldRenderFirstPersonLeg() {
		return true;
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public void preRenderCallback(LivingEntity entitylivingbase, MatrixStack matrixStack, float partialTickTime) {
	}
	
	@Override
	public AkumaNoMiItem getDevilFruit() {
		return ModAbilities.TORI_TORI_NO_MI_PHOENIX;
	}

	@Override
	public String getForm() {
		return "onmoraki_heavy";
	}

	@Override
	public String getDisplayName() {
		return OnmorakiFullPoint.INSTANCE.getUnlocalizedName();
	}
	
	@Override
	public double getEyeHeight() {
		return 1.75;
	}

	@Override
	public float getShadowSize() {
		return 0.5f;
	}

	@Override
	public Map<Pose, EntitySize> getSizes() {
		return null;
	}
}
