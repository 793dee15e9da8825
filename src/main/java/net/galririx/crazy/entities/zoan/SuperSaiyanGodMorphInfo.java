/*
 * Describes the partial "super_saiyan_god" form of HITO_HITO_NO_MI_MODEL_SAIYAN, drawn on the
 * client by SuperSaiyanGodMorphRenderer's factory over the same SuperSaiyan model. The
 * first-person hand and leg are both hidden, the scale stays at 1, and the eye height of 1.62 and
 * shadow of 0.5 keep usual player values.
 */
package net.galririx.crazy.entities.zoan;

import com.mojang.blaze3d.matrix.MatrixStack;

import javax.annotation.Nullable;

import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.models.morphs.SuperSaiyan;
import net.galririx.crazy.renderers.morphs.SuperSaiyanGodMorphRenderer;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class SuperSaiyanGodMorphInfo extends MorphInfo {

	@OnlyIn(Dist.CLIENT)
	@Override
	public IRenderFactory getRendererFactory(LivingEntity entity) {
		boolean isSlim = false;
		if (entity instanceof AbstractClientPlayerEntity) {
			// Only client players report a skin model name, so any other entity is drawn with wide
			// arms.
			isSlim = ((AbstractClientPlayerEntity) entity).func_175154_l().equals("slim");
		}
		return (IRenderFactory) new SuperSaiyanGodMorphRenderer.Factory(this, isSlim);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel() {
		return new SuperSaiyan<>();
	}

	@Nullable
	@Override
	public AkumaNoMiItem getDevilFruit() {
		return CrazyAbilities.HITO_HITO_NO_MI_MODEL_SAIYAN;
	}

	@Override
	public boolean isPartial() {
		return true;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public boolean shouldRenderFirstPersonHand() {
		return false;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public boolean shouldRenderFirstPersonLeg() {
		return false;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void preRenderCallback(LivingEntity entitylivingbase, MatrixStack matrixStack, float partialTickTime) {
		// A scale of 1 on every axis keeps the model at its normal size.
		matrixStack.func_227862_a_(1, 1, 1);
	}

	@Override
	public String getForm() {
		return "super_saiyan_god";
	}

	@Override
	public String getDisplayName() {
		// A literal name rather than an ability's unlocalized name, so it shows as written.
		return "Super Saiyan God";
	}

	@Override
	public double getEyeHeight() {
		return 1.62;
	}

	@Override
	public float getShadowSize() {
		return 0.5f;
	}

}
