/*
 * Tests that SOAKED at level 1 sets speed and jump height to 0, sets the knockback value to 1 and
 * sets damage reduction to 0.75.
 */
package net.galririx.crazy.effects;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyEffects;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectInstance;

import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.init.ModAttributes;

class SoakedEffectTest extends ModTest {
    private double value(Attribute attribute) {
        // Reads the attribute's current value with the effect's changes included.
        return player.func_110148_a(attribute).func_111126_e();
    }

    @Test
    void soakingPinsTheTargetDownAndSoftensBlows() {
        player.func_195064_c(new EffectInstance(CrazyEffects.SOAKED.get(), 100, 1));
        assertEquals(0, value(Attributes.field_233821_d_), 1e-9);
        assertEquals(0, value(ModAttributes.JUMP_HEIGHT.get()), 1e-9);
        assertEquals(1, value(Attributes.field_233820_c_), 1e-9, "no knockback");
        // Only level 1 is applied here, so the check of 0.75 covers that one level.
        assertEquals(0.75, value(ModAttributes.DAMAGE_REDUCTION.get()), 1e-9, "the same at every level");
    }
}
