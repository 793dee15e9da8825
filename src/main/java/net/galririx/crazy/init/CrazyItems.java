/*
 * Declares seven items, including two fruit boxes that are each built over their own tier list, as
 * entries in the shared item register. It also attaches that register to an event bus.
 */
package net.galririx.crazy.init;

import net.galririx.crazy.api.enums.CrazyFruitsRegistry;
import net.galririx.crazy.items.Banana;
import net.galririx.crazy.items.CompressedObjectItem;
import net.galririx.crazy.items.CrimszsAkumaNoMiBoxItem;
import net.galririx.crazy.items.CursedBoneItem;
import net.galririx.crazy.items.EnergyBatteryItem;
import net.galririx.crazy.items.GodAkumaNoMiBoxItem;
import net.galririx.crazy.items.PocketDomainItem;
import net.minecraft.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

public class CrazyItems
{
    /**
     * The tier list is read inside the supplier, so it is taken when the box item is created, not
     * when this class loads.
     */
    public static final RegistryObject<CrimszsAkumaNoMiBoxItem> TIER_5_BOX = CrazyFruitsRegistry.registerItem("Chaos Box", () -> new CrimszsAkumaNoMiBoxItem(CrimszsAkumaNoMiBoxItem.TIER_5_FRUITS));
    public static final RegistryObject<GodAkumaNoMiBoxItem> TIER_6_BOX = CrazyFruitsRegistry.registerItem("God Box", () -> new GodAkumaNoMiBoxItem(GodAkumaNoMiBoxItem.TIER_6_FRUITS));


    /**
     * Registered names are display strings as written; the compressed object entry is named
     * "Compress Object".
     */
    public static final RegistryObject<Item> BATTERY = CrazyFruitsRegistry.registerItem("Battery", EnergyBatteryItem::new);
    public static final RegistryObject<Item> CURSED_BONE = CrazyFruitsRegistry.registerItem("Cursed Bone", CursedBoneItem::new);
    public static final RegistryObject<Item> BANANA = CrazyFruitsRegistry.registerItem("Banana", Banana::new);
    public static final RegistryObject<Item> COMPRESSED_OBJECT = CrazyFruitsRegistry.registerItem("Compress Object", CompressedObjectItem::new);
    public static final RegistryObject<Item> POCKET_DOMAIN = CrazyFruitsRegistry.registerItem("Pocket Domain", PocketDomainItem::new);
    /**
     * Static field initializers run before this body, so all seven items are queued when the
     * register is attached.
     */
    public static void register(IEventBus eventBus)
    {
        CrazyFruitsRegistry.ITEMS.register(eventBus);
    }
}
