// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

/** Cycles an ability through the constants of a mode enum. */
public class AltModeComponent<M extends Enum<M>> extends AbilityComponent<IAbility> {
    private final Class<M> modeClass;
    private final List<IChangeModeEvent<M>> changeEvents = new ArrayList<>();
    private M mode;

    public AltModeComponent(IAbility ability, Class<M> modeClass, M defaultMode) {
        super(ability);
        this.modeClass = modeClass;
        this.mode = defaultMode;
    }

    public AltModeComponent<M> addChangeModeEvent(IChangeModeEvent<M> event) {
        this.changeEvents.add(event);
        return this;
    }

    public M getCurrentMode() {
        return this.mode;
    }

    public void setMode(LivingEntity entity, M mode) {
        this.mode = mode;
        for (IChangeModeEvent<M> event : this.changeEvents) {
            event.onChange(entity, this.getAbility(), mode);
        }
    }

    /** Moves to the next constant, wrapping around. */
    public void nextMode(LivingEntity entity) {
        M[] modes = this.modeClass.getEnumConstants();
        this.setMode(entity, modes[(this.mode.ordinal() + 1) % modes.length]);
    }

    @FunctionalInterface
    public interface IChangeModeEvent<M> {
        void onChange(LivingEntity entity, IAbility ability, M mode);
    }
}
