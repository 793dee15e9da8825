// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModResources, written for this project.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.util.ResourceLocation;

public class ModResources {
    public static final ResourceLocation DOKU_COATING = new ResourceLocation("mineminenomi", "textures/models/doku_coating.png");
    public static final ResourceLocation FROSTBITE_3 = new ResourceLocation("mineminenomi", "textures/models/frostbite_3.png");
    public static final ResourceLocation NULL_ENTITY_TEXTURE = new ResourceLocation("mineminenomi", "textures/models/null.png");
}
