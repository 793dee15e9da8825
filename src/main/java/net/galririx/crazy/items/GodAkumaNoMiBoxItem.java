/*
 * Key-locked box that spends one key and itself for a roll on the loot table named by its tier
 * pair. On the server, use requires a key somewhere in the inventory and the main hand. It then
 * deletes one key and the box before generating loot and keeps the first non-empty stack.
 * Non-fruit rewards go into the inventory. A devil fruit is dropped when the player is already at
 * the fruit limit; otherwise it is added, marked INVENTORY in the one-fruit world data and
 * announced through an InventoryDevilFruitEvent.
 */
package net.galririx.crazy.items;

import com.google.common.collect.ImmutableSet;

import java.util.List;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameterSets;
import net.minecraft.loot.LootParameters;
import net.minecraft.loot.LootTable;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Util;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.OneFruitEntry;
import xyz.pixelatedw.mineminenomi.api.events.onefruit.InventoryDevilFruitEvent;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.data.world.OFPWWorldData;
import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;
import xyz.pixelatedw.mineminenomi.init.ModI18n;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class GodAkumaNoMiBoxItem extends Item {

	/**
	 * Tier 6 pair: getTierLevel reports the key, and the value names the crazyfruits god_box loot
	 * table rolled on use.
	 */
	public static final Pair<Integer, ResourceLocation> TIER_6_FRUITS = ImmutablePair.<Integer, ResourceLocation>of(6, new ResourceLocation("crazyfruits", "dfboxes/god_box"));
	private Pair<Integer, ResourceLocation> tier;
	
	public GodAkumaNoMiBoxItem(Pair<Integer, ResourceLocation> tier)
	{
		super((new Item.Properties()).func_200916_a(ModCreativeTabs.MISC).func_200917_a(1));
		this.tier = tier;
	}	
		
	/**
	 * Gives the lowest slot index holding a key, or -1; when the inventory has no key it also
	 * messages the player, so a negative result needs no further notice.
	 */
	public int getKeySlot(PlayerEntity player)
	{
		if(!player.field_71071_by.func_213902_a(ImmutableSet.of(ModItems.KEY.get())))
		{
			player.func_145747_a(new TranslationTextComponent(ModI18n.ITEM_MESSAGE_NEED_KEY), Util.field_240973_b_);
			return -1;
		}
		
		for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
		{
			ItemStack stack = player.field_71071_by.func_70301_a(i);
			if(stack != null && !stack.func_190926_b())
				if(stack.func_77973_b() == ModItems.KEY.get())
					return i;
		}
		
		return -1;
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand)
	{
		ItemStack itemStack = player.func_184586_b(hand);
		
		// The client only returns success; the inventory changes and the loot roll happen
		// server-side.
		if(world.field_72995_K == true)
			return ActionResult.func_226248_a_(itemStack);
		
		int keySlot = this.getKeySlot(player);
		if(keySlot < 0)
			return ActionResult.func_226251_d_(itemStack);
		
		// Off-hand use fails here, after the key lookup, so a keyless off-hand use has already
		// shown the need-key message.
		if(hand == Hand.OFF_HAND)
			return ActionResult.func_226251_d_(itemStack);
		
		// Remove the key and box from the player's inventory
		player.field_71071_by.func_70298_a(keySlot, 1);
		// Both items are gone before the roll, so no later branch refunds them; deleting the held
		// stack removes exactly one box because boxes stack to 1.
		player.field_71071_by.func_184437_d(itemStack);
		OFPWWorldData.get();
		// Get the loot table from the json list
		LootTable lootTable = player.field_70170_p.func_73046_m().func_200249_aQ().func_186521_a(this.tier.getValue());
		// The player is supplied as the this-entity parameter for the tier's table.
		LootContext.Builder builder = (new LootContext.Builder((ServerWorld)player.field_70170_p)).func_216015_a(LootParameters.field_216281_a, player);
		LootContext context = builder.func_216022_a(LootParameterSets.field_216260_a);
		List<ItemStack> stacks = lootTable.func_216113_a(context);
		
		// If the table yields only empty stacks this stays empty, and an empty stack fails the
		// AkumaNoMiItem test, so it takes the non-fruit path.
		ItemStack boxItemStack = ItemStack.field_190927_a;
		// Pick the first non-empty stack if any
		for(ItemStack stack : stacks) {
			if(stack == null || stack.func_190926_b())
				continue;
			boxItemStack = stack;
			break;
		}
		
		// if we got nothing, remove the box again and stop
		if(boxItemStack == null)
		{
			player.field_71071_by.func_184437_d(itemStack);
			return ActionResult.func_226248_a_(player.func_184586_b(hand));
		}
				
		// If the item is NOT a devil fruit, just give them that item
        if(!(boxItemStack.func_77973_b() instanceof AkumaNoMiItem))
    	{    		
            player.field_71071_by.func_70441_a(boxItemStack);
            return new ActionResult(ActionResultType.SUCCESS, player.func_184586_b(hand));            
    	}
        
		// When the limit is reached the fruit is dropped as an item entity at the player instead,
		// with no world data update or event.
		if(DevilFruitHelper.hasDFLimitInInventory(player))
		{
			player.func_71019_a(boxItemStack, true);
			return new ActionResult(ActionResultType.SUCCESS, player.func_184586_b(hand));
		}
        
        AkumaNoMiItem fruit = (AkumaNoMiItem) boxItemStack.func_77973_b();
        
        player.field_71071_by.func_70441_a(boxItemStack);
        
        // Update world data and post the inventory event
        OFPWWorldData worldProps = OFPWWorldData.get();
        // Both this note and the event's note include the box's name text.
        worldProps.updateOneFruit(fruit.getRegistryName(), player.func_110124_au(), OneFruitEntry.Status.INVENTORY, "Obtained from " + itemStack.func_151000_E().getString());

		InventoryDevilFruitEvent event = new InventoryDevilFruitEvent(player, fruit, "Obtained from " + itemStack.func_151000_E().getString());
		MinecraftForge.EVENT_BUS.post(event);
        
        return new ActionResult(ActionResultType.SUCCESS, player.func_184586_b(hand));
	}
	
	public int getTierLevel() {
		return this.tier.getKey().intValue();
	}
}
