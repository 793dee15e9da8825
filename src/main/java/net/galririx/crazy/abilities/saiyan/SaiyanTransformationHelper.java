/*
 * Adds or removes a set of up to 25 total-multiply attribute modifiers on a living entity so the
 * set can later be found and taken off again. applyMultiplierSet and removeMultiplierSet walk the
 * same attribute list, and each slot gets a UUID built from the caller's prefix and a fixed index
 * from 1 to 25. Removal only finds what apply added when both calls use the same prefix.
 * Attributes from the Forge and ModAttributes registries are wrapped so that a failure on one of
 * them is swallowed and the remaining slots still run.
 */
package net.galririx.crazy.abilities.saiyan;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraftforge.common.ForgeMod;

import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class SaiyanTransformationHelper {
	private SaiyanTransformationHelper() {
	}

	/**
	 * Applies one multiplier to every listed attribute, labelled with name. Calling it again with
	 * the same prefix replaces the earlier values instead of stacking, because applyMultiplier
	 * first removes any modifier already holding that slot's UUID.
	 */
	public static void applyMultiplierSet(LivingEntity user, String name, double multiplier, String uuidPrefix) {
		// MULTIPLY_TOTAL scales a value by (1 + amount), so the multiplier is shifted down by one:
		// 2.0 gives 1.0 and doubles the attribute, 1.0 gives 0.0 and leaves it unchanged, and 0.5
		// gives -0.5 and halves it.
		double amount = multiplier - 1.0D;
		applyMultiplier(user, Attributes.field_233818_a_, uuid(uuidPrefix, 1), name + " Max Health", amount);
		applyMultiplier(user, Attributes.field_233819_b_, uuid(uuidPrefix, 2), name + " Follow Range", amount);
		applyMultiplier(user, Attributes.field_233820_c_, uuid(uuidPrefix, 3), name + " Knockback Resistance", amount);
		applyMultiplier(user, Attributes.field_233821_d_, uuid(uuidPrefix, 4), name + " Movement Speed", amount);
		applyMultiplier(user, Attributes.field_233822_e_, uuid(uuidPrefix, 5), name + " Flying Speed", amount);
		applyMultiplier(user, Attributes.field_233823_f_, uuid(uuidPrefix, 6), name + " Attack Damage", amount);
		applyMultiplier(user, Attributes.field_233824_g_, uuid(uuidPrefix, 7), name + " Attack Knockback", amount);
		applyMultiplier(user, Attributes.field_233825_h_, uuid(uuidPrefix, 8), name + " Attack Speed", amount);
		applyMultiplier(user, Attributes.field_233826_i_, uuid(uuidPrefix, 9), name + " Armor", amount);
		applyMultiplier(user, Attributes.field_233827_j_, uuid(uuidPrefix, 10), name + " Armor Toughness", amount);
		applyMultiplier(user, Attributes.field_233828_k_, uuid(uuidPrefix, 11), name + " Luck", amount);
		// The try covers both the registry lookup and the apply, so any failure here skips only
		// slot 12.
		try {
			applyMultiplier(user, ForgeMod.REACH_DISTANCE.get(), uuid(uuidPrefix, 12), name + " Reach", amount);
		} catch (Throwable ignored) {
		}

		// Each attribute's index must match the one used in removeMultiplierSet, or removal will
		// miss that modifier.
		tryApplyMultiplier(user, ModAttributes.FALL_RESISTANCE.get(), uuid(uuidPrefix, 13), name + " Fall Resistance", amount);
		tryApplyMultiplier(user, ModAttributes.JUMP_HEIGHT.get(), uuid(uuidPrefix, 14), name + " Jump Height", amount);
		tryApplyMultiplier(user, ModAttributes.REGEN_RATE.get(), uuid(uuidPrefix, 15), name + " Regen Rate", amount);
		tryApplyMultiplier(user, ModAttributes.STEP_HEIGHT.get(), uuid(uuidPrefix, 16), name + " Step Height", amount);
		tryApplyMultiplier(user, ModAttributes.DAMAGE_REDUCTION.get(), uuid(uuidPrefix, 17), name + " Damage Reduction", amount);
		tryApplyMultiplier(user, ModAttributes.ATTACK_RANGE.get(), uuid(uuidPrefix, 18), name + " Attack Range", amount);
		tryApplyMultiplier(user, ModAttributes.PUNCH_DAMAGE.get(), uuid(uuidPrefix, 19), name + " Punch Damage", amount);
		tryApplyMultiplier(user, ModAttributes.TIME_PROGRESSION.get(), uuid(uuidPrefix, 20), name + " Time Progression", amount);
		tryApplyMultiplier(user, ModAttributes.FLOATING_TIME.get(), uuid(uuidPrefix, 21), name + " Floating Time", amount);
		tryApplyMultiplier(user, ModAttributes.TOUGHNESS.get(), uuid(uuidPrefix, 22), name + " Toughness", amount);
		tryApplyMultiplier(user, ModAttributes.GCD.get(), uuid(uuidPrefix, 23), name + " GCD", amount);
		tryApplyMultiplier(user, ModAttributes.MINING_SPEED.get(), uuid(uuidPrefix, 24), name + " Mining Speed", amount);
		tryApplyMultiplier(user, ModAttributes.FAUX_PROTECTION.get(), uuid(uuidPrefix, 25), name + " Faux Protection", amount);
	}

	/**
	 * Drops whatever applyMultiplierSet added under this prefix. A slot with no matching UUID is
	 * left alone, so calling this twice, or before any apply, has no further effect.
	 */
	public static void removeMultiplierSet(LivingEntity user, String uuidPrefix) {
		removeModifier(user, Attributes.field_233818_a_, uuid(uuidPrefix, 1));
		removeModifier(user, Attributes.field_233819_b_, uuid(uuidPrefix, 2));
		removeModifier(user, Attributes.field_233820_c_, uuid(uuidPrefix, 3));
		removeModifier(user, Attributes.field_233821_d_, uuid(uuidPrefix, 4));
		removeModifier(user, Attributes.field_233822_e_, uuid(uuidPrefix, 5));
		removeModifier(user, Attributes.field_233823_f_, uuid(uuidPrefix, 6));
		removeModifier(user, Attributes.field_233824_g_, uuid(uuidPrefix, 7));
		removeModifier(user, Attributes.field_233825_h_, uuid(uuidPrefix, 8));
		removeModifier(user, Attributes.field_233826_i_, uuid(uuidPrefix, 9));
		removeModifier(user, Attributes.field_233827_j_, uuid(uuidPrefix, 10));
		removeModifier(user, Attributes.field_233828_k_, uuid(uuidPrefix, 11));
		try {
			removeModifier(user, ForgeMod.REACH_DISTANCE.get(), uuid(uuidPrefix, 12));
		} catch (Throwable ignored) {
		}

		tryRemoveModifier(user, ModAttributes.FALL_RESISTANCE.get(), uuid(uuidPrefix, 13));
		tryRemoveModifier(user, ModAttributes.JUMP_HEIGHT.get(), uuid(uuidPrefix, 14));
		tryRemoveModifier(user, ModAttributes.REGEN_RATE.get(), uuid(uuidPrefix, 15));
		tryRemoveModifier(user, ModAttributes.STEP_HEIGHT.get(), uuid(uuidPrefix, 16));
		tryRemoveModifier(user, ModAttributes.DAMAGE_REDUCTION.get(), uuid(uuidPrefix, 17));
		tryRemoveModifier(user, ModAttributes.ATTACK_RANGE.get(), uuid(uuidPrefix, 18));
		tryRemoveModifier(user, ModAttributes.PUNCH_DAMAGE.get(), uuid(uuidPrefix, 19));
		tryRemoveModifier(user, ModAttributes.TIME_PROGRESSION.get(), uuid(uuidPrefix, 20));
		tryRemoveModifier(user, ModAttributes.FLOATING_TIME.get(), uuid(uuidPrefix, 21));
		tryRemoveModifier(user, ModAttributes.TOUGHNESS.get(), uuid(uuidPrefix, 22));
		tryRemoveModifier(user, ModAttributes.GCD.get(), uuid(uuidPrefix, 23));
		tryRemoveModifier(user, ModAttributes.MINING_SPEED.get(), uuid(uuidPrefix, 24));
		tryRemoveModifier(user, ModAttributes.FAUX_PROTECTION.get(), uuid(uuidPrefix, 25));
	}

	/**
	 * Returns without effect when the attribute is null or the entity has no instance for it, so
	 * an attribute the entity lacks is skipped instead of failing.
	 */
	private static void applyMultiplier(LivingEntity user, Attribute attribute, UUID uuid, String name, double amount) {
		if (attribute == null)
			return;

		ModifiableAttributeInstance instance = user.func_110148_a(attribute);
		if (instance == null)
			return;

		// Taking off the existing modifier with this UUID keeps at most one modifier per slot. A
		// different prefix gives different UUIDs, and those sets multiply together: 2.0 and 3.0
		// give six times the value.
		AttributeModifier old = instance.func_111127_a(uuid);
		if (old != null)
			instance.func_111124_b(old);

		AttributeModifier modifier = new AttributeModifier(uuid, name, amount, AttributeModifier.Operation.MULTIPLY_TOTAL);
		instance.func_233767_b_(modifier);
	}

	/**
	 * Discards any Throwable raised inside applyMultiplier, so one failing attribute does not stop
	 * the rest of the set.
	 */
	private static void tryApplyMultiplier(LivingEntity user, Attribute attribute, UUID uuid, String name, double amount) {
		try {
			applyMultiplier(user, attribute, uuid, name, amount);
		} catch (Throwable ignored) {
		}
	}

	private static void removeModifier(LivingEntity user, Attribute attribute, UUID uuid) {
		if (attribute == null)
			return;

		ModifiableAttributeInstance instance = user.func_110148_a(attribute);
		if (instance == null)
			return;

		AttributeModifier old = instance.func_111127_a(uuid);
		if (old != null)
			instance.func_111124_b(old);
	}

	private static void tryRemoveModifier(LivingEntity user, Attribute attribute, UUID uuid) {
		try {
			removeModifier(user, attribute, uuid);
		} catch (Throwable ignored) {
		}
	}

	// Deterministic per prefix and slot so the same modifier can be found again for removal
	private static UUID uuid(String prefix, int index) {
		// Hashes the string prefix, underscore, index. For example, prefix form and index 4 give
		// the bytes of form_4, so the UUID depends only on that string and is the same on every
		// call.
		return UUID.nameUUIDFromBytes((prefix + "_" + index).getBytes());
	}
}
