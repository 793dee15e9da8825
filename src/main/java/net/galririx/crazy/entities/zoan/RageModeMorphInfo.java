/*
 * Describes the "karu" form of IKA_IKA_NO_MI, whose size grows with the karma of the entity's Rage
 * ability. getRendererFactory reads that karma into a field, and the render scale, eye height,
 * shadow size and hitboxes all derive from it through clampedKarma, each with its own divisor
 * times KARMA_SCALE_MULT. Drawing uses a ModifiedPlayerRenderer that follows the player's skin arm
 * style.
 */
package net.galririx.crazy.entities.zoan;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import net.galririx.crazy.abilities.ika.Rage;
import net.galririx.crazy.abilities.ika.RageMode;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.settings.PointOfView;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ModifiedPlayerRenderer;

public class RageModeMorphInfo extends MorphInfo {

    /**
     * Last karma read from Rage; it stays 0 until getRendererFactory has run, so until then every
     * size is its base value.
     */
    private float karma = 0F;
    private final static float KARMA_SCALE_MULT = 2.0f;

    /**
     * Keeps karma within 0 to 100, so growth stops once karma reaches 100 and negative karma never
     * shrinks the form.
     */
    private float clampedKarma() {
        if ( karma < 0.0f ) return 0.0f;
        if ( karma > 100.0f ) return 100.0f;
        return karma;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public IRenderFactory getRendererFactory(LivingEntity entity) {
        // When the entity has no Rage ability equipped or passive, the karma from the previous
        // call is kept.
        Rage abl = (Rage)AbilityDataCapability.get(entity).getEquippedOrPassiveAbility(Rage.INSTANCE);
        if ( abl != null )
            karma = abl.getKarma();
        boolean isSlim = false;
        if (entity instanceof AbstractClientPlayerEntity) {
            // True when the player's skin model name is "slim", so the renderer uses the
            // narrow-arm player model.
            isSlim = ((AbstractClientPlayerEntity)entity).func_175154_l().equals("slim");
        }
        float k = clampedKarma();
        // Example: karma 30 gives 1 + 30/60*2 = 2.0; karma 100 gives about 4.33.
        double scale = 1.0F + k / 60.0F * KARMA_SCALE_MULT;
        return (IRenderFactory) new ModifiedPlayerRenderer.Factory(this, isSlim, scale);
    }
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel() {
		return null;
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public boolean shouldRenderFirstPersonHand() {
		return true;
	}
	
	@Override
	public void preRenderCallback(LivingEntity entitylivingbase, MatrixStack matrixStack, float partialTickTime) {
		
	}

    @Override
    public AkumaNoMiItem getDevilFruit() {
        return CrazyAbilities.IKA_IKA_NO_MI;
    }

    @Override
    public String getForm() {
        return "karu";
    }
	
	@Override
	public String getDisplayName() {
		return RageMode.INSTANCE.getUnlocalizedName();
	}
	
	@Override
	public double getEyeHeight() {
		float k = clampedKarma();
		// Example: karma 30 gives 1.85 + 30/30*2 = 3.85.
		return 1.85 + k / 30.0F * KARMA_SCALE_MULT;
	}

	@Override
	public float getShadowSize() {
		float k = clampedKarma();
		// Example: karma 30 gives 0.5 + 30/50*2 = 1.7.
		return 0.5F + k / 50.0F * KARMA_SCALE_MULT;
	}

	@OnlyIn(Dist.CLIENT)
    public double getCameraHeight(LivingEntity entity) {
        boolean isFirstPerson = Minecraft.func_71410_x().field_71474_y.func_243230_g() == PointOfView.FIRST_PERSON;
        boolean shouldSit = entity.func_184218_aH() && (entity.func_184187_bx() != null && entity.func_184187_bx().shouldRiderSit());
        // Raises the camera by 0.5 only in first person while riding a mount whose rider sits; in
        // any other case there is no shift.
        return isFirstPerson && shouldSit ? 0.5D : 0.0D;
    }

	@Override
	public Map<Pose, EntitySize> getSizes() {
		float k = clampedKarma();
		// Width grows half as fast as height: at karma 30 the width is 1.6, standing height 3.8
		// and crouching height 3.6.
		float widthBase = 0.6F + k / 60.0F * KARMA_SCALE_MULT;
		float standHeight = 1.8F + k / 30.0F * KARMA_SCALE_MULT;
		float crouchHeight = 1.6F + k / 30.0F * KARMA_SCALE_MULT;
		return ImmutableMap.<Pose, EntitySize>builder()
				.put(Pose.STANDING, EntitySize.func_220314_b(widthBase, standHeight))
				.put(Pose.CROUCHING, EntitySize.func_220314_b(widthBase, crouchHeight))
				.build();
	}
}
