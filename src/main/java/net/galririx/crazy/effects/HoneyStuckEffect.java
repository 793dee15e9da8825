package net.galririx.crazy.effects;

import net.galririx.crazy.init.CrazyResources;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectType;
import net.minecraft.util.ResourceLocation;

import xyz.pixelatedw.mineminenomi.api.effects.ITextureOverlayEffect;
import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

/**
 * Stuck in Hani honey: the body is coated in honey, walking slows with each level and jumping is
 * nearly gone. Given by Honey World, Bee Swarm, Honey Trap and Golden Dragon.
 */
public class HoneyStuckEffect extends ModEffect implements ITextureOverlayEffect
{
    public HoneyStuckEffect()
    {
        super(EffectType.HARMFUL, 0xE8A317);
        this.func_220304_a(Attributes.field_233821_d_, "6b0f6a2e-5d0e-4b55-9a53-1f7e1c2f0a41", -0.45, AttributeModifier.Operation.MULTIPLY_TOTAL)
                .func_220304_a(ModAttributes.JUMP_HEIGHT.get(), "0c3e8b5d-93a4-4f3c-8d7e-5a2b6c1d9e02", -1, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public boolean shouldUpdateClient()
    {
        return true;
    }

    @Override
    public ResourceLocation getBodyTexture(int duration, int amplifier)
    {
        return CrazyResources.HONEY_ARMOR;
    }

    @Override
    public float[] getOverlayColor()
    {
        return new float[] { 1.0F, 1.0F, 1.0F, 0.7F };
    }

    /**
     * Each level adds the modifier again (amplifier 0 slows by 45 %, amplifier 1 by 90 %), but no
     * value goes below -0.9, so the stuck entity keeps a tenth of its speed and jump.
     */
    @Override
    public double func_111183_a(int amp, AttributeModifier mod)
    {
        return Math.max(-0.9D, mod.func_111164_d() * (amp + 1));
    }
}
