/*
 * Implements a targeted ability that binds the user to the living entity nearest its line of sight
 * for a 300-tick hold. The use event picks the target, stores its UUID in boundTarget and starts
 * the continuous hold. The hold's start event applies four effects and records a pair of mirrored
 * Link entries in the static LINKS map. Its end event removes those entries, strips the effects
 * and starts the cooldown. A static LivingHurtEvent handler, shared by every instance, reads LINKS
 * so that damage taken by either linked entity heals the other by the same amount until the link's
 * game-time expiry passes.
 */
package net.galririx.crazy.abilities.gokuin;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Registration on the FORGE bus is what lets the static onEitherHurt handler receive hurt events.
 */
@Mod.EventBusSubscriber(modid = "crazyfruits", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class Tether extends Ability {
   private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
           "crimszsaddon",
           "tether",
           new Pair[]{
                   ImmutablePair.of(
                           "Auto-hit: Locks the target you\u2019re looking at (\u226420 blocks) for a 10s tether. Target suffers Wither III, Slowness III, Weakness III, Hunger III during the hold. While tethered, damage to one heals the other equally. Debuffs clear when the hold ends.",
                           null
                   )
           }
   );

   private static final int HOLD_TICKS = 300;
   private static final float COOLDOWN_TICKS = 700.0F;
   private static final float MAX_RANGE = 20.0F;
   /**
    * Cosine of 40 degrees, about 0.766: a candidate counts only if the angle between the look
    * vector and the direction to it is at most 40 degrees.
    */
   private static final double COS_THRESHOLD = Math.cos(Math.toRadians(40.0));
   private static final int AMP_III = 2;
   /**
    * Keyed by entity UUID, with each value naming the linked partner and the game time the link
    * lapses. Static and concurrent, so links from every Tether instance share one map, and putting
    * a new link for an entity replaces its old one.
    */
   private static final Map<UUID, Link> LINKS = new ConcurrentHashMap<>();

   public static final AbilityCore<Tether> INSTANCE = new AbilityCore.Builder<>(
           "Tether", AbilityCategory.DEVIL_FRUITS, Tether::new
   )
           .addDescriptionLine(DESCRIPTION)
           .setSourceHakiNature(SourceHakiNature.SPECIAL)
           .setSourceElement(SourceElement.NONE)
           .setSourceType(SourceType.INDIRECT)
           .build();

   private final ContinuousComponent hold;
   /**
    * UUID of the entity chosen by the use event; read by both hold events and reset to null when
    * the hold ends.
    */
   private UUID boundTarget = null;

   public Tether(AbilityCore<Tether> core) {
      super(core);
      this.isNew = true;
      this.hold = new ContinuousComponent(this, true)
              .addStartEvent(this::onHoldStart)
              .addEndEvent(this::onHoldEnd);
      this.addComponents(new AbilityComponent[]{this.hold});
      this.addUseEvent((user, abl) -> {
         // A second use while the hold runs or the cooldown ticks does nothing; if no entity is
         // found the hold never starts, so no cooldown is spent either.
         if (!this.cooldownComponent.isOnCooldown() && !this.hold.isContinuous()) {
            LivingEntity target = this.findLookTarget(user, MAX_RANGE, COS_THRESHOLD);
            if (target == null) {
               return;
            }

            this.boundTarget = target.func_110124_au();
            // onHoldStart reads boundTarget to find the target, so it must be set before
            // continuity starts.
            this.hold.startContinuity(user, 300.0F);
         }
      });
   }

   private void onHoldStart(LivingEntity user, IAbility ability) {
      if (!(user.field_70170_p instanceof ServerWorld)) {
         return;
      }
      // The target is looked up again by UUID in the server world; an entity that is gone or fails
      // func_70089_S ends the hold at once, before any effect or link is made.
      LivingEntity target = this.boundTarget != null
              ? (LivingEntity) ((ServerWorld)user.field_70170_p).func_217461_a(this.boundTarget)
              : null;
      if (target == null || !target.func_70089_S()) {
         this.hold.stopContinuity(user);
         return;
      }

      // Each of the four effects lasts 300 ticks, the hold's length, at amplifier 2, so they lapse
      // about when the hold does even if onHoldEnd cannot remove them.
      target.func_195064_c(new EffectInstance(Effects.field_82731_v, 300, 2, false, true));
      target.func_195064_c(new EffectInstance(Effects.field_76421_d, 300, 2, false, true));
      target.func_195064_c(new EffectInstance(Effects.field_76437_t, 300, 2, false, true));
      target.func_195064_c(new EffectInstance(Effects.field_76438_s, 300, 2, false, true));
      long now = user.field_70170_p.func_82737_E();
      // Example: a hold started at game time 1000 gives links expiring at 1300; a hurt event at
      // 1300 still heals, one at 1301 drops the link.
      long expiry = now + 300L;

      // Two entries, one per direction, so the hurt handler finds the link whichever side is
      // damaged.
      LINKS.put(user.func_110124_au(), new Link(target.func_110124_au(), expiry));
      LINKS.put(target.func_110124_au(), new Link(user.func_110124_au(), expiry));

      // Any failure getting or spawning the particle effect is swallowed, so the sound below still
      // plays.
      try {
         ParticleEffect fx = CrazyParticleEffects.SEALING_REDIRECT.get();
         if (fx != null) {
            WyHelper.spawnParticleEffect(fx, user, user.func_226277_ct_(), user.func_226278_cu_() + user.func_213302_cg() * 0.7, user.func_226281_cx_());
            WyHelper.spawnParticleEffect(fx, target, target.func_226277_ct_(), target.func_226278_cu_() + target.func_213302_cg() * 0.7, target.func_226281_cx_());
         }
      } catch (Throwable e) {
      }

      SoundEvent sfx = SoundEvents.field_187689_f;
      user.field_70170_p.func_184133_a((PlayerEntity)null, target.func_233580_cy_(), sfx, SoundCategory.PLAYERS, 0.6F, 1.2F);
   }

   private void onHoldEnd(LivingEntity user, IAbility ability) {
      // Besides the user's own entry, every entry pointing back at the user is dropped, which
      // removes the target's mirror entry and leaves entries whose partner is someone else.
      if (!user.field_70170_p.field_72995_K) {
         LINKS.remove(user.func_110124_au());
         LINKS.entrySet().removeIf(e -> e.getValue().otherId.equals(user.func_110124_au()));
      }
      if (this.boundTarget != null && user.field_70170_p instanceof ServerWorld) {
         LivingEntity t = (LivingEntity) ((ServerWorld)user.field_70170_p).func_217461_a(this.boundTarget);
         // Effects are removed only if the target can still be found and passes func_70089_S;
         // otherwise they run out on their own 300-tick timer.
         if (t != null && t.func_70089_S()) {
            t.func_195063_d(Effects.field_82731_v);
            t.func_195063_d(Effects.field_76421_d);
            t.func_195063_d(Effects.field_76437_t);
            t.func_195063_d(Effects.field_76438_s);
         }
      }

      this.boundTarget = null;
      // The 700-tick cooldown starts only from this end event, not from the use event.
      this.cooldownComponent.startCooldown(user, 700.0F);
   }

   @SubscribeEvent
   public static void onEitherHurt(LivingHurtEvent evt) {
      LivingEntity victim = evt.getEntityLiving();
      // Runs for every hurt event on the FORGE bus; entities without a link leave at once.
      Link link = LINKS.get(victim.func_110124_au());
      if (link == null) {
         return;
      }

      long now = victim.field_70170_p.func_82737_E();
      // Expiry is checked lazily: a stale link is cleaned up only when one of its entities is next
      // hurt, and that hurt heals nobody.
      if (now > link.expiresAtGameTime) {
         UUID a = victim.func_110124_au();
         UUID b = link.otherId;
         LINKS.remove(a);
         // The partner's entry is removed only if it still points back at the victim; if the
         // partner has no entry or belongs to a newer link, nothing happens.
         Link back = LINKS.get(b);
         if (back != null && back.otherId.equals(a)) {
            LINKS.remove(b, back);
         }
         return;
      }
      LivingEntity counterpart = victim.field_70170_p instanceof ServerWorld
              ? (LivingEntity) ((ServerWorld)victim.field_70170_p).func_217461_a(link.otherId)
              : null;
      if (counterpart != null && counterpart.func_70089_S()) {
         // The victim's damage is not reduced. The partner is healed by the event's amount,
         // clamped so a negative amount never becomes damage, and a zero amount skips the heal
         // call. Example: 6 damage to the target heals the user by 6.
         float healAmt = Math.max(0.0F, evt.getAmount());
         if (healAmt > 0.0F) {
            counterpart.func_70691_i(healAmt);
         }
      }
   }

   /**
    * Scans a box reaching radius blocks out horizontally and from 2 below the feet to 2 above the
    * head, then keeps the candidate whose direction from the user's eye best matches the look
    * vector.
    */
   private LivingEntity findLookTarget(LivingEntity user, float radius, double cosThreshold) {
      AxisAlignedBB box = new AxisAlignedBB(
              user.func_226277_ct_() - (double)radius, user.func_226278_cu_() - 2.0, user.func_226281_cx_() - (double)radius,
              user.func_226277_ct_() + (double)radius, user.func_226278_cu_() + 2.0 + (double)user.func_213302_cg(), user.func_226281_cx_() + (double)radius
      );
      Vector3d eye = new Vector3d(user.func_226277_ct_(), user.func_226280_cw_(), user.func_226281_cx_());
      Vector3d look = user.func_70040_Z().func_72432_b();
      List<LivingEntity> cands = user.field_70170_p.func_175647_a(
              LivingEntity.class, box, e -> e != user && e.func_70089_S()
      );
      LivingEntity best = null;
      // Starting bestDot at the threshold makes it the floor; candidates are compared with >=, so
      // on an exact tie the later one in the list wins.
      double bestDot = cosThreshold;
      for (LivingEntity t : cands) {
         Vector3d to = new Vector3d(t.func_226277_ct_() - eye.field_72450_a, t.func_226280_cw_() - eye.field_72448_b, t.func_226281_cx_() - eye.field_72449_c);
         double dist = to.func_72433_c();
         // The box is square, so the exact distance trims its corners, and a candidate closer than
         // 0.001 is skipped to avoid dividing by nearly zero. Example: a candidate 10 blocks away
         // and 30 degrees off the look line gives a dot of about 0.866, which passes the 0.766
         // floor.
         if (!(dist > (double)radius) && !(dist < 1.0E-3)) {
            Vector3d nd = to.func_186678_a(1.0 / dist);
            double dot = look.func_72430_b(nd);
            if (dot >= bestDot) {
               bestDot = dot;
               best = t;
            }
         }
      }
      return best;
   }

   /**
    * Immutable record of one direction of a link: the partner's UUID and the last game time at
    * which it still heals.
    */
   private static final class Link {
      final UUID otherId;
      final long expiresAtGameTime;

      Link(UUID otherId, long expiresAtGameTime) {
         this.otherId = otherId;
         this.expiresAtGameTime = expiresAtGameTime;
      }
   }
}
