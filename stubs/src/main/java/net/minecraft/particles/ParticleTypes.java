// Plain stand-in for net.minecraft.particles.ParticleTypes, written for this project.
package net.minecraft.particles;

import net.minecraft.util.ResourceLocation;

/** The vanilla particle types the project spawns, named by id (by SRG field name where the id is not known here). */
public class ParticleTypes {
    public static final ParticleType<ItemParticleData> field_197591_B = register("item", new ParticleType<>(false));
    public static final BasicParticleType field_197598_I = register("poof", new BasicParticleType(false));
    public static final BasicParticleType field_197599_J = register("portal", new BasicParticleType(false));
    public static final BasicParticleType field_197601_L = register("smoke", new BasicParticleType(false));
    public static final BasicParticleType field_197602_M = register("spit", new BasicParticleType(false));
    public static final BasicParticleType field_197603_N = register("squid_ink", new BasicParticleType(false));
    public static final BasicParticleType field_197612_e = register("bubble", new BasicParticleType(false));
    public static final BasicParticleType field_197613_f = register("cloud", new BasicParticleType(false));
    public static final BasicParticleType field_197614_g = register("crit", new BasicParticleType(false));
    public static final BasicParticleType field_197615_h = register("damage_indicator", new BasicParticleType(false));
    public static final ParticleType<RedstoneParticleData> field_197619_l = register("dust", new ParticleType<>(false));
    public static final BasicParticleType field_197623_p = register("enchant", new BasicParticleType(false));
    public static final BasicParticleType field_197624_q = register("end_rod", new BasicParticleType(false));
    public static final BasicParticleType field_197627_t = register("explosion", new BasicParticleType(false));
    public static final BasicParticleType field_197629_v = register("firework", new BasicParticleType(false));
    public static final BasicParticleType field_197631_x = register("flame", new BasicParticleType(false));
    /**
     * The registry name here is the SRG field name, not the vanilla particle id, so toString shows
     * that name.
     */
    public static final BasicParticleType field_203217_T = register("field_203217_t", new BasicParticleType(false));
    public static final BasicParticleType field_218417_ae = register("campfire_cosy_smoke", new BasicParticleType(false));
    public static final BasicParticleType field_218419_B = register("flash", new BasicParticleType(false));
    /**
     * As above, the registry name is the SRG field name rather than the vanilla id.
     */
    public static final BasicParticleType field_218422_X = register("field_218422_x", new BasicParticleType(false));
    public static final BasicParticleType field_218423_k = register("falling_lava", new BasicParticleType(false));
    public static final BasicParticleType field_218424_l = register("landing_lava", new BasicParticleType(false));
    public static final BasicParticleType field_229427_ag_ = register("dripping_honey", new BasicParticleType(false));
    public static final BasicParticleType field_229428_ah_ = register("falling_honey", new BasicParticleType(false));
    public static final BasicParticleType field_229429_ai_ = register("landing_honey", new BasicParticleType(false));
    public static final BasicParticleType field_239814_an_ = register("crimson_spore", new BasicParticleType(false));
    public static final BasicParticleType field_239819_as_ = register("reverse_portal", new BasicParticleType(false));
    public static final BasicParticleType DRIPPING_HONEY = field_229427_ag_;
    public static final BasicParticleType FALLING_HONEY = field_229428_ah_;
    public static final BasicParticleType LANDING_HONEY = field_229429_ai_;

    /**
     * Unlike vanilla, which adds each type to the particle type registry, this only sets the
     * registry name.
     */
    private static <T extends ParticleType<?>> T register(String id, T type) {
        type.setRegistryName(new ResourceLocation("minecraft", id));
        return type;
    }
}
