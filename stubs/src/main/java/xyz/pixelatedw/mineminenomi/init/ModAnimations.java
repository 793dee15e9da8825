// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModAnimations, written for this project.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.util.ResourceLocation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class ModAnimations {
    public static final AnimationId<?> AIM_SNIPER = new AnimationId<>(new ResourceLocation("mineminenomi", "aim_sniper"));
    public static final AnimationId<?> BODY_ROTATION_WIDE_ARMS = new AnimationId<>(new ResourceLocation("mineminenomi", "body_rotation_wide_arms"));
    public static final AnimationId<?> BON = new AnimationId<>(new ResourceLocation("mineminenomi", "bon"));
    public static final AnimationId<?> CROSSED_ARMS = new AnimationId<>(new ResourceLocation("mineminenomi", "crossed_arms"));
    public static final AnimationId<?> KAISHIN = new AnimationId<>(new ResourceLocation("mineminenomi", "kaishin"));
    public static final AnimationId<?> PHOENIX_KICK = new AnimationId<>(new ResourceLocation("mineminenomi", "phoenix_kick"));
    public static final AnimationId<?> PITCH_SPIN = new AnimationId<>(new ResourceLocation("mineminenomi", "pitch_spin"));
    public static final AnimationId<?> POINT_ARMS = new AnimationId<>(new ResourceLocation("mineminenomi", "point_arms"));
    public static final AnimationId<?> POINT_LEFT_ARM = new AnimationId<>(new ResourceLocation("mineminenomi", "point_left_arm"));
    public static final AnimationId<?> POINT_RIGHT_ARM = new AnimationId<>(new ResourceLocation("mineminenomi", "point_right_arm"));
    public static final AnimationId<?> PUNCH_RUSH = new AnimationId<>(new ResourceLocation("mineminenomi", "punch_rush"));
    public static final AnimationId<?> RAISE_ARMS = new AnimationId<>(new ResourceLocation("mineminenomi", "raise_arms"));
    public static final AnimationId<?> RAISE_RIGHT_ARM = new AnimationId<>(new ResourceLocation("mineminenomi", "raise_right_arm"));
    public static final AnimationId<?> RYU_NO_IBUKI = new AnimationId<>(new ResourceLocation("mineminenomi", "ryu_no_ibuki"));
    public static final AnimationId<?> WEAPON_SLAM = new AnimationId<>(new ResourceLocation("mineminenomi", "weapon_slam"));
}
