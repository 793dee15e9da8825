/*
 * Declares the mod's weapon items through WyRegistry.registerItem, each built by a supplier, so an
 * item object is only constructed when its supplier is invoked. The swords and staffs take repair
 * ingredients and rust immunity through chained setters, the ability swords wrap an ability
 * instance, and the single gun is tuned with its own chain of setters.
 */
package net.galririx.crazy.init;

import net.galririx.crazy.abilities.hemo.BloodSickle;
import net.galririx.crazy.abilities.hone.BoneLance;
import net.galririx.crazy.abilities.seki.OilSpear;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.IItemProvider;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

import xyz.pixelatedw.mineminenomi.items.weapons.AbilitySwordItem;
import xyz.pixelatedw.mineminenomi.items.weapons.DyeableModSwordItem;
import xyz.pixelatedw.mineminenomi.items.weapons.ModGunItem;
import xyz.pixelatedw.mineminenomi.items.weapons.ModSwordItem;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class CrazyWeapons
{
	public static final RegistryObject<ModSwordItem> FORK = WyRegistry.registerItem("Fork", () -> new ModSwordItem(6, -2.0f, 500).setRepairIngredient(Ingredient.func_199804_a(new IItemProvider[] { Items.field_151042_j })).setRustImmunity());
	/**
	 * The chained setter's result is cast back so the supplier yields the field's
	 * DyeableModSwordItem type. Unlike FORK and ESPER_STAFF, SICKLE gets no setRustImmunity call.
	 */
	public static final RegistryObject<DyeableModSwordItem> SICKLE = WyRegistry.registerItem("Sickle", () -> (DyeableModSwordItem) new DyeableModSwordItem(10, -1.5f, 750).setRepairIngredient(Ingredient.func_199804_a(new IItemProvider[] { Items.field_151042_j })));
	public static final RegistryObject<AbilitySwordItem> BONE_LANCE = WyRegistry.registerItem("Bone Lance", () -> new AbilitySwordItem(BoneLance.INSTANCE, 15));
	public static final RegistryObject<AbilitySwordItem> BLOOD_SICKLE = WyRegistry.registerItem("Blood Sickle", () -> new AbilitySwordItem(BloodSickle.INSTANCE, 20));
	public static final RegistryObject<AbilitySwordItem> OIL_SPEAR = WyRegistry.registerItem("Oil Spear", () -> new AbilitySwordItem(OilSpear.INSTANCE, 15));
	/**
	 * BONE_SWORD and CAINE_STAFF wrap the same BoneLance.INSTANCE as BONE_LANCE, differing only in
	 * the second argument: 20 instead of 15.
	 */
	public static final RegistryObject<AbilitySwordItem> BONE_SWORD = WyRegistry.registerItem("Bone Sword", () -> new AbilitySwordItem(BoneLance.INSTANCE, 20));
	public static final RegistryObject<ModSwordItem> ESPER_STAFF = WyRegistry.registerItem("Esper Staff", () -> new ModSwordItem(11, -1.0f, 1500).setRepairIngredient(Ingredient.func_199804_a(new IItemProvider[] { Items.field_151045_i })).setRustImmunity());
	public static final RegistryObject<ModGunItem> URANUS = WyRegistry.registerItem("Uranus", () -> new ModGunItem(200).setShotCooldown(15).setReloadCooldown(40).setBulletAccuracy(1.0F).setBulletSpeed(3.0F).setDamageMultiplier(1.6F).setGunpowderLimit(5));
	public static final RegistryObject<AbilitySwordItem> CAINE_STAFF = WyRegistry.registerItem("Caine Staff", () -> new AbilitySwordItem(BoneLance.INSTANCE, 20));

	/**
	 * The body is empty, but a call still initializes the class, which runs every registerItem
	 * initializer above.
	 */
	public static void register(IEventBus eventBus)
	{
		
	}
}
