/*
 * Checks the adaptation fruit: a BeforeEach eats it and runs one tick, and then repeated hits of
 * one damage type are taken and measured. The hit helper refills health to 20 and resets the
 * player before each blow, so every call returns the damage from that single hit alone. The tests
 * expect one type to be learned until damage nearly vanishes, other types to be learned apart, and
 * progress to survive a save-and-load round trip.
 */
package net.galririx.crazy.abilities.tekio;

import static org.junit.jupiter.api.Assertions.*;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TekioTest extends ModTest {
    @BeforeEach
    void eatTekio() {
        eat(CrazyAbilities.TEKIO_TEKIO_NO_MI);
        ticks(1);
    }

    /** One fresh hit of 4 on a full-health player; returns what it took. */
    private float hit(DamageSource source) {
        // Health is refilled and the field zeroed so each hit starts from 20 and is taken fresh;
        // the damage is 20 minus what remains.
        player.func_70606_j(20);
        player.field_70172_ad = 0;
        player.func_70097_a(source, 4);
        return 20 - player.func_110143_aJ();
    }

    @Test
    void adaptiveLearnsADamageTypeAndShrugsItOff() {
        assertTrue(hit(DamageSource.field_76376_m) > 3.9F, "first hit lands almost in full");
        // Two hundred repeats of one type are expected to be enough to adapt fully.
        for (int i = 0; i < 200; i++)
            hit(DamageSource.field_76376_m);
        // A full hit is 4; at most 1.0 means three quarters or more is gone, or the hit was
        // dodged.
        assertTrue(hit(DamageSource.field_76376_m) <= 1.0F, "fully adapted: 75% less or dodged");
        assertTrue(player.receivedMessages.contains("Adapted to Magic."), player.receivedMessages.toString());
        assertTrue(hit(DamageSource.field_82727_n) > 3.9F, "another type is learned apart");
    }

    @Test
    void adaptiveProgressIsSavedAndLoaded() {
        for (int i = 0; i < 30; i++)
            hit(DamageSource.field_82727_n);
        // Saves the live instance into a fresh tag and loads it into a new instance built from the
        // same core; keys, the hit count of 30 and progress must all match.
        Adaptive adaptive = ability(Adaptive.INSTANCE);
        Adaptive loaded = new Adaptive(Adaptive.INSTANCE);
        loaded.load(adaptive.save(new CompoundNBT()));
        assertEquals(adaptive.getAdaptedKeys(), loaded.getAdaptedKeys());
        String key = adaptive.getAdaptedKeys().iterator().next();
        assertEquals(30, loaded.getHitsFor(key));
        assertEquals(adaptive.getProgressFor(key), loaded.getProgressFor(key));
    }
}
