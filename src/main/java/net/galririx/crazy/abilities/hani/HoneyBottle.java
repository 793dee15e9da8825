/*
 * Turns one glass bottle in a player's inventory into a honey bottle on the server, with a
 * one-second cooldown. onUse finds the first glass bottle through findGlassBottleSlot. It then
 * either swaps a lone bottle in place or takes one from a larger stack and adds a honey bottle,
 * undoing the take if the honey does not fit. The cooldown starts only after a successful
 * conversion, so failed attempts can be retried at once.
 */
package net.galririx.crazy.abilities.hani;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class HoneyBottle extends Ability {
    private static final int COOLDOWN_TICKS = 20;

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "honey_bottle",
            ImmutablePair.of("Consumes 1x Glass Bottle from your inventory and gives 1x Honey Bottle.", null)
    );

    public HoneyBottle(AbilityCore<HoneyBottle> core) {
        super(core);
        this.isNew = true;
        this.addComponents();
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity entity, IAbility ability) {
        // Non-players and client-side calls leave without a cooldown; the client check means the
        // inventory is changed only once, on the server.
        if (!(entity instanceof PlayerEntity)) return;
        PlayerEntity player = (PlayerEntity) entity;
        if (player.level.isClientSide) return;

        int slot = findGlassBottleSlot(player);
        if (slot == -1) {
            // The true flag shows the message above the hotbar instead of in chat.
            player.displayClientMessage(new StringTextComponent("You need a Glass Bottle."), true);
            return;
        }

        ItemStack bottleStack = player.inventory.getItem(slot);
        int originalCount = bottleStack.getCount();

        // A lone bottle frees its own slot, so the honey goes there and no free space is needed: a
        // stack of 1 glass bottle becomes 1 honey bottle in the same slot.
        if (originalCount == 1) {
            // Swap the single bottle in place
            player.inventory.setItem(slot, new ItemStack(Items.HONEY_BOTTLE));
            this.cooldownComponent.startCooldown(player, COOLDOWN_TICKS);
            return;
        }

        // From here the stack holds at least two, so for example 3 becomes 2 before the honey is
        // added.
        bottleStack.shrink(1);

        ItemStack honey = new ItemStack(Items.HONEY_BOTTLE);
        boolean added = player.inventory.add(honey);
        if (!added) {
            // Give the bottle back when the honey doesn't fit
            bottleStack.grow(1);

            player.displayClientMessage(new StringTextComponent("No space for Honey Bottle."), true);
            return;
        }

        this.cooldownComponent.startCooldown(player, COOLDOWN_TICKS);
    }

    /**
     * Scans slots from index 0 up to the container size and returns the first glass bottle, or -1
     * if there is none; onUse treats -1 as having no bottle.
     */
    private int findGlassBottleSlot(PlayerEntity player) {
        for (int i = 0; i < player.inventory.getContainerSize(); i++) {
            ItemStack st = player.inventory.getItem(i);
            if (!st.isEmpty() && st.getItem() == Items.GLASS_BOTTLE && st.getCount() > 0) {
                return i;
            }
        }
        return -1;
    }

    public static final AbilityCore<HoneyBottle> INSTANCE = new AbilityCore.Builder<HoneyBottle>("Honey Bottle", AbilityCategory.DEVIL_FRUITS, HoneyBottle::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN_TICKS)
            )
            .build();
}
