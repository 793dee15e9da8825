/*
 * Runs a three-mode ability (fire, lightning, healing) whose modes are held by an AltModeComponent
 * that starts on FIRE. Each use starts a CHARGE_TICKS charge unless one is already running. When
 * the charge ends, onChargeEnd reads the mode current at that moment and dispatches to doFire,
 * doLightning or doHealingStart. Fire and lightning start their cooldowns straight away. Healing
 * starts a continuous hold whose start, tick and end handlers share healInterval and the
 * healInterrupted flag, and the end handler picks the cooldown from that flag. The display name
 * and icon follow the mode, but only while no charge is running; onChargeEnd reapplies them.
 */
package net.galririx.crazy.abilities.supe;

import java.awt.Color;
import java.util.List;

import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.goro.ElThorAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.config.ClientConfig;
import xyz.pixelatedw.mineminenomi.entities.LightningDischargeEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.mera.HikenProjectile;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.init.ModMorphs;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class CosmicEnergy extends Ability {

   public enum Mode { FIRE, LIGHTNING, HEALING }

   private static final TranslationTextComponent FIRE_NAME = new TranslationTextComponent(WyRegistry.registerName("ability.mineminenomi.cosmic_energy.fire", "Fire"));
   private static final TranslationTextComponent LIGHT_NAME = new TranslationTextComponent(WyRegistry.registerName("ability.mineminenomi.cosmic_energy.lightning", "Lightning"));
   private static final TranslationTextComponent HEAL_NAME = new TranslationTextComponent(WyRegistry.registerName("ability.mineminenomi.cosmic_energy.healing", "Healing"));
   private static final ResourceLocation FIRE_ICON = new ResourceLocation("mineminenomi", "textures/abilities/cosmic_fire.png");
   private static final ResourceLocation LIGH_ICON = new ResourceLocation("mineminenomi", "textures/abilities/cosmic_lightning.png");
   private static final ResourceLocation HEAL_ICON = new ResourceLocation("mineminenomi", "textures/abilities/cosmic_healing.png");
   /**
    * Description text registered under the "novasaddon" key. Its numbers are only text, and the
    * constants below drive the real behaviour.
    */
   private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("novasaddon", "cosmic_energy", new Pair[]{
         ImmutablePair.of("Sneak+Use to switch modes. Use to execute the selected mode.", null),
         ImmutablePair.of("Fire: 2s charge, fire 3 flaming fists.", null),
         ImmutablePair.of("Lightning: 2s charge, huge discharge around user.", null),
         ImmutablePair.of("Healing: 2s charge, then hold to rapidly heal; breaks on damage.", null)
   });

   /**
    * The tooltip figures are literals that copy FIRE_CD_TICKS, LIGHT_CD_TICKS, HEAL_CD_SUCCESS,
    * CHARGE_TICKS and HEAL_HOLD_TICKS, so change both places together.
    */
   public static final AbilityCore<CosmicEnergy> INSTANCE = new AbilityCore.Builder("Cosmic Energy", AbilityCategory.DEVIL_FRUITS, CosmicEnergy::new)
         .addDescriptionLine(DESCRIPTION)
         .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{
               AbilityDescriptionLine.NEW_LINE,
               (e,a)-> new TranslationTextComponent(WyRegistry.registerName("ability.novasaddon.cosmic_energy.tip", "Sneak + Ability key to switch modes")).func_230532_e_(),
               AbilityDescriptionLine.NEW_LINE,
               (e,a)-> FIRE_NAME.func_230532_e_(), CooldownComponent.getTooltip(500F), ChargeComponent.getTooltip(60F),
               AbilityDescriptionLine.NEW_LINE,
               (e,a)-> LIGHT_NAME.func_230532_e_(), CooldownComponent.getTooltip(500F), ChargeComponent.getTooltip(60F),
               AbilityDescriptionLine.NEW_LINE,
               (e,a)-> HEAL_NAME.func_230532_e_(), CooldownComponent.getTooltip(800F), ContinuousComponent.getTooltip(200F)
         })
         .setSourceHakiNature(SourceHakiNature.SPECIAL)
         .build();

   /**
    * One charge length shared by all three modes. onChargeStart also uses it to size the movement
    * block.
    */
   private static final float CHARGE_TICKS = 60F;

   private static final int FIRE_COUNT = 3;
   private static final float FIRE_CD_TICKS = 500F;

   /**
    * LIGHT_RADIUS is the target search radius. Half of it, scaled by the morph multiplier, sets
    * the bolt's length and size, so 12.5 normally and 15.625 with the multiplier at 1.25.
    */
   private static final float LIGHT_RADIUS = 25F;
   private static final float LIGHT_BASE_DMG = 50F;
   /**
    * Number of ticks the visual discharge entity stays alive.
    */
   private static final int LIGHT_VIS_T = 15;
   private static final float LIGHT_CD_TICKS = 500F;

   /**
    * Heal tuning. Each firing of healInterval adds HEAL_PER_SEC_HP, clamped to max health. An
    * uninterrupted hold adds HEAL_END_BONUS_HP at the end and uses the longer cooldown. An
    * interrupted hold gets no bonus and uses HEAL_CD_INTERRUPTED.
    */
   private static final int HEAL_HOLD_TICKS = 200;
   private static final int HEAL_INTERVAL = 20;
   private static final float HEAL_PER_SEC_HP = 10F;
   private static final float HEAL_END_BONUS_HP = 20F;
   private static final float HEAL_CD_SUCCESS = 800F;
   private static final float HEAL_CD_INTERRUPTED = 400F;

   /**
    * Holds the selected mode. It is built in the constructor with FIRE as the starting mode, and
    * its change event only refreshes the name and icon.
    */
   private final AltModeComponent<Mode> altModeComponent;
   private final ChargeComponent chargeComponent = new ChargeComponent(this)
         .addStartEvent(this::onChargeStart)
         .addEndEvent(this::onChargeEnd);
   private final ProjectileComponent hikenFactory = new ProjectileComponent(this, this::newHiken);
   /**
    * Only started by doHealingStart, so it runs solely in healing mode.
    */
   private final ContinuousComponent healHold = new ContinuousComponent(this, true)
         .addStartEvent(this::onHealStart)
         .addTickEvent(this::onHealTick)
         .addEndEvent(this::onHealEnd);
   private final DealDamageComponent dealDamage = new DealDamageComponent(this);
   private final AnimationComponent animation = new AnimationComponent(this);

   private final Interval healInterval = new Interval(HEAL_INTERVAL);
   /**
    * Reset to false in doHealingStart, set in onHealTick when the user is hurt, and read by
    * onHealEnd to choose the cooldown and bonus.
    */
   private boolean healInterrupted = false;

   public CosmicEnergy(AbilityCore<CosmicEnergy> core) {
      super(core);
      this.isNew = true;

      this.altModeComponent = new AltModeComponent<>(this, Mode.class, Mode.FIRE)
            .addChangeModeEvent((entity, ability, mode) -> this.onAltModeChange(entity, ability, (Mode)mode));

      // Registering the components lets the ability framework drive their events.
      this.addComponents(this.altModeComponent, this.chargeComponent, this.hikenFactory, this.healHold, this.dealDamage, this.animation);
      this.addUseEvent((user, abl) -> {
         // A use during a running charge is ignored, so pressing again does not restart the
         // charge.
         if(!this.chargeComponent.isCharging()) {
            this.chargeComponent.startCharging(user, CHARGE_TICKS);
         }
      });

      // Sets the name and icon to match the default FIRE mode. The null arguments are fine because
      // applyModeVisuals never reads them.
      this.applyModeVisuals(null, null, Mode.FIRE);
   }

   private void onChargeStart(LivingEntity entity, IAbility ability) {
      try {
         // 61 ticks, one more than the charge, so the block lasts through the whole charge.
         // onChargeEnd removes it explicitly. Each call is wrapped on its own so that a failure
         // here does not stop the sound.
         entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), (int)CHARGE_TICKS + 1, 0, false, false, true));
      } catch (Throwable ignored) {}
      try {
         entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.ROOM_EXPAND_SFX.get(), SoundCategory.PLAYERS, 0.7F, 1.1F);
      } catch (Throwable ignored) {}
   }

   private void onChargeEnd(LivingEntity entity, IAbility ability) {
      try {
         entity.func_195063_d(ModEffects.MOVEMENT_BLOCKED.get());
      } catch (Throwable ignored) {}

      // The mode is read at charge end, not charge start, so a switch made during the charge
      // decides what fires. applyModeVisuals then brings the icon in line, because onAltModeChange
      // skipped it while charging.
      Mode mode = this.altModeComponent.getCurrentMode();
      this.applyModeVisuals(entity, ability, mode);
      switch(mode) {
         case FIRE: this.doFire(entity); break;
         case LIGHTNING: this.doLightning(entity); break;
         case HEALING: this.doHealingStart(entity); break;
      }
   }

   private void doFire(LivingEntity entity) {
      // Fires FIRE_COUNT separate Hiken projectiles in the same call sequence, all with the same
      // shoot arguments.
      for(int i = 0; i < FIRE_COUNT; i++) this.hikenFactory.shoot(entity, 2.0F, 1.0F);
      try { entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.MERA_SFX.get(), SoundCategory.PLAYERS, 3.0F, 1.0F); } catch (Throwable ignored) {}
      this.cooldownComponent.startCooldown(entity, FIRE_CD_TICKS);
   }

   private HikenProjectile newHiken(LivingEntity shooter) {
      return new HikenProjectile(shooter.field_70170_p, shooter);
   }

   private void doLightning(LivingEntity caster) {
      // On the client side this only mirrors the cooldown and returns. The discharge entity and
      // the damage are produced on the server.
      if(caster.field_70170_p.field_72995_K) { this.cooldownComponent.startCooldown(caster, LIGHT_CD_TICKS); return; }

      // Starts at 1.0 and rises to 1.25 while the VOLT_AMARU morph is active. It scales bolt
      // length, bolt size and damage alike. If the morph lookup throws, the multiplier stays at
      // 1.0.
      float morphMulti = 1.0F;
      try {
         MorphInfo amaru = ModMorphs.VOLT_AMARU.get();
         if(amaru.isActive(caster)) morphMulti += 0.25F;
      } catch (Throwable ignored) {}

      // The bolt origin is offset from the caster using body yaw, not head yaw.
      Vector3d vpos = VectorHelper.calculateRotationBasedOffsetPosition(caster.func_213303_ch(), caster.field_70761_aq, 0.5, 1.15, 0.8);
      LightningDischargeEntity big = new LightningDischargeEntity(caster, vpos.field_72450_a, vpos.field_72448_b, vpos.field_72449_c, caster.field_70177_z, caster.field_70125_A);
      big.setAliveTicks(LIGHT_VIS_T);
      big.setLightningLength((LIGHT_RADIUS / 2F) * morphMulti);
      big.setColor(Color.WHITE);
      big.setOutlineColor(ClientConfig.INSTANCE.isGoroBlue() ? ElThorAbility.BLUE_THUNDER : ElThorAbility.YELLOW_THUNDER);
      big.setRenderTransparent();
      big.setDetails(20);
      big.setDensity(40);
      big.setSize((LIGHT_RADIUS / 2F) * morphMulti);
      big.setSkipSegments(1);
      caster.field_70170_p.func_217376_c(big);

      List<LivingEntity> targets = WyHelper.getNearbyEntities(caster.func_213303_ch(), caster.field_70170_p, LIGHT_RADIUS, ModEntityPredicates.getEnemyFactions(caster), new Class[]{LivingEntity.class});
      // Removes the caster in case the nearby-entity search returned it.
      targets.remove(caster);
      for(LivingEntity t : targets) {
         float dist = (float)t.func_213303_ch().func_72438_d(caster.func_213303_ch());
         // damage drops with distance but never below 60% of the base
         float falloff = Math.max(0.6F, 1.0F - (dist / (LIGHT_RADIUS * 1.5F)));
         float dmg = LIGHT_BASE_DMG * falloff * morphMulti;
         this.dealDamage.hurtTarget(caster, t, dmg);
      }
      this.cooldownComponent.startCooldown(caster, LIGHT_CD_TICKS);
   }

   private void doHealingStart(LivingEntity entity) {
      // Cleared before the hold starts, so an interruption from an earlier hold does not carry
      // over.
      this.healInterrupted = false;
      this.healHold.startContinuity(entity, HEAL_HOLD_TICKS);
   }

   private void onHealStart(LivingEntity user, IAbility ability) {
      // Blocks movement for 202 ticks, longer than the 200-tick hold, with amplifier 1. onHealEnd
      // removes it.
      try { user.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), HEAL_HOLD_TICKS + 2, 1, false, false, true)); } catch (Throwable ignored) {}
      this.spawnHealVisual(user);
      // Restarts the interval so heal timing counts from the start of this hold.
      this.healInterval.restartIntervalToZero();
      try { user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), ModSounds.HEART_BEAT_SFX.get(), SoundCategory.PLAYERS, 0.8F, 1.1F); } catch (Throwable ignored) {}
   }

   private void onHealTick(LivingEntity user, IAbility ability) {
      // Each tick pins the user in place: it zeroes velocity, clears sprinting and resets fall
      // distance so no fall damage builds up during the hold.
      AbilityHelper.setDeltaMovement(user, 0, 0, 0);
      user.func_70031_b(false);
      user.field_70143_R = 0F;

      // A positive hurt timer means the user was just damaged. The flag is set first so that
      // onHealEnd sees it, and the return skips healing on that tick.
      if(user.field_70737_aN > 0) { this.healInterrupted = true; this.healHold.stopContinuity(user); return; }

      if(this.healInterval.canTick()) {
         // Clamped to max health. For example, 15 of 20 health plus 10 gives 20, not 25.
         float newHp = Math.min(user.func_110143_aJ() + HEAL_PER_SEC_HP, user.func_110138_aP());
         user.func_70606_j(newHp);
         this.spawnHealVisual(user);
      }
   }

   private void onHealEnd(LivingEntity user, IAbility ability) {
      try { user.func_195063_d(ModEffects.MOVEMENT_BLOCKED.get()); } catch (Throwable ignored) {}
      if(this.healInterrupted) {
         this.cooldownComponent.startCooldown(user, HEAL_CD_INTERRUPTED);
      } else {
         // Same clamp for the completion bonus: 12 of 20 plus 20 gives 20.
         user.func_70606_j(Math.min(user.func_110143_aJ() + HEAL_END_BONUS_HP, user.func_110138_aP()));
         this.cooldownComponent.startCooldown(user, HEAL_CD_SUCCESS);
      }
   }

   private void spawnHealVisual(LivingEntity entity) {
      WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_AURA.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
      // Every visual also reapplies a short 6-tick movement block.
      try { entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 6, 1, false, false, true)); } catch (Throwable ignored) {}
   }

   private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode) {
      // Skipped during a charge. onChargeEnd applies the visuals for whichever mode is current
      // when the charge finishes.
      if(!this.chargeComponent.isCharging()) this.applyModeVisuals(entity, ability, mode);
   }

   /**
    * Changes only the ability's display name and icon. Entity and ability are never read here.
    */
   private void applyModeVisuals(LivingEntity entity, IAbility ability, Mode mode) {
      switch(mode) {
         case FIRE: this.setDisplayName(FIRE_NAME.func_230532_e_()); this.setDisplayIcon(FIRE_ICON); break;
         case LIGHTNING: this.setDisplayName(LIGHT_NAME.func_230532_e_()); this.setDisplayIcon(LIGH_ICON); break;
         case HEALING: this.setDisplayName(HEAL_NAME.func_230532_e_()); this.setDisplayIcon(HEAL_ICON); break;
      }
   }
}
