// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.IAbility, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.Optional;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponentKey;

public interface IAbility {
    AbilityCore<?> getCore();

    <C extends AbilityComponent<?>> Optional<C> getComponent(AbilityComponentKey<C> key);

    ITextComponent getDisplayName();

    /** A key press of this ability. */
    void use(LivingEntity entity);

    /** One game tick of this ability for its user. */
    void tick(LivingEntity entity);
}
