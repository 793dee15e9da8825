// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.StringTextComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

/** Makes projectiles through the ability's factory and shoots them where the user looks. */
public class ProjectileComponent extends AbilityComponent<IAbility> {
    private final IProjectileFactory factory;
    private final BonusManager damageBonusManager = new BonusManager();
    private final Map<LivingEntity, AbilityProjectileEntity> cache = new HashMap<>();

    public ProjectileComponent(IAbility ability, IProjectileFactory factory) {
        super(ability);
        this.factory = factory;
    }

    public static AbilityDescriptionLine.IDescriptionLine[] getProjectileTooltips() {
        AbilityDescriptionLine.IDescriptionLine damage = (entity, ability) -> {
            if (entity == null || ability == null) {
                return null;
            }
            return ability.getComponent(new AbilityComponentKey<ProjectileComponent>(ProjectileComponent.class))
                .map(comp -> comp.getCachedProjectile(entity))
                .map(proj -> (net.minecraft.util.text.ITextComponent) new StringTextComponent("Damage: " + proj.getDamage()))
                .orElse(null);
        };
        return new AbilityDescriptionLine.IDescriptionLine[] { damage };
    }

    /** A new projectile from the factory, with its damage bonuses applied. */
    public AbilityProjectileEntity getNewProjectile(LivingEntity entity) {
        AbilityProjectileEntity projectile = this.factory.create(entity);
        if (projectile != null) {
            projectile.setDamage(this.damageBonusManager.applyBonus(projectile.getDamage()));
            this.cache.put(entity, projectile);
        }
        return projectile;
    }

    /** The last projectile made for this user (made now when there is none). */
    public AbilityProjectileEntity getCachedProjectile(LivingEntity entity) {
        AbilityProjectileEntity projectile = this.cache.get(entity);
        return projectile != null ? projectile : this.getNewProjectile(entity);
    }

    public BonusManager getDamageBonusManager() {
        return this.damageBonusManager;
    }

    public AbilityProjectileEntity shoot(LivingEntity entity, float speed, float inaccuracy) {
        return this.shoot(this.getNewProjectile(entity), entity, speed, inaccuracy);
    }

    /** Puts the projectile at the user's eyes, sends it along the look and adds it to the world. */
    public AbilityProjectileEntity shoot(AbilityProjectileEntity projectile, LivingEntity entity, float speed, float inaccuracy) {
        if (projectile == null) {
            return null;
        }
        projectile.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, speed, inaccuracy);
        entity.field_70170_p.func_217376_c(projectile);
        return projectile;
    }

    public void shootWithSpread(LivingEntity entity, float speed, float inaccuracy, int spread) {
        this.shootWithSpread(this.getNewProjectile(entity), entity, speed, inaccuracy, spread);
    }

    /** Shoots the projectile with its yaw and pitch moved randomly by up to {@code spread} degrees. */
    public void shootWithSpread(AbilityProjectileEntity projectile, LivingEntity entity, float speed, float inaccuracy, int spread) {
        if (projectile == null) {
            return;
        }
        float yaw = entity.field_70177_z + (spread > 0 ? entity.func_70681_au().nextInt(spread * 2 + 1) - spread : 0);
        float pitch = entity.field_70125_A + (spread > 0 ? entity.func_70681_au().nextInt(spread * 2 + 1) - spread : 0);
        projectile.func_234612_a_(entity, pitch, yaw, 0.0F, speed, inaccuracy);
        entity.field_70170_p.func_217376_c(projectile);
    }

    @FunctionalInterface
    public interface IProjectileFactory {
        AbilityProjectileEntity create(LivingEntity entity);
    }
}
