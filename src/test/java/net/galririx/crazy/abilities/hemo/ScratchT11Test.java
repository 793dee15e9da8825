package net.galririx.crazy.abilities.hemo;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.util.DamageSource;
import org.junit.jupiter.api.Test;

class ScratchT11Test extends ModTest {
    @Test
    void scratch() {
        System.out.println(mob.func_70097_a(DamageSource.field_76380_i, 5) + " " + mob.func_110143_aJ());
        System.out.println(player.func_70097_a(DamageSource.field_76380_i, 5) + " " + player.func_110143_aJ());
        eat(CrazyAbilities.HEMO_HEMO_NO_MI);
        ticks(30);
        System.out.println(mob.func_70097_a(DamageSource.field_76380_i, 7) + " " + mob.func_110143_aJ());
        System.out.println(player.func_70097_a(DamageSource.field_76380_i, 7) + " " + player.func_110143_aJ());
    }
}
