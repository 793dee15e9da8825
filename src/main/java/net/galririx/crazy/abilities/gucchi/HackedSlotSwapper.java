/*
 * Server-side bookkeeping that puts a copied ability into the slot holding Hacked for a while and
 * later puts the previous ability back. Its shared state is a static map from player UUID to a
 * record of the slot, the original ability, the copied core and an absolute expiry tick.
 * installCopiedAbility writes a record, tick checks it against the server tick counter, and
 * restore removes it and refills the slot. Each change that goes through is sent to that player
 * with a sync packet. Expiry is checked only when tick is called, which Hacking does on each
 * passive tick; the logout listener restores the slot when a player leaves.
 */
package net.galririx.crazy.abilities.gucchi;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.packets.server.SSyncAbilityDataPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public final class HackedSlotSwapper {
    private HackedSlotSwapper() {}

    /**
     * An entry exists from a successful install until the next restore, whether restore comes from
     * expiry or logout.
     */
    private static final Map<UUID, HackedSwapRecord> ACTIVE_SWAPS = new HashMap<>();

    /**
     * Returns false on null input, no ability data, no slot to use, or a failed equip; it returns
     * true only after the record is stored and the player synced.
     */
    public static boolean installCopiedAbility(ServerPlayerEntity player, IAbility copiedAbility, int durationTicks) {
        if (player == null || copiedAbility == null || copiedAbility.getCore() == null)
            return false;

        IAbilityData props = AbilityDataCapability.get(player);
        if (props == null)
            return false;

        // While a swap is active this returns the recorded slot, so a second hack replaces the
        // current copy in the same slot.
        int hackedSlot = findHackedSlot(player, props);
        if (hackedSlot < 0)
            return false;

        UUID playerId = player.func_110124_au();

        HackedSwapRecord oldRecord = ACTIVE_SWAPS.get(playerId);
        // During an active swap the slot already holds a copy, so the recorded original is kept;
        // otherwise whatever is equipped now, normally the Hacked instance, becomes the original.
        IAbility originalHackedAbility = oldRecord != null
                ? oldRecord.originalHackedAbility
                : props.getEquippedAbility(hackedSlot);

        // The equipped ability is a new instance from the copied core's createAbility, not the
        // target's own ability object.
        IAbility copiedInstance = copiedAbility.getCore().createAbility();
        if (copiedInstance == null)
            return false;

        props.setEquippedAbility(hackedSlot, null);
        boolean equipped = props.setEquippedAbility(hackedSlot, copiedInstance);

        IAbility afterEquip = props.getEquippedAbility(hackedSlot);
        // The equip call's result and a re-read of the slot must both succeed; otherwise the
        // original is put back and synced, and the record map is left as it was.
        if (!equipped || afterEquip == null || afterEquip.getCore() == null) {
            props.setEquippedAbility(hackedSlot, null);
            if (originalHackedAbility != null)
                props.setEquippedAbility(hackedSlot, originalHackedAbility);
            sync(player, props);
            return false;
        }

        // expireTick is the server's tick counter now plus the duration, e.g. 1000 + 600 = 1600.
        ACTIVE_SWAPS.put(
                playerId,
                new HackedSwapRecord(
                        hackedSlot,
                        originalHackedAbility,
                        copiedAbility.getCore(),
                        player.field_71133_b.func_71259_af() + durationTicks
                )
        );

        sync(player, props);
        return true;
    }

    public static void tick(ServerPlayerEntity player) {
        if (player == null)
            return;

        HackedSwapRecord record = ACTIVE_SWAPS.get(player.func_110124_au());
        if (record == null)
            return;

        // Restores once the server's tick counter reaches expireTick (1600 in the example). This
        // check only happens when a caller runs tick.
        if (player.field_71133_b.func_71259_af() >= record.expireTick)
            restore(player);
    }

    /**
     * The record is removed before the slot is checked, so it is dropped even when the slot is
     * left alone.
     */
    public static void restore(ServerPlayerEntity player) {
        if (player == null)
            return;

        IAbilityData props = AbilityDataCapability.get(player);
        if (props == null)
            return;

        HackedSwapRecord record = ACTIVE_SWAPS.remove(player.func_110124_au());
        if (record == null)
            return;

        IAbility current = props.getEquippedAbility(record.slot);
        // If the player has since put a different ability in that slot, it is kept and nothing is
        // written.
        if (current != null
                && current.getCore() != null
                && !sameCore(current.getCore(), record.copiedCore)) {
            return;
        }

        props.setEquippedAbility(record.slot, null);

        // With no recorded original, a new Hacked instance fills the slot so it can be hacked
        // again.
        if (record.originalHackedAbility != null) {
            props.setEquippedAbility(record.slot, record.originalHackedAbility);
        } else {
            IAbility fallbackHacked = Hacked.INSTANCE.createAbility();
            if (fallbackHacked != null)
                props.setEquippedAbility(record.slot, fallbackHacked);
        }

        sync(player, props);
    }

    /**
     * Stays true after the expiry tick until tick or logout calls restore.
     */
    public static boolean hasCopiedAbility(ServerPlayerEntity player) {
        return player != null && ACTIVE_SWAPS.containsKey(player.func_110124_au());
    }

    /**
     * Returns the active swap's slot if there is one, otherwise the lowest index whose ability
     * core equals Hacked.INSTANCE, or -1 if none matches.
     */
    private static int findHackedSlot(ServerPlayerEntity player, IAbilityData props) {
        HackedSwapRecord activeRecord = ACTIVE_SWAPS.get(player.func_110124_au());
        if (activeRecord != null)
            return activeRecord.slot;

        if (props.getRawEquippedAbilities() == null)
            return -1;

        for (int slot = 0; slot < props.getRawEquippedAbilities().size(); slot++) {
            IAbility ability = props.getEquippedAbility(slot);
            if (ability != null && ability.getCore() != null && sameCore(ability.getCore(), Hacked.INSTANCE))
                return slot;
        }

        return -1;
    }

    /**
     * A null on either side counts as no match, never as equal.
     */
    private static boolean sameCore(AbilityCore<?> first, AbilityCore<?> second) {
        return first != null && second != null && first.equals(second);
    }

    private static void sync(ServerPlayerEntity player, IAbilityData props) {
        // The packet carries the player's entity id and the ability data, and goes to that player
        // only.
        WyNetwork.sendTo(new SSyncAbilityDataPacket(player.func_145782_y(), props), player);
    }

    private static final class HackedSwapRecord {
        private final int slot;
        private final IAbility originalHackedAbility;
        private final AbilityCore<?> copiedCore;
        /**
         * An absolute server tick, not a remaining count, so it needs no per-tick update.
         */
        private final int expireTick;

        private HackedSwapRecord(int slot, IAbility originalHackedAbility, AbilityCore<?> copiedCore, int expireTick) {
            this.slot = slot;
            this.originalHackedAbility = originalHackedAbility;
            this.copiedCore = copiedCore;
            this.expireTick = expireTick;
        }
    }

    @Mod.EventBusSubscriber(modid = "crazyfruits", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class Events {
        @SubscribeEvent
        public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
            if (event.getPlayer() instanceof ServerPlayerEntity)
                HackedSlotSwapper.restore((ServerPlayerEntity) event.getPlayer());
        }
    }
}
