/*
 * A harmful, non-removable effect that scales movement speed and jump height to zero, adds
 * knockback resistance and damage reduction, blocks turning and swinging, and draws a translucent
 * water texture over the body, with client updates keeping the overlay in step.
 */
package net.galririx.crazy.effects;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectType;
import net.minecraft.util.ResourceLocation;

import xyz.pixelatedw.mineminenomi.api.effects.ITextureOverlayEffect;
import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SoakedEffect extends ModEffect implements ITextureOverlayEffect {

    private static final ResourceLocation TEXTURE = new ResourceLocation("crimszsaddon", "textures/models/projectiles/water.png");

    public SoakedEffect() {
            super(EffectType.HARMFUL, WyHelper.hexToRGB("#000000").getRGB());
            // MULTIPLY_TOTAL with -1 scales a value by 1 + (-1) = 0, so speed and jump height
            // become zero, while the two ADDITION modifiers add 1 and 0.75; each fixed UUID lets
            // the same modifier be found and removed when the effect ends.
            this.func_220304_a(Attributes.field_233821_d_, "eb1809e8-a81d-4076-94aa-6f06e3a64920", -1, AttributeModifier.Operation.MULTIPLY_TOTAL)
                    .func_220304_a(Attributes.field_233820_c_, "50b418ff-a637-47be-a13e-1a848dea1638", 1, AttributeModifier.Operation.ADDITION)
                    .func_220304_a(ModAttributes.DAMAGE_REDUCTION.get(), "c8959c36-aa42-4df7-a403-6eee554bcc36", 0.75, AttributeModifier.Operation.ADDITION)
                    .func_220304_a(ModAttributes.JUMP_HEIGHT.get(), "51958b7e-3eb7-439e-a49a-de7387037c2d", -1, AttributeModifier.Operation.MULTIPLY_TOTAL);
        }

        @Override
        public boolean shouldUpdateClient() {
            return true;
        }

        @Override
        public boolean isBlockingRotations() {
            return true;
        }

        @Override
        public boolean isRemoveable() {
            return false;
        }

        @Override
        public boolean isBlockingSwings() {
            return true;
        }

        @Override
        public ResourceLocation getBodyTexture(int duration, int amplifier) {
            return TEXTURE;
        }

        @Override
        public float[] getOverlayColor() {
            return new float[]{ 1.0F, 1.0F, 1.0F, 0.8F };
        }

        /**
         * Returns each modifier's base amount and ignores the amplifier, so every level gives the
         * same values instead of scaling by amplifier + 1.
         */
        @Override
        public double func_111183_a(int amp, AttributeModifier mod) {
            return mod.func_111164_d();
        }

}
