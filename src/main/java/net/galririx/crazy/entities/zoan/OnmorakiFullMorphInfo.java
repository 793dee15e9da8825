/*
 * Describes the 'onmoraki_full' morph tied to TORI_TORI_NO_MI_MODEL_ONMORAKI: a very large form
 * with an 8 by 18 standing box, eye height 8, a camera pulled back by 5, and a render scale of
 * 1.6. Its display name comes from GashadokuroFullPoint. Its texture lookup sums the UUID's digits
 * like a per-entity choice, but all five table entries name the same file, so every entity gets
 * the same texture.
 */
package net.galririx.crazy.entities.zoan;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import javax.annotation.Nullable;

import net.galririx.crazy.abilities.gashadokuro.GashadokuroFullPoint;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.models.morphs.OnmorakiFullModel;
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

public class OnmorakiFullMorphInfo extends MorphInfo
{
	/**
	 * DESIRED_EYE_HEIGHT feeds both getEyeHeight and getCameraHeight, so changing it moves the
	 * reported eye height and the camera offset together.
	 */
	private static final double DESIRED_EYE_HEIGHT = 8.0D;
	private static final double CAMERA_ZOOM_BACK = 5.0D;
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(8.0f, 18.0f);
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(8.0f, 16.5f);
	
	private static final ResourceLocation[] TEXTURES = {
			new ResourceLocation("crazyfruits", "textures/models/zoanmorph/onmoraki.png"),
			new ResourceLocation("crazyfruits", "textures/models/zoanmorph/onmoraki.png"),
			new ResourceLocation("crazyfruits", "textures/models/zoanmorph/onmoraki.png"),
			new ResourceLocation("crazyfruits", "textures/models/zoanmorph/onmoraki.png"),
			new ResourceLocation("crazyfruits", "textures/models/zoanmorph/onmoraki.png")
	};
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel() 
	{
		return new OnmorakiFullModel<>();
	}
	
    @Nullable
    @Override
    public ResourceLocation getTexture(LivingEntity entity)
    {
    	// Picks a texture variant from the digit sum of the entity's UUID
    	String[] bits = ("" + entity.func_110124_au().getMostSignificantBits()).split("");
		int scheme = 0;
		for(String bit : bits)
			if(!bit.equalsIgnoreCase("-"))
				scheme += Integer.parseInt(bit);
		// The digit sum is masked with 4 (TEXTURES.length - 1), so the index is 0 or 4; for
		// example, a sum of 13 gives 13 & 4 = 4. Since the entries are identical, either index
		// returns the same texture.
		int len = TEXTURES.length - 1;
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
		return CrazyAbilities.TORI_TORI_NO_MI_MODEL_ONMORAKI;
	}
	
	@Override
	public String getForm() 
	{
		return "onmoraki_full";
	}
	
	@Override
	public String getDisplayName() 
	{
		return GashadokuroFullPoint.INSTANCE.getUnlocalizedName();
	}
	
	@Override
	public double getEyeHeight() 
	{
		return DESIRED_EYE_HEIGHT;
	}
	
	/**
	 * Returns the gap between 8 and the entity's func_70047_e value; for example, 8 - 1.62 = 6.38.
	 * The offset shrinks as that value nears 8 and reaches 0 when it equals 8.
	 */
	@OnlyIn(Dist.CLIENT)
	@Override
	public double getCameraHeight(LivingEntity entity) 
	{
		return DESIRED_EYE_HEIGHT - entity.func_70047_e();
	}
	
	@OnlyIn(Dist.CLIENT)
    @Override
    public double getCameraZoom(LivingEntity entity) 
	{
        return CAMERA_ZOOM_BACK;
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
		return ImmutableMap.<Pose, EntitySize>builder()
         .put(Pose.STANDING, STANDING_SIZE)
         .put(Pose.CROUCHING, CROUCHING_SIZE)
         .build();
	}
	

}
