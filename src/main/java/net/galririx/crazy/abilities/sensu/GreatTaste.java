/*
 * Gives extra status effects to a player who finishes eating food while holding this passive
 * ability. The ability instance does nothing per tick. The work happens in a static handler on the
 * Forge event bus, which receives every item-use-finish event. It keeps only server-side players
 * finishing a food item, looks up their ability data and, if this ability is present, applies four
 * effects.
 */
package net.galririx.crazy.abilities.sensu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

@Mod.EventBusSubscriber(modid = "crazyfruits")
public class GreatTaste extends PassiveAbility2 {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("examplemod", "great_taste", new Pair[] { ImmutablePair.of("Great Taste: Anything the user eats tastes magically amazing, granting the effects of an Enchanted Golden Apple on top of the food’s usual effects.", null) });

	public GreatTaste(AbilityCore<GreatTaste> core) {
		super(core);
		// Empty callback: the passive has no per-tick behavior, and holding it is what the event
		// handler checks for.
		super.addDuringPassiveEvent(user -> {
		});
	}

	@SubscribeEvent
	public static void onFoodFinished(LivingEntityUseItemEvent.Finish event) {
		LivingEntity entity = event.getEntityLiving();
		if (!(entity instanceof PlayerEntity))
			return;

		if (entity.field_70170_p.field_72995_K)
			return;

		PlayerEntity player = (PlayerEntity) entity;
		ItemStack used = event.getItem();
		if (used == null || used.func_190926_b() || !used.func_77973_b().func_219971_r())
			return;

		IAbilityData abilityData = AbilityDataCapability.get(player);
		if (abilityData == null)
			return;

		// INSTANCE is declared further down but is set during class initialization, before any
		// event can reach this handler.
		if (!abilityData.hasPassiveAbility(INSTANCE))
			return;

		// Durations are in ticks at 20 per second: 400 ticks (20 s) at amplifier 1, meaning level
		// II; 2400 ticks (2 min) at amplifier 3; and 6000 ticks (5 min) twice at amplifier 0.
		player.func_195064_c(new EffectInstance(Effects.field_76428_l, 20 * 20, 1, false, true));
		player.func_195064_c(new EffectInstance(Effects.field_76444_x, 20 * 120, 3, false, true));
		player.func_195064_c(new EffectInstance(Effects.field_76429_m, 20 * 300, 0, false, true));
		player.func_195064_c(new EffectInstance(Effects.field_76426_n, 20 * 300, 0, false, true));
	}

	public static final AbilityCore<GreatTaste> INSTANCE = new AbilityCore.Builder<GreatTaste>("Great Taste", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, GreatTaste::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
			.build();

}
