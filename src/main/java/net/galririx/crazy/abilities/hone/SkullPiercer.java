/*
 * Grabs the nearest enemy within three blocks, pins it just in front of the user, and after a
 * 20-tick charge hits it for 35 damage and tries to apply a bleed effect. The use event finds and
 * places the target and stores its UUID in targetId. The charge component then calls
 * onChargeStart, which freezes the user and plays a sound. It then calls onChargeEnd, which finds
 * the target again by UUID, places it again, deals the hit and starts the cooldown. A lost target
 * costs only half the normal cooldown, and each server-side finish clears targetId.
 */
package net.galririx.crazy.abilities.hone;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.fml.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class SkullPiercer extends Ability {

   private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "skull_piercer",
 ImmutablePair.of("Grab a nearby enemy, charge for 1s, then ram bone spikes into their skull—dealing heavy damage and applying Bleeding.", null)
   );

   /**
    * The tooltip repeats the constants below: 20 * 20 = 400 ticks of cooldown and a 20-tick
    * charge, so a change to CHARGE_TICKS or COOLDOWN_TICKS needs this updated too.
    */
   public static final AbilityCore<SkullPiercer> INSTANCE = new AbilityCore.Builder<SkullPiercer>(
 "Skull Piercer", AbilityCategory.DEVIL_FRUITS, SkullPiercer::new)
 .addDescriptionLine(DESCRIPTION)
 .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
 CooldownComponent.getTooltip(20.0F * 20),
 ChargeComponent.getTooltip(20.0F)
 )
 .build();

   private static final float CHARGE_TICKS = 20.0f;
   private static final float COOLDOWN_TICKS = 20.0f * 20;
   private static final double GRAB_RANGE = 3.0;
   private static final double PLACE_AHEAD = 1.0;
   /**
    * 17.5 * 2 gives 35 damage, passed unchanged to the damage component.
    */
   private static final float    DAMAGE_BURST  = 17.5f * 2;            // strong hit
   private static final int      BLEED_TICKS   = 200;                  // 10s bleed
   private static final int      BLEED_AMPLIFIER = 0;                  // Bleeding I

   private final ChargeComponent charge = new ChargeComponent(this)
 .addStartEvent(this::onChargeStart)
 .addEndEvent(this::onChargeEnd);

   private final DealDamageComponent dealDamage = new DealDamageComponent(this);

   /**
    * A UUID rather than the entity, so the target is looked up fresh when the charge ends; null
    * means no grab is pending.
    */
   private UUID targetId = null;

   public SkullPiercer(AbilityCore<SkullPiercer> core) {
      super(core);
      this.isNew = true;

      addComponents(charge, dealDamage);

      addUseEvent((user, ctx) -> {
         // Returns silently while cooling down, so no message is sent and no charge starts.
         if (cooldownComponent.isOnCooldown()) return;

         LivingEntity tgt = findNearestEnemy(user, GRAB_RANGE);
         if (tgt == null) {
            // Only the user is told, and no cooldown starts, so the ability can be used again at
            // once.
            user.func_145747_a(new StringTextComponent("§7[Skull Piercer]§r No target within " + (int) GRAB_RANGE + " blocks."),
  user.func_110124_au());
            return;
         }

         placeTargetInFront(user, tgt, PLACE_AHEAD);
         // Stored before charging begins, because onChargeEnd needs it to find the target.
         targetId = tgt.func_110124_au();

         // Start 1s charge; freeze user in place + optional Gura SFX
         charge.startCharging(user, CHARGE_TICKS);
      });
   }

   /**
    * Runs when charging starts; each step is wrapped so that a missing effect or sound entry never
    * stops the charge.
    */
   private void onChargeStart(LivingEntity user, IAbility a) {
      // Lock movement if the effect is registered
      try {
         // Lasts 22 ticks, two more than the 20-tick charge, so the user stays locked until
         // onChargeEnd removes it; particles are hidden and the icon is shown.
         user.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 22, 0, false, false, true));
      } catch (Throwable ignored) {}

      // SFX while charging
      try {
         // Falls back to a built-in sound when GURA_SFX is absent.
         SoundEvent s = ModSounds.GURA_SFX.isPresent()
 ? ModSounds.GURA_SFX.get()
 : SoundEvents.field_232682_aS_;

         user.field_70170_p.func_184133_a(
       null,
       user.func_233580_cy_(),
       s,
       SoundCategory.PLAYERS,
       0.8f, 0.8f
         );
      } catch (Throwable ignored) {}
   }

   private void onChargeEnd(LivingEntity user, IAbility a) {
      // Unlock movement
      try {
         // Removed before the side check, so the lock ends on the client as well as the server.
         user.func_195063_d(ModEffects.MOVEMENT_BLOCKED.get());
      } catch (Throwable ignored) {}

      // Target lookup, damage and cooldown run on the server only.
      if (user.field_70170_p.field_72995_K) return;

      LivingEntity target = resolveTarget(user);
      // Fizzles when the target is not found within 8 blocks, is no longer alive or is in another
      // world; with 400 ticks the shortened cooldown is 200.
      if (target == null || !target.func_70089_S() || target.field_70170_p != user.field_70170_p) {
         // Target escaped/died — fizzle and short cooldown
         cooldownComponent.startCooldown(user, COOLDOWN_TICKS * 0.5f);
         targetId = null;
         return;
      }

      // Guarantee proximity (in case they drifted)
      placeTargetInFront(user, target, PLACE_AHEAD);

      // Hit + bleed
      dealDamage.hurtTarget(user, target, DAMAGE_BURST);

      // The hit sound plays at the target's position, not the user's.
      try {
         user.field_70170_p.func_184133_a(null,
       new BlockPos(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_()),
       SoundEvents.field_187864_fh,
       SoundCategory.PLAYERS,
       1.0f, 0.9f);
      } catch (Throwable ignored) {}

      // Bleed is optional: when no matching effect field exists, the hit still lands but no effect
      // is added.
      Effect bleed = tryResolveBleedEffect();
      if (bleed != null) {
         // 200 ticks at amplifier 0, with its particles visible.
         target.func_195064_c(new EffectInstance(bleed, BLEED_TICKS, BLEED_AMPLIFIER, false, true, true));
      }

      // Put on cooldown
      cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
      // Cleared so that a later use cannot reach back to this target.
      targetId = null;
   }

   // ---- Helpers ----

   private LivingEntity resolveTarget(LivingEntity user) {
      // Searches a box grown 8 blocks around the user for the entity with the stored UUID and
      // returns the first match or null; it returns null at once when no grab is pending.
      if (targetId == null) return null;
      // Try to find them nearby again (they may have moved)
      List<LivingEntity> list = user.field_70170_p.func_175647_a(
    LivingEntity.class, user.func_174813_aQ().func_186662_g(8.0),
    it -> targetId.equals(it.func_110124_au())
      );
      return list.isEmpty() ? null : list.get(0);
   }

   private LivingEntity findNearestEnemy(LivingEntity user, double range) {
      // The box grows by range on every side, so the reach is a cube around the user's bounds, not
      // a sphere.
      AxisAlignedBB box = user.func_174813_aQ().func_186662_g(range);
      List<LivingEntity> list = user.field_70170_p.func_175647_a(
 LivingEntity.class, box, ModEntityPredicates.getEnemyFactions(user)
      );
      // Drops the user itself and any entity that fails either of the two state checks.
      list.removeIf(e -> e == user || !e.func_70089_S() || e.func_175149_v());
      // Picks the closest by squared distance: enemies 2 and 3 blocks away compare as 4 and 9, so
      // the first wins.
      return list.isEmpty() ? null : list.stream().min(Comparator.comparingDouble(user::func_70068_e)).orElse(null);
   }

   private void placeTargetInFront(LivingEntity user, LivingEntity target, double ahead) {
      // Only the x and z parts of the normalised look vector are used, so pitch shortens the
      // offset: looking 60 degrees up leaves 0.5 of a block.
      Vector3d look = user.func_70040_Z().func_72432_b();
      double tx = user.func_226277_ct_() + look.field_72450_a * ahead;
      // A user at (10, 64, 10) facing +x with height 1.8 puts the target at (11, 64.9, 10).
      double ty = user.func_226278_cu_() + user.func_213302_cg() * 0.5; // mid-body height
      double tz = user.func_226281_cx_() + look.field_72449_c * ahead;

      target.func_70634_a(tx, ty, tz);

      // Brief movement-block so they don’t instantly bolt
      try {
         // 20 ticks, about as long as the charge; the second placement at charge end applies it
         // again.
         target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0, false, false, true));
      } catch (Throwable ignored) {}
   }

   /** Try a few common names so we don’t crash if the bleed field is named differently. */
   private Effect tryResolveBleedEffect() {
      try {
         Class<?> cls = ModEffects.class;
         String[] names = { "BLEEDING", "BLEED", "BLOOD_LOSS" };
         for (String n : names) {
            try {
               // Reads the static field; a RegistryObject holding an Effect is returned, and
               // anything else moves on to the next name.
               Object ro = cls.getField(n).get(null);
               if (ro instanceof RegistryObject<?>) {
                  Object eff = ((RegistryObject<?>) ro).get();
                  if (eff instanceof Effect) return (Effect) eff;
               }
            } catch (NoSuchFieldException ignored) {}
         }
         return null;
      } catch (Throwable ignored) {
         return null;
      }
   }
}
