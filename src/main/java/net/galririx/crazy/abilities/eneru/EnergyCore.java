/*
 * Passive ability that adds energy each time the passive event fires. It adds a small amount when
 * the entity stands in strong daylight and a larger amount when heat blocks, or a furnace-type
 * block whose field_220091_b property is true, sit next to it. The constructor registers onTick as
 * the during-passive event. On the client only, it also adds a GaugeComponent whose renderer draws
 * a vertical bar and the current number from EnergyHelper. Regeneration returns early on the world
 * side flagged by field_72995_K, while the gauge reads the same EnergyHelper values for display.
 */
package net.galririx.crazy.abilities.eneru;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import net.galririx.crazy.energy.EnergyHelper;
import net.galririx.crazy.init.CrazyResources;
import net.minecraft.block.AbstractFurnaceBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.LightType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.gui.GuiUtils;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GaugeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * "Energy Core": membangun energi dari cahaya matahari dan panas (lingkungan).
 */
public class EnergyCore extends PassiveAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "examplemod",
            "energy_core",
            new Pair[]{ ImmutablePair.of(
                    "Energy Core: Absorb sunlight and heat to build up energy. Explosions and batteries also refill this energy.",
                    null
            ) }
    );

    public static final AbilityCore<EnergyCore> INSTANCE =
            new AbilityCore.Builder<>("Energy Core", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, EnergyCore::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
                    .build();

    // Rate dasar
    private static final int SUN_PER_TICK  = 1;  // cahaya
    /**
     * Sun and heat are tested independently in onTick, so standing in sun beside lava adds
     * SUN_PER_TICK + HEAT_PER_TICK = 6 per call.
     */
    private static final int HEAT_PER_TICK = 5;  // furnace / blok panas

    public EnergyCore(AbilityCore<EnergyCore> core) {
        super(core);

        // Regen pasif: dipanggil setiap tick saat duringPassiveEvent aktif.
        this.addDuringPassiveEvent(this::onTick);

        // The gauge renderer is marked client-only, so the component whose lambda calls it is
        // created only when isClientSide() is true; on the other side this passive has no gauge.
        if (isClientSide()) {
            GaugeComponent gauge = new GaugeComponent(this,
                    (player, mStack, x, y, a) -> renderGauge(player, mStack, x, y, (EnergyCore)a)
            );
            this.addComponents(gauge);
        }
    }

    // =========================================================================
    // TICK / REGEN
    // =========================================================================

    private void onTick(LivingEntity user) {
        World world = user.field_70170_p;
        // Returns when field_72995_K is set, so energy is only added on the other world side.
        if (world.field_72995_K) return;

        boolean gained = false;

        // Both checks run on every call, and neither depends on the other's result.
        if (isInSunlight(user)) {
            int add = EnergyHelper.addEnergy(user, SUN_PER_TICK);
            if (add != 0) gained = true;
        }
        if (isInHeat(user)) {
            int add = EnergyHelper.addEnergy(user, HEAT_PER_TICK);
            if (add != 0) gained = true;
        }


    }

    /** "Dalam kondisi terekspos sinar matahari": siang, langit terlihat, sky-light cukup & bukan hujan. */
    private boolean isInSunlight(LivingEntity e) {
        World world = e.field_70170_p;

        // Harus siang
        if (!world.func_72935_r()) return false;

        // This one position is used by every sky and rain test below.
        BlockPos pos = e.func_233580_cy_().func_177984_a();   // cek di atas kepala

        // Harus bisa melihat langit
        if (!world.func_226660_f_(pos)) return false;

        // Hujan menghalangi
        if (world instanceof ServerWorld) {
            // The rain test runs only when the world is a ServerWorld, and both func_72896_J and
            // func_175727_C must be true at pos to block the gain.
            ServerWorld sw = (ServerWorld) world;
            if (sw.func_72896_J() && sw.func_175727_C(pos)) {                // pakai biome precipitation
                return false;
            }
        }

        int sky = world.func_226658_a_(LightType.SKY, pos);
        // Sky light must be above 12, so only levels 13 to 15 pass.
        return sky > 12;  // ambang cahaya sky
    }

    /** Panas: furnace aktif atau blok panas di sekitar tubuh. */
    private boolean isInHeat(LivingEntity e) {
        World world = e.field_70170_p;
        BlockPos feet = e.func_233580_cy_();

        // Cek blok panas di AABB kecil tubuh
        for (BlockPos bp : BlockPos.func_218278_a(feet.func_177982_a(-1, -1, -1), feet.func_177982_a(1, 1, 1))) {
            BlockState s = world.func_180495_p(bp);
            Block b = s.func_177230_c();

            // Blok panas (lava, magma, api, campfire)
            if (s.func_203425_a(Blocks.field_150353_l) || s.func_203425_a(Blocks.field_196814_hQ)
                    || s.func_203425_a(Blocks.field_150480_ab) || s.func_203425_a(Blocks.field_222433_lV)
                    || s.func_203425_a(Blocks.field_235367_mf_)) {
                return true;
            }

            // Furnace / Blast / Smoker aktif
            if (b instanceof AbstractFurnaceBlock) {
                // A furnace-type block counts only while its field_220091_b property is true;
                // otherwise the scan moves on to the next position.
                if (s.func_177229_b(AbstractFurnaceBlock.field_220091_b)) return true;
            }
        }
        return false;
    }

    // =========================================================================
    // GAUGE
    // =========================================================================

    @OnlyIn(Dist.CLIENT)
    private void renderGauge(PlayerEntity player,
                             MatrixStack matrixStack,
                             int posX,
                             int posY,
                             EnergyCore ability) {

        // Blending is on for both textured draws and the text, and is turned off again at the end.
        RenderSystem.enableBlend();

        int energy    = EnergyHelper.getEnergy(player);
        int maxEnergy = EnergyHelper.getMaxEnergy(player);
        // A non-positive maximum is replaced by 1 so the percentage below never divides by zero;
        // energy 0 then gives 0 percent.
        if (maxEnergy <= 0) maxEnergy = 1;

        Minecraft mc = Minecraft.func_71410_x();
        // Both drawTexturedModalRect calls read from this texture, so it must be bound before the
        // frame is drawn.
        mc.func_110434_K().func_110577_a(CrazyResources.NEW_WIDGETS);

        int w = 23;
        int h = 40;

        // The frame is a 23 by 40 region read from texture position (0, 52), placed 6 right of
        // posX and 42 above posY.
        GuiUtils.drawTexturedModalRect(matrixStack, posX + 6, posY - 42, 0, 52, w, h, 0.0F);

        float percent = (float) energy / (float) maxEnergy;
        // The fill's V offset is 23 + 30 × fraction, clamped to 24..52. Empty energy gives 23,
        // which is raised to 24; half gives 38; full gives 53, which is capped at 52, as is
        // anything above the maximum.
        int cutHeight = (int)(percent * 30.0F) + 23;
        if (cutHeight > 0 && cutHeight < 24) cutHeight = 24;
        else if (cutHeight > 52) cutHeight = 52;

        // The fill is always a 16 by 32 draw, and only its V offset moves, so the level shows by
        // which part of the texture strip lands in the frame.
        GuiUtils.drawTexturedModalRect(matrixStack, posX + 10, posY - 42, 32, cutHeight, 16, 32, 0.0F);

        String text = String.valueOf(energy);
        // Centres the number on posX + 18 by subtracting half the width that func_78256_a returns,
        // 12 above posY.
        WyHelper.drawStringWithBorder(mc.field_71466_p, matrixStack, text,
                posX + 18 - mc.field_71466_p.func_78256_a(text) / 2, posY - 12, Color.WHITE.getRGB());

        RenderSystem.disableBlend();
    }
}
