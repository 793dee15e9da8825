// Plain stand-in for net.minecraft.entity.ai.attributes.ModifiableAttributeInstance, written for this project.
package net.minecraft.entity.ai.attributes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public ModifiableAttributeInstance(Attribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.func_111110_b();
    }

    public void func_111128_a(double value) {
        this.baseValue = value;
    }

    public AttributeModifier func_111127_a(UUID id) {
        return this.modifiers.get(id);
    }

    /** Adds a modifier; a modifier with the same id already present is an error, as in the game. */
    public void func_233767_b_(AttributeModifier modifier) {
        if (this.modifiers.putIfAbsent(modifier.func_111167_a(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public void func_111124_b(AttributeModifier modifier) {
        this.modifiers.remove(modifier.func_111167_a());
    }

    public void func_188479_b(UUID id) {
        this.modifiers.remove(id);
    }

    /** Base, plus additions, times (1 + sum of MULTIPLY_BASE), times each (1 + MULTIPLY_TOTAL), clamped. */
    public double func_111126_e() {
        // The value is worked out again on every call, while the game caches it until the base or
        // a modifier changes.
        double value = this.baseValue;
        for (AttributeModifier m : this.modifiers.values()) {
            if (m.func_220375_c() == AttributeModifier.Operation.ADDITION) {
                value += m.func_111164_d();
            }
        }
        double result = value;
        for (AttributeModifier m : this.modifiers.values()) {
            if (m.func_220375_c() == AttributeModifier.Operation.MULTIPLY_BASE) {
                result += value * m.func_111164_d();
            }
        }
        for (AttributeModifier m : this.modifiers.values()) {
            if (m.func_220375_c() == AttributeModifier.Operation.MULTIPLY_TOTAL) {
                result *= 1.0D + m.func_111164_d();
            }
        }
        return this.attribute.func_111108_a(result);
    }
}
