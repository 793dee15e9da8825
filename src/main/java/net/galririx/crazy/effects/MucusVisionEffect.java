/*
 * A neutral status effect that cannot be removed, asks for client updates, reports itself as
 * transmissible by touch, and supplies a body overlay that reuses the shared frostbite texture
 * tinted green.
 */
package net.galririx.crazy.effects;

import net.minecraft.potion.EffectType;
import net.minecraft.util.ResourceLocation;

import xyz.pixelatedw.mineminenomi.api.effects.ITextureOverlayEffect;
import xyz.pixelatedw.mineminenomi.api.effects.ITransmisibleByTouchEffect;
import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class MucusVisionEffect extends ModEffect implements ITextureOverlayEffect, ITransmisibleByTouchEffect
{
    public MucusVisionEffect()
    {
        super(EffectType.NEUTRAL, 0x6AAE3B);
    }

    @Override
    public boolean isRemoveable() { return false; }

    @Override
    public boolean shouldUpdateClient() { return true; }

    /**
     * Overlay tint as red, green, blue and alpha fractions from 0 to 1; alpha 1.0 leaves it fully
     * opaque.
     */
    @Override public float[] getOverlayColor() { return new float[] { 0.45F, 0.8F, 0.2F, 1.0F }; }

    @Override public ResourceLocation getBodyTexture(int duration, int amplifier) { return ModResources.FROSTBITE_3; }

    @Override public boolean isTransmisibleByTouch() { return true; }
}
