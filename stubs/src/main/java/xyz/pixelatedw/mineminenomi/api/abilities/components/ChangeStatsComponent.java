// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.util.text.StringTextComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

/** Attribute modifiers an ability puts on its user; ones with a check follow it every tick. */
public class ChangeStatsComponent extends AbilityComponent<IAbility> {
    private final List<Entry> modifiers = new ArrayList<>();

    public ChangeStatsComponent(IAbility ability) {
        super(ability);
    }

    public static AbilityDescriptionLine.IDescriptionLine getTooltip() {
        return (entity, ability) -> new StringTextComponent("Changes the user's stats");
    }

    public void addAttributeModifier(Attribute attribute, AbilityAttributeModifier modifier) {
        this.addAttributeModifier(() -> attribute, modifier, null);
    }

    public void addAttributeModifier(Attribute attribute, AbilityAttributeModifier modifier, Predicate<LivingEntity> check) {
        this.addAttributeModifier(() -> attribute, modifier, check);
    }

    public void addAttributeModifier(Supplier<Attribute> attribute, AbilityAttributeModifier modifier) {
        this.addAttributeModifier(attribute, modifier, null);
    }

    public void addAttributeModifier(Supplier<Attribute> attribute, AbilityAttributeModifier modifier, Predicate<LivingEntity> check) {
        this.modifiers.add(new Entry(attribute, modifier, check));
    }

    public void applyModifiers(LivingEntity entity) {
        for (Entry e : this.modifiers) {
            if (e.check == null || e.check.test(entity)) {
                e.apply(entity);
            }
        }
    }

    public void removeModifiers(LivingEntity entity) {
        for (Entry e : this.modifiers) {
            e.remove(entity);
        }
    }

    @Override
    public void doTick(LivingEntity entity) {
        for (Entry e : this.modifiers) {
            if (e.check != null) {
                if (e.check.test(entity)) {
                    e.apply(entity);
                } else {
                    e.remove(entity);
                }
            }
        }
    }

    @Override
    public void onRemove(LivingEntity entity) {
        this.removeModifiers(entity);
    }

    private static final class Entry {
        final Supplier<Attribute> attribute;
        final AbilityAttributeModifier modifier;
        final Predicate<LivingEntity> check;

        Entry(Supplier<Attribute> attribute, AbilityAttributeModifier modifier, Predicate<LivingEntity> check) {
            this.attribute = attribute;
            this.modifier = modifier;
            this.check = check;
        }

        void apply(LivingEntity entity) {
            ModifiableAttributeInstance instance = entity.func_110148_a(this.attribute.get());
            if (instance != null && instance.func_111127_a(this.modifier.func_111167_a()) == null) {
                instance.func_233767_b_(this.modifier);
            }
        }

        void remove(LivingEntity entity) {
            ModifiableAttributeInstance instance = entity.func_110148_a(this.attribute.get());
            // Only its own modifier: another ability's under the same id stays.
            if (instance != null && instance.func_111127_a(this.modifier.func_111167_a()) == this.modifier) {
                instance.func_188479_b(this.modifier.func_111167_a());
            }
        }
    }
}
