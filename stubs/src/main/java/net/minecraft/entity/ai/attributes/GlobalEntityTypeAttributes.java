// Plain stand-in for net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes, written for this project.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityType;

/** The attribute maps registered per entity type (EntityAttributeCreationEvent.put lands here). */
public class GlobalEntityTypeAttributes {
    private static final Map<EntityType<?>, AttributeModifierMap> MAPS = new HashMap<>();

    public static void put(EntityType<?> type, AttributeModifierMap map) {
        MAPS.put(type, map);
    }

    public static AttributeModifierMap func_233835_a_(EntityType<?> type) {
        return MAPS.get(type);
    }
}
