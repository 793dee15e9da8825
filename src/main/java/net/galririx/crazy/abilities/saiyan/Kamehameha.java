/*
 * Defines a charged beam ability that unlocks at 25,000 Saiyan Points. A use runs useEvent, which
 * either fires at once or starts the charge component, whose end event then fires. Both paths go
 * through fireBeam. fireBeam builds the projectile with createProjectile, which picks the entity
 * type from the current form. It then scales damage and speed by the SaiyanFormScaling
 * multipliers, spawns the projectile and starts the inherited cooldown. The form is read again at
 * each step, so charge length, projectile type, power and cooldown all follow the form held at
 * that moment.
 */
package net.galririx.crazy.abilities.saiyan;

import net.galririx.crazy.entities.projectiles.saiyan.KamehamehaProjectile;
import net.galririx.crazy.entities.projectiles.saiyan.SaiyanProjectiles;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class Kamehameha extends Ability
{
   private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
      "crazyfruits",
      "kamehameha",
      ImmutablePair.of("The user charges and fires a Saiyan energy beam. Stronger forms massively increase size and damage.", null)
   );

   /**
    * The tooltip lines repeat the 1x to 16x scale of getProjectilePowerMultiplier and the 25,000
    * of UNLOCK_POINTS as literal text, so they do not follow changes to those values.
    */
   public static final AbilityCore<Kamehameha> INSTANCE = new AbilityCore.Builder<>(
      "Kamehameha",
      AbilityCategory.DEVIL_FRUITS,
      Kamehameha::new
   )
   .addDescriptionLine(DESCRIPTION)
   .addAdvancedDescriptionLine(
      AbilityDescriptionLine.NEW_LINE,
      (e, a) -> new StringTextComponent("Unlocks at 25,000 Saiyan Points."),
      (e, a) -> new StringTextComponent("Base: 1x size/damage."),
      (e, a) -> new StringTextComponent("Super Saiyan: 2x size/damage."),
      (e, a) -> new StringTextComponent("Super Saiyan God: 4x size/damage."),
      (e, a) -> new StringTextComponent("Super Saiyan Blue: 8x size/damage."),
      (e, a) -> new StringTextComponent("Ultra Instinct: 16x size/damage."),
      CooldownComponent.getTooltip(20.0F)
   )
   .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
   .setUnlockCheck(Kamehameha::canUnlock)
   .setSourceHakiNature(SourceHakiNature.IMBUING)
   .setSourceElement(SourceElement.EXPLOSION)
   .build();

   /**
    * The same threshold is written as literal text in useEvent's message and in the tooltip.
    */
   public static final float UNLOCK_POINTS = 25000.0F;

   /**
    * fireBeam multiplies this by the form's speed multiplier, for example 5.5 x 1.5 = 8.25 in
    * Super Saiyan.
    */
   private static final float BASE_SPEED = 5.5F;
   /**
    * fireBeam scales this by the power multiplier: 50 in Base, 100 in Super Saiyan, 800 in Ultra
    * Instinct.
    */
   private static final float BASE_DAMAGE = 50.0F;
   /**
    * Passed to applySaiyanScaling unscaled, unlike damage and speed.
    */
   private static final int BASE_LIFE = 50;

   /**
    * The start event ties the charge to the animation, and the end event performs the firing in
    * onChargeEnd.
    */
   private final ChargeComponent chargeComponent = new ChargeComponent(this)
      .addStartEvent(this::onChargeStart)
      .addEndEvent(this::onChargeEnd);

   /**
    * The component uses createProjectile as its factory, so it builds the same form-typed,
    * positioned projectile that fireBeam does.
    */
   private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
   private final AnimationComponent animationComponent = new AnimationComponent(this);

   public Kamehameha(AbilityCore<Kamehameha> core)
   {
      super(core);
      this.isNew = true;
      this.addComponents(this.chargeComponent, this.projectileComponent, this.animationComponent);
      this.addUseEvent(this::useEvent);
   }

   private void useEvent(LivingEntity user, IAbility ability)
   {
      // Returns early when the user's world has field_72995_K set; onChargeEnd repeats the same
      // guard before firing.
      if (user.field_70170_p.field_72995_K) return;

      // The points check comes before the cooldown check, so a user lacking points gets the
      // message even while on cooldown.
      if (!SaiyanFormScaling.hasPoints(user, UNLOCK_POINTS))
      {
         SaiyanFormScaling.message(user, "You need 25,000 Saiyan Points to use Kamehameha.");
         return;
      }

      if (this.cooldownComponent.isOnCooldown()) return;
      // Ignoring a use while charging keeps a repeated use from calling startCharging again in the
      // middle of a charge.
      if (this.chargeComponent.isCharging()) return;

      // Ultra Instinct returns 0 and takes this instant branch; since no charge end event fires
      // here, the branch starts the cooldown itself.
      int charge = SaiyanFormScaling.getKamehamehaChargeTicks(user);
      if (charge <= 0)
      {
         this.fireBeam(user);
         this.cooldownComponent.startCooldown(user, SaiyanFormScaling.getKamehamehaCooldownTicks(user));
         return;
      }

      // For a positive charge, firing and cooldown happen later in onChargeEnd; a Base user, for
      // example, charges for 100 ticks.
      this.chargeComponent.startCharging(user, charge);
   }

   private void onChargeStart(LivingEntity user, IAbility ability)
   {
      // The animation length is read from the form again, so it matches the ticks passed to
      // startCharging unless the form changed in between.
      this.animationComponent.start(user, ModAnimations.POINT_RIGHT_ARM, SaiyanFormScaling.getKamehamehaChargeTicks(user));
      // Any Throwable from looking up or playing the sound is discarded, so a sound failure does
      // not interrupt the start of the charge.
      try
      {
         SoundEvent sfx = ModSounds.LIGHTNING_TELEPORT.get();
         user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), sfx, SoundCategory.PLAYERS, 1.0F, 1.3F);
      }
      catch (Throwable ignored) {}
   }

   private void onChargeEnd(LivingEntity user, IAbility ability)
   {
      if (user.field_70170_p.field_72995_K) return;

      this.fireBeam(user);
      // A fresh 8-tick animation marks the release after the charge-length one.
      this.animationComponent.start(user, ModAnimations.POINT_RIGHT_ARM, 8);
      // The cooldown uses the form at release time, for example 300 ticks in Super Saiyan.
      this.cooldownComponent.startCooldown(user, SaiyanFormScaling.getKamehamehaCooldownTicks(user));
   }

   private void fireBeam(LivingEntity user)
   {
      float projectilePower = SaiyanFormScaling.getProjectilePowerMultiplier(user);
      float projectileSpeed = SaiyanFormScaling.getProjectileSpeedMultiplier(user);

      KamehamehaProjectile projectile = this.createProjectile(user);

      // Damage is BASE_DAMAGE times power, and the power value is also passed on its own; Super
      // Saiyan Blue gives 400 damage and 8.
      projectile.applySaiyanScaling(BASE_DAMAGE * projectilePower, projectilePower, BASE_LIFE);

      // Aimed with the user's two rotation fields at BASE_SPEED times the speed multiplier, with
      // zero for the other two values.
      projectile.func_234612_a_(user, user.field_70125_A, user.field_70177_z, 0, BASE_SPEED * projectileSpeed, 0.0F);
      user.field_70170_p.func_217376_c(projectile);

      // The sound plays after the projectile is added to the world, so a discarded failure here
      // cannot stop the beam.
      try
      {
         SoundEvent sfx = ModSounds.LIGHTNING_TELEPORT.get();
         user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), sfx, SoundCategory.PLAYERS, 2.0F, 1.0F);
      }
      catch (Throwable ignored) {}
   }

   private KamehamehaProjectile createProjectile(LivingEntity entity)
   {
      EntityType<KamehamehaProjectile> type = getProjectileType(entity);
      KamehamehaProjectile projectile = new KamehamehaProjectile(type, entity.field_70170_p, entity, this);
      // The projectile is placed at the user's coordinates, with the middle coordinate taken as
      // the sum of two entity values lowered by 0.4.
      projectile.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e() - 0.4D, entity.func_226281_cx_());
      return projectile;
   }

   private EntityType<KamehamehaProjectile> getProjectileType(LivingEntity user)
   {
      // BASE and any form not listed fall through to the base entity type.
      switch (SaiyanFormScaling.getForm(user))
      {
         case ULTRA_INSTINCT:
            return SaiyanProjectiles.KAMEHAMEHA_ULTRA_INSTINCT.get();
         case SUPER_SAIYAN_BLUE:
            return SaiyanProjectiles.KAMEHAMEHA_BLUE.get();
         case SUPER_SAIYAN_GOD:
            return SaiyanProjectiles.KAMEHAMEHA_GOD.get();
         case SUPER_SAIYAN:
            return SaiyanProjectiles.KAMEHAMEHA_SUPER_SAIYAN.get();
         case BASE:
         default:
            return SaiyanProjectiles.KAMEHAMEHA_BASE.get();
      }
   }

   private static boolean canUnlock(LivingEntity user)
   {
      // useEvent repeats this same points check on every use.
      return SaiyanFormScaling.hasPoints(user, UNLOCK_POINTS);
   }
}
