/*
 * Maps the user's active Saiyan form to the numbers that abilities use. getForm works out the form
 * on every call by testing the form checks from highest to lowest. Every other scaling method
 * switches on its result, so a form change shows up on the next call with no cached state.
 * hasPoints wraps SaiyanGenes, and message only reaches users who are a PlayerEntity.
 */
package net.galririx.crazy.abilities.saiyan;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;

/**
 * Saiyan form scaling values.
 */
public class SaiyanFormScaling
{
   public enum SaiyanForm
   {
      BASE,
      SUPER_SAIYAN,
      SUPER_SAIYAN_GOD,
      SUPER_SAIYAN_BLUE,
      ULTRA_INSTINCT
   }

   public static SaiyanForm getForm(LivingEntity user)
   {
      // Prefer the highest-ranked form when multiple are active.
      try { if (UltraInstinct.isUltraInstinctActive(user)) return SaiyanForm.ULTRA_INSTINCT; } catch (Throwable ignored) {}
      // Each check sits in its own try, so a Throwable in one form's check counts as inactive and
      // the next lower form is tried; if none is active, the result is BASE.
      try { if (SuperSaiyanBlue.isSuperSaiyanBlueActive(user)) return SaiyanForm.SUPER_SAIYAN_BLUE; } catch (Throwable ignored) {}
      try { if (SuperSaiyanGod.isSuperSaiyanGodActive(user)) return SaiyanForm.SUPER_SAIYAN_GOD; } catch (Throwable ignored) {}
      try { if (SuperSaiyan.isSuperSaiyanActive(user)) return SaiyanForm.SUPER_SAIYAN; } catch (Throwable ignored) {}
      return SaiyanForm.BASE;
   }

   public static SaiyanGenes getGenes(LivingEntity user)
   {
      return SaiyanGenes.getSaiyanGenes(user);
   }

   public static boolean hasPoints(LivingEntity user, float required)
   {
      SaiyanGenes genes = getGenes(user);
      // A user without genes fails for any requirement.
      return genes != null && genes.hasSaiyanPoints(required);
   }

   public static void message(LivingEntity user, String message)
   {
      // Users who are not players get no message.
      if (user instanceof PlayerEntity)
      {
         ((PlayerEntity) user).func_146105_b(new StringTextComponent(message), true);
      }
   }

   /**
    * Charge time (ticks). 0 means instant-fire.
    */
   public static int getKamehamehaChargeTicks(LivingEntity user)
   {
      // At 20 ticks per second, Base charges for 5 seconds and Super Saiyan God for 1.5; Ultra
      // Instinct's 0 makes Kamehameha fire on use.
      switch (getForm(user))
      {
         case ULTRA_INSTINCT:
            return 0;
         case SUPER_SAIYAN_BLUE:
            return 10;
         case SUPER_SAIYAN_GOD:
            return 30;
         case SUPER_SAIYAN:
            return 50;
         case BASE:
         default:
            return 100;
      }
   }

   /**
    * Cooldown (ticks) after firing.
    */
   public static int getKamehamehaCooldownTicks(LivingEntity user)
   {
      // Falls from 400 ticks (20 seconds) in Base to 40 ticks (2 seconds) in Ultra Instinct.
      switch (getForm(user))
      {
         case ULTRA_INSTINCT:
            return 40;
         case SUPER_SAIYAN_BLUE:
            return 100;
         case SUPER_SAIYAN_GOD:
            return 200;
         case SUPER_SAIYAN:
            return 300;
         case BASE:
         default:
            return 400;
      }
   }

   public static int getSpiritBombChargeTicks(LivingEntity user)
   {
      // Charge falls from 400 to 100 ticks across the forms, a narrower spread than the Kamehameha
      // charge times.
      switch (getForm(user))
      {
         case ULTRA_INSTINCT:
            return 100;
         case SUPER_SAIYAN_BLUE:
            return 140;
         case SUPER_SAIYAN_GOD:
            return 200;
         case SUPER_SAIYAN:
            return 300;
         case BASE:
         default:
            return 400;
      }
   }

   public static int getSpiritBombCooldownTicks(LivingEntity user)
   {
      // Cooldown at least halves with each higher form, going from 2000 down to 100 ticks.
      switch (getForm(user))
      {
         case ULTRA_INSTINCT:
            return 100;
         case SUPER_SAIYAN_BLUE:
            return 200;
         case SUPER_SAIYAN_GOD:
            return 500;
         case SUPER_SAIYAN:
            return 1000;
         case BASE:
         default:
            return 2000;
      }
   }

   /**
    * SPECIFIC POWER scalar used by projectile abilities.
    */
   public static float getProjectilePowerMultiplier(LivingEntity user)
   {
      // Doubles with each form from 1 to 16; Kamehameha multiplies its base damage of 50 by this
      // value.
      switch (getForm(user))
      {
         case ULTRA_INSTINCT:
            return 16.0F;
         case SUPER_SAIYAN_BLUE:
            return 8.0F;
         case SUPER_SAIYAN_GOD:
            return 4.0F;
         case SUPER_SAIYAN:
            return 2.0F;
         case BASE:
         default:
            return 1.0F;
      }
   }

   /**
    * Same value as the projectile power scalar.
    */
   public static float getDamageMultiplier(LivingEntity user)
   {
      // Delegates, so damage and projectile power stay equal unless this method changes.
      return getProjectilePowerMultiplier(user);
   }

   /**
    * Uses the same baseline scalar as power.
    */
   public static float getSizeMultiplier(LivingEntity user)
   {
      // Also delegates, so size tracks power, for example 8 in Super Saiyan Blue.
      return getProjectilePowerMultiplier(user);
   }

   public static float getProjectileSpeedMultiplier(LivingEntity user)
   {
      // Rises less steeply than power, from 1.0 to 2.5.
      switch (getForm(user))
      {
         case ULTRA_INSTINCT:
            return 2.5F;
         case SUPER_SAIYAN_BLUE:
            return 2.0F;
         case SUPER_SAIYAN_GOD:
            return 1.75F;
         case SUPER_SAIYAN:
            return 1.5F;
         case BASE:
         default:
            return 1.0F;
      }
   }

   /**
    * Color hex values (RRGGBB) per form.
    */
   public static String getKamehamehaColorHex(LivingEntity user)
   {
      // Returns six hex digits with no prefix; BASE and any form not listed share the last value.
      switch (getForm(user))
      {
         case ULTRA_INSTINCT:
            return "C0C0C0";
         case SUPER_SAIYAN_BLUE:
            return "00D8FF";
         case SUPER_SAIYAN_GOD:
            return "FF2A6D";
         case SUPER_SAIYAN:
            return "FFD84A";
         case BASE:
         default:
            return "1CA3EC";
      }
   }
}
