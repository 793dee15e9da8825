/*
 * Fires a repeating barrage of fist projectiles while the user is in the RAGE_MODE morph and
 * passes the brawler check. The base repeater drives the continuity and the triggers. Each trigger
 * swings the main hand, and the custom shoot logic launches five spread projectiles built by
 * getProjectileFactory. The start, tick and end events run the animation and start the 360-tick
 * cooldown when the barrage ends or the brawler check cancels it. The trigger count, interval and
 * cooldown come from constants copied into fields and read back through the getters.
 */
package net.galririx.crazy.abilities.ika;

import net.galririx.crazy.entities.projectiles.ika.RageFistProjectile;
import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.mrmagicalcart.cartaddon.api.helpers.AbilityLimits;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.RepeaterAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

public class RageFists extends RepeaterAbility2 {
  /**
   * Math.round(19.999998F) gives 20, so both lines show "20%"; only the second entry, index 1,
   * goes into the tooltip below.
   */
  private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "rage_fists", ImmutablePair.of("The user launches a barrage of piercing branches. While in a forest or jungle the cooldown of this ability is reduced by %s.", new Object[] { "§a" + Math.round(19.999998F) + "%§r" }), ImmutablePair.of("The user launches a barrage of large punches while in Kinniku Mori Mori. While in a forest or jungle the cooldown of this ability is reduced by %s.", new Object[] { "§a" + Math.round(19.999998F) + "%§r" }));

  private static final int KINNIKU_GATLING_COOLDOWN = 360;

  private static final int KINNIKU_GATLING_TRIGGERS = 10;
  private static final int KINNIKU_GATLING_INTERVAL = 10;
  
  public static final AbilityCore<RageFists> INSTANCE = (new AbilityCore.Builder<RageFists>("Rage Fists", AbilityCategory.DEVIL_FRUITS, RageFists::new)).addAdvancedDescriptionLine((e, ability) -> DESCRIPTION[1], CooldownComponent.getTooltip(KINNIKU_GATLING_COOLDOWN)).setSourceHakiNature(SourceHakiNature.HARDENING).build();  
  
  /**
   * Every shot uses this speed; the spread value bounds how far each of the five projectiles may
   * stray.
   */
  private float projectileSpeed = 2.5F;
  private int projectileSpread = 6;
  
  private final RequireMorphComponent requireMorphComponent;
  private final AnimationComponent animationComponent;
  
  private float cooldown;
  private int triggers;
  private int interval;

  public RageFists(AbilityCore<RageFists> core) {
    super(core);

    this.animationComponent = new AnimationComponent(this);
    
    
    // Use is tied to the RAGE_MODE morph.
    this.requireMorphComponent = new RequireMorphComponent(this, CrazyMorphs.RAGE_MODE.get());
    
    
    this.addComponents(new AbilityComponent[] { this.requireMorphComponent, this.animationComponent });
    
    // Copied into fields so the getters below report these numbers: 10 triggers 10 ticks apart,
    // then 360 ticks of cooldown.
    this.cooldown = KINNIKU_GATLING_COOLDOWN;
    this.triggers = KINNIKU_GATLING_TRIGGERS;
    this.interval = KINNIKU_GATLING_INTERVAL;
    
    this.isNew = true;
    
       this.setCustomShootLogic((living) -> {
         // Five projectiles per shot, each with its own spread, so one shot throws a cone of five.
         for (int i = 0; i < 5; i++)
          {
             this.projectileComponent.shootWithSpread(living, this.projectileSpeed, 3.0F, this.projectileSpread);
          }
    	   
       });
    
    this.continuousComponent.addStartEvent(100, this::startContinuityEvent)
    .addTickEvent(this::tickContinuityEvent)
    .addEndEvent(100, this::endContinuityEvent);
    this.repeaterComponent.addTriggerEvent(100, this::triggerRepeaterEvent);

    // Enforce Brawler restrictions
    this.addCanUseCheck(AbilityLimits::usingBrawler);
  }

  private void startContinuityEvent(LivingEntity entity, IAbility ability) {
    // Prefer the punch rush animation; fall back to a generic one if it fails to start.
    try {
      // If the punch rush animation throws, the wide-arm rotation starts instead; a failure there
      // is not caught.
      this.animationComponent.start(entity, ModAnimations.PUNCH_RUSH, -1);
    } catch (Throwable ignored) {
      this.animationComponent.start(entity, ModAnimations.BODY_ROTATION_WIDE_ARMS, -1);
    }
  }

  private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
    // Checked every tick; when it trips, the animation stops and the cooldown starts at once.
    if (AbilityLimits.cancelBrawler(entity)) {
      this.animationComponent.stop(entity);
      this.cooldownComponent.startCooldown(entity, KINNIKU_GATLING_COOLDOWN);
    }
  }

  private void endContinuityEvent(LivingEntity entity, IAbility ability) {
    this.animationComponent.stop(entity);
    // The end event starts the same 360-tick cooldown as the cancel path, so both ways out give
    // the same wait.
    this.cooldownComponent.startCooldown(entity, KINNIKU_GATLING_COOLDOWN);
  }

  private void triggerRepeaterEvent(LivingEntity entity, IAbility ability) {
    // Swings the main hand once per repeater trigger.
    entity.func_226292_a_(Hand.MAIN_HAND, true);
  }
  
  public int getMaxTriggers() { return this.triggers; }

  public int getTriggerInterval() { return this.interval; }

  public float getRepeaterCooldown() { return this.cooldown; }

  public AbilityProjectileEntity getProjectileFactory(LivingEntity entity) {
    RageFistProjectile projectile = new RageFistProjectile(entity.field_70170_p, entity, this);
    // The 2.5 collision size matches the projectile speed.
    projectile.setEntityCollisionSize(2.5D);

    // 0.39999998 keeps 40 percent of the projectile's own damage: 10 becomes about 4.
    projectile.setDamage(projectile.getDamage() * 0.39999998F);
    // The lifetime is cut to three quarters and truncated: 30 ticks becomes 22.
    projectile.setMaxLife((int)(projectile.getMaxLife() * 0.75D));
    
    return projectile;
  }
}
