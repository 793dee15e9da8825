// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityStat, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

/** One stat line of an ability's tooltip: a name, a value (or range) and an optional bonus. */
public class AbilityStat {
    private final ITextComponent name;
    private final float min;
    private final float max;
    private final float bonus;
    private final AbilityStatType bonusType;

    private AbilityStat(Builder builder) {
        this.name = builder.name;
        this.min = builder.min;
        this.max = builder.max;
        this.bonus = builder.bonus;
        this.bonusType = builder.bonusType;
    }

    public ITextComponent getStatDescription() {
        return this.getStatDescription(0);
    }

    public ITextComponent getStatDescription(int decimals) {
        String fmt = "%." + decimals + "f";
        String value = this.min == this.max ? String.format(fmt, this.min) : String.format(fmt, this.min) + " - " + String.format(fmt, this.max);
        String bonusText = this.bonusType == AbilityStatType.NEUTRAL || this.bonus == 0 ? "" : " (" + (this.bonus > 0 ? "+" : "") + String.format(fmt, this.bonus) + ")";
        return new StringTextComponent(this.name.getString() + ": " + value + bonusText);
    }

    public enum AbilityStatType {
        BUFF, DEBUFF, NEUTRAL
    }

    public static class Builder {
        private final ITextComponent name;
        private final float min;
        private final float max;
        private float bonus;
        private AbilityStatType bonusType = AbilityStatType.NEUTRAL;

        public Builder(ITextComponent name, float value) {
            this(name, value, value);
        }

        public Builder(ITextComponent name, float min, float max) {
            this.name = name;
            this.min = min;
            this.max = max;
        }

        public Builder withBonus(float bonus, AbilityStatType type) {
            this.bonus = bonus;
            this.bonusType = type;
            return this;
        }

        public AbilityStat build() {
            return new AbilityStat(this);
        }
    }
}
