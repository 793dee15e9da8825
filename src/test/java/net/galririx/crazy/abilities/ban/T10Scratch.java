package net.galririx.crazy.abilities.ban;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.entities.projectiles.ban.AbilityFireworkRocketEntity;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;
import org.junit.jupiter.api.Test;

class T10Scratch extends ModTest {
    void dump(String s) {
        System.out.println(s + " mob hp=" + mob.func_110143_aJ() + " pos=" + mob.func_213303_ch() + " mot=" + mob.func_213322_ci() + " fire=" + mob.func_70027_ad());
        for (Entity e : world.func_175647_a(Entity.class, player.func_174813_aQ().func_186662_g(50), e -> true))
            System.out.println("  " + e + " " + e.func_213303_ch() + " mot=" + e.func_213322_ci());
    }
    @Test
    void c() {
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.addListener((net.minecraftforge.event.entity.living.LivingAttackEvent e) -> System.out.println("attack " + e.getSource() + " cancel=" + e.isCanceled()));
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.addListener((net.minecraftforge.event.entity.living.LivingHurtEvent e) -> System.out.println("hurt " + e.getAmount() + " cancel=" + e.isCanceled()));
        System.out.println("hr " + mob.field_70172_ad + " armor " + mob.func_233637_b_(net.minecraft.entity.ai.attributes.Attributes.field_233826_i_));
        mob.func_70097_a(DamageSource.func_76358_a(player), 1);
        dump("plain");
        eat(CrazyAbilities.BAN_BAN_NO_MI);
        mob.func_70097_a(DamageSource.func_76358_a(player), 1);
        dump("ate");
    }
    @Test
    void a() {
        eat(CrazyAbilities.BAN_BAN_NO_MI);
        use(FireworkBullet.INSTANCE);
        for (int i = 0; i < 5; i++) { dump("t" + i); ticks(1); }
    }
    @Test
    void b() {
        eat(CrazyAbilities.BAN_BAN_NO_MI);
        use(FireworkBlast.INSTANCE);
        mob.func_70097_a(DamageSource.func_76358_a(player), 1);
        for (int i = 0; i < 4; i++) { dump("t" + i); ticks(1); }
    }
}
