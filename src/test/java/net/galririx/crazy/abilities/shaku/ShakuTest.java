/*
 * Tests the debt bank pair. Before each test the player is given the passive and Minimum Payment
 * directly, and the mob's maximum health is raised to 100 and filled. hit() deals player damage so
 * the passive can bank a share and record it as debt on that target, which Minimum Payment later
 * collects; cooldown() reads the start cooldown the payment set.
 */
package net.galririx.crazy.abilities.shaku;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

/** No fruit lists these abilities, so the player is given them directly. */
class ShakuTest extends ModTest {
    @BeforeEach
    void learn() {
        AbilityDataCapability.get(player).addUnlockedAbility(DebtDebtPassive.INSTANCE);
        AbilityDataCapability.get(player).addUnlockedAbility(MinimumPayment.INSTANCE);
        mob.func_110148_a(Attributes.field_233818_a_).func_111128_a(100);
        mob.func_70606_j(100);
        ticks(6);
    }

    private void hit(float amount) {
        mob.func_70097_a(DamageSource.func_76358_a(player), amount);
    }

    private float cooldown() {
        return ability(MinimumPayment.INSTANCE).getComponent(ModAbilityKeys.COOLDOWN).get().getStartCooldown();
    }

    @Test
    void debtBankKeepsFivePercentOfTheDamageDealt() {
        hit(20);
        // A 20-point hit leaves 81, not 80: five percent of 20 is 1, kept back from the damage and
        // stored in the bank, as this target's debt, and under the player's UUID in the mob's
        // persistent tag.
        assertEquals(81, mob.func_110143_aJ(), 0.01);
        assertEquals(1, DebtDebtData.getBank(player), 0.01);
        assertEquals(1, DebtDebtData.getTargetDebt(player, mob), 0.01);
        assertEquals(1, mob.getPersistentData().func_74775_l("ExampleShakuDebtTags").func_74760_g(player.func_110124_au().toString()), 0.01);
    }

    @Test
    void debtStopsWhenTheBankIsFull() {
        DebtDebtData.setBank(player, 1000);
        // 1000 is clamped to the capacity, and with a full bank the hit lands whole and adds no
        // debt.
        assertEquals(DebtDebtData.getBankCapacity(player), DebtDebtData.getBank(player), 0.01, "clamped to the capacity");
        hit(20);
        assertEquals(80, mob.func_110143_aJ(), 0.01, "the whole hit lands");
        assertEquals(0, DebtDebtData.getTargetDebt(player, mob), 0.01);
    }

    @Test
    void minimumPaymentCollectsTheTargetsDebt() {
        hit(20);
        ticks(11);
        use(MinimumPayment.INSTANCE);
        // The banked 1 is dealt twice, taking 81 to 79; bank and debt then reset to 0 and a 120
        // cooldown is set.
        assertEquals(79, mob.func_110143_aJ(), 0.01, "twice the collected debt");
        assertEquals(0, DebtDebtData.getBank(player), 0.01);
        assertEquals(0, DebtDebtData.getTargetDebt(player, mob), 0.01);
        assertTrue(mob.func_70644_a(Effects.field_76421_d));
        assertEquals(120, cooldown(), 0.01);
    }

    @Test
    void minimumPaymentRefusesWithoutTargetBankOrDebt() {
        use(MinimumPayment.INSTANCE);
        assertTrue(player.receivedMessages.contains("Your Bank is empty."));
        // Even a refusal sets a 20 cooldown, so 21 ticks pass before each next attempt.
        assertEquals(20, cooldown(), 0.01);

        // At z 30.5 no debt target is found; back at z 4.5 with 10 banked, the mob has no debt tag
        // and keeps its 100 health.
        mob.func_70107_b(0.5, 64, 30.5);
        ticks(21);
        use(MinimumPayment.INSTANCE);
        assertTrue(player.receivedMessages.contains("No debt target found."));

        mob.func_70107_b(0.5, 64, 4.5);
        DebtDebtData.setBank(player, 10);
        ticks(21);
        use(MinimumPayment.INSTANCE);
        assertTrue(player.receivedMessages.contains("That target has no debt tag."));
        assertEquals(100, mob.func_110143_aJ(), 0.01);
    }
}
