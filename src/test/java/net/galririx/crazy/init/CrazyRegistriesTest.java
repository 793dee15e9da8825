/*
 * Tests that the mod's registrations are in place under the "crazyfruits" namespace. It looks them
 * up in the Forge registries and checks the type of each, plus the soldier's 24 maximum health and
 * that the banana item uses CrazyFoods.BANANA. On the client side, every particle type needs a
 * SimpleParticle factory whose texture matches the same-named field in CrazyResources. It also
 * checks particle effects and animations from their holder classes.
 */
package net.galririx.crazy.init;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;

import net.galririx.crazy.abilities.sanpo.AirWalkPlatformBlock;
import net.galririx.crazy.abilities.sanpo.AirWalkPlatformTileEntity;
import net.galririx.crazy.animations.CartwheelAnimation;
import net.galririx.crazy.animations.ChargingStance;
import net.galririx.crazy.animations.HandRubAnimation;
import net.galririx.crazy.animations.HeadsUpAnimation;
import net.galririx.crazy.animations.TornadoLimbsAnimation;
import net.galririx.crazy.blocks.AcidBlock;
import net.galririx.crazy.blocks.PlasmaBlock;
import net.galririx.crazy.blocks.SekiBlock;
import net.galririx.crazy.effects.HoneyStuckEffect;
import net.galririx.crazy.effects.MucusVisionEffect;
import net.galririx.crazy.effects.SoakedEffect;
import net.galririx.crazy.entities.NewTornadoEntity;
import net.galririx.crazy.entities.SeaStoneSoldierEntity;
import net.galririx.crazy.ModTest;
import net.galririx.crazy.particles.effects.AmmoniaParticleEffect;
import net.galririx.crazy.particles.effects.SplashParticleEffect;
import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.particles.SimpleParticle;

class CrazyRegistriesTest extends ModTest {
    private static ResourceLocation id(String path) {
        // Every id here uses the "crazyfruits" namespace.
        return new ResourceLocation("crazyfruits", path);
    }

    @Test
    void blocksEffectsEntitiesAndSoundsAreRegisteredUnderTheModsIds() {
        assertTrue(ForgeRegistries.BLOCKS.getValue(id("seki_block")) instanceof SekiBlock);
        assertTrue(ForgeRegistries.BLOCKS.getValue(id("plasma_block")) instanceof PlasmaBlock);
        assertTrue(ForgeRegistries.BLOCKS.getValue(id("acid_block")) instanceof AcidBlock);
        assertTrue(ForgeRegistries.BLOCKS.getValue(id("air_walk_platform")) instanceof AirWalkPlatformBlock);
        // The tile entity type is checked by creating an instance with func_200968_a and testing
        // its class.
        assertTrue(ForgeRegistries.TILE_ENTITIES.getValue(id("air_walk_platform")).func_200968_a() instanceof AirWalkPlatformTileEntity);

        assertTrue(ForgeRegistries.POTIONS.getValue(id("honey_stuck")) instanceof HoneyStuckEffect);
        assertTrue(ForgeRegistries.POTIONS.getValue(id("soaked")) instanceof SoakedEffect);
        assertTrue(ForgeRegistries.POTIONS.getValue(id("mucus_vision")) instanceof MucusVisionEffect);

        assertTrue(ForgeRegistries.ENTITIES.getValue(id("new_tornado")).func_200721_a(world) instanceof NewTornadoEntity);
        SeaStoneSoldierEntity soldier = (SeaStoneSoldierEntity) ForgeRegistries.ENTITIES.getValue(id("sea_stone_soldier")).func_200721_a(world);
        // 24 is read from a freshly created soldier, so its attributes must be registered before
        // it is built.
        assertEquals(24, soldier.func_110138_aP(), "its attributes were created on the mod bus");

        assertSame(CrazySounds.TRANSFORM_SFX.get(), ForgeRegistries.SOUND_EVENTS.getValue(id("lightning_transformation")));
        // The banana item's func_219967_s must return the same CrazyFoods.BANANA object.
        assertSame(CrazyFoods.BANANA, ForgeRegistries.ITEMS.getValue(id("banana")).func_219967_s());
    }

    @Test
    void everyParticleTypeHasItsTextureOnTheClient() throws Exception {
        // Every public field of CrazyParticleTypes is taken as a RegistryObject. The cast fails
        // for any other kind.
        for (Field f : CrazyParticleTypes.class.getFields()) {
            Object type = ((RegistryObject<?>) f.get(null)).get();
            // Reads the client particle manager's factory map and casts the entry to
            // SimpleParticle.Factory.
            SimpleParticle.Factory factory = (SimpleParticle.Factory) Minecraft.func_71410_x().field_71452_i.factories.get(type);
            assertNotNull(factory, f.getName() + " has no particle factory");
            // getField throws if CrazyResources has no field of the same name. Particle types and
            // texture fields therefore have to be named alike.
            assertEquals(CrazyResources.class.getField(f.getName()).get(null), factory.texture, f.getName());
        }
    }

    @Test
    void particleEffectsAndAnimationsAreRegistered() {
        assertEquals(id("ammonia"), CrazyParticleEffects.AMMONIA.get().getRegistryName());
        assertTrue(CrazyParticleEffects.AMMONIA.get() instanceof AmmoniaParticleEffect);
        assertTrue(CrazyParticleEffects.SPLASH.get() instanceof SplashParticleEffect);

        assertTrue(CrazyAnimations.CART_WHEEL.getAnimation() instanceof CartwheelAnimation);
        assertTrue(CrazyAnimations.TORNADO_LIMBS.getAnimation() instanceof TornadoLimbsAnimation);
        assertTrue(CrazyAnimations.CHARGING_STANCE.getAnimation() instanceof ChargingStance);
        assertTrue(CrazyAnimations.HAND_RUBBING.getAnimation() instanceof HandRubAnimation);
        assertTrue(CrazyAnimations.HEADS_UP.getAnimation() instanceof HeadsUpAnimation);
        // The animation's id uses the mod namespace and the path heads_up.
        assertEquals(id("heads_up"), CrazyAnimations.HEADS_UP.getId());
    }
}
