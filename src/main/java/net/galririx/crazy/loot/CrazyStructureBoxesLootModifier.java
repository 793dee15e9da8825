/*
 * Adds rare tier-5 and tier-6 box items to loot built from chosen structure loot tables. Forge
 * passes each generated loot list to doApply, which returns it untouched unless the table id
 * passes isTargetMmnmStructureLootTable. For a matching table it makes two separate random rolls
 * and appends one box per success. The nested Serializer creates instances without reading any
 * JSON fields.
 */
package net.galririx.crazy.loot;

import com.google.gson.JsonObject;

import java.util.List;

import net.galririx.crazy.init.CrazyItems;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.common.loot.LootModifier;

public class CrazyStructureBoxesLootModifier extends LootModifier
{
    /**
     * Each chance is compared against nextDouble() in [0,1): 0.01 gives a tier-5 box in about 1 of
     * 100 matching tables, and 0.005 gives a tier-6 box in about 1 of 200.
     */
    private static final double CHAOS_BOX_CHANCE = 0.01;
    private static final double GOD_BOX_CHANCE = 0.005;

    public CrazyStructureBoxesLootModifier()
    {
        // The condition array is empty, so every restriction on when boxes appear comes from the
        // checks inside doApply.
        super(new ILootCondition[0]);
    }

    @Override
    protected List<ItemStack> doApply(List<ItemStack> generatedLoot, LootContext context)
    {
        // Without an id the table cannot be matched by namespace or path, so the loot passes
        // through unchanged.
        ResourceLocation lootTableId = context.getQueriedLootTableId();
        if (lootTableId == null)
            return generatedLoot;

        if (!this.isTargetMmnmStructureLootTable(lootTableId))
            return generatedLoot;

        // Both rolls always run, each drawing its own number, so one table can gain both boxes,
        // about 0.01 × 0.005 = 0.00005 of the time. The list is changed in place and then
        // returned.
        if (context.func_216032_b().nextDouble() < CHAOS_BOX_CHANCE)
            generatedLoot.add(new ItemStack(CrazyItems.TIER_5_BOX.get()));

        if (context.func_216032_b().nextDouble() < GOD_BOX_CHANCE)
            generatedLoot.add(new ItemStack(CrazyItems.TIER_6_BOX.get()));

        return generatedLoot;
    }

    /**
     * Checks that the loot table belongs to a structure we want.
     *
     * - Checks for "category" keywords in the loot table path.
     * - Only applies to loot tables under the "mineminenomi" and "cartaddon" namespaces.
     *
     * Categories:
     * - marine base (large)
     * - pirate ship (large)
     * - marine battleship (we include "marine" + "battleship"/"battle")
     */
    private boolean isTargetMmnmStructureLootTable(ResourceLocation lootTableId)
    {
        String namespace = lootTableId.func_110624_b();
        String path = lootTableId.func_110623_a();

        if (!namespace.equals("mineminenomi") && !namespace.equals("cartaddon"))
            return false;

        // Normalize to simplify contains() checks (supports marine_base / marine-base / marine/base)
        String cleaned = path
                .toLowerCase()
                .replace("_", "")
                .replace("-", "")
                .replace("/", "");

        // Keywords may appear anywhere and in any order in the cleaned path, so
        // "chests/large_marine_base" becomes "chestslargemarinebase" and matches.
        boolean marineLargeBase =
                cleaned.contains("marine") &&
                cleaned.contains("large") &&
                cleaned.contains("base");

        boolean pirateLargeShip =
                cleaned.contains("pirate") &&
                cleaned.contains("large") &&
                cleaned.contains("ship");

        boolean marineBattleship =
                cleaned.contains("marine") &&
                (cleaned.contains("battleship") || cleaned.contains("battle"));

        return marineLargeBase || pirateLargeShip || marineBattleship;
    }

    /**
     * read ignores the JSON object and the conditions passed in and returns a fresh modifier.
     * write emits an empty object because the modifier has no configurable state.
     */
    public static class Serializer extends GlobalLootModifierSerializer<CrazyStructureBoxesLootModifier>
    {
        @Override
        public CrazyStructureBoxesLootModifier read(ResourceLocation location, JsonObject object, ILootCondition[] conditions)
        {
            return new CrazyStructureBoxesLootModifier();
        }

        @Override
        public JsonObject write(CrazyStructureBoxesLootModifier instance)
        {
            return new JsonObject();
        }
    }
}
