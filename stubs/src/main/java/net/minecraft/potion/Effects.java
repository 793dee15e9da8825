// Plain stand-in for net.minecraft.potion.Effects, written for this project.
package net.minecraft.potion;

import net.minecraft.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.ResourceLocation;

public class Effects {
    public static final Effect field_76424_c = register("speed", new Effect(EffectType.BENEFICIAL, 0x7CAFC6)
            .func_220304_a(Attributes.field_233821_d_, "91AEAA56-376B-4498-935B-2F7F68070635", 0.2D, Operation.MULTIPLY_TOTAL));
    public static final Effect field_76421_d = register("slowness", new Effect(EffectType.HARMFUL, 0x5A6C81)
            .func_220304_a(Attributes.field_233821_d_, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15D, Operation.MULTIPLY_TOTAL));
    public static final Effect field_76422_e = register("haste", new Effect(EffectType.BENEFICIAL, 0xD9C043)
            .func_220304_a(Attributes.field_233825_h_, "AF8B6E3F-3328-4C0A-AA36-5BA2BB9DBEF3", 0.1D, Operation.MULTIPLY_TOTAL));
    public static final Effect field_76419_f = register("mining_fatigue", new Effect(EffectType.HARMFUL, 0x4A4217)
            .func_220304_a(Attributes.field_233825_h_, "55FCED67-E92A-486E-9800-B47F202C4386", -0.1D, Operation.MULTIPLY_TOTAL));
    public static final Effect field_76420_g = register("strength", new Effect(EffectType.BENEFICIAL, 0x932423)
            .func_220304_a(Attributes.field_233823_f_, "648D7064-6A60-4F59-8ABE-C2C23A6DD7A9", 3.0D, Operation.ADDITION));
    public static final Effect field_76430_j = register("jump_boost", new Effect(EffectType.BENEFICIAL, 0x22FF4C));
    public static final Effect field_76431_k = register("nausea", new Effect(EffectType.HARMFUL, 0x551D4A));
    public static final Effect field_76428_l = register("regeneration", new Effect(EffectType.BENEFICIAL, 0xCD5CAB));
    public static final Effect field_76429_m = register("resistance", new Effect(EffectType.BENEFICIAL, 0x99453A));
    public static final Effect field_76426_n = register("fire_resistance", new Effect(EffectType.BENEFICIAL, 0xE49A3A));
    public static final Effect field_76441_p = register("invisibility", new Effect(EffectType.BENEFICIAL, 0x7F8392));
    public static final Effect field_76440_q = register("blindness", new Effect(EffectType.HARMFUL, 0x1F1F23));
    public static final Effect field_76439_r = register("night_vision", new Effect(EffectType.BENEFICIAL, 0x1F1FA1));
    public static final Effect field_76438_s = register("hunger", new Effect(EffectType.HARMFUL, 0x587653));
    public static final Effect field_76437_t = register("weakness", new Effect(EffectType.HARMFUL, 0x484D48)
            .func_220304_a(Attributes.field_233823_f_, "22653B89-116E-49DC-9B6B-9971489B5BE5", -4.0D, Operation.ADDITION));
    public static final Effect field_76436_u = register("poison", new Effect(EffectType.HARMFUL, 0x4E9331));
    public static final Effect field_82731_v = register("wither", new Effect(EffectType.HARMFUL, 0x352A27));
    /**
     * Absorption is a plain Effect here, so it gives no absorption hearts, unlike vanilla, whose
     * absorption effect sets the entity's absorption amount.
     */
    public static final Effect field_76444_x = register("absorption", new Effect(EffectType.BENEFICIAL, 0x2552A5));
    public static final Effect field_188423_x = register("glowing", new Effect(EffectType.NEUTRAL, 0x94A061));
    public static final Effect field_188424_y = register("levitation", new Effect(EffectType.HARMFUL, 0xCEFFFF));
    public static final Effect field_204839_B = register("slow_falling", new Effect(EffectType.BENEFICIAL, 0xFFEFD1));

    private static Effect register(String name, Effect effect) {
        effect.setRegistryName(new ResourceLocation("minecraft", name));
        net.minecraftforge.registries.ForgeRegistries.POTIONS.register(effect);
        return effect;
    }
}
