/*
 * Spawns each particle effect held in CrazyParticleEffects at a fixed spot on the test world and
 * requires each one to add more than one particle. The effects are found by reflection over the
 * public fields. Each field must be static and hold a RegistryObject whose value is a
 * ParticleEffect, or the get or the casts throw. Only WindTornadoParticleEffect gets details, with
 * size 15.
 */
package net.galririx.crazy.particles.effects;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;

import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraftforge.fml.RegistryObject;

import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

class ParticleEffectsTest extends ModTest {
    @Test
    void everyEffectSpawnsItsParticlesOnTheWorld() throws Exception {
        WindTornadoParticleEffect.Details tornado = new WindTornadoParticleEffect.Details();
        tornado.setSize(15);
        for (Field f : CrazyParticleEffects.class.getFields()) {
            ParticleEffect<?> effect = (ParticleEffect<?>) ((RegistryObject<?>) f.get(null)).get();
            // Clearing first makes the count below belong to this effect alone.
            world.spawnedParticles.clear();
            WyHelper.spawnParticleEffect(effect, player, 0.5, 64, 0.5, effect instanceof WindTornadoParticleEffect ? tornado : null);
            assertTrue(world.spawnedParticles.size() > 1, f.getName() + " spawned " + world.spawnedParticles);
        }
    }
}
