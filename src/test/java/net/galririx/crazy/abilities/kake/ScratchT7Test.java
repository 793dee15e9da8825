package net.galririx.crazy.abilities.kake;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyAbilities;
import org.junit.jupiter.api.Test;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

class ScratchT7Test extends ModTest {
    static java.io.PrintStream LOG; static { try { LOG = new java.io.PrintStream(new java.io.FileOutputStream("/tmp/t7-scratch.txt", true), true); } catch (Exception e) { throw new RuntimeException(e); } }
    void run(AkumaNoMiItem fruit) {
        for (AbilityCore<?> core : fruit.getAbilities()) {
            net.minecraftforge.fml.ModLoader.load(); server = net.minecraftforge.fml.ModLoader.startServer(); player = net.minecraftforge.fml.ModLoader.join(server, "Player", 0.5, 0.5); world = (net.minecraft.world.server.ServerWorld) player.field_70170_p; mob = net.minecraft.entity.EntityType.field_200725_aD.func_200721_a(world); mob.func_70107_b(0.5, 64, 4.5); world.func_217376_c(mob);
            eat(fruit);
            try {
                Object a = ability(core);
                LOG.println("== " + core.getName() + " -> " + a);
                float mh = mob.func_110143_aJ(); double mz = mob.func_226281_cx_();
                int ents = world.loadedEntities().size();
                use((AbilityCore) core);
                ticks(80);
                LOG.println("   mob hp " + mh + " -> " + mob.func_110143_aJ() + " z " + mz + "->" + mob.func_226281_cx_() + " effects " + mob.func_70651_bq() + " ents " + ents + "->" + world.loadedEntities().size());
                LOG.println("   player msgs " + player.receivedMessages + " effects " + player.func_70651_bq());
            } catch (Throwable t) {
                LOG.println("   FAIL " + t);
                t.printStackTrace(LOG);
            }
        }
    }
    @Test void kake() { run(CrazyAbilities.KAKE_KAKE_NO_MI); }
    @Test void gucchi() { run(CrazyAbilities.GUCCHI_GUCCHI_NO_MI); }
    @Test void tsuki() { run(CrazyAbilities.TSUKI_TSUKI_NO_MI); }
}
