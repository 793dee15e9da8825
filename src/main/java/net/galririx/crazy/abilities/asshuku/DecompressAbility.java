/*
 * Defines an ability that, on use, scans two of the player's inventory lists for compressed-object
 * stacks and fires each item in them through CompressedObjectHelper.fireCompressed. It runs on the
 * server only, reports how many shots succeeded, and starts a short cooldown when none did or the
 * full COOLDOWN otherwise.
 */
package net.galririx.crazy.abilities.asshuku;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class DecompressAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("exampleaddon", "decompress", new Pair[] { ImmutablePair.of("Fires every compressed item in the user's inventory forward at once.", null) });

    private static final int COOLDOWN = 600;

    public DecompressAbility(AbilityCore<DecompressAbility> core)
    {
        super(core);

        this.isNew = true;

        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity entity, IAbility ability)
    {
        if (!(entity instanceof PlayerEntity))
        {
            return;
        }

        PlayerEntity player = (PlayerEntity) entity;

        // The client side returns early, so stacks are only fired and cleared on the server.
        if (player.field_70170_p.field_72995_K)
        {
            return;
        }

        int fired = 0;

        fired += fireFromList(player, player.field_71071_by.field_70462_a);
        fired += fireFromList(player, player.field_71071_by.field_184439_c);

        // When nothing fires, a cooldown of 20.0F is used instead of COOLDOWN, so an empty use
        // blocks the ability only briefly.
        if (fired <= 0)
        {
            player.func_146105_b(new StringTextComponent("No compressed items found."), true);
            this.cooldownComponent.startCooldown(player, 20.0F);
            return;
        }

        player.func_146105_b(new StringTextComponent("Decompressed " + fired + " item(s)."), true);
        this.cooldownComponent.startCooldown(player, COOLDOWN);
    }

    private int fireFromList(PlayerEntity player, NonNullList<ItemStack> list)
    {
        int fired = 0;

        for (int i = 0; i < list.size(); i++)
        {
            ItemStack stack = list.get(i);

            if (!CompressedObjectHelper.isCompressed(stack))
            {
                continue;
            }

            // fireCompressed does not change the stack, so the stack is fired count times; a stack
            // of 3 makes three shots and adds up to 3 to fired.
            int count = stack.func_190916_E();

            for (int c = 0; c < count; c++)
            {
                if (CompressedObjectHelper.fireCompressed(player, stack))
                {
                    fired++;
                }
            }

            // The stack is cleared even when some or all of its shots return false, so those items
            // are used up without being counted.
            stack.func_190920_e(0);
        }

        return fired;
    }

    public static final AbilityCore<DecompressAbility> INSTANCE = new AbilityCore.Builder<>("Decompress", AbilityCategory.DEVIL_FRUITS, DecompressAbility::new).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN)).build();
}
