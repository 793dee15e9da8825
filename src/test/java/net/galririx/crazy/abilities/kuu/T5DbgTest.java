package net.galririx.crazy.abilities.kuu;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

class T5DbgTest extends ModTest {
    @Test
    void dbg() {
        eat(CrazyAbilities.KUU_KUU_NO_MI);
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.addListener((net.minecraftforge.event.entity.living.LivingAttackEvent e) -> System.out.println("attack " + e.getSource()));
        use(VacuumVoidAbility.INSTANCE);
        for (int i = 0; i < 12; i++) {
            ticks(1);
            System.out.println("mob " + mob.func_213303_ch() + " m=" + mob.func_213322_ci() + " hp=" + mob.func_110143_aJ() + " alive=" + mob.func_70089_S() + " dizzy=" + mob.func_70644_a(xyz.pixelatedw.mineminenomi.init.ModEffects.DIZZY.get()) + " hr=" + mob.field_70172_ad);
        }
        player.func_70107_b(0.5, 64, 0.7);
        world.func_175656_a(new BlockPos(0, 65, 1), Blocks.field_150348_b.func_176223_P());
        use(DimensionalSwap.INSTANCE);
        player.field_191988_bg = 1;
        for (int i = 0; i < 3; i++) {
            ticks(1);
            System.out.println("pl " + player.func_213303_ch() + " m=" + player.func_213322_ci() + " nc=" + player.field_70145_X + " fw=" + player.field_191988_bg);
        }
    }
}
