package net.galririx.crazy.abilities.hemo;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyAbilities;
import org.junit.jupiter.api.Test;

class ScratchT11Test extends ModTest {
    @Test
    void scratch() {
        eat(CrazyAbilities.HEMO_HEMO_NO_MI);
        use(Hemolysis.INSTANCE);
        for (int i = 0; i < 6; i++) {
            for (Object e : world.func_217357_a(net.minecraft.entity.Entity.class, player.func_174813_aQ().func_186662_g(30)))
                System.out.println(i + " " + e + " " + ((net.minecraft.entity.Entity) e).func_174813_aQ() + " " + ((net.minecraft.entity.Entity) e).func_213322_ci());
            ticks(1);
        }
        System.out.println(mob.func_110143_aJ() + " " + mob.func_70651_bq());
        System.out.println(player.receivedMessages);
    }
}
