/*
 * Summons a MommyEntity through a ContinuousComponent whose start, tick and end events share the
 * mommy field. The start event fills the field, the tick event watches it, and the end event
 * clears it. A use toggles: it stops a running summon, or starts one if the ability is not on
 * cooldown. The start and tick events only act where field_72995_K is false. The end event removes
 * the beast if it still passes func_70089_S and then starts COOLDOWN.
 */
package net.galririx.crazy.abilities.gokuin;

import net.galririx.crazy.entities.abilities.MommyEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Summons the Mommyraga (MommyEntity) to fight for the user. It stays while the ability is held
 * and is dismissed when the user ends it; if it dies first the ability ends on its own. The
 * cooldown runs from the end either way.
 */
public class Mommyraga extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "mommyraga",
            new Pair[]{ImmutablePair.of("The user unseals the Mommyraga, a giant beast that fights for them.", null)});

    private static final float COOLDOWN = 600.0F;

    public static final AbilityCore<Mommyraga> INSTANCE = new AbilityCore.Builder<>("Mommyraga", AbilityCategory.DEVIL_FRUITS, Mommyraga::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    ContinuousComponent.getTooltip(),
                    CooldownComponent.getTooltip(COOLDOWN))
            .build();

    /**
     * The three events work through the mommy field: startContinuityEvent sets it, onTickEvent
     * checks it, and stopContinuityEvent clears it.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(100, this::startContinuityEvent)
            .addTickEvent(100, this::onTickEvent)
            .addEndEvent(100, this::stopContinuityEvent);

    /**
     * Null except between a start on the side where field_72995_K is false and the next end.
     */
    private MommyEntity mommy = null;

    public Mommyraga(AbilityCore<Mommyraga> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // A second use while the beast is out sends it back.
        if (this.continuousComponent.isContinuous())
            this.continuousComponent.stopContinuity(entity);
        else if (!this.cooldownComponent.isOnCooldown())
            this.continuousComponent.triggerContinuity(entity);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // The beast is spawned only where field_72995_K is false, so on the other side mommy stays
        // null.
        if (entity.field_70170_p.field_72995_K)
            return;
        this.mommy = new MommyEntity(entity.field_70170_p, entity);
        // Placed at the user's position with the user's yaw and pitch before it is passed to
        // func_217376_c.
        this.mommy.func_70012_b(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
        entity.field_70170_p.func_217376_c(this.mommy);
    }

    private void onTickEvent(LivingEntity entity, IAbility ability)
    {
        // Guarded by the same flag as the spawn; without that guard, the side that never spawned a
        // beast would see mommy as null and end the ability on its first tick.
        if (!entity.field_70170_p.field_72995_K && (this.mommy == null || !this.mommy.func_70089_S()))
            this.continuousComponent.stopContinuity(entity);
    }

    private void stopContinuityEvent(LivingEntity entity, IAbility ability)
    {
        if (this.mommy != null)
        {
            // A beast that already fails func_70089_S, as when onTickEvent ended the ability, is
            // not sent func_70106_y. Either way the field is cleared so a later tick never sees an
            // old entity.
            if (this.mommy.func_70089_S())
                this.mommy.func_70106_y();
            this.mommy = null;
        }
        // Runs on every end, whether the user stopped the ability or the beast died, so the
        // COOLDOWN of 600 follows each summon.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
