// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.PotionPassiveAbility, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.ArrayList;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;

/** A passive that decides which effects its user may keep (false = the effect is refused). */
public class PotionPassiveAbility extends PassiveAbility2 {
    protected ICheckPotionEvent checkPotionEvent = (player, effect) -> true;

    public PotionPassiveAbility(AbilityCore core) {
        super(core);
    }

    public boolean isEffectAllowed(PlayerEntity player, EffectInstance effect) {
        return this.checkPotionEvent.check(player, effect);
    }

    /** Each tick a player user loses the effects its check refuses. */
    @Override
    public void tick(LivingEntity entity) {
        super.tick(entity);
        if (entity instanceof PlayerEntity && !this.isPaused()) {
            for (EffectInstance effect : new ArrayList<>(entity.func_70651_bq())) {
                if (!this.isEffectAllowed((PlayerEntity) entity, effect)) {
                    entity.func_195063_d(effect.func_188419_a());
                }
            }
        }
    }

    @FunctionalInterface
    public interface ICheckPotionEvent {
        boolean check(PlayerEntity player, EffectInstance effect);
    }
}
