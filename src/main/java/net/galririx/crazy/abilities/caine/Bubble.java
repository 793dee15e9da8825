/*
 * An ability that, while its continuity lasts, keeps one BubbleEntity spawned at the user's
 * position and rotation. Use starts continuity unless the stored entity exists with func_70089_S
 * true or the cooldown is running. Each tick ends continuity once the entity is gone. The end
 * event removes the entity and starts a cooldown of SUPER_COOLDOWN_TICKS. The ability cannot be
 * used while CartMorphs.MAJIN_CONTROL is active on the user.
 */
package net.galririx.crazy.abilities.caine;

import javax.annotation.Nullable;

import net.galririx.crazy.entities.abilities.BubbleEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.mrmagicalcart.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModI18n;

public class Bubble extends Ability
{
    /**
     * Used for both the tooltip and startCooldown, so the displayed and actual cooldown match.
     */
    private static final float SUPER_COOLDOWN_TICKS = 100.0F;
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon","bubble",
            new Pair[]{ImmutablePair.of("The user summons a genie that fights for them.", null)});

    public static final AbilityCore<Bubble> INSTANCE = new AbilityCore.Builder<>("Bubble", AbilityCategory.DEVIL_FRUITS, Bubble::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    ContinuousComponent.getTooltip(),
                    CooldownComponent.getTooltip(SUPER_COOLDOWN_TICKS)
            )
            .build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(100, this::startContinuityEvent)
            .addTickEvent(100, this::onTickEvent)
            .addEndEvent(100, this::stopContinuityEvent);

    private final StackComponent stackComponent = new StackComponent(this);

    /**
     * Held only in memory; save and load do not write it, so after a reload it starts as null.
     */
    private BubbleEntity majin = null;

    public Bubble(AbilityCore<Bubble> core)
    {
        super(core);

        this.addCanUseCheck((entity, ability) -> {
            TranslationTextComponent text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER, this.getDisplayName().getString());
            // Fails with the cannot-use-together message whenever MAJIN_CONTROL is active for the
            // user.
            return CartMorphs.MAJIN_CONTROL.get().isActive(entity) ? AbilityUseResult.fail(text) : AbilityUseResult.success();
        });

        this.isNew = true;
        this.addComponents(continuousComponent, stackComponent);

        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // A second use while the entity is present and func_70089_S holds does nothing, so at most
        // one is tracked.
        if (majin != null && majin.func_70089_S())
            return;
        else if (this.cooldownComponent.isOnCooldown())
            return;
        this.continuousComponent.triggerContinuity(entity);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // Created in the user's field_70170_p with the user passed in, then placed at the user's
        // coordinates and rotation before being added to that world.
        majin = new BubbleEntity(entity.field_70170_p, entity);
        majin.func_70012_b(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);

        entity.field_70170_p.func_217376_c(majin);
    }

    private void onTickEvent(LivingEntity entity, IAbility ability) {
        // Stopping here runs stopContinuityEvent, so an entity that is removed or missing also
        // triggers the cooldown.
        if(majin == null || !majin.func_70089_S()) {
            this.continuousComponent.stopContinuity(entity);
        }
    }

    private void stopContinuityEvent(LivingEntity entity, IAbility ability) {
        if (majin != null)
        {
            if(majin.func_70089_S())
                majin.func_70106_y();
            majin = null;
        }

        // The cooldown starts even when the entity was already gone before continuity ended.
        this.cooldownComponent.startCooldown(entity, SUPER_COOLDOWN_TICKS);
    }

    @Nullable
    public BubbleEntity getMajin()
    {
        return majin;
    }

    @Override
    public CompoundNBT save(CompoundNBT nbt)
    {
        // Adds nothing beyond the parent's data; the entity reference is not stored.
        nbt = super.save(nbt);

        return nbt;
    }

    @Override
    public void load(CompoundNBT nbt)
    {
        super.load(nbt);
    }
}
