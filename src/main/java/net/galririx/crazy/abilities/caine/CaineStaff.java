/*
 * Supplies the CAINE_STAFF item to an ItemAbility2 through the createItemStack override. It starts
 * a short cooldown from an end event added to the inherited continuous component. The core built
 * in INSTANCE marks the ability's source type as BLUNT and its haki nature as IMBUING.
 */
package net.galririx.crazy.abilities.caine;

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
 * Puts Caine's staff (CrazyWeapons.CAINE_STAFF) in the user's hand for as long as the ability is
 * held; a short cooldown begins when it is put away.
 */
public class CaineStaff extends ItemAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "caine_staff",
            new Pair[]{ImmutablePair.of("The user summons Caine's staff to fight with.", null)});

    private static final float COOLDOWN = 10F;

    public CaineStaff(AbilityCore<CaineStaff> core) {
        super(core);
        // The handler is hooked on the inherited continuousComponent, so the 10-tick cooldown
        // starts when the item ability ends, not when it begins.
        this.continuousComponent.addEndEvent(100, this::endContinuityEvent);
    }

    @Override
    public ItemStack createItemStack(LivingEntity entity) {
        // A new stack of one is built on every call; nothing is kept between calls.
        return new ItemStack(CrazyWeapons.CAINE_STAFF.get(), 1);
    }

    private void endContinuityEvent(LivingEntity entity, IAbility iAbility) {
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * The tooltip reads the same COOLDOWN constant that is passed to startCooldown. The BLUNT type
     * and IMBUING nature are set on the shared core, so they apply to every instance.
     */
    public static final AbilityCore<CaineStaff> INSTANCE =
            new AbilityCore.Builder<>("Caine Staff", AbilityCategory.DEVIL_FRUITS, CaineStaff::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(
                            AbilityDescriptionLine.NEW_LINE,
                            CooldownComponent.getTooltip(COOLDOWN),
                            ContinuousComponent.getTooltip()
                    )
                    .setSourceHakiNature(SourceHakiNature.IMBUING)
                    .setSourceType(SourceType.BLUNT)
                    .build();
}
