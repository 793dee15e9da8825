/*
 * Gives players who hold this ability flat additive attribute bonuses at night, and swaps in a set
 * of exactly doubled bonuses on a full moon in the overworld. A static player-tick handler finds
 * the ability in the player's ability data, checking the passive slot first and the equipped slot
 * second, then either calls updateMoonBlessing or strips every bonus. Each tier uses its own nine
 * fixed modifier UUIDs. Adding and removing are idempotent, because addModifier skips a UUID that
 * is already present and removeModifier skips one that is absent. No state lives on the ability
 * instance; the player's attribute instances carry it from tick to tick.
 */
package net.galririx.crazy.abilities.tsuki;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

@Mod.EventBusSubscriber(
        modid = "crazyfruits"
)
public class MoonBlessingAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION;
    /**
     * Serves as the lookup key in onPlayerTick for both getPassiveAbility and getEquippedAbility.
     */
    public static final AbilityCore<MoonBlessingAbility> INSTANCE;
    /**
     * Base-tier UUIDs, one per attribute. They differ from the FULL_ ones, so each tier can be
     * removed on its own and the swap between tiers removes exactly one of them.
     */
    private static final UUID BASE_ARMOR_UUID;
    private static final UUID BASE_ARMOR_TOUGHNESS_UUID;
    private static final UUID BASE_DAMAGE_UUID;
    private static final UUID BASE_KNOCKBACK_UUID;
    private static final UUID BASE_SPEED_UUID;
    private static final UUID BASE_FALL_UUID;
    private static final UUID BASE_JUMP_UUID;
    private static final UUID BASE_SWIM_UUID;
    private static final UUID BASE_REGEN_UUID;
    /**
     * Full-moon tier UUIDs, kept separate from the base ones so that a full-moon night carries
     * only the doubled values; armor, for example, is +10 rather than +5 plus +10.
     */
    private static final UUID FULL_ARMOR_UUID;
    private static final UUID FULL_ARMOR_TOUGHNESS_UUID;
    private static final UUID FULL_DAMAGE_UUID;
    private static final UUID FULL_KNOCKBACK_UUID;
    private static final UUID FULL_SPEED_UUID;
    private static final UUID FULL_FALL_UUID;
    private static final UUID FULL_JUMP_UUID;
    private static final UUID FULL_SWIM_UUID;
    private static final UUID FULL_REGEN_UUID;

    public MoonBlessingAbility(AbilityCore<MoonBlessingAbility> core) {
        super(core);
        this.isNew = true;
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The player tick event fires in both a start and an end phase, so this check makes the
        // update run once per tick instead of twice.
        if (event.phase == TickEvent.Phase.END) {
            PlayerEntity player = event.player;
            // Work only happens when the player and its world are non-null and the world's
            // field_72995_K flag is false.
            if (player != null && player.field_70170_p != null && !player.field_70170_p.field_72995_K) {
                IAbilityData abilityData = AbilityDataCapability.get(player);
                if (abilityData == null) {
                    // Without ability data, any bonuses left from an earlier tick are stripped
                    // rather than kept.
                    removeAllMoonBlessingModifiers(player);
                } else {
                    // The ability may be held either as a passive or as an equipped ability
                    MoonBlessingAbility ability = null;
                    IAbility passiveAbility = abilityData.getPassiveAbility(INSTANCE);
                    if (passiveAbility instanceof MoonBlessingAbility) {
                        ability = (MoonBlessingAbility)passiveAbility;
                    }

                    if (ability == null) {
                        IAbility equippedAbility = abilityData.getEquippedAbility(INSTANCE);
                        if (equippedAbility instanceof MoonBlessingAbility) {
                            ability = (MoonBlessingAbility)equippedAbility;
                        }
                    }

                    if (ability == null) {
                        // A player who no longer holds the ability loses both tiers here. When no
                        // modifiers are present, the removal calls do nothing.
                        removeAllMoonBlessingModifiers(player);
                    } else {
                        ability.updateMoonBlessing(player);
                    }
                }
            }
        }
    }

    /**
     * Picks one of three states on every tick: day (no tier), night (base tier) or full-moon night
     * (full tier). The opposite tier is removed before the wanted one is applied, so the two never
     * stack. Because the wanted tier is re-added each tick and addModifier skips existing UUIDs, a
     * bonus removed by some other means comes back on the next tick.
     */
    private void updateMoonBlessing(PlayerEntity player) {
        if (!isNight(player.field_70170_p)) {
            removeAllMoonBlessingModifiers(player);
        } else {
            boolean fullMoon = isFullMoon(player.field_70170_p);
            // isFullMoon is false outside the overworld, so a night in any other dimension gets
            // the base tier.
            if (fullMoon) {
                removeBaseMoonBlessingModifiers(player);
                applyFullMoonModifiers(player);
            } else {
                removeFullMoonModifiers(player);
                applyBaseMoonModifiers(player);
            }

        }
    }

    // Night spans ticks 13000 to 23000 of the day cycle
    private static boolean isNight(World world) {
        if (world == null) {
            return false;
        } else {
            // Example: a time of 37000 gives 37000 % 24000 = 13000, which counts as night because
            // both bounds are inclusive. A negative time gives a negative remainder in Java and so
            // counts as day.
            long time = world.func_72820_D() % 24000L;
            return time >= 13000L && time <= 23000L;
        }
    }

    // Full moon is moon phase 0, only counted in the overworld
    private static boolean isFullMoon(World world) {
        if (world == null) {
            return false;
        } else {
            RegistryKey<World> dimension = world.func_234923_W_();
            // Any dimension key other than World.field_234918_g_ returns false before the moon
            // phase is read.
            if (dimension != World.field_234918_g_) {
                return false;
            } else {
                return world.func_242414_af() == 0;
            }
        }
    }

    /**
     * Every amount here is exactly half of the matching amount in applyFullMoonModifiers; for
     * example, armor is 5.0 against 10.0.
     */
    private static void applyBaseMoonModifiers(LivingEntity entity) {
        addModifier(entity, Attributes.field_233826_i_, BASE_ARMOR_UUID, "Moon Blessing Armor Bonus", 5.0);
        addModifier(entity, Attributes.field_233827_j_, BASE_ARMOR_TOUGHNESS_UUID, "Moon Blessing Armor Toughness Bonus", 1.0);
        addModifier(entity, ModAttributes.PUNCH_DAMAGE.get(), BASE_DAMAGE_UUID, "Moon Blessing Punch Damage Bonus", 2.0);
        addModifier(entity, Attributes.field_233820_c_, BASE_KNOCKBACK_UUID, "Moon Blessing Knockback Resistance Bonus", 5.0);
        addModifier(entity, Attributes.field_233821_d_, BASE_SPEED_UUID, "Moon Blessing Speed Bonus", 0.01);
        addModifier(entity, ModAttributes.FALL_RESISTANCE.get(), BASE_FALL_UUID, "Moon Blessing Fall Resistance Bonus", 15.0);
        addModifier(entity, ModAttributes.JUMP_HEIGHT.get(), BASE_JUMP_UUID, "Moon Blessing Jump Height Bonus", 0.7);
        addModifier(entity, ForgeMod.SWIM_SPEED.get(), BASE_SWIM_UUID, "Moon Blessing Swim Speed Bonus", 0.5);
        addModifier(entity, ModAttributes.REGEN_RATE.get(), BASE_REGEN_UUID, "Moon Blessing Regen Rate Bonus", 0.5);
    }

    /**
     * Called only after removeBaseMoonBlessingModifiers, so these values replace the base tier
     * rather than adding to it.
     */
    private static void applyFullMoonModifiers(LivingEntity entity) {
        addModifier(entity, Attributes.field_233826_i_, FULL_ARMOR_UUID, "Full Moon Blessing Armor Bonus", 10.0);
        addModifier(entity, Attributes.field_233827_j_, FULL_ARMOR_TOUGHNESS_UUID, "Full Moon Blessing Armor Toughness Bonus", 2.0);
        addModifier(entity, ModAttributes.PUNCH_DAMAGE.get(), FULL_DAMAGE_UUID, "Full Moon Blessing Punch Damage Bonus", 4.0);
        addModifier(entity, Attributes.field_233820_c_, FULL_KNOCKBACK_UUID, "Full Moon Blessing Knockback Resistance Bonus", 10.0);
        addModifier(entity, Attributes.field_233821_d_, FULL_SPEED_UUID, "Full Moon Blessing Speed Bonus", 0.02);
        addModifier(entity, ModAttributes.FALL_RESISTANCE.get(), FULL_FALL_UUID, "Full Moon Blessing Fall Resistance Bonus", 30.0);
        addModifier(entity, ModAttributes.JUMP_HEIGHT.get(), FULL_JUMP_UUID, "Full Moon Blessing Jump Height Bonus", 1.4);
        addModifier(entity, ForgeMod.SWIM_SPEED.get(), FULL_SWIM_UUID, "Full Moon Blessing Swim Speed Bonus", 1.0);
        addModifier(entity, ModAttributes.REGEN_RATE.get(), FULL_REGEN_UUID, "Full Moon Blessing Regen Rate Bonus", 1.0);
    }

    /**
     * Can be called whether or not any tier is present, because removeModifier skips UUIDs it does
     * not find.
     */
    private static void removeAllMoonBlessingModifiers(LivingEntity entity) {
        removeBaseMoonBlessingModifiers(entity);
        removeFullMoonModifiers(entity);
    }

    private static void removeBaseMoonBlessingModifiers(LivingEntity entity) {
        removeModifier(entity, Attributes.field_233826_i_, BASE_ARMOR_UUID);
        removeModifier(entity, Attributes.field_233827_j_, BASE_ARMOR_TOUGHNESS_UUID);
        removeModifier(entity, ModAttributes.PUNCH_DAMAGE.get(), BASE_DAMAGE_UUID);
        removeModifier(entity, Attributes.field_233820_c_, BASE_KNOCKBACK_UUID);
        removeModifier(entity, Attributes.field_233821_d_, BASE_SPEED_UUID);
        removeModifier(entity, ModAttributes.FALL_RESISTANCE.get(), BASE_FALL_UUID);
        removeModifier(entity, ModAttributes.JUMP_HEIGHT.get(), BASE_JUMP_UUID);
        removeModifier(entity, ForgeMod.SWIM_SPEED.get(), BASE_SWIM_UUID);
        removeModifier(entity, ModAttributes.REGEN_RATE.get(), BASE_REGEN_UUID);
    }

    private static void removeFullMoonModifiers(LivingEntity entity) {
        removeModifier(entity, Attributes.field_233826_i_, FULL_ARMOR_UUID);
        removeModifier(entity, Attributes.field_233827_j_, FULL_ARMOR_TOUGHNESS_UUID);
        removeModifier(entity, ModAttributes.PUNCH_DAMAGE.get(), FULL_DAMAGE_UUID);
        removeModifier(entity, Attributes.field_233820_c_, FULL_KNOCKBACK_UUID);
        removeModifier(entity, Attributes.field_233821_d_, FULL_SPEED_UUID);
        removeModifier(entity, ModAttributes.FALL_RESISTANCE.get(), FULL_FALL_UUID);
        removeModifier(entity, ModAttributes.JUMP_HEIGHT.get(), FULL_JUMP_UUID);
        removeModifier(entity, ForgeMod.SWIM_SPEED.get(), FULL_SWIM_UUID);
        removeModifier(entity, ModAttributes.REGEN_RATE.get(), FULL_REGEN_UUID);
    }

    /**
     * An entity without the given attribute gets nothing. The presence check means the per-tick
     * calls add each modifier only once. A modifier that already exists keeps its old name and
     * amount, so a changed amount takes effect only after that UUID has been removed. All amounts
     * use the ADDITION operation, so they add flat values to the attribute.
     */
    private static void addModifier(LivingEntity entity, Attribute attribute, UUID uuid, String name, double amount) {
        ModifiableAttributeInstance attributeInstance = entity.func_110148_a(attribute);
        if (attributeInstance != null) {
            if (attributeInstance.func_111127_a(uuid) == null) {
                attributeInstance.func_233767_b_(new AttributeModifier(uuid, name, amount, AttributeModifier.Operation.ADDITION));
            }
        }
    }

    /**
     * Mirrors addModifier: it does nothing when the entity lacks the attribute or has no modifier
     * with this UUID.
     */
    private static void removeModifier(LivingEntity entity, Attribute attribute, UUID uuid) {
        ModifiableAttributeInstance attributeInstance = entity.func_110148_a(attribute);
        if (attributeInstance != null) {
            if (attributeInstance.func_111127_a(uuid) != null) {
                attributeInstance.func_188479_b(uuid);
            }
        }
    }

    static {
        DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "moon_blessing", new Pair[]{ImmutablePair.of("The user is blessed by moonlight, gaining passive stat bonuses at night. These bonuses are doubled during a full moon.", (Object)null)});
        // Built as a PASSIVE ability, with the registered description and the stats-change tooltip
        // in its advanced description.
        INSTANCE = (new AbilityCore.Builder("Moon Blessing", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, MoonBlessingAbility::new)).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, ChangeStatsComponent.getTooltip()}).build();
        // Fixed UUID strings give the same values on every run, so removeModifier can find a
        // modifier that was added in an earlier tick or session.
        BASE_ARMOR_UUID = UUID.fromString("8c6ce71e-fd9d-4d20-9949-f3f3c2da13a1");
        BASE_ARMOR_TOUGHNESS_UUID = UUID.fromString("fe42d70a-3371-43de-9466-9dce3e53cd12");
        BASE_DAMAGE_UUID = UUID.fromString("c1d0c014-6dd4-46cd-b335-f2bb76e3b381");
        BASE_KNOCKBACK_UUID = UUID.fromString("f62d33d7-c356-41d5-9848-174e0e2062d1");
        BASE_SPEED_UUID = UUID.fromString("83dd2422-7033-44fc-8d84-53e4089ca7ef");
        BASE_FALL_UUID = UUID.fromString("cc60edb2-1ba0-4e46-bb94-c0e53dc4659c");
        BASE_JUMP_UUID = UUID.fromString("83c62883-a1b8-4703-9a10-df565ed6f4f2");
        BASE_SWIM_UUID = UUID.fromString("73d7f268-a2dc-4308-8a04-d7f81eccb2ad");
        BASE_REGEN_UUID = UUID.fromString("a3cb9146-d8c3-41a4-9da3-4c3ee27bcf2a");
        FULL_ARMOR_UUID = UUID.fromString("b4f99891-94cb-4ad7-9c2d-cc56b14d1572");
        FULL_ARMOR_TOUGHNESS_UUID = UUID.fromString("df62eec4-0217-45a1-9f8d-e2436af7019d");
        FULL_DAMAGE_UUID = UUID.fromString("e15e0711-5c34-49cb-9f77-b93bdd269f1b");
        FULL_KNOCKBACK_UUID = UUID.fromString("4df1dca3-d669-4a2e-8ea2-1744649daa0f");
        FULL_SPEED_UUID = UUID.fromString("15a58c69-8bf3-4412-a3e1-e1df726f31d9");
        FULL_FALL_UUID = UUID.fromString("35d0af92-4374-4d6f-881b-f6b1e38192e2");
        FULL_JUMP_UUID = UUID.fromString("7b763371-86f6-43b5-b029-92c9b3f7229b");
        FULL_SWIM_UUID = UUID.fromString("80dd2173-f1dc-4ffc-b21a-786c5edb774e");
        FULL_REGEN_UUID = UUID.fromString("1f90be91-84ca-4c8b-91ec-20c1f47d7724");
    }
}
