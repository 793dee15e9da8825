// Plain stand-in for net.minecraft.entity.ai.attributes.RangedAttribute, written for this project.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute extends Attribute {
    private final double min;
    private final double max;

    public RangedAttribute(String name, double defaultValue, double min, double max) {
        super(name, defaultValue);
        this.min = min;
        this.max = max;
    }

    @Override
    public double func_111108_a(double value) {
        // A NaN value stays NaN here, while the game returns the minimum for it.
        return Math.max(this.min, Math.min(this.max, value));
    }
}
