// Plain stand-in for xyz.pixelatedw.mineminenomi.api.animations.AnimationId, written for this project.
package xyz.pixelatedw.mineminenomi.api.animations;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public class AnimationId<A extends Animation<?, ?>> {
    private static final Map<AnimationId<?>, Animation<?, ?>> ANIMATIONS = new HashMap<>();
    private final ResourceLocation id;

    public AnimationId(ResourceLocation id) {
        this.id = id;
    }

    /** Pairs an animation with its id. */
    public static void register(Animation<?, ?> animation) {
        ANIMATIONS.put(animation.getId(), animation);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public A getAnimation() {
        return (A) ANIMATIONS.get(this);
    }

    public ResourceLocation getId() {
        return this.id;
    }

    @Override
    public String toString() {
        return String.valueOf(this.id);
    }
}
