/*
 * Describes the full snail form of MUSHI_MUSHI_NO_MI: a SnailModel drawn at twice its size with a
 * fixed snail_full texture, a 0.5-wide hitbox that is 1.4 tall standing and 1.3 crouching, and an
 * eye height of 0.5. The camera is pulled back by 2, and the form cannot mount anything.
 */
package net.galririx.crazy.entities.zoan;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import javax.annotation.Nullable;

import net.galririx.crazy.abilities.snail.SnailFullPoint;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.models.morphs.SnailModel;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class SnailMorphInfo extends MorphInfo {
    /**
     * Applied to all three axes in preRenderCallback; it changes only the drawn size, not the
     * hitbox from getSizes.
     */
    private static final float MODEL_SCALE = 2f;
    private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(0.5F, 1.4F);
    private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(0.5F, 1.3F);
    /**
     * Puts the eye at 0.5 inside the 1.4-tall standing box.
     */
    private final static double EYE_HEIGHT = 0.5D;
	private final static double CAMERA_ZOOM = 2D;

    @OnlyIn(Dist.CLIENT)
    @Override
    public MorphModel getModel() {
        return new SnailModel<>();
    }

    @Nullable
    @Override
    public AkumaNoMiItem getDevilFruit() {
        return CrazyAbilities.MUSHI_MUSHI_NO_MI;
    }

    @Override
    public String getForm() {
        return "snail_full";
    }

    @Override
    public String getDisplayName() {
        return SnailFullPoint.INSTANCE.getUnlocalizedName();
    }

    @Override
    public double getEyeHeight() {
        return EYE_HEIGHT;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void preRenderCallback(LivingEntity entitylivingbase, MatrixStack matrixStack, float partialTickTime) {
        matrixStack.func_227862_a_(MODEL_SCALE, MODEL_SCALE, MODEL_SCALE);
    }

    @Override
    public float getShadowSize() {
        return 0.5F;
    }
	
	/**
	 * Refused, so the player cannot ride anything while in this form.
	 */
	@Override
	public boolean canMount() {
		return false;
	}

    @OnlyIn(Dist.CLIENT)
    @Override
    public double getCameraZoom(LivingEntity entity) {
        return CAMERA_ZOOM;
    }

    @Nullable
    @Override
    public Map<Pose, EntitySize> getSizes() {
        // Builds a new map on each call holding only standing and crouching, so other poses get no
        // entry here.
        return new ImmutableMap.Builder()
                .put(Pose.STANDING, STANDING_SIZE)
                .put(Pose.CROUCHING, CROUCHING_SIZE)
                .build();
    }

    @Override
    public ResourceLocation getTexture(LivingEntity entity) {
        // Returns the same texture for every entity, creating a new ResourceLocation on each call.
        return new ResourceLocation("crazyfruits","textures/models/zoanmorph/snail_full.png");
    }
}
