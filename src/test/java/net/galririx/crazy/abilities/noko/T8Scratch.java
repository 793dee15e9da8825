package net.galririx.crazy.abilities.noko;
import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.abilities.hayasa.*;
import org.junit.jupiter.api.Test;
class T8Scratch extends ModTest {
    public static class L { @net.minecraftforge.eventbus.api.SubscribeEvent public void h(net.minecraftforge.event.entity.living.LivingHurtEvent e) { System.out.println("hurt ev " + e.getAmount() + " canc " + e.isCanceled()); } }
    @Test void s() {
        eat(CrazyAbilities.HAYASA_HAYASA_NO_MI);
        mob.func_70107_b(0.5, 64, 2.5);
        ticks(2);
        System.out.println("ground " + player.func_233570_aj_() + " ab " + ability(SpeedTrample.INSTANCE) + " pos " + player.func_213303_ch()+" mob "+mob.func_213303_ch()+" "+mob.func_70089_S());
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.register(new L());
        player.func_70031_b(true);
        var rc = new xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent(ability(SpeedTrample.INSTANCE));
        System.out.println("targets " + rc.getTargetsInArea(player, player.func_233580_cy_(), 4F));
        System.out.println("hurt " + new xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent(ability(SpeedTrample.INSTANCE)).hurtTarget(player, mob, 5));
        System.out.println("h " + mob.func_110143_aJ());
        ticks(1);
        System.out.println("ground " + player.func_233570_aj_() + " h " + mob.func_110143_aJ()+ " pos " + player.func_213303_ch());
    }
}
