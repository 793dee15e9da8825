/*
 * Has the same shape as Hemolysis: the INSTANCE core registers the description, cooldown and
 * projectile tooltips, and each ability links a ProjectileComponent to createProjectile. A use
 * fires one BoneBarrageProjectile at speed 3.0 and at once starts the 100 cooldown. No charge or
 * toggle state is kept between uses.
 */
package net.galririx.crazy.abilities.hone;

import net.galririx.crazy.entities.projectiles.gasha.BoneBarrageProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Fires one bone per use, the project's bone projectile (BoneBarrageProjectile, which takes the
 * ability that shoots it).
 */
public class BoneBullet extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "bone_bullet",
            new Pair[] {
                    ImmutablePair.of("Shoots a sharpened bone out of the user's body at the opponent.", null)
            });

    /**
     * One value feeds both the tooltip built into INSTANCE and the cooldown started in useEvent.
     */
    private static final float COOLDOWN = 100F;
    private static final float SPEED = 3.0F;

    public static final AbilityCore<BoneBullet> INSTANCE = new AbilityCore.Builder<BoneBullet>("Bone Bullet",
            AbilityCategory.DEVIL_FRUITS, BoneBullet::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .build();

    /**
     * Must be set before the constructor body runs, since addComponents there registers it; the
     * component calls createProjectile once per shot.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public BoneBullet(AbilityCore<BoneBullet> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(this.projectileComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // At speed 3.0 this is the fastest of the projectile abilities here; shooting comes before
        // startCooldown, so the bone leaves before the lock.
        this.projectileComponent.shoot(entity, SPEED, 0F);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private BoneBarrageProjectile createProjectile(LivingEntity entity)
    {
        // Each shot gets a new projectile in the user's world, given the world, the user and this
        // ability.
        return new BoneBarrageProjectile(entity.field_70170_p, entity, this);
    }
}
