/*
 * Runs a toggled meteor storm. A use starts a 160-tick continuous phase, and a use during the
 * phase stops it. While it runs, each server tick spawns STARS_PER_TICK ShootingStarsProjectile
 * entities at random points in a 30-block disc around the user, 60 blocks above the user's feet,
 * moving straight down. The start handler only plays a sound, and the end handler starts the
 * cooldown and plays a closing sound.
 */
package net.galririx.crazy.abilities.supe;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class ShootingStars extends Ability {

   private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("novasaddon", "shooting_stars", new Pair[]{
         ImmutablePair.of("Call down a storm of star-like projectiles from the sky, striking random points in a 30-block radius around you.", null)
   });
   public static final AbilityCore<ShootingStars> INSTANCE = new AbilityCore.Builder("Shooting Stars", AbilityCategory.DEVIL_FRUITS, ShootingStars::new)
         .addDescriptionLine(DESCRIPTION)
         .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(700F))
         .build();

   private static final float RADIUS = 30F;
   private static final int DURATION_TICKS = 160;
   private static final float COOLDOWN_TICKS = 700F;
   /**
    * At 4 stars per tick over 160 ticks, a full storm spawns up to 640 projectiles.
    */
   private static final int STARS_PER_TICK = 4;
   private static final double START_HEIGHT_ABOVE = 60D;
   private static final double FALL_SPEED = -3D;

   private final ContinuousComponent storm = new ContinuousComponent(this, true)
         .addStartEvent(this::onStart)
         .addTickEvent(this::onTick)
         .addEndEvent(this::onEnd);

   public ShootingStars(AbilityCore<ShootingStars> core) {
      super(core);
      this.isNew = true;

      this.addComponents(this.storm);
      this.addUseEvent((user, abl) -> {
         // Use acts as a toggle: a storm that is already running is stopped early.
         if(!this.storm.isContinuous()) {
            this.storm.startContinuity(user, DURATION_TICKS);
         } else {
            this.storm.stopContinuity(user);
         }
      });
   }

   private void onStart(LivingEntity user, IAbility ability) {
      try {
         SoundEvent sfx = ModSounds.PIKA_SFX.get();
         user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), sfx, SoundCategory.PLAYERS, 1.0F, 1.1F);
      } catch(Throwable ignored) { }
   }

   private void onTick(LivingEntity user, IAbility ability) {
      // Projectiles are only spawned on the server, and the client does nothing per tick.
      if(user.field_70170_p.field_72995_K) return;

      Random rng = user.field_70170_p.field_73012_v;
      double cx = user.func_226277_ct_();
      double cz = user.func_226281_cx_();
      // Spawn height follows the user's current Y, not the ground, so standing higher moves the
      // whole storm up.
      double spawnY = user.func_226278_cu_() + START_HEIGHT_ABOVE;

      for(int i = 0; i < STARS_PER_TICK; i++) {
         // sqrt keeps the points evenly spread over the disc
         double angle = rng.nextDouble() * (Math.PI * 2);
         // Example: a random value of 0.25 gives sqrt 0.5, so the star lands at a distance of 15
         // within the 30-block radius.
         double dist = Math.sqrt(rng.nextDouble()) * RADIUS;
         double tx = cx + (Math.cos(angle) * dist);
         double tz = cz + (Math.sin(angle) * dist);

         ShootingStarsProjectile proj = new ShootingStarsProjectile(user.field_70170_p, user, this);
         // Places the star at the target column with pitch 90, which faces straight down.
         proj.func_70012_b(tx, spawnY, tz, 0.0F, 90.0F);
         // Falls 3 blocks per tick with no sideways motion.
         proj.func_213293_j(0.0, FALL_SPEED, 0.0);

         user.field_70170_p.func_217376_c(proj);
      }
   }

   private void onEnd(LivingEntity user, IAbility ability) {
      this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
      try {
         user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), ModSounds.ROOM_CLOSE_SFX.get(), SoundCategory.PLAYERS, 0.9F, 1.0F);
      } catch(Throwable ignored) { }
   }
}
