// Plain stand-in for net.mrmagicalcart.cartaddon.init.CartAnimations, written for this project.
package net.mrmagicalcart.cartaddon.init;

import net.minecraft.util.ResourceLocation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class CartAnimations {
    public static final AnimationId<?> DIVINE_DEPARTURE_LEFT = new AnimationId<>(new ResourceLocation("cartaddon", "divine_departure_left"));
    public static final AnimationId<?> DIVINE_DEPARTURE_RIGHT = new AnimationId<>(new ResourceLocation("cartaddon", "divine_departure_right"));
    public static final AnimationId<?> GEKINSHIN = new AnimationId<>(new ResourceLocation("cartaddon", "gekinshin"));
}
