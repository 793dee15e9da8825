/*
 * Describes the "rage_arm" morph form, whose display name comes from RagingSlap and whose drawing
 * is handed on the client to RageArmRenderer's factory, with this info passed along. It names no
 * model and overrides nothing else, so every other value comes from MorphInfo.
 */
package net.galririx.crazy.entities.zoan;

import net.galririx.crazy.abilities.ika.RagingSlap;
import net.galririx.crazy.renderers.morphs.RageArmRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class RageArmMorphInfo extends MorphInfo {

    @OnlyIn(Dist.CLIENT)
    @Override
    public IRenderFactory getRendererFactory(LivingEntity entity) {
        return new RageArmRenderer.Factory(this);
    }

    @Override
    public String getForm() {
        return "rage_arm";
    }

    @Override
    public String getDisplayName() {
        return RagingSlap.INSTANCE.getUnlocalizedName();
    }
	
	@Override
	public MorphModel getModel() {
		return null;
	}
}
