/*
 * Defines an instant ability that, on use, hands the user a new BANANA item stack through an
 * ItemSpawnComponent and then starts a cooldown of 30. The use event is registered in the
 * constructor with 200 as its first argument. The same COOLDOWN constant also feeds the tooltip in
 * INSTANCE, so the shown and applied values agree.
 */
package net.galririx.crazy.abilities.kagaku;

import net.galririx.crazy.init.CrazyItems;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ItemSpawnComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;

public class Potassium extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "potassium", ImmutablePair.of("The user claps their hand, creating a biscuit.", null));
    /**
     * This is set as a field initializer, so it exists before the constructor registers it with
     * addComponents.
     */
    protected final ItemSpawnComponent itemSpawnComponent = new ItemSpawnComponent(this);
    private static final float COOLDOWN = 30;

    public Potassium(AbilityCore<Potassium> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(this.itemSpawnComponent);
        this.addUseEvent(200, this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // No canUse check runs here, so every use event spawns the item and starts the cooldown.
        this.itemSpawnComponent.spawnItem(entity, createItemStack(entity));
        AbilityDataCapability.get(entity);
        // COOLDOWN, in ticks, is applied here and also shown in the tooltip.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * The entity argument is not read; each call returns a new stack holding one item, which is
     * ItemStack's default count.
     */
    public ItemStack createItemStack(LivingEntity entity)
    {
        ItemStack itemStack = new ItemStack(CrazyItems.BANANA.get());
        return itemStack;
    }

    /**
     * INSTANCE is declared after DESCRIPTION, so that field is already set when the builder reads
     * it.
     */
    public static final AbilityCore<Potassium> INSTANCE = new AbilityCore.Builder<Potassium>("Potassium", AbilityCategory.DEVIL_FRUITS, Potassium::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .build();
}
