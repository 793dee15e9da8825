// Plain stand-in for net.minecraft.util.SoundEvents, written for this project.
package net.minecraft.util;

/** The vanilla sounds the project plays; each is named by its id, or by its SRG field name where the id is not known here. */
public class SoundEvents {
    public static final SoundEvent field_187514_aD = sound("field_187514_ad");
    public static final SoundEvent field_187525_aO = sound("field_187525_ao");
    public static final SoundEvent field_187528_aR = sound("field_187528_ar");
    public static final SoundEvent field_187530_aT = sound("field_187530_at");
    public static final SoundEvent field_187532_aV = sound("field_187532_av");
    public static final SoundEvent field_187534_aX = sound("entity.enderman.teleport");
    public static final SoundEvent field_187539_bB = sound("entity.generic.explode");
    public static final SoundEvent field_187543_bD = sound("field_187543_bd");
    public static final SoundEvent field_187561_bM = sound("field_187561_bm");
    public static final SoundEvent field_187567_bP = sound("field_187567_bp");
    public static final SoundEvent field_187596_cD = sound("field_187596_cd");
    public static final SoundEvent field_187602_cF = sound("field_187602_cf");
    public static final SoundEvent field_187604_bf = sound("field_187604_bf");
    public static final SoundEvent field_187616_bj = sound("field_187616_bj");
    public static final SoundEvent field_187619_bk = sound("field_187619_bk");
    public static final SoundEvent field_187621_J = sound("field_187621_j");
    public static final SoundEvent field_187625_bm = sound("field_187625_bm");
    public static final SoundEvent field_187631_bo = sound("field_187631_bo");
    public static final SoundEvent field_187637_bq = sound("field_187637_bq");
    public static final SoundEvent field_187659_cY = sound("field_187659_cy");
    public static final SoundEvent field_187679_dF = sound("field_187679_df");
    public static final SoundEvent field_187689_f = sound("field_187689_f");
    public static final SoundEvent field_187727_dV = sound("field_187727_dv");
    public static final SoundEvent field_187730_dW = sound("field_187730_dw");
    public static final SoundEvent field_187739_dZ = sound("field_187739_dz");
    public static final SoundEvent field_187745_eA = sound("field_187745_ea");
    public static final SoundEvent field_187750_dc = sound("field_187750_dc");
    public static final SoundEvent field_187754_de = sound("field_187754_de");
    public static final SoundEvent field_187769_eM = sound("field_187769_em");
    public static final SoundEvent field_187802_ec = sound("field_187802_ec");
    public static final SoundEvent field_187810_eg = sound("field_187810_eg");
    public static final SoundEvent field_187812_eh = sound("field_187812_eh");
    public static final SoundEvent field_187835_fT = sound("field_187835_ft");
    public static final SoundEvent field_187845_fY = sound("field_187845_fy");
    public static final SoundEvent field_187855_gD = sound("field_187855_gd");
    public static final SoundEvent field_187864_fh = sound("field_187864_fh");
    public static final SoundEvent field_187868_fj = sound("field_187868_fj");
    public static final SoundEvent field_187904_gd = sound("field_187904_gd");
    public static final SoundEvent field_187913_gm = sound("field_187913_gm");
    public static final SoundEvent field_187915_go = sound("field_187915_go");
    public static final SoundEvent field_187925_gy = sound("field_187925_gy");
    public static final SoundEvent field_190021_aL = sound("field_190021_al");
    public static final SoundEvent field_190036_ha = sound("field_190036_ha");
    public static final SoundEvent field_191244_bn = sound("field_191244_bn");
    public static final SoundEvent field_193782_bq = sound("field_193782_bq");
    public static final SoundEvent field_193807_ew = sound("field_193807_ew");
    public static final SoundEvent field_203274_ip = sound("field_203274_ip");
    public static final SoundEvent field_203275_iq = sound("field_203275_iq");
    public static final SoundEvent field_206938_K = sound("field_206938_k");
    public static final SoundEvent field_206939_L = sound("field_206939_l");
    public static final SoundEvent field_206940_M = sound("field_206940_m");
    public static final SoundEvent field_206941_N = sound("field_206941_n");
    public static final SoundEvent field_219658_gv = sound("field_219658_gv");
    public static final SoundEvent field_219664_hc = sound("field_219664_hc");
    public static final SoundEvent field_219725_nh = sound("field_219725_nh");
    public static final SoundEvent field_232682_aS_ = sound("field_232682_as_");
    public static final SoundEvent field_232817_mr_ = sound("field_232817_mr_");

    /**
     * Builds minecraft:<id> and only sets it as the registry name, whereas the game's SoundEvents
     * registers each sound in the sound event registry under its vanilla id. Ids must be lowercase
     * because ResourceLocation rejects capitals, so field_187514_aD is known here as
     * minecraft:field_187514_ad rather than by its vanilla id; only the two fields given real ids
     * match the game.
     */
    private static SoundEvent sound(String id) {
        ResourceLocation name = new ResourceLocation("minecraft", id);
        return new SoundEvent(name).setRegistryName(name);
    }
}
