// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.GaugeComponent, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.entity.player.PlayerEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

/** A gauge drawn on screen for the ability. */
public class GaugeComponent extends AbilityComponent<IAbility> {
    private final IGaugeRenderer renderer;

    public GaugeComponent(IAbility ability, IGaugeRenderer renderer) {
        super(ability);
        this.renderer = renderer;
    }

    public void renderGauge(PlayerEntity player, MatrixStack matrixStack, int posX, int posY) {
        this.renderer.render(player, matrixStack, posX, posY, this.getAbility());
    }

    @FunctionalInterface
    public interface IGaugeRenderer {
        void render(PlayerEntity player, MatrixStack matrixStack, int posX, int posY, IAbility ability);
    }
}
