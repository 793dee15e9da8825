// Plain stand-in for net.minecraft.entity.ai.attributes.AttributeModifierMap, written for this project.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeModifierMap {
    private final Map<Attribute, Double> baseValues;

    private AttributeModifierMap(Map<Attribute, Double> baseValues) {
        this.baseValues = baseValues;
    }

    /** A fresh set of instances for one entity, with the base values of this map. */
    public Map<Attribute, ModifiableAttributeInstance> createInstances() {
        Map<Attribute, ModifiableAttributeInstance> instances = new LinkedHashMap<>();
        this.baseValues.forEach((attribute, base) -> {
            ModifiableAttributeInstance instance = new ModifiableAttributeInstance(attribute);
            instance.func_111128_a(base);
            instances.put(attribute, instance);
        });
        return instances;
    }

    public static MutableAttribute func_233803_a_() {
        return new MutableAttribute();
    }

    public static class MutableAttribute {
        private final Map<Attribute, Double> baseValues = new LinkedHashMap<>();

        public MutableAttribute func_233814_a_(Attribute attribute) {
            this.baseValues.put(attribute, attribute.func_111110_b());
            return this;
        }

        public MutableAttribute func_233815_a_(Attribute attribute, double value) {
            this.baseValues.put(attribute, value);
            return this;
        }

        public AttributeModifierMap func_233813_a_() {
            return new AttributeModifierMap(new LinkedHashMap<>(this.baseValues));
        }
    }
}
