/*
 * Defines a partial Super Saiyan morph bound to the Saiyan-model Hito Hito fruit. On the client it
 * builds a renderer factory that matches the player's skin type and supplies the model. The form
 * key, display name, eye height and shadow size carry no side restriction.
 */
package net.galririx.crazy.entities.zoan;

import com.mojang.blaze3d.matrix.MatrixStack;

import javax.annotation.Nullable;

import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.models.morphs.SuperSaiyan;
import net.galririx.crazy.renderers.morphs.SuperSaiyanMorphRenderer;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class SuperSaiyanMorphInfo extends MorphInfo
{
   public SuperSaiyanMorphInfo()
   {
   }

   /**
    * Used to allow the MorphModel to match the player's skin
    */
   @OnlyIn(Dist.CLIENT)
   @Override
   public IRenderFactory<LivingEntity> getRendererFactory(LivingEntity entity)
   {
      // Entities that are not client players keep false, so their renderer factory is built as
      // non-slim.
      boolean isSlim = false;
      // Only an exact, case-sensitive match with "slim" sets the flag; any other skin type string
      // leaves it false.
      if (entity instanceof AbstractClientPlayerEntity)
         isSlim = ((AbstractClientPlayerEntity) entity).func_175154_l().equals("slim");

      return new SuperSaiyanMorphRenderer.Factory(this, isSlim);
   }

   @OnlyIn(Dist.CLIENT)
   public MorphModel<AbstractClientPlayerEntity> getModel()
   {
      // A new model instance is created on every call; nothing is cached.
      return new SuperSaiyan<>();
   }

   @Nullable
   public AkumaNoMiItem getDevilFruit()
   {
      // The Ultra Instinct morph returns this same fruit item, so both forms hang off one fruit.
      return CrazyAbilities.HITO_HITO_NO_MI_MODEL_SAIYAN;
   }

   public boolean isPartial()
   {
      return true;
   }

   @OnlyIn(Dist.CLIENT)
   public boolean shouldRenderFirstPersonHand()
   {
      // With both first-person flags false, neither the morph's hand nor its leg is drawn in
      // first-person view.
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
      // Lower-case key with an underscore, kept apart from the spaced display name returned next.
      return "super_saiyan";
   }

   @Override
   public String getDisplayName()
   {
      return "Super Saiyan";
   }

   @Override
   public double getEyeHeight()
   {
      // 1.62 equals the vanilla player's standing eye height, so the camera does not move when
      // this form is active.
      return 1.62D;
   }

   @Override
   public float getShadowSize()
   {
      return 0.5F;
   }
}
