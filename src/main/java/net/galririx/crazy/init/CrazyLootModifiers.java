/*
 * Adds the structure boxes loot modifier serializer to Forge's global loot modifier registry on
 * the mod event bus.
 */
package net.galririx.crazy.init;

import net.galririx.crazy.loot.CrazyStructureBoxesLootModifier;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "crazyfruits", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CrazyLootModifiers {

    /**
     * Forge raises this event when the serializer registry opens. The id
     * crazyfruits:structure_boxes is the name that loot modifier data uses to select this
     * serializer.
     */
    @SubscribeEvent
    public static void registerLootModifiers(final RegistryEvent.Register<GlobalLootModifierSerializer<?>> event) {
        event.getRegistry().register(new CrazyStructureBoxesLootModifier.Serializer().setRegistryName("crazyfruits", "structure_boxes"));

    }

}
