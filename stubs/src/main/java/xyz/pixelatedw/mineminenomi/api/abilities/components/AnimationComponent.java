// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

/** Plays one animation on the user, for a number of ticks or (-1) until stopped. */
public class AnimationComponent extends AbilityComponent<IAbility> {
    @Nullable
    private AnimationId<?> current;
    private int timeLeft;

    public AnimationComponent(IAbility ability) {
        super(ability);
    }

    public void start(LivingEntity entity, @Nullable AnimationId<?> animation) {
        this.start(entity, animation, -1);
    }

    public void start(LivingEntity entity, @Nullable AnimationId<?> animation, int duration) {
        this.current = animation;
        this.timeLeft = duration;
        entity.getPersistentData().func_74778_a("mineminenomi_animation", String.valueOf(animation));
    }

    public void stop(LivingEntity entity) {
        if (this.current != null) {
            entity.getPersistentData().func_82580_o("mineminenomi_animation");
        }
        this.current = null;
    }

    public boolean isPlaying() {
        return this.current != null;
    }

    @Nullable
    public AnimationId<?> getAnimation() {
        return this.current;
    }

    @Override
    public void doTick(LivingEntity entity) {
        if (this.current != null && this.timeLeft > 0 && --this.timeLeft == 0) {
            this.stop(entity);
        }
    }
}
