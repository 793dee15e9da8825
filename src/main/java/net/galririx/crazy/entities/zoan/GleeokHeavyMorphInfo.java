/*
 * Describes the 'gleeok_heavy' morph tied to RYU_RYU_NO_MI_MODEL_GLEEOK. It supplies a
 * GleeokHeavyModel drawn 1.6 times larger, a 1.3 by 3.2 standing box, eye height 3.5 and shadow
 * 1.3, and it forbids mounting. The texture comes from a five-entry table indexed by the digits of
 * the entity's UUID, so the same UUID always gives the same texture.
 */
package net.galririx.crazy.entities.zoan;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import javax.annotation.Nullable;

import net.galririx.crazy.abilities.gleeok.GleeokHeavyPoint;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.models.morphs.GleeokHeavyModel;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class GleeokHeavyMorphInfo extends MorphInfo
{
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.3f, 3.2f);
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.3f, 3.0f);
	
	/**
	 * The first entry uses the crazyfruits namespace and the other four the crimszsaddon
	 * namespace, all with the same path.
	 */
	private static final ResourceLocation[] TEXTURES = {
			new ResourceLocation("crazyfruits", "textures/models/zoanmorph/gleeok_heavy.png"),
			new ResourceLocation("crimszsaddon", "textures/models/zoanmorph/gleeok_heavy.png"),
			new ResourceLocation("crimszsaddon", "textures/models/zoanmorph/gleeok_heavy.png"),
			new ResourceLocation("crimszsaddon", "textures/models/zoanmorph/gleeok_heavy.png"),
			new ResourceLocation("crimszsaddon", "textures/models/zoanmorph/gleeok_heavy.png")
	};

	@OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel() 
	{
		return new GleeokHeavyModel<>();
	}
	
    @Nullable
    @Override
    public ResourceLocation getTexture(LivingEntity entity)
    {
    	// Picks a texture variant from the digit sum of the entity's UUID
    	String[] bits = ("" + entity.func_110124_au().getMostSignificantBits()).split("");
		// Only digit characters reach parseInt, since a negative value's leading '-' is skipped.
		// The sum of at most 19 digits stays under 172, so it cannot overflow.
		int scheme = 0;
		for(String bit : bits)
			if(!bit.equalsIgnoreCase("-"))
				scheme += Integer.parseInt(bit);
		int len = TEXTURES.length - 1;
		// Masking with len (4) keeps only bit 2 of the sum, so the index is 0 or 4, both inside
		// the array. For example, -123 sums to 6, and 6 & 4 = 4 picks the last entry; a sum of 3
		// gives 3 & 4 = 0, the first.
		scheme = MathHelper.func_76125_a(scheme &= len, 0, len);
		
		return TEXTURES[scheme];
    }
    
    @OnlyIn(Dist.CLIENT)
	@Override
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) 
	{
		float scale = 1.6F;
		matrixStack.func_227862_a_(scale, scale, scale);
	}
	
	@Override
	public AkumaNoMiItem getDevilFruit()
	{
		return CrazyAbilities.RYU_RYU_NO_MI_MODEL_GLEEOK;
	}
	
	@Override
	public String getForm() 
	{
		return "gleeok_heavy";
	}
	
	@Override
	public String getDisplayName() 
	{
		return GleeokHeavyPoint.INSTANCE.getUnlocalizedName();
	}
	
	@Override
	public double getEyeHeight() 
	{
		return 3.5D;
	}
	
	@Override
	public float getShadowSize()
	{
		return 1.3F;
	}
	
	@Override
	public boolean canMount()
	{
		return false;
	}
	
	@Override
	public Map<Pose, EntitySize> getSizes()
	{
		return ImmutableMap.of(Pose.STANDING, STANDING_SIZE, Pose.CROUCHING, CROUCHING_SIZE);
	}
	

}
