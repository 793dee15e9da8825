/*
 * Offers static entry points to the debt bank: each looks up the player's DebtDebtPassive and
 * forwards to it, returning 0 or doing nothing when the player has no such passive. Bank capacity
 * falls back to its own copy of the passive's formula, so callers still get a positive capacity
 * without it. Two further helpers keep state in NBT rather than in the passive. One is a
 * per-player flag that makes onLivingHurt skip conversion; the other is a per-target compound of
 * floats, keyed by player UUID string, that mirrors the debt each player has marked on that
 * target.
 */
package net.galririx.crazy.abilities.shaku;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;

public class DebtDebtData {
    /**
     * Read as a float that is added to capacity; a negative value lowers capacity, down to the
     * floor of 50.
     */
    public static final String HAKI_CONTROL_KEY = "ShakuHakiControlBonus";
    public static final String NO_CONVERT_KEY = "ShakuNoDebtConversion";

    /**
     * Name of the compound on the target that holds one float per player UUID string.
     */
    private static final String TARGET_VISIBLE_TAG_ROOT = "ExampleShakuDebtTags";

    /**
     * Private, so the class is only used through its static methods.
     */
    private DebtDebtData() {
    }

    public static DebtDebtPassive getPassive(PlayerEntity player) {
        return DebtDebtPassive.getPassive(player);
    }

    public static float getBank(PlayerEntity player) {
        DebtDebtPassive passive = getPassive(player);
        return passive == null ? 0.0F : passive.getBank();
    }

    public static void setBank(PlayerEntity player, float amount) {
        DebtDebtPassive passive = getPassive(player);

        if (passive != null) {
            passive.setBank(player, amount);
        }
    }

    public static float getBankCapacity(PlayerEntity player) {
        DebtDebtPassive passive = getPassive(player);

        if (passive != null) {
            return passive.getBankCapacity(player);
        }

        // Same formula as DebtDebtPassive.getBankCapacity; editing one copy alone makes a player's
        // capacity change when the passive is gained or lost. Example: values 20 and 30 give 100 +
        // 100 + 90 + 0 = 290.
        float base = 100.0F;
        float staminaBonus = player.func_110138_aP() * 5.0F;
        float experienceBonus = Math.min(300.0F, player.field_71068_ca * 3.0F);
        float hakiControlBonus = player.getPersistentData().func_74760_g(HAKI_CONTROL_KEY);

        // The floor of 50 also makes isBankFull false and getRoom positive for players without the
        // passive, whose bank reads as 0.
        return Math.max(50.0F, base + staminaBonus + experienceBonus + hakiControlBonus);
    }

    public static float getRoom(PlayerEntity player) {
        return Math.max(0.0F, getBankCapacity(player) - getBank(player));
    }

    public static boolean isBankFull(PlayerEntity player) {
        return getBank(player) >= getBankCapacity(player);
    }

    public static float getTargetDebt(PlayerEntity player, LivingEntity target) {
        DebtDebtPassive passive = getPassive(player);
        return passive == null ? 0.0F : passive.getTargetDebt(target);
    }

    public static float addDebt(PlayerEntity player, LivingEntity target, float amount) {
        DebtDebtPassive passive = getPassive(player);
        return passive == null ? 0.0F : passive.addDebt(player, target, amount);
    }

    public static float consumeTargetDebt(PlayerEntity player, LivingEntity target, float requestedAmount) {
        DebtDebtPassive passive = getPassive(player);
        return passive == null ? 0.0F : passive.consumeTargetDebt(player, target, requestedAmount);
    }

    public static float consumeBank(PlayerEntity player, float requestedAmount) {
        DebtDebtPassive passive = getPassive(player);
        return passive == null ? 0.0F : passive.consumeBank(player, requestedAmount);
    }

    public static void clearAllDebt(PlayerEntity player) {
        DebtDebtPassive passive = getPassive(player);

        if (passive != null) {
            passive.clearAllDebt(player);
        }
    }

    public static void setNoDebtConversion(PlayerEntity player, boolean value) {
        if (player == null) return;
        // Kept in the player's persistent data rather than in the passive; a null player is
        // ignored.
        player.getPersistentData().func_74757_a(NO_CONVERT_KEY, value);
    }

    public static boolean isNoDebtConversion(PlayerEntity player) {
        return player != null && player.getPersistentData().func_74767_n(NO_CONVERT_KEY);
    }

    public static void addVisibleDebtTag(PlayerEntity player, LivingEntity target, float amount) {
        // Non-positive amounts are ignored, so this method never lowers the stored total.
        if (player == null || target == null || amount <= 0.0F) return;

        CompoundNBT data = target.getPersistentData();

        // Creates the compound on first use, so the compound read below exists under the root key.
        if (!data.func_74764_b(TARGET_VISIBLE_TAG_ROOT)) {
            data.func_218657_a(TARGET_VISIBLE_TAG_ROOT, new CompoundNBT());
        }

        CompoundNBT tags = data.func_74775_l(TARGET_VISIBLE_TAG_ROOT);
        String playerKey = player.func_110124_au().toString();

        // Accumulates per player: marking 2.0 and then 1.5 leaves 3.5 under the player's key.
        tags.func_74776_a(playerKey, tags.func_74760_g(playerKey) + amount);
        data.func_218657_a(TARGET_VISIBLE_TAG_ROOT, tags);
    }

    public static void removeVisibleDebtTag(PlayerEntity player, LivingEntity target, float amount) {
        if (player == null || target == null || amount <= 0.0F) return;

        CompoundNBT data = target.getPersistentData();

        if (!data.func_74764_b(TARGET_VISIBLE_TAG_ROOT)) return;

        CompoundNBT tags = data.func_74775_l(TARGET_VISIBLE_TAG_ROOT);
        String playerKey = player.func_110124_au().toString();
        float old = tags.func_74760_g(playerKey);
        // Clamped at zero: with 3.0 stored and 5.0 removed, next is 0 and the key is deleted
        // rather than kept as 0.
        float next = Math.max(0.0F, old - amount);

        if (next <= 0.0F) {
            tags.func_82580_o(playerKey);
        } else {
            tags.func_74776_a(playerKey, next);
        }

        data.func_218657_a(TARGET_VISIBLE_TAG_ROOT, tags);
    }
}
