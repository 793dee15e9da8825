// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

/** Shows or hides an overlay drawn on the user's skin. */
public class SkinOverlayComponent extends AbilityComponent<IAbility> {
    private final AbilityOverlay overlay;
    private boolean shown;

    public SkinOverlayComponent(IAbility ability, AbilityOverlay overlay) {
        super(ability);
        this.overlay = overlay;
    }

    public void showAll(LivingEntity entity) {
        this.shown = true;
    }

    public void hideAll(LivingEntity entity) {
        this.shown = false;
    }

    public boolean isShown() {
        return this.shown;
    }

    public AbilityOverlay getOverlay() {
        return this.overlay;
    }
}
