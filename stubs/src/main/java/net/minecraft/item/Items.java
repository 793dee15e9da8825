// Plain stand-in for net.minecraft.item.Items, written for this project.
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla items the project uses, registered in ForgeRegistries.ITEMS; foods carry their vanilla food values. */
public class Items {
    public static final Item field_151025_P = register("bread", food(5, 0.6F));
    public static final Item field_151034_e = register("apple", food(4, 0.3F));
    public static final Item field_151042_j = register("iron_ingot", new Item.Properties());
    public static final Item field_151045_i = register("diamond", new Item.Properties());
    public static final Item field_151076_bf = register("chicken", food(2, 0.3F));
    public static final Item field_151077_bg = register("cooked_chicken", food(6, 0.6F));
    public static final Item field_151078_bh = register("rotten_flesh", food(4, 0.1F));
    public static final Item field_151082_bd = register("beef", food(3, 0.3F));
    public static final Item field_151083_be = register("cooked_beef", food(8, 0.8F));
    public static final Item field_151127_ba = register("melon_slice", food(2, 0.3F));
    public static final Item field_151147_al = register("porkchop", food(3, 0.3F));
    public static final Item field_151157_am = register("cooked_porkchop", food(8, 0.8F));
    public static final Item field_151168_bH = register("baked_potato", food(5, 0.6F));
    public static final Item field_151172_bF = register("carrot", food(3, 0.6F));
    public static final Item field_151174_bG = register("potato", food(1, 0.3F));
    public static final Item field_179561_bm = register("mutton", food(2, 0.3F));
    public static final Item field_179557_bn = register("cooked_mutton", food(6, 0.8F));
    public static final Item field_179558_bo = register("rabbit", food(3, 0.3F));
    public static final Item field_179559_bp = register("cooked_rabbit", food(5, 0.6F));
    /**
     * Stews and soups stack to 64 here and give no bowl back; in the game they stack to 1.
     */
    public static final Item field_179560_bq = register("rabbit_stew", food(10, 0.6F));
    public static final Item field_185164_cV = register("beetroot", food(1, 0.6F));
    public static final Item field_185165_cW = register("beetroot_soup", food(6, 0.6F));
    public static final Item field_196086_aW = register("cod", food(2, 0.1F));
    public static final Item field_196087_aX = register("salmon", food(2, 0.1F));
    public static final Item field_196089_aZ = register("pufferfish", food(1, 0.1F));
    public static final Item field_196102_ba = register("cooked_cod", food(5, 0.6F));
    public static final Item field_196104_bb = register("cooked_salmon", food(6, 0.8F));
    public static final Item field_196152_dE = register("firework_rocket", new Item.Properties());
    public static final Item field_222112_pR = register("sweet_berries", food(2, 0.1F));
    public static final Item GLASS_BOTTLE = register("glass_bottle", new Item.Properties());
    /**
     * Stacks to 64 here, not 16 as in the game, and gives no bottle back when drunk.
     */
    public static final Item HONEY_BOTTLE = register("honey_bottle", food(6, 0.1F));

    /**
     * Foods here carry only hunger and saturation, with no status effects such as rotten flesh's
     * hunger or pufferfish's poison.
     */
    private static Item.Properties food(int healing, float saturation) {
        return new Item.Properties().func_221540_a(new Food.Builder().func_221456_a(healing).func_221454_a(saturation).func_221453_d());
    }

    private static Item register(String id, Item.Properties properties) {
        Item item = new Item(properties).setRegistryName(new ResourceLocation("minecraft", id));
        ForgeRegistries.ITEMS.register(item);
        return item;
    }

    /** Makes sure the items above are registered (class initialisation). */
    static void init() {
    }
}
