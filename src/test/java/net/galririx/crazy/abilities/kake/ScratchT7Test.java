package net.galririx.crazy.abilities.kake;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.abilities.tsuki.*;
import net.galririx.crazy.abilities.gucchi.*;
import org.junit.jupiter.api.Test;

class ScratchT7Test extends ModTest {
    static java.io.PrintStream LOG; static { try { LOG = new java.io.PrintStream(new java.io.FileOutputStream("/tmp/t7-scratch.txt", true), true); } catch (Exception e) { throw new RuntimeException(e); } }
    void st(String s) { LOG.println(s + " mob hp=" + mob.func_110143_aJ() + " pos=" + mob.func_213303_ch() + " alive=" + mob.func_70089_S() + " player=" + player.func_213303_ch() + " ents=" + world.loadedEntities()); }
    @Test void moonBeam() {
        eat(CrazyAbilities.TSUKI_TSUKI_NO_MI);
        use(MoonBeam.INSTANCE);
        for (int i = 0; i < 8; i++) { ticks(1); st("beam " + i); }
        LOG.println(world.playedSounds);
    }
    @Test void glitch() {
        eat(CrazyAbilities.GUCCHI_GUCCHI_NO_MI);
        st("before");
        use(GlitchAbility.INSTANCE);
        st("after"); LOG.println(player.receivedMessages);
    }
    @Test void roulette() {
        eat(CrazyAbilities.KAKE_KAKE_NO_MI);
        use(RouletteAbility.INSTANCE);
        for (int i = 0; i < 110; i++) { ticks(1); if (i % 5 == 0) st("roul " + i); }
        LOG.println(player.receivedMessages);
    }
    @Test void hybrid() {
        eat(CrazyAbilities.TSUKI_TSUKI_NO_MI);
        use(MoonGodHybridPoint.INSTANCE);
        ticks(2);
        LOG.println("armor " + player.func_110148_a(net.minecraft.entity.ai.attributes.Attributes.field_233826_i_).func_111126_e() + " morph " + net.galririx.crazy.init.CrazyMorphs.MOON_GOD_HYBRID.get().isActive(player));
    }
}
