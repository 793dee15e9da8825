// Plain stand-in for net.mrmagicalcart.cartaddon.init.CartResources, written for this project.
package net.mrmagicalcart.cartaddon.init;

import net.minecraft.util.ResourceLocation;

public class CartResources {
    public static final ResourceLocation MAGMA_COATING = new ResourceLocation("cartaddon", "textures/models/magma_coating.png");
}
