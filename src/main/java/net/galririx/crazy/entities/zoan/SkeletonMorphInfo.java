/*
 * Describes the giant "skeleton" form of HITO_HITO_NO_MI_MODEL_GASHADORUKO: a SkeletonModel drawn
 * 1.6 times larger, an 8-wide, 18-tall standing hitbox, an eye height of 15 and a camera pulled
 * back by 7. A texture is picked per entity from its UUID, and mounting is refused while in this
 * form.
 */
package net.galririx.crazy.entities.zoan;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import javax.annotation.Nullable;

import net.galririx.crazy.abilities.gashadokuro.GashadokuroFullPoint;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.models.morphs.SkeletonModel;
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

public class SkeletonMorphInfo extends MorphInfo {
	/**
	 * Shared by getEyeHeight and getCameraHeight, so the camera lands at this height whatever the
	 * entity's own eye height is.
	 */
	private static final double DESIRED_EYE_HEIGHT = 15.0D;
	private static final double CAMERA_ZOOM_BACK = 7D;
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(8F, 18F);
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(8F, 16.5F);
	/**
	 * Five entries, so getTexture's mask and clamp use 4 as the highest index.
	 */
	private static final ResourceLocation[] TEXTURES = new ResourceLocation[] {
			new ResourceLocation("crazyfruits","textures/models/zoanmorph/skeleton.png"),
			new ResourceLocation("crazyfruits", "textures/models/zoanmorph/skeleton.png"),
			new ResourceLocation("crazyfruits","textures/models/zoanmorph/skeleton.png"),
			new ResourceLocation("crazyfruits","textures/models/zoanmorph/skeleton.png"),
			new ResourceLocation("crazyfruits","textures/models/zoanmorph/skeleton.png") };
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel() {
		return new SkeletonModel<>();
	}
	
	@Nullable
	public ResourceLocation getTexture(LivingEntity entity) {
		// Turns the UUID's high 64 bits into decimal text and splits it into one-character
		// strings.
		String[] bits = ("" + entity.func_110124_au().getMostSignificantBits()).split("");
		int scheme = 0;
		for (String i : bits) {
			// Skips the minus sign of a negative value, leaving only digits to parse.
			if (!i.equalsIgnoreCase("-"))
				scheme += Integer.parseInt(i);
		}
		
		int len = TEXTURES.length - 1; // prevent array index out of bounds
		// Example: high bits of -123 sum to 6, and 6 & 4 = 4, giving TEXTURES[4]; a mask of 4
		// yields only 0 or 4, and the clamp keeps the index inside the array.
		scheme = MathHelper.func_76125_a(scheme & len, 0, len);
		return TEXTURES[scheme];
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public void preRenderCallback(LivingEntity entitylivingbase, MatrixStack matrixStack, float partialTickTime) {
		float scale = 1.6F;
		matrixStack.func_227862_a_(scale, scale, scale);
	}
	
	@Override
	public AkumaNoMiItem getDevilFruit() {
		return CrazyAbilities.HITO_HITO_NO_MI_MODEL_GASHADORUKO;
	}

	@Override
	public String getForm() {
		return "skeleton";
	}

	@Override
	public String getDisplayName() {
		return GashadokuroFullPoint.INSTANCE.getUnlocalizedName();
	}
	
	@Override
	public double getEyeHeight() {
		return DESIRED_EYE_HEIGHT;
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public double getCameraHeight(LivingEntity entity) {
		// Example: with an entity eye height of 1.62 the camera rises by 13.38, reaching 15.
		return DESIRED_EYE_HEIGHT - entity.func_70047_e();
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public double getCameraZoom(LivingEntity entity) {
		return CAMERA_ZOOM_BACK;
	}

	@Override
	public float getShadowSize() {
		return 1.3F;
	}

	@Override
	public boolean canMount() {
		return false;
	}

	@Override
	public Map<Pose, EntitySize> getSizes() {
		return ImmutableMap.<Pose, EntitySize>builder().put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
	}
}
