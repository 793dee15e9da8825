/*
 * Makes the holder take zero damage while this passive ability is running. Each server-side
 * passive tick stamps the entity's current tick counter into its persistent data. A static Forge
 * hurt-event handler reads that stamp and zeroes the damage only if the stamp is within 5 ticks of
 * the current counter. Without recent ticks of the passive, the stamp goes stale and damage passes
 * through normally.
 */
package net.galririx.crazy.abilities.seikatsu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

@Mod.EventBusSubscriber(modid = "crazyfruits", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class Indestructible extends PassiveAbility2 {

   private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crazyfruits",
         "indestructible",
         new Pair[] {
               ImmutablePair.of(
                     "Passive: You take no damage from any source while this ability is equipped.",
                     null)
         });

   public static final AbilityCore<Indestructible> INSTANCE = new AbilityCore.Builder<>("Indestructible",
         AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, Indestructible::new)
         .addDescriptionLine(DESCRIPTION)
         .addAdvancedDescriptionLine(
            new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE })
         .build();

   private final boolean isNew;

   public Indestructible(AbilityCore<Indestructible> core) {
      super(core);
      this.isNew = true;
      // The stamp is written only on the server, where the hurt event's result decides the damage
      // dealt.
      this.addDuringPassiveEvent(entity -> {
         if (!entity.field_70170_p.field_72995_K)
            entity.getPersistentData().func_74768_a(NBT_LAST_TICK, entity.field_70173_aa);
      });
   }

   /*
    * ================================
    * IMMUNITÉ COMPLÈTE
    * ================================
    */
   @SubscribeEvent
   public static void onHurt(LivingHurtEvent evt) {
      LivingEntity e = evt.getEntityLiving();
      // Null entities and entities that are no longer alive are left untouched.
      if (e == null || !e.func_70089_S())
         return;

      // Reading a missing key gives 0, so the containsKey check is what separates never-stamped
      // entities from a stamp of 0. Example: stamp 100, hurt at 104 gives a difference of 4 and
      // the damage is zeroed; hurt at 106 gives 6 > 5 and the damage goes through. The abs also
      // accepts a stamp up to 5 ahead of the counter.
      int last = e.getPersistentData().func_74762_e(NBT_LAST_TICK);
      // the passive is only considered active if it ticked within the last few ticks; an entity
      // it never ticked on has no stamp at all
      if (!e.getPersistentData().func_74764_b(NBT_LAST_TICK) || Math.abs(e.field_70173_aa - last) > 5)
         return;

      // The amount is zeroed rather than the event cancelled, and it is set before the field
      // writes below, so a throw there cannot undo it.
      evt.setAmount(0);
      try {
         e.field_70172_ad = Math.max(e.field_70172_ad, 10);
         e.field_70133_I = true;
      } catch (Throwable ignored) {
      }
   }

   /**
    * Both the passive stamp and the hurt check use this key. It is a compile-time constant, so
    * declaring it after its uses is fine.
    */
   private static final String NBT_LAST_TICK = "crimszsaddon_eternal_aegis_last_tick";

}
