/*
 * Defines a partial Ultra Instinct morph that shares its fruit and model class with the Super
 * Saiyan morph. It differs from that morph in its renderer factory, form key and display name. On
 * the client the factory receives a flag saying whether the player uses the slim skin type.
 */
package net.galririx.crazy.entities.zoan;

import com.mojang.blaze3d.matrix.MatrixStack;

import javax.annotation.Nullable;

import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.models.morphs.SuperSaiyan;
import net.galririx.crazy.renderers.morphs.UltraInstinctMorphRenderer;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class UltraInstinctMorphInfo extends MorphInfo
{
   public UltraInstinctMorphInfo()
   {
   }

   /**
    * Used to allow the MorphModel to match the player's skin
    */
   @OnlyIn(Dist.CLIENT)
   @Override
   public IRenderFactory<LivingEntity> getRendererFactory(LivingEntity entity)
   {
      // The flag stays false for any entity that is not a client player, such as mobs using the
      // morph.
      boolean isSlim = false;
      if (entity instanceof AbstractClientPlayerEntity)
         isSlim = ((AbstractClientPlayerEntity) entity).func_175154_l().equals("slim");

      // The Ultra Instinct renderer, not the Super Saiyan one, gets this flag, so skin matching
      // happens per form.
      return new UltraInstinctMorphRenderer.Factory(this, isSlim);
   }

   @OnlyIn(Dist.CLIENT)
   public MorphModel<AbstractClientPlayerEntity> getModel()
   {
      // Reuses the Super Saiyan model class, so any visual difference between the two forms must
      // come from the renderer.
      return new SuperSaiyan<>();
   }

   @Nullable
   public AkumaNoMiItem getDevilFruit()
   {
      // Tied to the same fruit item as the Super Saiyan morph.
      return CrazyAbilities.HITO_HITO_NO_MI_MODEL_SAIYAN;
   }

   public boolean isPartial()
   {
      return true;
   }

   @OnlyIn(Dist.CLIENT)
   public boolean shouldRenderFirstPersonHand()
   {
      // First-person hand and leg are both hidden while this form is active.
      return false;
   }

   @OnlyIn(Dist.CLIENT)
   public boolean shouldRenderFirstPersonLeg()
   {
      return false;
   }

   @OnlyIn(Dist.CLIENT)
   public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime)
   {
      matrixStack.func_227862_a_(1.0F, 1.0F, 1.0F);
   }

   @Override
   public String getForm()
   {
      // This form key must differ from "super_saiyan" for the two morphs to be told apart, since
      // their other values match.
      return "ultra_instinct";
   }

   @Override
   public String getDisplayName()
   {
      return "Ultra Instinct";
   }

   @Override
   public double getEyeHeight()
   {
      // Same eye height and shadow size as the Super Saiyan form, the standard player values.
      return 1.62D;
   }

   @Override
   public float getShadowSize()
   {
      return 0.5F;
   }
}
