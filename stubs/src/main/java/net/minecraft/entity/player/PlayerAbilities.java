// Plain stand-in for net.minecraft.entity.player.PlayerAbilities, written for this project.
package net.minecraft.entity.player;

public class PlayerAbilities {
    /** disableDamage (invulnerable) */
    public boolean field_75102_a;
    /** isFlying */
    public boolean field_75100_b;
    /** isCreativeMode */
    public boolean field_75098_d;
}
