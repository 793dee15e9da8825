/*
 * Defines an ability that fires five projectiles in a fan through one shared projectile component,
 * then starts a 160-tick cooldown. For each shot, the use event sets the user's two angle fields
 * to a base value plus an offset, calls shoot, and afterwards restores the saved angles. The
 * component builds each projectile through createProjectile, which lifts it 1.5 blocks above where
 * its constructor placed it. Nothing happens, and no cooldown starts, when the world's
 * field_72995_K flag is set.
 */
package net.galririx.crazy.abilities.seki;

import net.galririx.crazy.entities.projectiles.seki.CrudeWaveProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class CrudeWave extends Ability {
   private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "crude_wave",
         new Pair[]{ImmutablePair.of("Fires a shotgun of 5 barriers forward, smashing into targets.", null)});
   /**
    * Used by both the advanced tooltip and startCooldown, so one change updates both.
    */
   private static final int COOLDOWN = 160;
   public static final AbilityCore<CrudeWave> INSTANCE = new AbilityCore.Builder("Crude Wave", AbilityCategory.DEVIL_FRUITS, CrudeWave::new)
         .addDescriptionLine(DESCRIPTION)
         .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN)})
         .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
         .setSourceHakiNature(SourceHakiNature.IMBUING)
         .setSourceType(SourceType.BLUNT)
         .build();

   /**
    * Built at field initialization with createProjectile as its factory, and registered in the
    * constructor so the ability owns it.
    */
   private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

   public CrudeWave(AbilityCore<CrudeWave> core) {
      super(core);
      isNew = true;

      addComponents(new AbilityComponent[]{this.projectileComponent});
      addUseEvent(this::useEvent);
   }

   private void useEvent(LivingEntity entity, IAbility ability) {
      // Returning here skips both the volley and the cooldown, so only the other side of the world
      // flag runs the ability.
      if (entity.field_70170_p.field_72995_K) return;
      // fire shotgun spread: simulate by firing 5 shots with slight yaw offsets
      float baseYaw = entity.field_70177_z;
      float basePitch = entity.field_70125_A;
      // The two arrays pair by index: shot 0 flies straight, shots 1 and 2 turn by -6 and +6 and
      // rise by 2, and shots 3 and 4 turn by -12 and +12 and drop by 1. The loop bound of 5 must
      // match both array lengths.
      float[] yawOffsets = new float[]{0.0f, -6.0f, 6.0f, -12.0f, 12.0f};
      float[] pitchOffsets = new float[]{0.0f, 2.0f, 2.0f, -1.0f, -1.0f};
      float speed = 2.0f;
      float inaccuracy = 0.5f;
      for (int i = 0; i < 5; i++) {
         // The angles are written onto the entity right before each shoot call so that each shot
         // takes its own offset, and inaccuracy 0.5 adds a little scatter on top.
         entity.field_70177_z = baseYaw + yawOffsets[i];
         entity.field_70125_A = basePitch + pitchOffsets[i];
         this.projectileComponent.shoot(entity, speed, inaccuracy);
      }
      // Without this restore the user would be left facing the last offset, 12 to one side and 1
      // below their original aim.
      entity.field_70177_z = baseYaw;
      entity.field_70125_A = basePitch;
      this.cooldownComponent.startCooldown(entity, COOLDOWN);
   }

   private CrudeWaveProjectile createProjectile(LivingEntity entity) {
      CrudeWaveProjectile proj = new CrudeWaveProjectile(entity.field_70170_p, entity);
      // raise the spawn point by 1.5 blocks
      proj.func_70107_b(proj.func_226277_ct_(), proj.func_226278_cu_() + 1.5D, proj.func_226281_cx_());
      return proj;
   }
}
