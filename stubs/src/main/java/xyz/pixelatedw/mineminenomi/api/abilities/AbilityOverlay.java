// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.awt.Color;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

/** What an ability draws over its user's skin: a part, a colour and maybe a texture. */
public class AbilityOverlay {
    private final OverlayPart part;
    private final Color color;
    @Nullable
    private final ResourceLocation texture;

    private AbilityOverlay(OverlayPart part, Color color, @Nullable ResourceLocation texture) {
        this.part = part;
        this.color = color;
        this.texture = texture;
    }

    public OverlayPart getOverlayPart() {
        return this.part;
    }

    public Color getColor() {
        return this.color;
    }

    @Nullable
    public ResourceLocation getTexture() {
        return this.texture;
    }

    public enum OverlayPart {
        BODY, ARM
    }

    public static class Builder {
        private OverlayPart part = OverlayPart.BODY;
        private Color color = Color.WHITE;
        private ResourceLocation texture;

        public Builder setOverlayPart(OverlayPart part) {
            this.part = part;
            return this;
        }

        public Builder setColor(Color color) {
            this.color = color;
            return this;
        }

        public Builder setTexture(ResourceLocation texture) {
            this.texture = texture;
            return this;
        }

        public AbilityOverlay build() {
            return new AbilityOverlay(this.part, this.color, this.texture);
        }
    }
}
