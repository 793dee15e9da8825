/*
 * Checks that every fruit declared on CrazyAbilities is registered along with its abilities, and
 * that eating a fruit gives a player each of those abilities. Both tests use fruits(), which finds
 * the fruits by reflection, so a new fruit field is picked up without changes here.
 */
package net.galririx.crazy;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryManager;

import org.junit.jupiter.api.Test;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

class StartTest extends ModTest {
    private static List<AkumaNoMiItem> fruits() throws IllegalAccessException {
        List<AkumaNoMiItem> fruits = new ArrayList<>();
        // getFields sees only public fields, and get(null) reads them as statics. The exact type
        // match skips fields typed as a subclass of AkumaNoMiItem.
        for (Field field : CrazyAbilities.class.getFields())
            if (field.getType() == AkumaNoMiItem.class)
                fruits.add((AkumaNoMiItem) field.get(null));
        return fruits;
    }

    @Test
    void everyFruitIsRegisteredWithItsAbilities() throws IllegalAccessException {
        List<AkumaNoMiItem> fruits = fruits();
        // Holds only while exactly 39 such fields exist, so adding or removing a fruit means
        // changing this number.
        assertEquals(39, fruits.size());
        for (AkumaNoMiItem fruit : fruits) {
            // The expected id is the fruit's name run through WyHelper.getResourceName in the
            // crazyfruits namespace, and assertSame demands that exact object from the registry.
            ResourceLocation id = new ResourceLocation("crazyfruits", WyHelper.getResourceName(fruit.getDevilFruitName()));
            assertSame(fruit, ForgeRegistries.ITEMS.getValue(id), id.toString());
            for (AbilityCore<?> core : fruit.getAbilities())
                if (core != null)
                    assertNotNull(RegistryManager.ACTIVE.getRegistry(AbilityCore.class).getKey(core), core.getName() + " of " + fruit.getDevilFruitName());
        }
    }

    @Test
    void aPlayerGivenAFruitHoldsItsAbilities() throws IllegalAccessException {
        for (AkumaNoMiItem fruit : fruits()) {
            // For each fruit, a player named Eater joins at x 2.5, z 0.5 and eats it, instead of
            // the shared player from ModTest.
            ServerPlayerEntity eater = ModLoader.join(server, "Eater", 2.5, 0.5);
            fruit.func_77654_b(new ItemStack(fruit), world, eater);
            for (AbilityCore<?> core : fruit.getAbilities())
                if (core != null)
                    assertNotNull(AbilityDataCapability.get(eater).getEquippedOrPassiveAbility(core), core.getName() + " of " + fruit.getDevilFruitName());
        }
    }
}
