// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModAbilityKeys, written for this project.
package xyz.pixelatedw.mineminenomi.init;

import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponentKey;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;

public class ModAbilityKeys {
    public static final AbilityComponentKey<ContinuousComponent> CONTINUOUS = new AbilityComponentKey<>(ContinuousComponent.class);
    public static final AbilityComponentKey<CooldownComponent> COOLDOWN = new AbilityComponentKey<>(CooldownComponent.class);
    public static final AbilityComponentKey<ProjectileComponent> PROJECTILE = new AbilityComponentKey<>(ProjectileComponent.class);
}
