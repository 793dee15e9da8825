// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.UUID;

import net.minecraft.entity.ai.attributes.AttributeModifier;

/** An attribute modifier that remembers which ability it belongs to. */
public class AbilityAttributeModifier extends AttributeModifier {
    private final AbilityCore<?> core;

    public AbilityAttributeModifier(UUID id, AbilityCore<?> core, String name, double amount, AttributeModifier.Operation operation) {
        super(id, name, amount, operation);
        this.core = core;
    }

    public AbilityCore<?> getAbilityCore() {
        return this.core;
    }
}
