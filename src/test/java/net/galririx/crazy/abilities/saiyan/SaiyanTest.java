/*
 * Tests the Hito Hito no Mi Model Saiyan: points that come from damage and raise stats, energy
 * that refills and drains, and the abilities and forms gated by point totals. saiyan() eats the
 * fruit and sets points and energy to the same value; later tests stack forms, check attribute
 * multipliers against values read before, and read chat messages for each gate, activation and
 * burnout. The last two tests build a client world to check client-only parts: the Ki sensing glow
 * and a Spirit Bomb ticking in water.
 */
package net.galririx.crazy.abilities.saiyan;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.entities.projectiles.saiyan.KamehamehaProjectile;
import net.galririx.crazy.entities.projectiles.saiyan.SaiyanProjectiles;
import net.galririx.crazy.entities.projectiles.saiyan.SpiritBombProjectile;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponentKey;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

class SaiyanTest extends ModTest {
    /** Eats the Saiyan fruit and gives the genes points and as much energy. */
    private SaiyanGenes saiyan(float points) {
        // Points and energy get the same value, so a test starts with as much energy as its points
        // allow.
        eat(CrazyAbilities.HITO_HITO_NO_MI_MODEL_SAIYAN);
        SaiyanGenes genes = SaiyanGenes.getSaiyanGenes(player);
        genes.addSaiyanPoints(player, points);
        genes.setSaiyanEnergy(player, points);
        // Ten ticks let the genes apply their attribute modifiers before the test reads any stats.
        ticks(10);
        return genes;
    }

    private double speed() {
        return player.func_233637_b_(Attributes.field_233821_d_);
    }

    private Object zoan() {
        return DevilFruitCapability.get(player).getZoanInfo();
    }

    private <T extends Entity> List<T> around(Class<T> type) {
        // A 200 by 200 box with a filter that accepts any entity, so removed beams and bombs are
        // counted too.
        return world.func_175647_a(type, new AxisAlignedBB(-100, 0, -100, 100, 200, 100), e -> true);
    }

    private boolean told(String message) {
        // Needs an exact match with a whole message; a message that only contains the text does
        // not count.
        return player.receivedMessages.contains(message);
    }

    // ---- Saiyan Genes ----

    @Test
    void saiyanGenesGrowFromTakingAndDealingDamage() {
        SaiyanGenes genes = saiyan(0);
        // Damage taken gives points scaled by the attacker: 10 * (1 + 20 / 500) = 10.4.
        player.func_70097_a(DamageSource.func_76358_a(mob), 10);
        assertEquals(10.4, genes.getSaiyanPoints(), 0.01, "10 damage from a 20-health zombie: 10 * (1 + 20/500)");
        // Damage dealt gives a quarter with the same scale: 4 * 0.25 * 1.04 = 1.04, so 10.4 + 1.04
        // = 11.44.
        mob.func_70097_a(DamageSource.func_76358_a(player), 4);
        assertEquals(11.44, genes.getSaiyanPoints(), 0.01, "dealing 4 gives a quarter, scaled the same");
        assertTrue(told("+ 10.4 Saiyan Points | Total: 10.4"));
    }

    @Test
    void defeatingAnOpponentGivesABonus() {
        SaiyanGenes genes = saiyan(0);
        // 40 damage kills the 20-health zombie, so the hit share 40 * 0.25 * 1.04 = 10.4 plus a 30
        // bonus gives 40.4.
        mob.func_70097_a(DamageSource.func_76358_a(player), 40);
        assertFalse(mob.func_70089_S());
        assertEquals(40 * 0.25 * 1.04 + 30, genes.getSaiyanPoints(), 0.01, "hit share plus 10 + the zombie's 20 health");
        assertTrue(told("Defeated opponent bonus: +30.0 Saiyan Points"));
    }

    @Test
    void saiyanPointsRaiseStatsAndAwakenTiers() {
        SaiyanGenes genes = saiyan(0);
        double attack = player.func_233637_b_(Attributes.field_233823_f_);
        // 2000 points give +1 attack and 2 punch damage, and raise max health from 20 to 21.
        genes.addSaiyanPoints(player, 2000);
        assertEquals(attack + 1, player.func_233637_b_(Attributes.field_233823_f_), 1e-6, "+1 attack per 2000 points");
        assertEquals(2, player.func_233637_b_(ModAttributes.PUNCH_DAMAGE.get()), 1e-6, "+1 punch per 1000 points");
        assertEquals(21, player.func_110138_aP(), 1e-4, "power 1.0 gives 5% more health");
        assertTrue(told("Saiyan Genes awakened a new potential tier: Primal Power"));
    }

    @Test
    void saiyanEnergyRegeneratesOutOfCombatAndDrainsInIt() {
        SaiyanGenes genes = saiyan(1000);
        genes.setSaiyanEnergy(player, 0);
        ticks(2);
        // Two ticks out of combat at 50 a tick take energy from 0 to 100.
        assertEquals(100, genes.getSaiyanEnergy(), 0.01, "50 a tick out of combat");
        ticks(30);
        // Thirty more ticks would give 1600, but energy is capped at the 1000 points.
        assertEquals(1000, genes.getSaiyanEnergy(), 0.01, "never above the points");
        // A hit from the zombie puts the player in combat, and 5 ticks at 10 a tick take 1000 to
        // 950.
        player.func_70097_a(DamageSource.func_76358_a(mob), 1);
        ticks(5);
        assertEquals(950, genes.getSaiyanEnergy(), 0.01, "10 a tick in combat");
    }

    @Test
    void energyControlStopsTheCombatDrainAndDoublesRegeneration() {
        // 175,000 points reach energy control, which stops the drain in combat.
        SaiyanGenes genes = saiyan(175_000);
        player.func_70097_a(DamageSource.func_76358_a(mob), 1);
        float energy = genes.getSaiyanEnergy();
        ticks(5);
        assertEquals(energy, genes.getSaiyanEnergy(), 0.01, "no drain in combat");
        // 200 ticks pass so the player leaves combat before the regeneration is measured.
        ticks(200);
        genes.setSaiyanEnergy(player, 0);
        ticks(2);
        assertEquals(200, genes.getSaiyanEnergy(), 0.01, "100 a tick out of combat");
    }

    @Test
    void fireHurtsASaiyanLess() {
        SaiyanGenes genes = saiyan(4000);
        float health = player.func_110143_aJ();
        player.func_70097_a(DamageSource.field_76370_b, 10);
        // 10 fire damage less 10% leaves 9.
        assertEquals(health - 9, player.func_110143_aJ(), 0.01, "4000 points take 10% off fire");
        // Points come from the 9 damage actually taken, and fire has no attacker to scale it: 4000
        // + 9.
        assertEquals(4009, genes.getSaiyanPoints(), 0.01, "points from the reduced damage");
    }

    @Test
    void eatingFoodRefillsSaiyanEnergy() {
        SaiyanGenes genes = saiyan(5000);
        genes.setSaiyanEnergy(player, 0);
        use(SaiyanGenes.INSTANCE);
        // Eating is simulated by posting the finish-use event for an apple, with no real use of
        // the item.
        MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(Items.field_151034_e)));
        assertEquals(500 + 400 + 30, genes.getSaiyanEnergy(), 0.01, "an apple: 500 + 4 * 100 + 0.3 * 100");
        MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(Items.field_151042_j)));
        // The second item is not food, so energy stays at 930.
        assertEquals(930, genes.getSaiyanEnergy(), 0.01, "no energy from what is not food");
    }

    @Test
    void saiyanGenesSurviveSavingAndLeaveNoStatsWhenRemoved() {
        SaiyanGenes genes = saiyan(2000);
        // Saves the genes to NBT, so they can be loaded onto a new player.
        CompoundNBT saved = genes.save(new CompoundNBT());
        ServerPlayerEntity reborn = ModLoader.join(server, "Reborn", 3.5, 0.5);
        // The reborn player needs the genes ability unlocked before it has genes to load into.
        AbilityDataCapability.get(reborn).addUnlockedAbility(SaiyanGenes.INSTANCE);
        SaiyanGenes loaded = SaiyanGenes.getSaiyanGenes(reborn);
        loaded.load(saved);
        // Twenty ticks let the modifiers be applied again from the loaded points.
        ticks(20);
        assertEquals(2000, loaded.getSaiyanPoints());
        assertEquals(21, reborn.func_110138_aP(), 1e-4, "modifiers are put back after loading");

        double attack = player.func_233637_b_(Attributes.field_233823_f_);
        // Removing the ability must also remove its attribute bonuses: attack drops by the 1 point
        // of 2000 and max health goes back to 20.
        AbilityDataCapability.get(player).removeUnlockedAbility(SaiyanGenes.INSTANCE);
        assertEquals(attack - 1, player.func_233637_b_(Attributes.field_233823_f_), 1e-6);
        assertEquals(20, player.func_110138_aP(), 1e-6);
    }

    // ---- Kaioken ----

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private AltModeComponent<Kaioken.Mode> kaiokenModes() {
        // The key is built raw, so the component has to be cast to the Kaioken mode type, hence
        // the suppressed warnings.
        return (AltModeComponent<Kaioken.Mode>) ability(Kaioken.INSTANCE).getComponent(new AbilityComponentKey(AltModeComponent.class)).get();
    }

    @Test
    void kaiokenMultipliesBattlePowerAndDrainsEnergy() {
        SaiyanGenes genes = saiyan(100_000);
        use(SaiyanGenes.INSTANCE);
        double attack = player.func_233637_b_(Attributes.field_233823_f_);
        use(Kaioken.INSTANCE);
        assertTrue(Kaioken.isKaiokenActive(player));
        // 2x mode doubles the attack read just before.
        assertEquals(attack * 2, player.func_233637_b_(Attributes.field_233823_f_), 1e-6);
        float energy = genes.getSaiyanEnergy();
        ticks(10);
        // 10 ticks at 2 a tick drain 20 energy.
        assertEquals(energy - 20, genes.getSaiyanEnergy(), 0.01, "2x drains 2 a tick");

        use(Kaioken.INSTANCE);
        assertFalse(Kaioken.isKaiokenActive(player));
        assertEquals(attack, player.func_233637_b_(Attributes.field_233823_f_), 1e-6);
        assertTrue(told("Kaioken deactivated."));
        // Switching Kaioken off by hand leaves it usable at once.
        assertTrue(ability(Kaioken.INSTANCE).canUse(player).isSuccess(), "a manual stop costs no cooldown");
    }

    @Test
    void kaiokenBurnsOutIntoACooldownAsLongAsItRan() {
        SaiyanGenes genes = saiyan(100_000);
        use(SaiyanGenes.INSTANCE);
        // 100 energy at 2 a tick lasts 50 ticks, when Kaioken burns out.
        genes.setSaiyanEnergy(player, 100);
        Kaioken kaioken = use(Kaioken.INSTANCE);
        ticks(50);
        assertFalse(Kaioken.isKaiokenActive(player));
        assertTrue(told("Kaioken burned out. Cooldown: 2s."));
        // The cooldown matches the 50-tick run: still resting after 45 ticks, usable after 50.
        ticks(45);
        assertTrue(kaioken.canUse(player).isFail());
        ticks(5);
        assertTrue(kaioken.canUse(player).isSuccess());
    }

    @Test
    void kaiokenHigherModesCostMoreAndTwentyTimesToughens() {
        SaiyanGenes genes = saiyan(100_000);
        double attack = player.func_233637_b_(Attributes.field_233823_f_);
        double toughness = player.func_233637_b_(ModAttributes.TOUGHNESS.get());
        kaiokenModes().setMode(player, Kaioken.Mode.X20);
        // 150 energy is below what 20x needs, so it refuses to start and says so.
        genes.setSaiyanEnergy(player, 150);
        use(Kaioken.INSTANCE);
        assertFalse(Kaioken.isKaiokenActive(player));
        assertTrue(told("Energy too low for 20x."));

        genes.setSaiyanEnergy(player, 100_000);
        use(Kaioken.INSTANCE);
        assertEquals(attack * 20, player.func_233637_b_(Attributes.field_233823_f_), 1e-6);
        // Only 20x adds 1 toughness; shifting to 5x removes it again.
        assertEquals(toughness + 1, player.func_233637_b_(ModAttributes.TOUGHNESS.get()), 1e-6);
        kaiokenModes().setMode(player, Kaioken.Mode.X5);
        // Changing the mode while active applies the new multiplier at once, without starting
        // again.
        assertEquals(attack * 5, player.func_233637_b_(Attributes.field_233823_f_), 1e-6, "shifting applies at once");
        assertEquals(toughness, player.func_233637_b_(ModAttributes.TOUGHNESS.get()), 1e-6);
        assertTrue(told("Kaioken shifted to 5x."));
    }

    @Test
    void kaiokenNeedsPointsAndEnergy() {
        // 99,000 points are 1000 short of the Kaioken unlock.
        SaiyanGenes genes = saiyan(99_000);
        use(Kaioken.INSTANCE);
        assertTrue(told("Kaioken unlocks at 100,000 Saiyan Points."));
        genes.addSaiyanPoints(player, 1000);
        // The points now reach 100,000, but 5 energy is too little to start.
        genes.setSaiyanEnergy(player, 5);
        use(SaiyanGenes.INSTANCE);
        use(Kaioken.INSTANCE);
        assertTrue(told("Not enough Saiyan Energy."));
        assertFalse(Kaioken.isKaiokenActive(player));
    }

    // ---- Super Saiyan forms ----

    @Test
    void superSaiyanDoublesEverythingAndBurnsEnergy() {
        SaiyanGenes genes = saiyan(250_000);
        use(SaiyanGenes.INSTANCE);
        double speed = speed();
        float maxHealth = player.func_110138_aP();
        use(SuperSaiyan.INSTANCE);
        assertEquals(CrazyMorphs.SUPER_SAIYAN.get(), zoan());
        assertEquals(speed * 2, speed(), 1e-6);
        // Max health doubles along with speed.
        assertEquals(maxHealth * 2, player.func_110138_aP(), 0.01);
        assertTrue(told("Super Saiyan activated."));
        float energy = genes.getSaiyanEnergy();
        ticks(4);
        // 4 ticks drain 100 energy, 25 a tick.
        assertEquals(energy - 100, genes.getSaiyanEnergy(), 0.01);
    }

    @Test
    void superSaiyanBurnsOutAndTurnsBack() {
        SaiyanGenes genes = saiyan(250_000);
        use(SaiyanGenes.INSTANCE);
        // 250 energy at 25 a tick lasts 10 ticks.
        genes.setSaiyanEnergy(player, 250);
        double speed = speed();
        SuperSaiyan form = use(SuperSaiyan.INSTANCE);
        // Health is raised to the doubled maximum, so the burnout must pull it back under the
        // normal one.
        player.func_70606_j(player.func_110138_aP());
        ticks(10);
        assertFalse(SuperSaiyan.isSuperSaiyanActive(player));
        assertNull(zoan());
        assertEquals(speed, speed(), 1e-6);
        assertEquals(player.func_110138_aP(), player.func_110143_aJ(), 0.01, "health is brought back under the normal maximum");
        assertTrue(told("Super Saiyan burned out. Cooldown: 1s."));
        assertTrue(form.canUse(player).isFail());
    }

    @Test
    void superSaiyanNeedsPointsAndEnergy() {
        SaiyanGenes genes = saiyan(240_000);
        use(SuperSaiyan.INSTANCE);
        assertTrue(told("Super Saiyan unlocks at 250,000 Saiyan Points."));
        genes.addSaiyanPoints(player, 10_000);
        // Points now reach 250,000, but energy is 249, one short of the 250 the burnout test
        // starts with.
        genes.setSaiyanEnergy(player, 249);
        use(SaiyanGenes.INSTANCE);
        use(SuperSaiyan.INSTANCE);
        assertTrue(told("Not enough Saiyan Energy."));
        assertFalse(SuperSaiyan.isSuperSaiyanActive(player));
    }

    @Test
    void kaiokenAndSuperSaiyanStackOnlyFrom300000Points() {
        SaiyanGenes genes = saiyan(250_000);
        // Super Saiyan is active here, so Kaioken is refused while points are below 300,000.
        use(SuperSaiyan.INSTANCE);
        use(Kaioken.INSTANCE);
        assertFalse(Kaioken.isKaiokenActive(player));
        assertTrue(told("You cannot combine Kaioken with Super Saiyan until 300,000 Saiyan Points."));

        // Adding 50,000 reaches 300,000 points, so the same use now stacks both forms.
        genes.addSaiyanPoints(player, 50_000);
        use(Kaioken.INSTANCE);
        ticks(5);
        assertTrue(Kaioken.isKaiokenActive(player));
        assertTrue(SuperSaiyan.isSuperSaiyanActive(player));
    }

    @Test
    void superSaiyanGodMultipliesStatsSixteenfold() {
        SaiyanGenes genes = saiyan(1_500_000);
        use(SaiyanGenes.INSTANCE);
        double speed = speed();
        use(SuperSaiyanGod.INSTANCE);
        assertEquals(CrazyMorphs.SUPER_SAIYAN_GOD.get(), zoan());
        assertEquals(speed * 16, speed(), 1e-6);
        float energy = genes.getSaiyanEnergy();
        ticks(5);
        // 5 ticks at 40 a tick drain 200.
        assertEquals(energy - 200, genes.getSaiyanEnergy(), 0.01, "40 a tick");
        use(SuperSaiyanGod.INSTANCE);
        assertEquals(speed, speed(), 1e-6);
        assertNull(zoan());
        assertTrue(told("Super Saiyan God deactivated."));
    }

    @Test
    void superSaiyanBlueMultipliesStatsAndIsPerfectedLater() {
        SaiyanGenes genes = saiyan(2_000_000);
        use(SaiyanGenes.INSTANCE);
        double speed = speed();
        use(SuperSaiyanBlue.INSTANCE);
        assertEquals(CrazyMorphs.SUPER_SAIYAN_BLUE.get(), zoan());
        assertEquals(speed * 32, speed(), 1e-6);
        assertTrue(told("Super Saiyan Blue activated."));
        // Using Blue again turns it off, so the perfected tier starts from base stats.
        use(SuperSaiyanBlue.INSTANCE);

        // 2,500,000 points reach the perfected tier, which multiplies speed by 50 instead of 32.
        genes.addSaiyanPoints(player, 500_000);
        speed = speed();
        use(SuperSaiyanBlue.INSTANCE);
        assertEquals(speed * 50, speed(), 1e-6);
        assertTrue(told("Perfected Super Saiyan Blue activated."));
        float energy = genes.getSaiyanEnergy();
        ticks(2);
        // 2 ticks at 85 a tick drain 170.
        assertEquals(energy - 170, genes.getSaiyanEnergy(), 0.01, "perfected Blue drains 85 a tick");
    }

    @Test
    void ultraInstinctMultipliesStatsAHundredfold() {
        SaiyanGenes genes = saiyan(5_000_000);
        use(SaiyanGenes.INSTANCE);
        double speed = speed();
        use(UltraInstinct.INSTANCE);
        assertEquals(CrazyMorphs.ULTRA_INSTINCT.get(), zoan());
        assertEquals(speed * 100, speed(), 1e-6);
        assertTrue(told("Ultra Instinct activated."));
        float energy = genes.getSaiyanEnergy();
        ticks(2);
        // 2 ticks drain 240, 120 a tick.
        assertEquals(energy - 240, genes.getSaiyanEnergy(), 0.01);
    }

    @Test
    void ultraInstinctDodgesMostAttacks() {
        saiyan(5_000_000);
        use(UltraInstinct.INSTANCE);
        player.func_70606_j(player.func_110138_aP());
        for (int i = 0; i < 100; i++) {
            // field_70172_ad is zeroed before each hit so all 100 hits are counted apart.
            player.field_70172_ad = 0;
            player.func_70097_a(DamageSource.func_76358_a(mob), 1);
        }
        long dodged = player.receivedMessages.stream().filter("Ultra Instinct dodge!"::equals).count();
        // The bound of 56 to 99 allows for chance around the expected 75 dodges.
        assertTrue(dodged > 55 && dodged < 100, "about 75 of 100 dodged, got " + dodged);
    }

    @Test
    void ultraInstinctStacksOnlyInItsPerfectTier() {
        SaiyanGenes genes = saiyan(5_000_000);
        // At 5,000,000 points Ultra Instinct cannot join an active Super Saiyan.
        use(SuperSaiyan.INSTANCE);
        use(UltraInstinct.INSTANCE);
        assertFalse(UltraInstinct.isUltraInstinctActive(player));
        assertTrue(told("Ultra Instinct can stack with other forms at 7,500,000 Saiyan Points."));

        // 7,500,000 points reach the perfect tier, which stacks.
        genes.addSaiyanPoints(player, 2_500_000);
        use(UltraInstinct.INSTANCE);
        assertTrue(told("Perfect Ultra Instinct activated."));
        ticks(5);
        assertTrue(UltraInstinct.isUltraInstinctActive(player) && SuperSaiyan.isSuperSaiyanActive(player));

        // 10,000,000 points reach the true tier, which cannot stack, so the next tick ends Ultra
        // Instinct.
        genes.addSaiyanPoints(player, 2_500_000);
        ticks(1);
        assertFalse(UltraInstinct.isUltraInstinctActive(player), "the true tier cannot stack");
        assertTrue(told("True Ultra Instinct ended because it cannot stack."));
    }

    @Test
    void trueUltraInstinctStandsAlone() {
        saiyan(10_000_000);
        use(SaiyanGenes.INSTANCE);
        double speed = speed();
        use(UltraInstinct.INSTANCE);
        assertTrue(told("True Ultra Instinct activated."));
        assertEquals(speed * 200, speed(), 1e-6);
        // The true tier's dodge chance is exactly 0.9 as a float.
        assertEquals(0.9F, UltraInstinct.getDodgeChance(player));
        use(Kaioken.INSTANCE);
        use(SuperSaiyanBlue.INSTANCE);
        assertFalse(Kaioken.isKaiokenActive(player) || SuperSaiyanBlue.isSuperSaiyanBlueActive(player));
        assertTrue(told("Kaioken cannot stack with True Ultra Instinct."));
    }

    // ---- Kamehameha and Spirit Bomb ----

    @Test
    void kamehamehaChargesThenBlastsTheTarget() {
        saiyan(25_000);
        Kamehameha kamehameha = use(Kamehameha.INSTANCE);
        // Base-form charge takes 100 ticks, so no beam exists after 99.
        ticks(99);
        assertTrue(around(KamehamehaProjectile.class).isEmpty(), "five seconds of charge in base form");
        // Five more ticks fire the beam, and it kills the zombie.
        ticks(5);
        assertFalse(mob.func_70089_S());
        assertTrue(kamehameha.canUse(player).isFail(), "cooling down");
    }

    @Test
    void kamehamehaGrowsWithTheForm() {
        saiyan(250_000);
        // The zombie is removed first, so the beam is still there to count and inspect.
        mob.func_70106_y();
        use(SuperSaiyan.INSTANCE);
        use(Kamehameha.INSTANCE);
        // In Super Saiyan the charge takes 50 ticks, half the base time.
        ticks(50);
        List<KamehamehaProjectile> beams = around(KamehamehaProjectile.class);
        assertEquals(1, beams.size(), "Super Saiyan charges in 50 ticks");
        assertEquals(SaiyanProjectiles.KAMEHAMEHA_SUPER_SAIYAN.get(), beams.get(0).func_200600_R());
        assertEquals(100, beams.get(0).getDamage(), 0.01);
        assertEquals(2, beams.get(0).getSaiyanThicknessMultiplier(), 0.01);
    }

    @Test
    void ultraInstinctFiresKamehamehaAtOnce() {
        saiyan(5_000_000);
        mob.func_70106_y();
        use(UltraInstinct.INSTANCE);
        // Ultra Instinct skips the charge, so the beam exists as soon as Kamehameha is used.
        use(Kamehameha.INSTANCE);
        List<KamehamehaProjectile> beams = around(KamehamehaProjectile.class);
        assertEquals(1, beams.size());
        assertEquals(SaiyanProjectiles.KAMEHAMEHA_ULTRA_INSTINCT.get(), beams.get(0).func_200600_R());
        assertEquals(800, beams.get(0).getDamage(), 0.01);
    }

    @Test
    void spiritBombGathersAboveTheUserThenCrushesTheTarget() {
        saiyan(150_000);
        // field_70125_A is set to 50 before the Spirit Bomb is used.
        player.field_70125_A = 50;
        use(SpiritBomb.INSTANCE);
        List<SpiritBombProjectile> bombs = around(SpiritBombProjectile.class);
        assertEquals(1, bombs.size());
        SpiritBombProjectile bomb = bombs.get(0);
        // The bomb hovers 5.95 above the player's eye height, with the player at y 64.
        double hover = 64 + player.func_70047_e() + 5.95;
        assertEquals(hover, bomb.func_226278_cu_(), 0.01);
        // After 390 ticks the bomb is still charging above the user, and the zombie is unhurt.
        ticks(390);
        assertTrue(bomb.func_70089_S());
        assertEquals(hover, bomb.func_226278_cu_(), 0.1, "held above the user while charging");
        assertTrue(mob.func_70089_S());
        // 410 ticks pass the 400-tick charge, so the bomb has been launched and has killed the
        // zombie.
        ticks(20);
        assertFalse(mob.func_70089_S(), "launched after 400 ticks onto the target");
    }

    @Test
    void beamsNeedSaiyanPoints() {
        saiyan(20_000);
        use(Kamehameha.INSTANCE);
        use(SpiritBomb.INSTANCE);
        // 120 ticks outlast a base Kamehameha charge, so a missing beam shows the gate stopped it.
        ticks(120);
        assertTrue(told("You need 25,000 Saiyan Points to use Kamehameha."));
        assertTrue(told("You need 150,000 Saiyan Points to use Spirit Bomb."));
        assertTrue(around(KamehamehaProjectile.class).isEmpty());
        assertTrue(around(SpiritBombProjectile.class).isEmpty());
    }

    // ---- Instant Transmission and Flight ----

    @Test
    void instantTransmissionAppearsBehindTheSensedTarget() {
        SaiyanGenes genes = saiyan(500_000);
        use(SaiyanGenes.INSTANCE);
        float energy = genes.getSaiyanEnergy();
        InstantTransmission move = use(InstantTransmission.INSTANCE);
        assertEquals(0.5, player.func_226277_ct_(), 0.01);
        // The player lands 1.4 blocks before the zombie's z of 4.5.
        assertEquals(4.5 - 1.4, player.func_226281_cx_(), 0.01);
        // The cost is 250 plus 20 for each of 4 blocks, 330, allowing 0.5 for rounding.
        assertEquals(energy - (250 + 4 * 20), genes.getSaiyanEnergy(), 0.5);
        assertTrue(told("Instant Transmission!"));
        assertTrue(move.canUse(player).isFail());
    }

    @Test
    void instantTransmissionNeedsALockAndEnoughEnergy() {
        SaiyanGenes genes = saiyan(500_000);
        use(SaiyanGenes.INSTANCE);
        // field_70177_z is set to 180, so no Ki signature is locked and nothing is spent.
        player.field_70177_z = 180;
        InstantTransmission move = use(InstantTransmission.INSTANCE);
        assertTrue(told("No Ki signature locked on."));
        assertTrue(move.canUse(player).isSuccess());

        player.field_70177_z = 0;
        // 300 energy is under the 330 needed, so the player stays at z 0.5.
        genes.setSaiyanEnergy(player, 300);
        use(InstantTransmission.INSTANCE);
        assertTrue(told("Not enough Saiyan Energy. Needed: 330"));
        assertEquals(0.5, player.func_226281_cx_(), 0.01);
        assertTrue(move.canUse(player).isSuccess());
    }

    @Test
    void flightSpeedGrowsWithSaiyanPoints() {
        saiyan(175_000);
        player.func_70107_b(0.5, 70, 0.5);
        use(Flight.INSTANCE);
        // A push of 3 is set, yet one tick moves the player only by the flight speed.
        player.func_213293_j(0, 0, 3);
        ticks(1);
        // 175,000 points are 100,000 past 75,000, so 0.55 + 0.05 = 0.6.
        assertEquals(0.5 + 0.6, player.func_226281_cx_(), 0.01, "0.55 plus 0.05 per 100,000 points past 75,000");
        ticks(20);
        assertEquals(70, player.func_226278_cu_(), 0.01, "no falling while flying");
    }

    @Test
    void flightIsStillBelowItsUnlockAndSlowerInCombat() {
        SaiyanGenes genes = saiyan(74_000);
        player.func_70107_b(0.5, 70, 0.5);
        use(Flight.INSTANCE);
        player.func_213293_j(0, 0, 3);
        ticks(1);
        // Below 75,000 points flight adds no speed, so the player does not move.
        assertEquals(0.5, player.func_226281_cx_(), 0.01, "no flight speed below 75,000 points");

        // 74,000 + 101,000 = 175,000, the same bonus as before; a hit then puts the player in
        // combat.
        genes.addSaiyanPoints(player, 101_000);
        player.func_70097_a(DamageSource.func_76358_a(mob), 1);
        player.func_213293_j(0, 0, 3);
        ticks(1);
        // In combat the base is 0.35, so 0.35 + 0.05 = 0.4.
        assertEquals(0.5 + 0.4, player.func_226281_cx_(), 0.01, "0.35 plus the same bonus in combat");
    }

    // ---- Ki Sensing ----

    /** The glow the client code sets; nothing in the project reads it back. */
    private static boolean glowing(Entity entity) throws ReflectiveOperationException {
        java.lang.reflect.Field field = Entity.class.getDeclaredField("glowing");
        field.setAccessible(true);
        return field.getBoolean(entity);
    }

    @Test
    void kiSensingRevealsNearbyAurasOnlyToTheUser() throws Exception {
        ClientWorld level = new ClientWorld(World.field_234918_g_);
        // A separate client player in a client world, not the shared server player.
        ClientPlayerEntity me = new ClientPlayerEntity(level, new GameProfile(UUID.randomUUID(), "Goku"));
        level.func_217376_c(me);
        me.func_70107_b(0.5, 64, 0.5);
        LivingEntity near = EntityType.field_200725_aD.func_200721_a(level);
        level.func_217376_c(near);
        near.func_70107_b(0.5, 64, 4.5);
        // The fruit is eaten on the client side for this client player.
        CrazyAbilities.HITO_HITO_NO_MI_MODEL_SAIYAN.func_77654_b(new ItemStack(CrazyAbilities.HITO_HITO_NO_MI_MODEL_SAIYAN), level, me);
        CompoundNBT synced = new CompoundNBT();
        synced.func_74776_a("saiyanPoints", 50_000);
        // Loads 50,000 points as if synced, giving a sensing range of 5 blocks.
        SaiyanGenes.getSaiyanGenes(me).load(synced);

        Minecraft mc = Minecraft.func_71410_x();
        ClientPlayerEntity oldPlayer = mc.field_71439_g;
        ClientWorld oldLevel = mc.field_71441_e;
        // The game's client player and world are swapped for the test's own, so the client tick
        // handler works on them.
        mc.field_71439_g = me;
        mc.field_71441_e = level;
        try {
            // Posts the end phase of a client tick, which is when sensing marks entities within
            // range.
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            assertTrue(glowing(near));
            assertFalse(glowing(mob), "the server's entities are untouched");
            // Moving the zombie 20 blocks away puts it out of range, so the next tick clears the
            // glow.
            near.func_70107_b(0.5, 64, 20);
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            assertFalse(glowing(near), "out of the 5-block range at 50,000 points");
        } finally {
            mc.field_71439_g = oldPlayer;
            mc.field_71441_e = oldLevel;
        }
    }

    @Test
    void spiritBombInWaterTicksOnTheClient() {
        eat(CrazyAbilities.HITO_HITO_NO_MI_MODEL_SAIYAN);
        ClientWorld level = new ClientWorld(World.field_234918_g_);
        ClientPlayerEntity me = new ClientPlayerEntity(level, new GameProfile(UUID.randomUUID(), "Goku"));
        level.func_217376_c(me);
        // A water block at y 70 is placed in the client world.
        level.func_175656_a(new BlockPos(0, 70, 0), Blocks.field_150355_j.func_176223_P());
        SpiritBombProjectile bomb = new SpiritBombProjectile(level, me, ability(SpiritBomb.INSTANCE));
        // The bomb is placed so its eye height sits half a block into the water.
        bomb.func_70107_b(0.5, 70 - bomb.func_70047_e() + 0.5, 0.5);
        level.func_217376_c(bomb);
        level.tick();
        // On a client tick the water block stays in place.
        assertFalse(level.func_180495_p(new BlockPos(0, 70, 0)).func_196958_f(), "the server drains the water");
    }
}
