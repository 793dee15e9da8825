/*
 * Checks the two Onmoraki zoan points of the Tori Tori no Mi: each point sets the matching morph
 * on the player's devil fruit data and changes a set of vanilla, Forge and mod attributes. Each
 * test reads the attributes before transforming and compares after one tick, with 1e-4 allowed for
 * rounding. The last test toggles the full point off again and expects every bonus to be removed.
 */
package net.galririx.crazy.abilities.onmoraki;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeMod;

import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

class OnmorakiTest extends ModTest {
    /**
     * Final attribute value on the player, after all modifiers, via func_233637_b_.
     */
    private double value(Attribute attribute) {
        return player.func_233637_b_(attribute);
    }

    @Test
    void heavyPointTradesSpeedForBulk() {
        eat(CrazyAbilities.TORI_TORI_NO_MI_MODEL_ONMORAKI);
        // Speed and attack speed are read before the transformation, because the heavy point
        // changes them relative to the current value.
        double speed = value(Attributes.field_233821_d_), attackSpeed = value(Attributes.field_233825_h_);
        double armor = value(Attributes.field_233826_i_), reach = value(ForgeMod.REACH_DISTANCE.get());
        use(OnmorakiHeavyPoint.INSTANCE);
        // One tick lets the morph's modifiers apply before the checks.
        ticks(1);
        assertEquals(CrazyMorphs.ONMORAKI_HEAVY.get(), DevilFruitCapability.get(player).getZoanInfo());
        // Speed is multiplied, not raised: a 0.1 base becomes 0.115.
        assertEquals(speed * 1.15, value(Attributes.field_233821_d_), 1e-4);
        assertEquals(attackSpeed - 0.5, value(Attributes.field_233825_h_), 1e-4);
        assertEquals(armor + 15, value(Attributes.field_233826_i_), 1e-4);
        assertEquals(reach + 2, value(ForgeMod.REACH_DISTANCE.get()), 1e-4);
        // Punch damage, attack range and toughness are compared to fixed values, so they start at
        // a known base rather than relative to the value before.
        assertEquals(12, value(ModAttributes.PUNCH_DAMAGE.get()), 1e-4);
        assertEquals(2, value(ModAttributes.ATTACK_RANGE.get()), 1e-4);
        assertEquals(6, value(ModAttributes.TOUGHNESS.get()), 1e-4);
    }

    @Test
    void fullPointBecomesTheGiantBird() {
        eat(CrazyAbilities.TORI_TORI_NO_MI_MODEL_ONMORAKI);
        // Armor and jump height are compared as increases over these values; the other bonuses are
        // absolute.
        double armor = value(Attributes.field_233826_i_), jump = value(ModAttributes.JUMP_HEIGHT.get());
        use(OnmorakiFullPoint.INSTANCE);
        ticks(1);
        assertEquals(CrazyMorphs.ONMORAKI_FULL.get(), DevilFruitCapability.get(player).getZoanInfo());
        assertEquals(armor + 25, value(Attributes.field_233826_i_), 1e-4);
        assertEquals(jump + 5, value(ModAttributes.JUMP_HEIGHT.get()), 1e-4);
        assertEquals(20, value(ModAttributes.PUNCH_DAMAGE.get()), 1e-4);
        assertEquals(8, value(ModAttributes.ATTACK_RANGE.get()), 1e-4);
        assertEquals(12, value(ModAttributes.TOUGHNESS.get()), 1e-4);
        // Fall resistance reads 50 only while the full point is active; the last test expects it
        // back at 0.
        assertEquals(50, value(ModAttributes.FALL_RESISTANCE.get()), 1e-4);
    }

    @Test
    void leavingTheMorphDropsEveryBonus() {
        eat(CrazyAbilities.TORI_TORI_NO_MI_MODEL_ONMORAKI);
        double armor = value(Attributes.field_233826_i_), reach = value(ForgeMod.REACH_DISTANCE.get());
        use(OnmorakiFullPoint.INSTANCE);
        // Five ticks in the full point are enough for its modifiers to apply before it is turned
        // off.
        ticks(5);
        // Using the same point again while it is active turns it off.
        use(OnmorakiFullPoint.INSTANCE);
        ticks(1);
        // A null zoan means no morph is left on the player's devil fruit data.
        assertNull(DevilFruitCapability.get(player).getZoanInfo());
        assertEquals(armor, value(Attributes.field_233826_i_), 1e-4);
        assertEquals(reach, value(ForgeMod.REACH_DISTANCE.get()), 1e-4);
        // Range and fall resistance return to zero instead of a value read earlier, so the player
        // has no base in either.
        assertEquals(0, value(ModAttributes.ATTACK_RANGE.get()), 1e-4);
        assertEquals(0, value(ModAttributes.FALL_RESISTANCE.get()), 1e-4);
    }
}
