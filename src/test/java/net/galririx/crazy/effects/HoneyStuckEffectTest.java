/*
 * Tests the HONEY_STUCK effect through the player's attribute values. Level 0 scales movement
 * speed by 0.55 and sets jump height to 0.1. Higher levels bottom out at a tenth of the speed, and
 * everything returns to normal when the effect ends.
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

class HoneyStuckEffectTest extends ModTest {
    private double value(Attribute attribute) {
        // Reads the attribute's current value, which includes any changes the active effect has
        // made.
        return player.func_110148_a(attribute).func_111126_e();
    }

    @Test
    void honeySlowsTheStuckAndAlmostStopsTheirJumps() {
        // The speed read before the effect is applied is the base that every expected value
        // scales.
        double speed = value(Attributes.field_233821_d_);
        player.func_195064_c(new EffectInstance(CrazyEffects.HONEY_STUCK.get(), 60, 0));
        assertEquals(speed * 0.55, value(Attributes.field_233821_d_), 1e-6);
        assertEquals(0.1, value(ModAttributes.JUMP_HEIGHT.get()), 1e-6);
    }

    @Test
    void eachLevelSlowsMoreDownToATenthAndItWearsOff() {
        double speed = value(Attributes.field_233821_d_);
        // Level 1 already reaches the 0.1 floor, so 20 ticks at level 1 gives speed × 0.1.
        player.func_195064_c(new EffectInstance(CrazyEffects.HONEY_STUCK.get(), 20, 1));
        assertEquals(speed * 0.1, value(Attributes.field_233821_d_), 1e-6);
        // 21 ticks outlast the 20-tick effect, so speed and the jump height of 1 must be back to
        // normal.
        ticks(21);
        assertEquals(speed, value(Attributes.field_233821_d_), 1e-6);
        assertEquals(1, value(ModAttributes.JUMP_HEIGHT.get()), 1e-6);
        // Level 4 still gives speed × 0.1, the same as level 1.
        player.func_195064_c(new EffectInstance(CrazyEffects.HONEY_STUCK.get(), 20, 4));
        assertEquals(speed * 0.1, value(Attributes.field_233821_d_), 1e-6, "never slower than a tenth");
    }
}
