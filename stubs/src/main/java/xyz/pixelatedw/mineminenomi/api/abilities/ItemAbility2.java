// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.ItemAbility2, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

/** Puts an ability item in the user's main hand while continuity lasts. */
public abstract class ItemAbility2 extends Ability {
    protected final ContinuousComponent continuousComponent = new ContinuousComponent(this, true);

    public ItemAbility2(AbilityCore core) {
        super(core);
        this.continuousComponent
            .addStartEvent(50, (entity, ability) -> entity.func_184611_a(Hand.MAIN_HAND, this.createItemStack(entity)))
            .addEndEvent(50, (entity, ability) -> entity.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a));
        this.addComponents(this.continuousComponent);
        this.addUseEvent((entity, ability) -> this.continuousComponent.triggerContinuity(entity));
    }

    public abstract ItemStack createItemStack(LivingEntity entity);
}
