/*
 * Describes the Caine zoan form for the morph system. It ties the form key 'caine_point' to the
 * HITO_HITO_NO_MI_MODEL_CAINE fruit and takes its display name from CainePointAbility. It also
 * supplies the model, one shared texture, hitbox sizes for each pose, eye height, camera zoom and
 * shadow size, and it forbids mounting. Hooks marked @OnlyIn(Dist.CLIENT) exist only on the
 * client.
 */
package net.galririx.crazy.entities.zoan;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import javax.annotation.Nullable;

import net.galririx.crazy.abilities.caine.CainePointAbility;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.models.morphs.CaineModel;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class CaineMorphInfo extends MorphInfo
{
	/**
	 * The standing box is 1.6 by 4.5 and the crouching box only 0.1 shorter, so crouching barely
	 * changes the hitbox.
	 */
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.6f, 4.5f);
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.6f, 4.4f);

	@OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel() 
	{
		return new CaineModel<>();
	}
	
	@Override
	public AkumaNoMiItem getDevilFruit()
	{
		return CrazyAbilities.HITO_HITO_NO_MI_MODEL_CAINE;
	}
	
	@Override
	public String getForm()
	{
		return "caine_point";
	}

	@Override
	public String getDisplayName()
	{
		return CainePointAbility.INSTANCE.getUnlocalizedName();
	}
	
	@Override
	public double getEyeHeight() 
	{
		return 2.0D;
	}	
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) 
	{
		// This render scale of 3 on every axis is set apart from the hitbox sizes in getSizes and
		// the eye height of 2. Changing one does not adjust the others.
		float scale = 3.0F;
		matrixStack.func_227862_a_(scale, scale, scale);
	}
	
	@Override
	public float getShadowSize()
	{
		return 1.0F;
	}

	@Override
	public boolean canMount()
	{
		return false;
	}
	
	@OnlyIn(Dist.CLIENT)
    @Override
    public double getCameraZoom(LivingEntity entity) 
	{
        return 4.0D;
    }
	
	/**
	 * Builds a new immutable map on each call holding only the standing and crouching sizes; this
	 * method itself never returns null.
	 */
	@Nullable
	@Override
	public Map<Pose, EntitySize> getSizes()
	{
		return new ImmutableMap.Builder<Pose, EntitySize>()
         .put(Pose.STANDING, STANDING_SIZE)
         .put(Pose.CROUCHING, CROUCHING_SIZE)
         .build();
	}

    /**
     * Returns null when getDevilFruit gives null, and otherwise the one caine texture, so every
     * Caine looks the same.
     */
    @Override
    public ResourceLocation getTexture(LivingEntity entity)
    {
    	AkumaNoMiItem df = this.getDevilFruit();
    	return df != null ? new ResourceLocation("crazyfruits", "textures/models/zoanmorph/caine.png") : null;
    }

}
