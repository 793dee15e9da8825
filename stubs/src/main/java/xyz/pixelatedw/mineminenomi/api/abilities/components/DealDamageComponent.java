// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.StringTextComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;

/** Hurts targets with the ability's damage source. */
public class DealDamageComponent extends AbilityComponent<IAbility> {
    private final BonusManager bonusManager = new BonusManager();

    public DealDamageComponent(IAbility ability) {
        super(ability);
    }

    public static AbilityDescriptionLine.IDescriptionLine getTooltip(float damage) {
        return (entity, ability) -> new StringTextComponent("Damage: " + damage);
    }

    public static AbilityDescriptionLine.IDescriptionLine getTooltip(float minDamage, float maxDamage) {
        return (entity, ability) -> new StringTextComponent("Damage: " + minDamage + " - " + maxDamage);
    }

    /** A fresh source naming the user and this ability (with its element, type and haki nature). */
    public AbilityDamageSource getDamageSource(LivingEntity entity) {
        return AbilityDamageSource.causeAbilityDamage(entity, this.getAbility().getCore());
    }

    public BonusManager getBonusManager() {
        return this.bonusManager;
    }

    public boolean hurtTarget(LivingEntity entity, LivingEntity target, float damage) {
        return this.hurtTarget(entity, target, damage, this.getDamageSource(entity));
    }

    public boolean hurtTarget(LivingEntity entity, LivingEntity target, float damage, DamageSource source) {
        if (target == null || target == entity) {
            return false;
        }
        return target.func_70097_a(source, this.bonusManager.applyBonus(damage));
    }
}
