// Plain stand-in for net.minecraft.potion.EffectInstance, written for this project.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;

public class EffectInstance implements Comparable<EffectInstance> {
    private final Effect potion;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean showParticles;
    private boolean showIcon;

    public EffectInstance(Effect potion) {
        this(potion, 0, 0);
    }

    public EffectInstance(Effect potion, int duration) {
        this(potion, duration, 0);
    }

    public EffectInstance(Effect potion, int duration, int amplifier) {
        this(potion, duration, amplifier, false, true);
    }

    public EffectInstance(Effect potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this(potion, duration, amplifier, ambient, showParticles, showParticles);
    }

    public EffectInstance(Effect potion, int duration, int amplifier, boolean ambient, boolean showParticles,
            boolean showIcon) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    public EffectInstance(EffectInstance other) {
        this(other.potion, other.duration, other.amplifier, other.ambient, other.showParticles, other.showIcon);
    }

    public Effect func_188419_a() {
        return this.potion;
    }

    public int func_76459_b() {
        return this.duration;
    }

    public int func_76458_c() {
        return this.amplifier;
    }

    /** Merges a newer instance of the same effect: a higher amplifier or a longer duration wins. */
    public boolean func_199308_a(EffectInstance other) {
        boolean changed = false;
        if (other.amplifier > this.amplifier) {
            this.amplifier = other.amplifier;
            this.duration = other.duration;
            changed = true;
        } else if (other.amplifier == this.amplifier && other.duration > this.duration) {
            this.duration = other.duration;
            changed = true;
        }
        if (other.ambient != this.ambient || other.showParticles != this.showParticles || other.showIcon != this.showIcon) {
            this.ambient = other.ambient;
            this.showParticles = other.showParticles;
            this.showIcon = other.showIcon;
            changed = true;
        }
        return changed;
    }

    /** One game tick: performs the effect when it is ready and counts down; false once it has run out. */
    public boolean func_76455_a(LivingEntity entity, Runnable onUpdate) {
        // The onUpdate argument is never run in this stub, unlike vanilla.
        if (this.duration > 0) {
            if (this.potion.func_76397_a(this.duration, this.amplifier)) {
                this.potion.func_76394_a(entity, this.amplifier);
            }
            this.duration--;
        }
        return this.duration > 0;
    }

    @Override
    public int compareTo(EffectInstance other) {
        // This orders by duration alone, while vanilla also compares the ambient flag and the
        // effect's colour.
        return Integer.compare(this.duration, other.duration);
    }

    @Override
    public String toString() {
        // The " x " level is always shown, even at amplifier 0, where vanilla leaves it out.
        return this.potion + " x " + (this.amplifier + 1) + ", Duration: " + this.duration;
    }
}
