/*
 * Fires five WaveProjectile shots in a fan when the ability is used, then starts a 200-tick
 * cooldown. Each shot is aimed by temporarily rotating the entity's own field_70177_z and
 * field_70125_A before calling ProjectileComponent.shoot. Both angles are restored after the loop.
 * createProjectile is the factory handed to ProjectileComponent, and it raises each projectile
 * above its spawn point.
 */
package net.galririx.crazy.abilities.mizu;

import net.galririx.crazy.entities.projectiles.mizu.WaveProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class Wave extends Ability {

    private static final ITextComponent[] DESCRIPTION =
            AbilityHelper.registerDescriptionText("samplemod", "wave",
                    ImmutablePair.of("Fires a shotgun of 5 barriers forward, smashing into targets.", null));
    /**
     * The tooltip below uses its own literal 200, so it does not follow this value if it changes.
     */
    private static final int COOLDOWN = 200;

    public static final AbilityCore<Wave> INSTANCE =
            new AbilityCore.Builder<>("Wave", AbilityCategory.DEVIL_FRUITS, Wave::new)
                .addDescriptionLine(DESCRIPTION)
                .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(200))
                .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
                .setSourceHakiNature(SourceHakiNature.IMBUING)
                .setSourceType(SourceType.BLUNT)
                .build();

    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public Wave(AbilityCore<Wave> core) {
        super(core);
        isNew = true;
        addComponents(projectileComponent);
        addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // On the client side there are no shots and no cooldown.
        if (entity.field_70170_p.field_72995_K) {
            return;
        }
        // 5-pellet shotgun fanned across ±12° of yaw
        float baseYaw = entity.field_70177_z;
        float basePitch = entity.field_70125_A;
        
        // Per-barrier yaw/pitch offsets from the aim direction
        float[] yawOffsets = {0f, -6f, 6f, -12f, 12f};
        float[] pitchOffsets = {0f, 2f, 2f, -1f, -1f}; // Side barriers tilt
        
        float speed = 2.0F;
        float inaccuracy = 0.5F;
        // The index selects from both offset arrays, which must each hold five entries; for
        // example, shot 3 aims 12 degrees left and 1 degree down. Speed and inaccuracy are the
        // same for every shot, so random spread adds to the fixed fan.
        for (int i = 0; i < 5; i++) {
            entity.field_70177_z = baseYaw + yawOffsets[i];
            entity.field_70125_A = basePitch + pitchOffsets[i];
            projectileComponent.shoot(entity, speed, inaccuracy);
        }
        // Restore original orientation
        entity.field_70177_z = baseYaw;
        entity.field_70125_A = basePitch;
        // Started once, only after all five shots.
        cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Builds each projectile from the entity's world and the entity itself, then moves it up from
     * where it was created.
     */
    private WaveProjectile createProjectile(LivingEntity entity) {
        WaveProjectile proj = new WaveProjectile(entity.field_70170_p, entity);
        // Raise projectile 1.5 blocks
        proj.func_70107_b(proj.func_226277_ct_(), proj.func_226278_cu_() + 1.5, proj.func_226281_cx_());
        return proj;
    }
}
