/*
 * Defines an item ability whose active state gives the user one Oil Spear made by createItemStack.
 * The continuous component and the cooldown component come from ItemAbility2. The constructor only
 * hooks the end of continuity, where a 10-tick cooldown starts. The static core marks the spear's
 * damage as IMBUING haki nature and SLASH source type.
 */
package net.galririx.crazy.abilities.seki;

import net.galririx.crazy.init.CrazyWeapons;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.ItemAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Item ability: the user holds the Oil Spear (CrazyWeapons.OIL_SPEAR) while it is active. A short cooldown
 * begins when it ends.
 */
public class OilSpear extends ItemAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "oil_spear",
            new Pair[]{ImmutablePair.of("Hardens crude oil into a spear that the user can wield.", null)});

    /**
     * 10 ticks, passed to both startCooldown and the tooltip.
     */
    private static final float COOLDOWN = 10F;

    public OilSpear(AbilityCore<OilSpear> core) {
        // The inherited continuousComponent already exists once super returns, so the end event
        // can be attached to it on the next line.
        super(core);
        // The first argument is 100, and endContinuityEvent is the callback.
        this.continuousComponent.addEndEvent(100, this::endContinuityEvent);
    }

    @Override
    public ItemStack createItemStack(LivingEntity entity) {
        // Builds a fresh one-item stack on every call rather than reusing one, so each activation
        // receives its own spear.
        return new ItemStack(CrazyWeapons.OIL_SPEAR.get(), 1);
    }

    /**
     * The only place this class starts a cooldown, so it begins only when the item ability ends.
     */
    private void endContinuityEvent(LivingEntity entity, IAbility iAbility) {
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Declared after the methods; no static field in this class refers to INSTANCE, so its
     * position does not matter here.
     */
    public static final AbilityCore<OilSpear> INSTANCE =
            new AbilityCore.Builder<>("Oil Spear", AbilityCategory.DEVIL_FRUITS, OilSpear::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(
                            AbilityDescriptionLine.NEW_LINE,
                            CooldownComponent.getTooltip(COOLDOWN),
                            ContinuousComponent.getTooltip()
                    )
                    .setSourceHakiNature(SourceHakiNature.IMBUING)
                    .setSourceType(SourceType.SLASH)
                    .build();
}
