package net.galririx.crazy.abilities.onmoraki;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;

class DbgTest extends ModTest {
    @Test
    void dbg() {
        eat(CrazyAbilities.TORI_TORI_NO_MI_MODEL_ONMORAKI);
        System.out.println("DBG before " + player.func_110148_a(Attributes.field_233826_i_).func_111126_e());
        use(OnmorakiFullPoint.INSTANCE);
        System.out.println("DBG after use " + player.func_110148_a(Attributes.field_233826_i_).func_111126_e() + " " + player.func_233637_b_(Attributes.field_233826_i_));
        ticks(1);
        System.out.println("DBG after tick " + player.func_110148_a(Attributes.field_233826_i_).func_111126_e()+ " " + player.func_233637_b_(Attributes.field_233826_i_));
    }
}
