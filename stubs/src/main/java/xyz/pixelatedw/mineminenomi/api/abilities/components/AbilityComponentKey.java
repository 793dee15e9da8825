// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponentKey, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

/** Names one kind of component so that an ability can be asked for it. */
public class AbilityComponentKey<C extends AbilityComponent<?>> {
    private final Class<? super C> type;

    public AbilityComponentKey(Class<? super C> type) {
        this.type = type;
    }

    public boolean matches(AbilityComponent<?> component) {
        return this.type.isInstance(component);
    }
}
