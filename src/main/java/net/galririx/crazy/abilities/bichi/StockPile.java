/*
 * Charged ability that turns a held Devil Fruit item into an unlocked ability group. Using it
 * records which hand holds a fruit and derives the fruit's group name. A 60-tick charge then
 * checks each tick that the same fruit is still in that hand. When the charge ends, the group is
 * unlocked through a server command and one fruit is consumed. The callbacks share state only
 * through chargingTargets, keyed by the user's UUID, so onUse must store an entry before charging
 * and onChargeEnd takes it out. Each failure sets the 100-tick cooldown; success sets the
 * 1200-tick one.
 */
package net.galririx.crazy.abilities.bichi;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class StockPile extends Ability {

    /**
     * These tick counts feed both the charge and cooldown calls and the tooltip lines built into
     * INSTANCE, so the description stays in step when they change.
     */
    private static final int CHARGE_TICKS = 60;      // ~3 seconds
    private static final int COOLDOWN_TICKS = 1200;  // 60 seconds
    private static final int FAIL_COOLDOWN_TICKS = 100; // 5 seconds on failure

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crazyfruits",
            "stockpile",
            ImmutablePair.of(
                    "StockPile: Hold this ability while clutching a Devil Fruit to slowly absorb it. " +
                            "After fully charging, the fruit is consumed and its ability group is unlocked.",
                    null
            )
    );

    public static final AbilityCore<StockPile> INSTANCE = new AbilityCore.Builder<>(
            "StockPile",
            AbilityCategory.DEVIL_FRUITS,
            StockPile::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip((float) COOLDOWN_TICKS),
                    ChargeComponent.getTooltip((float) CHARGE_TICKS)
            )
            .build();

    /**
     * The charge component drives three phases: start plays effects, tick validates the held
     * fruit, and end performs the unlock.
     */
    private final AnimationComponent animation = new AnimationComponent(this);
    private final ChargeComponent charge = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);

    /**
     * Holds at most one pending absorption per user. Each entry holds a copy of the stack, so
     * later checks compare against the fruit as it was when use began.
     */
    private final Map<UUID, StockPileTarget> chargingTargets = new HashMap<>();

    public StockPile(AbilityCore<StockPile> core) {
        super(core);

        this.isNew = true;

        this.addComponents(animation, charge);

        this.addUseEvent(this::onUse);
        // Clearing the entry on removal keeps a stale target from being picked up by a later
        // charge.
        this.addRemoveEvent((entity, ability) -> {
            if (entity != null)
                chargingTargets.remove(entity.func_110124_au());
        });
    }

    private void onUse(LivingEntity user, IAbility ability) {
        // Only the server side starts a charge, so the client never fills chargingTargets.
        if (user.field_70170_p.field_72995_K)
            return;

        if (!(user instanceof PlayerEntity))
            return;

        if (this.cooldownComponent.isOnCooldown())
            return;

        // Use during a charge is ignored, so an entry already in the map is never overwritten
        // mid-charge.
        if (this.charge.isCharging())
            return;

        PlayerEntity player = (PlayerEntity) user;
        StockPileTarget target = this.findHeldDevilFruit(player);

        if (target == null) {
            player.func_145747_a(new StringTextComponent("You must hold a Devil Fruit in either hand to StockPile it."), player.func_110124_au());
            return;
        }

        String fruitGroup = this.getFruitGroupFromStack(target.originalStack);

        if (fruitGroup == null || fruitGroup.isEmpty()) {
            player.func_145747_a(new StringTextComponent("StockPile cannot recognize this Devil Fruit."), player.func_110124_au());
            return;
        }

        // The target is stored before startCharging so the start, tick and end callbacks can find
        // it by UUID.
        this.chargingTargets.put(player.func_110124_au(),
                new StockPileTarget(target.hand, target.originalStack.func_77946_l(), fruitGroup));

        this.charge.startCharging(user, (float) CHARGE_TICKS);
    }

    private void onChargeStart(LivingEntity user, IAbility ability) {
        this.animation.start(user, ModAnimations.BON);

        SoundEvent sound = SoundEvents.field_190021_aL;
        // The pitch is drawn from one nextFloat call, giving a value from 0.6 up to but not
        // including 1.0.
        user.field_70170_p.func_184133_a(null, user.func_233580_cy_(),
                sound, SoundCategory.PLAYERS,
                1.5F, 0.6F + user.func_70681_au().nextFloat() * 0.4F);

        if (user instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) user;
            player.func_145747_a(new StringTextComponent("StockPile started. Keep holding the Devil Fruit..."), player.func_110124_au());
        }
    }

    private void onChargeTick(LivingEntity user, IAbility ability) {
        if (user.field_70170_p.field_72995_K)
            return;

        if (!(user instanceof PlayerEntity))
            return;

        PlayerEntity player = (PlayerEntity) user;
        StockPileTarget target = this.chargingTargets.get(player.func_110124_au());

        if (target == null)
            return;

        // Only the hand recorded at use is checked, so moving the fruit to the other hand cancels
        // the charge.
        ItemStack currentStack = player.func_184586_b(target.hand);
        if (!this.isSameFruit(currentStack, target.originalStack)) {
            player.func_145747_a(new StringTextComponent("StockPile cancelled: you stopped holding the same Devil Fruit."), player.func_110124_au());
            this.chargingTargets.remove(player.func_110124_au());
            this.animation.stop(user);
            this.charge.stopCharging(user);

            // Small failure cooldown
            this.cooldownComponent.startCooldown(user, (float) FAIL_COOLDOWN_TICKS);
        }
    }

    private void onChargeEnd(LivingEntity user, IAbility ability) {
        this.animation.stop(user);

        if (!(user instanceof PlayerEntity))
            return;

        PlayerEntity player = (PlayerEntity) user;

        if (player.field_70170_p.field_72995_K)
            return;

        // Using remove rather than get means the entry is gone after any outcome below, leaving
        // the map clear for this user.
        StockPileTarget target = this.chargingTargets.remove(player.func_110124_au());

        // With no recorded target there is nothing to unlock, but the failure cooldown still
        // applies.
        if (target == null) {
            this.cooldownComponent.startCooldown(user, (float) FAIL_COOLDOWN_TICKS);
            return;
        }

        ItemStack currentStack = player.func_184586_b(target.hand);

        // Final safety: if they switched fruit at the end, cancel
        if (!this.isSameFruit(currentStack, target.originalStack)) {
            player.func_145747_a(new StringTextComponent("StockPile failed: you are no longer holding the same Devil Fruit."), player.func_110124_au());
            this.cooldownComponent.startCooldown(user, (float) FAIL_COOLDOWN_TICKS);
            return;
        }

        // We need a server-side player to run commands
        if (!(player instanceof ServerPlayerEntity)) {
            this.cooldownComponent.startCooldown(user, (float) FAIL_COOLDOWN_TICKS);
            return;
        }

        ServerPlayerEntity serverPlayer = (ServerPlayerEntity) player;

        // The unlock runs before the fruit is taken, so a failed command leaves the item in hand.
        boolean unlocked = this.unlockFruitGroup(serverPlayer, target.fruitGroup);

        if (!unlocked) {
            player.func_145747_a(new StringTextComponent("StockPile failed: could not unlock group " + target.fruitGroup + "."), player.func_110124_au());
            this.cooldownComponent.startCooldown(user, (float) FAIL_COOLDOWN_TICKS);
            return;
        }

        // Consume the fruit (skip in creative)
        if (!player.func_184812_l_()) {
            // currentStack is the live stack from the hand, so shrinking it changes the inventory.
            // Once it is empty, the hand is set to the empty stack explicitly.
            currentStack.func_190918_g(1);
            if (currentStack.func_190926_b()) {
                player.func_184611_a(target.hand, ItemStack.field_190927_a);
            }
            player.field_71071_by.func_70296_d();
        }

        player.func_145747_a(new StringTextComponent("StockPiled Devil Fruit: unlocked group " + target.fruitGroup), player.func_110124_au());

        user.field_70170_p.func_184133_a(null, user.func_233580_cy_(),
                SoundEvents.field_187802_ec, SoundCategory.PLAYERS,
                1.5F, 1.2F);

        this.cooldownComponent.startCooldown(user, (float) COOLDOWN_TICKS);
    }

    /**
     * Runs the /ability unlock_group command through the server,
     * using the player's command source at op level 4.
     */
    private boolean unlockFruitGroup(ServerPlayerEntity player, String fruitGroup) {
        MinecraftServer server = player.func_184102_h();

        if (server == null)
            return false;

        // Try the group name as given (uppercase) first
        int resultUpper = server.func_195571_aL().func_197059_a(
                player.func_195051_bN().func_197033_a(4).func_197031_a(),
                "ability unlock_group " + fruitGroup);

        // A positive command result counts as success. Zero means this spelling matched nothing,
        // so 'ROCK-ROCK' failing leads to a retry with 'rock-rock'.
        if (resultUpper > 0)
            return true;

        // Fall back to lowercase
        int resultLower = server.func_195571_aL().func_197059_a(
                player.func_195051_bN().func_197033_a(4).func_197031_a(),
                "ability unlock_group " + fruitGroup.toLowerCase());

        return resultLower > 0;
    }

    /**
     * Find a held AkumaNoMi in either hand, return the hand + a copy of the stack + group.
     */
    private StockPileTarget findHeldDevilFruit(PlayerEntity player) {
        // The main hand is checked first, so a player holding fruits in both hands absorbs the
        // main-hand one.
        ItemStack main = player.func_184614_ca();
        if (!main.func_190926_b() && main.func_77973_b() instanceof AkumaNoMiItem) {
            String group = this.getFruitGroupFromStack(main);
            // A fruit whose group resolves to null or empty is skipped, which lets the off hand be
            // tried instead.
            if (group != null && !group.isEmpty()) {
                return new StockPileTarget(Hand.MAIN_HAND, main.func_77946_l(), group);
            }
        }

        ItemStack off = player.func_184592_cb();
        if (!off.func_190926_b() && off.func_77973_b() instanceof AkumaNoMiItem) {
            String group = this.getFruitGroupFromStack(off);
            if (group != null && !group.isEmpty()) {
                return new StockPileTarget(Hand.OFF_HAND, off.func_77946_l(), group);
            }
        }

        return null;
    }

    /**
     * Compare two stacks to see if they are basically the same fruit.
     */
    private boolean isSameFruit(ItemStack current, ItemStack original) {
        if (current == null || original == null)
            return false;

        if (current.func_190926_b() || original.func_190926_b())
            return false;

        // Only the current stack is type-checked here, because the original was already checked as
        // an AkumaNoMiItem when it was found.
        if (!(current.func_77973_b() instanceof AkumaNoMiItem))
            return false;

        // Compare item IDs
        ResourceLocation curId = current.func_77973_b().getRegistryName();
        ResourceLocation origId = original.func_77973_b().getRegistryName();

        if (curId == null || origId == null)
            return false;

        // Matching is by registry name alone, so a stack of the same fruit with a different count
        // or tags still counts as the same fruit.
        return curId.equals(origId);
    }

    /**
     * Get the "group" for a devil fruit from the item id.
     * This assumes item id = group id, e.g.:
     * crazyfruits:rock-rock -> group "ROCK-ROCK"
     */
    private String getFruitGroupFromStack(ItemStack stack) {
        if (stack == null || stack.func_190926_b())
            return null;

        ResourceLocation id = stack.func_77973_b().getRegistryName();
        if (id != null) {
            String path = id.func_110623_a(); // e.g. "rock-rock"
            return path.toUpperCase();
        }

        // fallback: get last part of the description id and uppercase it
        String descId = stack.func_77977_a(); // something like "item.crazyfruits.rock-rock"
        if (descId != null && !descId.isEmpty()) {
            int idx = descId.lastIndexOf('.');
            String candidate = (idx >= 0 && idx < descId.length() - 1)
                    ? descId.substring(idx + 1)
                    : descId;
            return candidate.toUpperCase();
        }

        return null;
    }

    /**
     * Each instance records one pending absorption: the hand to watch, a copied stack for identity
     * checks, and the group name for the unlock command.
     */
    private static class StockPileTarget {
        private final Hand hand;
        private final ItemStack originalStack;
        private final String fruitGroup;

        private StockPileTarget(Hand hand, ItemStack originalStack, String fruitGroup) {
            this.hand = hand;
            this.originalStack = originalStack;
            this.fruitGroup = fruitGroup;
        }
    }
}
