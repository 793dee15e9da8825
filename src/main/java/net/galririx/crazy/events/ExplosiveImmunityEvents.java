/*
 * Cancels incoming damage to players who hold the ExplosiveImmunity ability when the damage looks
 * explosive. A player counts as immune if the ability is equipped or unlocked. Damage counts as
 * explosive if the source's own flag says so, or if its id or its direct entity's registry name
 * contains a known keyword.
 */
package net.galririx.crazy.events;

import net.galririx.crazy.abilities.ban.ExplosiveImmunity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

@Mod.EventBusSubscriber(modid = "crazyfruits")
public class ExplosiveImmunityEvents
{
   /**
    * HIGHEST priority puts this ahead of listeners at normal priority, so they see an
    * already-cancelled event.
    */
   @SubscribeEvent(priority = EventPriority.HIGHEST)
   public static void onLivingHurt(LivingHurtEvent event)
   {
      LivingEntity victim = event.getEntityLiving();

      // Only players are covered; mobs holding the same ability take explosive damage as usual.
      if(!(victim instanceof PlayerEntity))
         return;

      PlayerEntity player = (PlayerEntity) victim;

      // The ability check comes before any damage inspection, so non-immune players pay only one
      // capability lookup.
      if(!hasExplosiveImmunity(player))
         return;

      DamageSource src = event.getSource();
      // A missing source is treated as non-explosive and the damage goes through.
      if(src == null)
         return;

      if(isExplosiveDamage(src))
      {
         // Cancelling stops the hurt, and zeroing the amount also leaves nothing behind for any
         // later listener that ignores cancellation.
         event.setCanceled(true);
         event.setAmount(0F);
      }
   }

   private static boolean hasExplosiveImmunity(PlayerEntity player)
   {
      // Players without the ability capability are never immune.
      IAbilityData data = AbilityDataCapability.get(player);
      if(data == null)
         return false;

      try
      {
         // An exception from the equipped check is swallowed, so the unlocked check below still
         // runs.
         if(data.hasEquippedAbility(ExplosiveImmunity.INSTANCE))
            return true;
      }
      catch (Throwable e)
      {
      }

      // Reaching here means the ability is not equipped, so immunity comes from it merely being
      // unlocked.
      try
      {
         if(!data.hasUnlockedAbility(ExplosiveImmunity.INSTANCE))
            return false;

         return true;
      }
      catch (Throwable e)
      {
         // An exception from the unlocked check counts as no immunity.
         return false;
      }
   }

   private static boolean isExplosiveDamage(DamageSource src)
   {
      // The source's own flag is tried first; the keyword checks below only matter when it is
      // false.
      if(src.func_94541_c())
         return true;

      String id = src.func_76355_l();
      if(id != null)
      {
         String s = id.toLowerCase();
         // Plain substring matching on the lower-cased id, so "explosion.player" matches through
         // "explos", and any id containing "tnt" or "bomb" matches too.
         if(s.contains("explos") || s.contains("blast") || s.contains("bomb") || s.contains("tnt") || s.contains("creeper"))
            return true;
      }

      Entity direct = src.func_76364_f();
      if(direct != null)
      {
         // An entity type with no registry name gives an empty string, which matches no keyword
         // below.
         String name = direct.func_200600_R().getRegistryName() != null ? direct.func_200600_R().getRegistryName().toString().toLowerCase() : "";
         // For example "minecraft:tnt" or "minecraft:creeper" matches here even when the damage id
         // carries none of the keywords.
         if(name.contains("tnt") || name.contains("creeper") || name.contains("fireball") || name.contains("wither_skull") || name.contains("end_crystal") || name.contains("rocket"))
            return true;
      }

      return false;
   }
}
