/*
 * Makes the user's next hit shut down the target's abilities. Using the ability only sets the
 * active flag. The next qualifying hit, passed in through the HitTriggerComponent, clears the
 * flag, disables every target ability that is not in the HAKI category for DISABLE_TIME, and
 * starts the cooldown. The flag is the only state the use event and the hit callback share, so a
 * use must come before a hit for anything to happen.
 */
package net.galririx.crazy.abilities.genjitsu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class AbilityNullHitAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crazyfruits", "ability_null_hit",
            ImmutablePair.of("The user's next hit disables the target's non-Haki abilities.", null));

    public AbilityNullHitAbility(AbilityCore<AbilityNullHitAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(hitTriggerComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Using the ability costs nothing, because the cooldown starts only when a hit lands.
        // Using it again before a hit just leaves the flag true.
        active = true;
    }

    private HitTriggerComponent.HitResult onHit(LivingEntity user, LivingEntity target, ModDamageSource source, IAbility ability) {
        if (!active)
            return HitTriggerComponent.HitResult.PASS;

        // A null target or a hit on oneself leaves the flag set, so the charge waits for the next
        // hit on another entity.
        if (target == null || target == user)
            return HitTriggerComponent.HitResult.PASS;

        active = false;
        AbilityHelper.disableAbilities(target, DISABLE_TIME,
                targetAbility -> targetAbility != null && targetAbility.getCore() != null && targetAbility.getCore().getCategory() != AbilityCategory.HAKI);
        cooldownComponent.startCooldown(user, COOLDOWN);
        // Every branch returns PASS, so this callback never changes the outcome of the hit itself.
        return HitTriggerComponent.HitResult.PASS;
    }

    /**
     * Field initializers run before the constructor body, so this component already exists when
     * the constructor registers it.
     */
    private final HitTriggerComponent hitTriggerComponent = new HitTriggerComponent(this).addTryHitEvent(this::onHit);
    private boolean active = false;

    private static final float COOLDOWN = 260F;
    private static final int DISABLE_TIME = 160;

    public static final AbilityCore<AbilityNullHitAbility> INSTANCE = new AbilityCore.Builder<>("Ability Null Hit", AbilityCategory.DEVIL_FRUITS, AbilityNullHitAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .build();
}
