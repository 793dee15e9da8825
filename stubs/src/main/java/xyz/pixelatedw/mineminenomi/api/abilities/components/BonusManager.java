// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.BonusManager, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Named bonuses applied to a component's base value (range, damage...). */
public class BonusManager {
    private final Map<UUID, Map.Entry<BonusOperation, Float>> bonuses = new LinkedHashMap<>();

    public void addBonus(UUID id, String name, BonusOperation operation, float value) {
        this.bonuses.put(id, Map.entry(operation, value));
    }

    public void removeBonus(UUID id) {
        this.bonuses.remove(id);
    }

    public float applyBonus(float value) {
        float result = value;
        for (Map.Entry<BonusOperation, Float> bonus : this.bonuses.values()) {
            if (bonus.getKey() == BonusOperation.ADD) {
                result += bonus.getValue();
            }
        }
        return result;
    }
}
