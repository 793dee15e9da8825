/*
 * Provides a passive ability that unlocks at 50,000 Saiyan Points and whose sensing range grows by
 * 5 blocks per 50,000 points. The visible effect lives in ClientEvents. At the end of each client
 * tick it checks the local player's points and ability data, then calls func_184195_f(true) on
 * nearby living entities within getRange of the player. It calls func_184195_f(false) on entities
 * that were in the previous tick's set but are no longer matched. GLOWING_ENTITIES carries the ids
 * between ticks and is emptied through clearOldGlowing whenever a precondition fails.
 */
package net.galririx.crazy.abilities.saiyan;

import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

public class KiSensing extends PassiveAbility2
{
   private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
      "crazyfruits",
      "ki_sensing",
      ImmutablePair.of("The user senses the Ki of nearby players and entities, revealing their aura only to themselves. The sensing range grows with Saiyan Points.", null)
   );

   /**
    * Built in the static block below, which runs after the static fields declared above it have
    * been set.
    */
   public static final AbilityCore<KiSensing> INSTANCE;

   /**
    * The pattern #,##0 groups thousands with the default locale's separator, so 50000.0 prints as
    * 50,000 in an English locale.
    */
   private static final DecimalFormat FORMAT = new DecimalFormat("#,##0");

   public static final float KI_SENSING_UNLOCK_POINTS = 50000.0F;

   /**
    * The step size equals the unlock threshold, so reaching the threshold gives exactly one step
    * of range.
    */
   private static final float POINTS_PER_RANGE_STEP = KI_SENSING_UNLOCK_POINTS;
   private static final double RANGE_PER_STEP = 5.0D;

   static
   {
      INSTANCE = new AbilityCore.Builder<>(
         "Ki Sensing",
         AbilityCategory.DEVIL_FRUITS,
         AbilityType.PASSIVE,
         KiSensing::new
      )
      .addDescriptionLine(DESCRIPTION)
      .addAdvancedDescriptionLine(
         AbilityDescriptionLine.NEW_LINE,
         (e, a) -> new StringTextComponent("Unlocks at " + FORMAT.format((double) KI_SENSING_UNLOCK_POINTS) + " Saiyan Points."),
         (e, a) -> new StringTextComponent("+" + (int) RANGE_PER_STEP + " blocks of sensing range every " + FORMAT.format((double) POINTS_PER_RANGE_STEP) + " Saiyan Points."),
         (e, a) -> new StringTextComponent("Only you can see the sensed auras.")
      )
      .setUnlockCheck(KiSensing::canUnlock)
      .build();
   }

   public KiSensing(AbilityCore<KiSensing> core)
   {
      super(core);
      this.addDuringPassiveEvent(this::duringPassive);
   }

   private void duringPassive(LivingEntity user)
   {
      if (user.field_70170_p.field_72995_K) return;

      SaiyanGenes genes = SaiyanGenes.getSaiyanGenes(user);
      if (genes == null) return;
      if (!genes.hasSaiyanPoints(KI_SENSING_UNLOCK_POINTS)) return;

   }

   /**
    * Used by the client-side glow logic.
    */
   public static double getRange(SaiyanGenes genes)
   {
      // Returns 0 when genes are missing or points are too few; onClientTick treats a range of 0
      // or less as no sensing.
      if (genes == null) return 0.0D;
      if (!genes.hasSaiyanPoints(KI_SENSING_UNLOCK_POINTS)) return 0.0D;

      // Steps are whole multiples of 50,000: 120,000 points gives 2 steps and 10 blocks, and
      // 175,000 gives 3 steps and 15 blocks.
      int steps = (int) Math.floor(genes.getSaiyanPoints() / POINTS_PER_RANGE_STEP);
      // The max keeps the range at no less than one step of 5 blocks once the threshold check has
      // passed.
      return Math.max(RANGE_PER_STEP, (double) steps * RANGE_PER_STEP);
   }

   private static boolean canUnlock(LivingEntity user)
   {
      SaiyanGenes genes = SaiyanGenes.getSaiyanGenes(user);
      return genes != null && genes.hasSaiyanPoints(KI_SENSING_UNLOCK_POINTS);
   }

   @OnlyIn(Dist.CLIENT)
   @Mod.EventBusSubscriber(modid = "crazyfruits", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
   public static class ClientEvents
   {
      /**
       * Holds the ids flagged after the last tick; ids rather than entity references are stored
       * and resolved through the world each time.
       */
      private static final Set<Integer> GLOWING_ENTITIES = new HashSet<>();

      @SubscribeEvent
      public static void onClientTick(TickEvent.ClientTickEvent event)
      {
         // Only the END phase is handled, so the work runs once per tick.
         if (event.phase != TickEvent.Phase.END) return;

         Minecraft mc = Minecraft.func_71410_x();
         // Without a player or world there is nothing to resolve ids against, so the ids are
         // dropped without resetting any entity.
         if (mc == null || mc.field_71439_g == null || mc.field_71441_e == null)
         {
            clearOldGlowing(null);
            return;
         }

         ClientPlayerEntity player = mc.field_71439_g;
         ClientWorld level = mc.field_71441_e;

         SaiyanGenes genes = SaiyanGenes.getSaiyanGenes(player);
         if (genes == null || !genes.hasSaiyanPoints(KI_SENSING_UNLOCK_POINTS))
         {
            clearOldGlowing(level);
            return;
         }

         IAbilityData props = AbilityDataCapability.get(player);
         if (props == null)
         {
            clearOldGlowing(level);
            return;
         }

         // The ability must be present as a passive in the player's ability data; a Throwable from
         // the lookup is treated as absent.
         KiSensing ability = null;
         try
         {
            ability = props.getPassiveAbility(INSTANCE);
         }
         catch (Throwable ignored) {}

         if (ability == null)
         {
            clearOldGlowing(level);
            return;
         }

         double range = KiSensing.getRange(genes);
         if (range <= 0.0D)
         {
            clearOldGlowing(level);
            return;
         }

         // Filled with the ids of living entities other than the player that pass func_70089_S and
         // fall in the area given by func_186662_g(range) on the player's box, e.g. range 10 at
         // 100,000 points.
         Set<Integer> currentGlowing = new HashSet<>();

         // Glow entities near the player (client-only)
         for (LivingEntity target : level.func_175647_a(
            LivingEntity.class,
            player.func_174813_aQ().func_186662_g(range),
            candidate -> candidate != null && candidate != player && candidate.func_70089_S()
         ))
         {
            target.func_184195_f(true);
            // The ids are collected so the next loop can tell which previously flagged entities
            // dropped out of the match.
            currentGlowing.add(target.func_145782_y());
         }

         // Remove glow from entities that are no longer in range
         for (Integer oldId : GLOWING_ENTITIES)
         {
            // Entities still matched keep their flag, and only those that dropped out are reset.
            if (currentGlowing.contains(oldId)) continue;

            Entity oldEntity = level.func_73045_a(oldId);
            // An id that no longer resolves in this world is skipped.
            if (oldEntity != null)
            {
               oldEntity.func_184195_f(false);
            }
         }

         // The set is replaced only after the reset loop, so each dropped id that still resolves
         // is reset before it is forgotten.
         GLOWING_ENTITIES.clear();
         GLOWING_ENTITIES.addAll(currentGlowing);
      }

      private static void clearOldGlowing(World level)
      {
         // With a null world the ids are only discarded, which is the case onClientTick hits when
         // no player or world exists.
         if (level != null)
         {
            for (Integer id : GLOWING_ENTITIES)
            {
               Entity entity = level.func_73045_a(id);
               if (entity != null)
               {
                  entity.func_184195_f(false);
               }
            }
         }
         GLOWING_ENTITIES.clear();
      }
   }
}
