/*
 * Tracks one entity's Saiyan Points and Saiyan Energy for a passive ability, turns the points into
 * attribute modifiers, and draws a small gauge with the totals. The nested Events handlers award
 * points when an entity with the ability is hurt, hurts another entity, or kills one, and they add
 * energy when it finishes eating food. Each handler finds the instance through getSaiyanGenes and
 * then calls addSaiyanPoints or addSaiyanEnergy. The passive hook changes energy on every call,
 * and when updateInterval allows it rebuilds the modifiers only if the points changed since the
 * last rebuild, then announces any newly reached tier. Points, energy and the highest tier persist
 * through save and load, and changes on the server are pushed to players with SSyncAbilityPacket.
 */
package net.galririx.crazy.abilities.saiyan;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Food;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GaugeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.packets.server.ability.SSyncAbilityPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class SaiyanGenes extends PassiveAbility2
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crazyfruits", "saiyan_genes", new Pair[]
            {
                    ImmutablePair.of("The user's Saiyan blood grows stronger through battle. Taking damage, dealing damage, and defeating powerful enemies permanently increases Saiyan Points.", null)
            });

    /**
     * getSaiyanGenes passes this core to getPassiveAbility to find the entity's instance, so the
     * same core object must be the one registered with the ability data.
     */
    public static final AbilityCore<SaiyanGenes> INSTANCE = new AbilityCore.Builder<SaiyanGenes>("Saiyan Genes", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, SaiyanGenes::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
            .build();

    /**
     * Used for every chat message and for the gauge, so both show one decimal place with grouping,
     * for example 12,345.6.
     */
    private static final DecimalFormat POINT_FORMAT = new DecimalFormat("#,##0.0");
    private static final DecimalFormat POWER_FORMAT = new DecimalFormat("#,##0.0");

    /**
     * Converts points to the power multiplier: 2000 points give 2000 × 0.0005 = 1.0, which the
     * gauge shows as +100.0%.
     */
    private static final double POWER_PER_POINT = 0.0005D;

    /**
     * Gains from damage are scaled per point of damage: taking a hit is worth four times as much
     * as dealing the same hit (1.0 against 0.25).
     */
    private static final float BASE_POINTS_PER_DAMAGE_TAKEN = 1.0F;
    private static final float BASE_POINTS_PER_DAMAGE_DEALT = 0.25F;
    /**
     * Hits below this amount are ignored before any fire reduction is applied, so both sides gain
     * nothing from them.
     */
    private static final float MIN_DAMAGE_TO_COUNT = 0.25F;
    /**
     * A kill is worth this base plus the opponent value, and then multiplied by
     * PLAYER_DEFEAT_MULTIPLIER when the victim is a player.
     */
    private static final float BASE_DEFEAT_POINTS = 10.0F;
    private static final float PLAYER_DEFEAT_MULTIPLIER = 2.5F;

    /**
     * These weights build the opponent value in getOpponentValue, and VALUE_TO_REWARD_DIVISOR
     * turns that value into a damage-gain multiplier: a value of 500 doubles the gain.
     */
    private static final double MAX_HEALTH_VALUE_MULTIPLIER = 1.0D;
    private static final double DORIKI_VALUE_MULTIPLIER = 0.015D;
    private static final double POWER_VALUE_MULTIPLIER = 0.015D;
    private static final double HAKI_VALUE_MULTIPLIER = 0.025D;
    private static final double VALUE_TO_REWARD_DIVISOR = 500.0D;

    /**
     * Upper limits for the additive damage-reduction and knockback-resistance modifiers, which
     * keep both from reaching or passing their full effect.
     */
    private static final double DAMAGE_REDUCTION_MAX = 0.999D;
    private static final double KNOCKBACK_RESISTANCE_MAX = 1.0D;

    /**
     * Damage reduction rises by one percent per 100,000 points: 1,000,000 points give 0.10, and
     * the 0.999 cap is reached at 99,900,000 points.
     */
    private static final double DAMAGE_REDUCTION_POINTS_PER_PERCENT = 100000.0D;
    /**
     * Fire reduction rises by one percent per 400 points: 4,000 points give 0.10, and the 0.90 cap
     * is reached at 36,000 points.
     */
    private static final double FIRE_RESISTANCE_POINTS_PER_PERCENT = 400.0D;
    private static final double FIRE_RESISTANCE_MAX = 0.90D;

    /**
     * Scales applied to the power multiplier: at 2000 points (power 1.0), health-scaled modifiers
     * get 0.05, and jump gets 0.10 until its 5.0 cap at 100,000 points.
     */
    private static final double HEALTH_POWER_SCALE = 0.05D;
    private static final double FLYING_SPEED_POWER_SCALE = 0.15D;
    private static final double JUMP_POWER_SCALE = 0.10D;
    private static final double JUMP_POWER_MAX_BONUS = 5.0D;

    /**
     * Movement speed stays off below 1,000 points, then ramps linearly to the 5.0 bonus at 100,000
     * points.
     */
    public static final float MOVEMENT_SPEED_UNLOCK_POINTS = 1000.0F;
    private static final float MOVEMENT_SPEED_CAP_POINTS = 100000.0F;
    private static final double MOVEMENT_SPEED_MAX_BONUS = 5.0D;

    /**
     * Flight speed stays off below 100,000 points, and its bonus grows from the points past that
     * mark until it is capped at 2.25.
     */
    public static final float FLIGHT_SPEED_UNLOCK_POINTS = 100000.0F;
    private static final double FLIGHT_SPEED_MAX_BONUS = 2.25D;

    /**
     * Points needed for each +1.0 of the matching additive bonus; for example, 4,000 points give
     * +2 attack damage, +4 punch damage and +2 step height.
     */
    private static final double ATTACK_DAMAGE_POINTS_PER_ONE = 2000.0D;
    private static final double PUNCH_DAMAGE_POINTS_PER_ONE = 1000.0D;
    private static final double TOUGHNESS_POINTS_PER_ONE = 25000.0D;
    private static final double FALL_RESISTANCE_POINTS_PER_BLOCK = 2000.0D;
    private static final double STEP_POINTS_PER_ONE = 2500.0D;

    /**
     * hasEnergyControl requires at least this many points before it will look for the
     * EnergyControl passive.
     */
    public static final float ENERGY_CONTROL_UNLOCK_POINTS = 175000.0F;

    /**
     * An entity counts as in combat while its field_70173_aa counter is at most this far past the
     * last markInCombat call.
     */
    private static final int COMBAT_TIME_TICKS = 200;
    /**
     * Energy change for each tickSaiyanEnergy call: a refill out of combat (doubled with energy
     * control), or a drain in combat that applies only without energy control.
     */
    private static final float ENERGY_REGEN_PER_TICK_OUT_OF_COMBAT = 50.0F;
    private static final float ENERGY_REGEN_PER_TICK_OUT_OF_COMBAT_CONTROLLED = 100.0F;
    private static final float ENERGY_DRAIN_PER_TICK_IN_COMBAT_UNCONTROLLED = 10.0F;

    /**
     * Eating gives this base plus 100 for each unit of the two Food values read in onFoodEaten.
     */
    private static final float FOOD_BASE_ENERGY = 500.0F;
    private static final float FOOD_NUTRITION_ENERGY = 100.0F;
    private static final float FOOD_SATURATION_ENERGY = 100.0F;

    /**
     * Point thresholds for tiers 1 through 6, checked from the highest down in getUnlockedTier.
     */
    public static final float THRESHOLD_ZENKAI_SPARK = 100.0F;
    public static final float THRESHOLD_BATTLE_BLOOD = 500.0F;
    public static final float THRESHOLD_PRIMAL_POWER = 1000.0F;
    public static final float THRESHOLD_SUPER_SAIYAN = 2500.0F;
    public static final float THRESHOLD_GOD_BLOOD = 5000.0F;
    public static final float THRESHOLD_TRUE_SAIYAN = 10000.0F;

    /**
     * Each modifier has a fixed UUID, so applyModifier and removeModifier can find the previous
     * copy on the attribute and replace or remove it instead of stacking a new one.
     */
    private static final UUID MAX_HEALTH_UUID = UUID.fromString("d94410c3-0371-4066-88e4-c43e15cd1001");
    private static final UUID FOLLOW_RANGE_UUID = UUID.fromString("c63f390e-cf1e-4597-8824-4de8a8e9c121");
    private static final UUID KNOCKBACK_RESISTANCE_UUID = UUID.fromString("a78d1a91-0d4b-4ec3-a343-b9d05a60b132");
    private static final UUID MOVEMENT_SPEED_UUID = UUID.fromString("6e886b7f-cc92-4c3d-89c2-28284a686a11");
    private static final UUID FLYING_SPEED_UUID = UUID.fromString("d0a79f55-ff4d-4ab1-9108-31e7657f171e");
    private static final UUID ATTACK_DAMAGE_UUID = UUID.fromString("6a77d61f-673e-4a01-a4cf-cc29050f9004");
    private static final UUID ATTACK_KNOCKBACK_UUID = UUID.fromString("34a7b700-5b6d-4aaa-9f5d-94e7c2df5a54");
    private static final UUID ATTACK_SPEED_UUID = UUID.fromString("f54ec707-6383-41e9-bc9e-46cef6030005");
    private static final UUID ARMOR_UUID = UUID.fromString("e074f503-726f-4b9c-9329-4125cfce2002");
    private static final UUID ARMOR_TOUGHNESS_UUID = UUID.fromString("c5146581-63d0-4f16-945b-98dfcd550003");
    private static final UUID LUCK_UUID = UUID.fromString("efe04272-af94-43e4-a6ed-94129ce0bc0b");

    private static final UUID REACH_UUID = UUID.fromString("c7bafab2-8025-48c7-8848-1c08782d0295");
    private static final UUID FALL_RESISTANCE_UUID = UUID.fromString("fedfb5bd-fba0-4e8a-a13d-a7e45796d045");
    private static final UUID JUMP_HEIGHT_UUID = UUID.fromString("4eeb4a01-5684-440b-988c-f2177554bb89");
    private static final UUID REGEN_RATE_UUID = UUID.fromString("7cb90984-bf9e-457e-b35c-2e136cc5e8e1");
    private static final UUID STEP_HEIGHT_UUID = UUID.fromString("20fdd777-f65c-43aa-b6ee-70d241e4cf22");
    private static final UUID DAMAGE_REDUCTION_UUID = UUID.fromString("83c41d9d-a81e-4a63-9653-b98712f98eb7");
    private static final UUID ATTACK_RANGE_UUID = UUID.fromString("77f1416c-b48c-4603-bda3-b5c6fd4eb80f");
    private static final UUID PUNCH_DAMAGE_UUID = UUID.fromString("283d0328-7339-4148-bfd4-02db09901f67");
    private static final UUID TIME_PROGRESSION_UUID = UUID.fromString("b740f5f6-7a27-45f2-b7d9-c2a4ec9db91a");
    private static final UUID FLOATING_TIME_UUID = UUID.fromString("ae5e5f89-2ab6-482a-bb4e-30c456f301ea");
    private static final UUID TOUGHNESS_UUID = UUID.fromString("83c636ac-69fd-4e95-b348-5fc3cd22f599");
    private static final UUID GCD_UUID = UUID.fromString("97d71e01-d2e4-4b4f-96bb-c789df79a4de");
    private static final UUID MINING_SPEED_UUID = UUID.fromString("9a7a7db1-2df8-4d8b-a9e4-a594289fb19c");
    private static final UUID FAUX_PROTECTION_UUID = UUID.fromString("b6d49651-6643-4fec-8cae-7dafd60f42b0");

    /**
     * Limits the modifier rebuild and the tier check in duringPassive; energy ticking is not
     * limited by it.
     */
    private final Interval updateInterval = new Interval(20);

    /**
     * Energy is always kept between 0 and saiyanPoints, since getMaxSaiyanEnergy is the point
     * total.
     */
    private float saiyanPoints = 0.0F;
    private float saiyanEnergy = 0.0F;
    /**
     * The starting value of -1 never matches a real point total, so the first allowed passive tick
     * always applies the modifiers.
     */
    private float lastAppliedPoints = -1.0F;
    /**
     * The highest tier already announced; it only rises, so each tier is announced once.
     */
    private int highestUnlockedTier = 0;
    /**
     * A value far in the past, so a freshly created or loaded instance starts out of combat.
     */
    private int lastCombatTick = -999999;

    public SaiyanGenes(AbilityCore<SaiyanGenes> core)
    {
        super(core);

        // Registers the per-call passive hook; all server-side upkeep starts from duringPassive.
        this.addDuringPassiveEvent(this::duringPassive);

        // The gauge is added only on the client side, because renderGauge needs the Minecraft
        // client.
        if (super.isClientSide())
        {
            GaugeComponent gaugeComponent = new GaugeComponent(this, ((player, ms, posX, posY, ability) -> this.renderGauge(player, ms, posX, posY, (SaiyanGenes) ability)));
            super.addComponents(gaugeComponent);
        }
    }

    /**
     * Energy is ticked before the interval check so that it changes on every call. The more costly
     * modifier rebuild runs only on allowed ticks and only when the points differ from
     * lastAppliedPoints.
     */
    private void duringPassive(LivingEntity user)
    {
        // Nothing runs while the user's field_72995_K flag is set, so points, energy and modifiers
        // are changed only from the side where that flag is false.
        if (user.field_70170_p.field_72995_K)
            return;

        this.tickSaiyanEnergy(user);

        if (!this.updateInterval.canTick())
            return;

        if (this.lastAppliedPoints != this.saiyanPoints)
        {
            this.applySaiyanModifiers(user);
            this.lastAppliedPoints = this.saiyanPoints;
        }

        this.checkUnlockTier(user);
    }

    /**
     * Adds a positive amount, rebuilds the modifiers right away instead of waiting for the
     * interval, and marks them as applied so duringPassive will not rebuild them again. For a
     * player it syncs the ability and then checks the tier.
     */
    public void addSaiyanPoints(LivingEntity user, float amount)
    {
        if (user == null || user.field_70170_p.field_72995_K)
            return;

        // Zero or negative gains are rejected, so points can only grow through this method.
        if (amount <= 0F)
            return;

        float oldPoints = this.saiyanPoints;
        this.saiyanPoints += amount;

        if (this.saiyanPoints < 0F)
            this.saiyanPoints = 0F;

        // Clamps energy to the current maximum before anything is synced.
        if (this.saiyanEnergy > this.getMaxSaiyanEnergy())
            this.saiyanEnergy = this.getMaxSaiyanEnergy();

        this.applySaiyanModifiers(user);
        this.lastAppliedPoints = this.saiyanPoints;

        if (user instanceof PlayerEntity)
        {
            WyNetwork.sendTo(new SSyncAbilityPacket(user.func_145782_y(), this), (PlayerEntity) user);

            // A message is sent only when the whole-number part changes: going from 10.5 to 10.75
            // stays silent, while 10.9 to 11.1 shows "+ 0.2 Saiyan Points | Total: 11.1".
            if ((int) oldPoints != (int) this.saiyanPoints)
            {
                ((PlayerEntity) user).func_146105_b(new StringTextComponent("+ " + POINT_FORMAT.format(amount) + " Saiyan Points | Total: " + POINT_FORMAT.format(this.saiyanPoints)), true);
            }
        }

        this.checkUnlockTier(user);
    }

    public float getSaiyanPoints()
    {
        return this.saiyanPoints;
    }

    public float getMaxSaiyanEnergy()
    {
        return Math.max(0F, this.saiyanPoints);
    }

    public float getSaiyanEnergy()
    {
        return this.saiyanEnergy;
    }

    /**
     * Returns 0 rather than dividing when there are no points; otherwise it returns a fraction
     * from 0 to 1, such as 250 energy out of 1,000 points giving 0.25.
     */
    public float getSaiyanEnergyPercent()
    {
        float max = this.getMaxSaiyanEnergy();

        if (max <= 0F)
            return 0F;

        return this.saiyanEnergy / max;
    }

    /**
     * The value is clamped into the range 0 to max, so negative or oversized amounts are safe to
     * pass; a sync is sent only to a player whose field_72995_K flag is false.
     */
    public void setSaiyanEnergy(LivingEntity user, float amount)
    {
        float max = this.getMaxSaiyanEnergy();
        this.saiyanEnergy = Math.max(0F, Math.min(amount, max));

        if (user instanceof PlayerEntity && !user.field_70170_p.field_72995_K)
        {
            WyNetwork.sendTo(new SSyncAbilityPacket(user.func_145782_y(), this), (PlayerEntity) user);
        }
    }

    public void addSaiyanEnergy(LivingEntity user, float amount)
    {
        if (amount <= 0F)
            return;

        this.setSaiyanEnergy(user, this.saiyanEnergy + amount);
    }

    /**
     * Returns true without changing anything for zero or negative amounts. If the stored energy is
     * too low, it empties the energy to 0 and returns false, so a failed consume still removes
     * what was left.
     */
    public boolean consumeSaiyanEnergy(LivingEntity user, float amount)
    {
        if (amount <= 0F)
            return true;

        if (this.saiyanEnergy < amount)
        {
            this.setSaiyanEnergy(user, 0F);
            return false;
        }

        this.setSaiyanEnergy(user, this.saiyanEnergy - amount);
        return true;
    }

    public void markInCombat(LivingEntity user)
    {
        if (user == null)
            return;

        this.lastCombatTick = user.field_70173_aa;
    }

    /**
     * With lastCombatTick at -999999 and a counter of 0, the difference is 999,999, which is far
     * above 200, so the entity is not in combat; a hit at counter 1,000 keeps it in combat through
     * counter 1,200.
     */
    public boolean isInCombat(LivingEntity user)
    {
        if (user == null)
            return false;

        return user.field_70173_aa - this.lastCombatTick <= COMBAT_TIME_TICKS;
    }

    /**
     * Needs both the point threshold and an EnergyControl passive on the entity. A missing
     * capability or any exception from the lookup counts as no control.
     */
    public boolean hasEnergyControl(LivingEntity user)
    {
        if (this.saiyanPoints < ENERGY_CONTROL_UNLOCK_POINTS)
            return false;

        IAbilityData props = AbilityDataCapability.get(user);

        if (props == null)
            return false;

        try
        {
            return props.getPassiveAbility(EnergyControl.INSTANCE) != null;
        }
        catch (Throwable ignored)
        {
            return false;
        }
    }

    /**
     * Called on every passive call before the interval gate. With no points it zeroes energy and
     * stops, and it also trims energy down to the maximum before changing it.
     */
    private void tickSaiyanEnergy(LivingEntity user)
    {
        float maxEnergy = this.getMaxSaiyanEnergy();

        if (maxEnergy <= 0F)
        {
            this.saiyanEnergy = 0F;
            return;
        }

        if (this.saiyanEnergy > maxEnergy)
            this.saiyanEnergy = maxEnergy;

        boolean inCombat = this.isInCombat(user);
        boolean controlled = this.hasEnergyControl(user);

        // In combat, energy never refills: an entity without energy control loses 10 per call, and
        // one with energy control keeps its energy unchanged.
        if (inCombat)
        {
            if (!controlled)
                this.consumeSaiyanEnergy(user, ENERGY_DRAIN_PER_TICK_IN_COMBAT_UNCONTROLLED);

            return;
        }

        if (controlled)
            this.addSaiyanEnergy(user, ENERGY_REGEN_PER_TICK_OUT_OF_COMBAT_CONTROLLED);
        else
            this.addSaiyanEnergy(user, ENERGY_REGEN_PER_TICK_OUT_OF_COMBAT);
    }

    /**
     * Linear and uncapped; the individual modifiers apply their own caps, such as Math.min(power,
     * 2.0).
     */
    public double getPowerMultiplier()
    {
        return this.saiyanPoints * POWER_PER_POINT;
    }

    public double getPowerPercent()
    {
        return this.getPowerMultiplier() * 100.0D;
    }

    /**
     * Example: at 50,500 points, progress is 49,500 / 99,000 = 0.5, which gives a bonus of 2.5; at
     * 100,000 points or more, progress is clamped to 1, which gives 5.0.
     */
    public double getMovementSpeedPower()
    {
        if (this.saiyanPoints < MOVEMENT_SPEED_UNLOCK_POINTS)
            return 0D;

        double progress = (this.saiyanPoints - MOVEMENT_SPEED_UNLOCK_POINTS) / (MOVEMENT_SPEED_CAP_POINTS - MOVEMENT_SPEED_UNLOCK_POINTS);
        progress = Math.max(0D, Math.min(progress, 1D));
        return progress * MOVEMENT_SPEED_MAX_BONUS;
    }

    /**
     * Example: at 110,000 points, 10,000 × 0.0005 × 0.15 = 0.75; the 2.25 cap is reached at
     * 130,000 points.
     */
    public double getFlightSpeedPower()
    {
        if (this.saiyanPoints < FLIGHT_SPEED_UNLOCK_POINTS)
            return 0D;

        float pointsPastUnlock = this.saiyanPoints - FLIGHT_SPEED_UNLOCK_POINTS;
        double bonus = pointsPastUnlock * POWER_PER_POINT * FLYING_SPEED_POWER_SCALE;

        return Math.min(bonus, FLIGHT_SPEED_MAX_BONUS);
    }

    /**
     * Divides twice to turn points into a fraction: 4,000 / 400 = 10 percent, which is 0.10, and
     * the result is capped at 0.90.
     */
    public double getFireDamageReduction()
    {
        return Math.min((this.saiyanPoints / FIRE_RESISTANCE_POINTS_PER_PERCENT) / 100.0D, FIRE_RESISTANCE_MAX);
    }

    /**
     * Checks from the highest threshold down, so 2,600 points return 4 even though the lower
     * thresholds are also met.
     */
    public int getUnlockedTier()
    {
        if (this.saiyanPoints >= THRESHOLD_TRUE_SAIYAN)
            return 6;

        if (this.saiyanPoints >= THRESHOLD_GOD_BLOOD)
            return 5;

        if (this.saiyanPoints >= THRESHOLD_SUPER_SAIYAN)
            return 4;

        if (this.saiyanPoints >= THRESHOLD_PRIMAL_POWER)
            return 3;

        if (this.saiyanPoints >= THRESHOLD_BATTLE_BLOOD)
            return 2;

        if (this.saiyanPoints >= THRESHOLD_ZENKAI_SPARK)
            return 1;

        return 0;
    }

    public boolean hasSaiyanPoints(float requiredPoints)
    {
        return this.saiyanPoints >= requiredPoints;
    }

    /**
     * Announces only upward moves past highestUnlockedTier. Since that field is saved, loading an
     * entity does not repeat messages for tiers it has already reached.
     */
    private void checkUnlockTier(LivingEntity user)
    {
        int tier = this.getUnlockedTier();

        if (tier <= this.highestUnlockedTier)
            return;

        this.highestUnlockedTier = tier;

        if (user instanceof PlayerEntity)
        {
            ((PlayerEntity) user).func_146105_b(new StringTextComponent("Saiyan Genes awakened a new potential tier: " + this.getTierName(tier)), true);
        }
    }

    /**
     * Tier 0 and any value outside 1 to 6 map to "Dormant".
     */
    private String getTierName(int tier)
    {
        switch (tier)
        {
            case 1:
                return "Zenkai Spark";

            case 2:
                return "Battle Blood";

            case 3:
                return "Primal Power";

            case 4:
                return "Super Saiyan Potential";

            case 5:
                return "God Blood";

            case 6:
                return "True Saiyan";

            default:
                return "Dormant";
        }
    }

    /**
     * Recomputes every bonus from the current points and replaces each modifier by its UUID. Speed
     * modifiers are removed outright below their unlock points, and TIME_PROGRESSION and GCD
     * modifiers are only ever cleared here, never added.
     */
    private void applySaiyanModifiers(LivingEntity user)
    {
        double power = this.getPowerMultiplier();
        // Example at 4,000 points: power is 2.0, so healthPower is 0.1, jumpPower is 0.2, the
        // attack damage bonus is 2.0 and the damage reduction bonus is 0.0004.
        double healthPower = power * HEALTH_POWER_SCALE;
        double movementSpeedPower = this.getMovementSpeedPower();
        double flyingSpeedPower = this.getFlightSpeedPower();
        double jumpPower = Math.min(power * JUMP_POWER_SCALE, JUMP_POWER_MAX_BONUS);

        double attackDamageBonus = this.saiyanPoints / ATTACK_DAMAGE_POINTS_PER_ONE;
        double punchDamageBonus = this.saiyanPoints / PUNCH_DAMAGE_POINTS_PER_ONE;
        double toughnessBonus = this.saiyanPoints / TOUGHNESS_POINTS_PER_ONE;
        double fallResistanceBonus = this.saiyanPoints / FALL_RESISTANCE_POINTS_PER_BLOCK;
        double stepBonus = this.saiyanPoints / STEP_POINTS_PER_ONE;
        double damageReductionBonus = Math.min((this.saiyanPoints / DAMAGE_REDUCTION_POINTS_PER_PERCENT) / 100.0D, DAMAGE_REDUCTION_MAX);

        this.applyMultiplier(user, Attributes.field_233818_a_, MAX_HEALTH_UUID, "Saiyan Genes Max Health", healthPower);
        this.applyMultiplier(user, Attributes.field_233819_b_, FOLLOW_RANGE_UUID, "Saiyan Genes Follow Range", power);

        if (movementSpeedPower > 0.0D)
            this.applyMultiplier(user, Attributes.field_233821_d_, MOVEMENT_SPEED_UUID, "Saiyan Genes Movement Speed", movementSpeedPower);
        else
            this.removeModifier(user, Attributes.field_233821_d_, MOVEMENT_SPEED_UUID);

        if (flyingSpeedPower > 0.0D)
            this.applyMultiplier(user, Attributes.field_233822_e_, FLYING_SPEED_UUID, "Saiyan Genes Flying Speed", flyingSpeedPower);
        else
            this.removeModifier(user, Attributes.field_233822_e_, FLYING_SPEED_UUID);

        this.applyAddition(user, Attributes.field_233823_f_, ATTACK_DAMAGE_UUID, "Saiyan Genes Attack Damage", attackDamageBonus);
        this.applyMultiplier(user, Attributes.field_233824_g_, ATTACK_KNOCKBACK_UUID, "Saiyan Genes Attack Knockback", Math.min(power, 2.0D));
        this.applyMultiplier(user, Attributes.field_233825_h_, ATTACK_SPEED_UUID, "Saiyan Genes Attack Speed", Math.min(power, 1.0D));
        this.applyMultiplier(user, Attributes.field_233826_i_, ARMOR_UUID, "Saiyan Genes Armor", healthPower);
        this.applyMultiplier(user, Attributes.field_233827_j_, ARMOR_TOUGHNESS_UUID, "Saiyan Genes Armor Toughness", healthPower);
        this.applyMultiplier(user, Attributes.field_233828_k_, LUCK_UUID, "Saiyan Genes Luck", power);

        // Knockback resistance is additive, and healthPower reaches the 1.0 cap at power 20, which
        // is 40,000 points.
        this.applyAddition(user, Attributes.field_233820_c_, KNOCKBACK_RESISTANCE_UUID, "Saiyan Genes Knockback Resistance", Math.min(healthPower, KNOCKBACK_RESISTANCE_MAX));

        // The Forge reach lookup is wrapped so that a failure there does not stop the remaining
        // modifiers from being applied.
        try
        {
            this.applyMultiplier(user, ForgeMod.REACH_DISTANCE.get(), REACH_UUID, "Saiyan Genes Reach", Math.min(power, 2.0D));
        }
        catch (Throwable ignored)
        {
        }

        // The try variants swallow any exception, so if one mod attribute is missing or fails, the
        // rest are still applied.
        this.tryApplyAddition(user, ModAttributes.FALL_RESISTANCE.get(), FALL_RESISTANCE_UUID, "Saiyan Genes Fall Resistance", fallResistanceBonus);
        this.tryApplyMultiplier(user, ModAttributes.JUMP_HEIGHT.get(), JUMP_HEIGHT_UUID, "Saiyan Genes Jump Height", jumpPower);
        this.tryApplyMultiplier(user, ModAttributes.REGEN_RATE.get(), REGEN_RATE_UUID, "Saiyan Genes Regen Rate", healthPower);
        this.tryApplyAddition(user, ModAttributes.STEP_HEIGHT.get(), STEP_HEIGHT_UUID, "Saiyan Genes Step Height", stepBonus);
        this.tryApplyMultiplier(user, ModAttributes.ATTACK_RANGE.get(), ATTACK_RANGE_UUID, "Saiyan Genes Attack Range", Math.min(power, 2.0D));
        this.tryApplyAddition(user, ModAttributes.PUNCH_DAMAGE.get(), PUNCH_DAMAGE_UUID, "Saiyan Genes Punch Damage", punchDamageBonus);

        this.tryRemoveModifier(user, ModAttributes.TIME_PROGRESSION.get(), TIME_PROGRESSION_UUID);
        this.tryApplyMultiplier(user, ModAttributes.FLOATING_TIME.get(), FLOATING_TIME_UUID, "Saiyan Genes Floating Time", Math.min(power, 1.0D));

        this.tryApplyAddition(user, ModAttributes.TOUGHNESS.get(), TOUGHNESS_UUID, "Saiyan Genes Toughness", toughnessBonus);
        this.tryApplyMultiplier(user, ModAttributes.MINING_SPEED.get(), MINING_SPEED_UUID, "Saiyan Genes Mining Speed", Math.min(power, 2.0D));
        this.tryApplyMultiplier(user, ModAttributes.FAUX_PROTECTION.get(), FAUX_PROTECTION_UUID, "Saiyan Genes Faux Protection", healthPower);
        this.tryApplyAddition(user, ModAttributes.DAMAGE_REDUCTION.get(), DAMAGE_REDUCTION_UUID, "Saiyan Genes Damage Reduction", damageReductionBonus);

        this.tryRemoveModifier(user, ModAttributes.GCD.get(), GCD_UUID);

        // After the max-health modifier shrinks, func_110143_aJ is lowered to func_110138_aP
        // through func_70606_j, so the current value never sits above the new maximum.
        if (user.func_110143_aJ() > user.func_110138_aP())
            user.func_70606_j(user.func_110138_aP());
    }

    /**
     * MULTIPLY_TOTAL scales the attribute's final value by one plus the amount, so 0.05 means
     * ×1.05; ADDITION adds the amount to the base.
     */
    private void applyMultiplier(LivingEntity user, Attribute attribute, UUID uuid, String name, double amount)
    {
        this.applyModifier(user, attribute, uuid, name, amount, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    private void applyAddition(LivingEntity user, Attribute attribute, UUID uuid, String name, double amount)
    {
        this.applyModifier(user, attribute, uuid, name, amount, AttributeModifier.Operation.ADDITION);
    }

    private void tryApplyMultiplier(LivingEntity user, Attribute attribute, UUID uuid, String name, double amount)
    {
        try
        {
            this.applyMultiplier(user, attribute, uuid, name, amount);
        }
        catch (Throwable ignored)
        {
        }
    }

    private void tryApplyAddition(LivingEntity user, Attribute attribute, UUID uuid, String name, double amount)
    {
        try
        {
            this.applyAddition(user, attribute, uuid, name, amount);
        }
        catch (Throwable ignored)
        {
        }
    }

    /**
     * Removes any old modifier with this UUID before adding the new one, so repeated rebuilds
     * replace the modifier rather than stacking. An amount of exactly 0 leaves no modifier, and a
     * null attribute or a missing instance on the entity is skipped.
     */
    private void applyModifier(LivingEntity user, Attribute attribute, UUID uuid, String name, double amount, AttributeModifier.Operation operation)
    {
        if (attribute == null)
            return;

        ModifiableAttributeInstance instance = user.func_110148_a(attribute);

        if (instance == null)
            return;

        AttributeModifier oldModifier = instance.func_111127_a(uuid);

        if (oldModifier != null)
            instance.func_111124_b(oldModifier);

        if (amount == 0D)
            return;

        AttributeModifier modifier = new AttributeModifier(uuid, name, amount, operation);

        instance.func_233767_b_(modifier);
    }

    /**
     * Covers every UUID that applySaiyanModifiers can set, so removing the ability leaves none of
     * its modifiers behind.
     */
    private void removeSaiyanModifiers(LivingEntity user)
    {
        this.removeModifier(user, Attributes.field_233818_a_, MAX_HEALTH_UUID);
        this.removeModifier(user, Attributes.field_233819_b_, FOLLOW_RANGE_UUID);
        this.removeModifier(user, Attributes.field_233820_c_, KNOCKBACK_RESISTANCE_UUID);
        this.removeModifier(user, Attributes.field_233821_d_, MOVEMENT_SPEED_UUID);
        this.removeModifier(user, Attributes.field_233822_e_, FLYING_SPEED_UUID);
        this.removeModifier(user, Attributes.field_233823_f_, ATTACK_DAMAGE_UUID);
        this.removeModifier(user, Attributes.field_233824_g_, ATTACK_KNOCKBACK_UUID);
        this.removeModifier(user, Attributes.field_233825_h_, ATTACK_SPEED_UUID);
        this.removeModifier(user, Attributes.field_233826_i_, ARMOR_UUID);
        this.removeModifier(user, Attributes.field_233827_j_, ARMOR_TOUGHNESS_UUID);
        this.removeModifier(user, Attributes.field_233828_k_, LUCK_UUID);

        try
        {
            this.removeModifier(user, ForgeMod.REACH_DISTANCE.get(), REACH_UUID);
        }
        catch (Throwable ignored)
        {
        }

        this.tryRemoveModifier(user, ModAttributes.FALL_RESISTANCE.get(), FALL_RESISTANCE_UUID);
        this.tryRemoveModifier(user, ModAttributes.JUMP_HEIGHT.get(), JUMP_HEIGHT_UUID);
        this.tryRemoveModifier(user, ModAttributes.REGEN_RATE.get(), REGEN_RATE_UUID);
        this.tryRemoveModifier(user, ModAttributes.STEP_HEIGHT.get(), STEP_HEIGHT_UUID);
        this.tryRemoveModifier(user, ModAttributes.DAMAGE_REDUCTION.get(), DAMAGE_REDUCTION_UUID);
        this.tryRemoveModifier(user, ModAttributes.ATTACK_RANGE.get(), ATTACK_RANGE_UUID);
        this.tryRemoveModifier(user, ModAttributes.PUNCH_DAMAGE.get(), PUNCH_DAMAGE_UUID);
        this.tryRemoveModifier(user, ModAttributes.TIME_PROGRESSION.get(), TIME_PROGRESSION_UUID);
        this.tryRemoveModifier(user, ModAttributes.FLOATING_TIME.get(), FLOATING_TIME_UUID);
        this.tryRemoveModifier(user, ModAttributes.TOUGHNESS.get(), TOUGHNESS_UUID);
        this.tryRemoveModifier(user, ModAttributes.GCD.get(), GCD_UUID);
        this.tryRemoveModifier(user, ModAttributes.MINING_SPEED.get(), MINING_SPEED_UUID);
        this.tryRemoveModifier(user, ModAttributes.FAUX_PROTECTION.get(), FAUX_PROTECTION_UUID);
    }

    private void tryRemoveModifier(LivingEntity user, Attribute attribute, UUID uuid)
    {
        try
        {
            this.removeModifier(user, attribute, uuid);
        }
        catch (Throwable ignored)
        {
        }
    }

    private void removeModifier(LivingEntity user, Attribute attribute, UUID uuid)
    {
        if (attribute == null)
            return;

        ModifiableAttributeInstance instance = user.func_110148_a(attribute);

        if (instance == null)
            return;

        AttributeModifier oldModifier = instance.func_111127_a(uuid);

        if (oldModifier != null)
            instance.func_111124_b(oldModifier);
    }

    /**
     * Runs the base removal first, then strips the modifiers only where the field_72995_K flag is
     * false, matching the side that added them.
     */
    @Override
    public void onRemove(LivingEntity user)
    {
        super.onRemove(user);

        if (user != null && !user.field_70170_p.field_72995_K)
        {
            this.removeSaiyanModifiers(user);
        }
    }

    /**
     * lastAppliedPoints and lastCombatTick are written here, but load does not read them back.
     */
    public CompoundNBT save(CompoundNBT nbt)
    {
        nbt.func_74776_a("saiyanPoints", this.saiyanPoints);
        nbt.func_74776_a("saiyanEnergy", this.saiyanEnergy);
        nbt.func_74776_a("lastAppliedPoints", this.lastAppliedPoints);
        nbt.func_74768_a("highestUnlockedTier", this.highestUnlockedTier);
        nbt.func_74768_a("lastCombatTick", this.lastCombatTick);

        return nbt;
    }

    /**
     * Resets lastAppliedPoints so the next allowed passive tick rebuilds the modifiers from the
     * loaded points, and resets lastCombatTick so a loaded entity starts out of combat. A missing
     * key reads as 0.
     */
    public void load(CompoundNBT nbt)
    {
        this.saiyanPoints = nbt.func_74760_g("saiyanPoints");
        this.saiyanEnergy = nbt.func_74760_g("saiyanEnergy");
        this.lastAppliedPoints = -1.0F;
        this.highestUnlockedTier = nbt.func_74762_e("highestUnlockedTier");
        this.lastCombatTick = -999999;
    }

    /**
     * Returns null for a null entity, for a missing ability capability, or when the lookup throws;
     * every caller treats null as "no Saiyan Genes".
     */
    public static SaiyanGenes getSaiyanGenes(LivingEntity entity)
    {
        if (entity == null)
            return null;

        IAbilityData props = AbilityDataCapability.get(entity);

        if (props == null)
            return null;

        try
        {
            return props.getPassiveAbility(INSTANCE);
        }
        catch (Throwable ignored)
        {
            return null;
        }
    }

    /**
     * Example: taking 10 damage from an opponent with a value of 500 gives 10 × 1.0 × (1 +
     * 500/500) = 20 points, while dealing the same hit gives 10 × 0.25 × 2 = 5. A null opponent
     * has a value of 0, so its multiplier is 1.
     */
    private static float calculateDamageGain(float damage, LivingEntity opponent, boolean takingDamage)
    {
        double opponentValue = getOpponentValue(opponent);
        double rewardMultiplier = 1.0D + (opponentValue / VALUE_TO_REWARD_DIVISOR);

        float base = damage * (takingDamage ? BASE_POINTS_PER_DAMAGE_TAKEN : BASE_POINTS_PER_DAMAGE_DEALT);

        return (float) (base * rewardMultiplier);
    }

    /**
     * Example: a defeated entity with a value of 20 gives 10 + 20 = 30 points, or 75 if it is a
     * player.
     */
    private static float calculateDefeatGain(LivingEntity defeated)
    {
        double opponentValue = getOpponentValue(defeated);

        float points = (float) (BASE_DEFEAT_POINTS + opponentValue);

        if (defeated instanceof PlayerEntity)
            points *= PLAYER_DEFEAT_MULTIPLIER;

        return points;
    }

    /**
     * Starts from func_110138_aP and adds weighted stats found by reflection. A failed stats
     * lookup adds nothing, and the total is floored at 0, so the result is never negative.
     */
    private static double getOpponentValue(LivingEntity entity)
    {
        if (entity == null)
            return 0D;

        double value = 0D;

        value += entity.func_110138_aP() * MAX_HEALTH_VALUE_MULTIPLIER;

        Object stats = null;

        try
        {
            stats = EntityStatsCapability.get(entity);
        }
        catch (Throwable ignored)
        {
        }

        if (stats != null)
        {
            value += getNumberByPossibleMethods(stats, DORIKI_VALUE_MULTIPLIER, "getDoriki", "getDorikiAmount", "getTotalDoriki");
            value += getNumberByPossibleMethods(stats, POWER_VALUE_MULTIPLIER, "getPower", "getPowerLevel", "getPowerAmount", "getTotalPower");
            value += getNumberByPossibleMethods(stats, HAKI_VALUE_MULTIPLIER, "getHaki", "getHakiExp", "getHakiExperience", "getBusoHakiExp", "getKenbunshokuHakiExp", "getHaoshokuHakiExp", "getArmamentHakiExp", "getObservationHakiExp", "getConquerorHakiExp");
        }

        return Math.max(0D, value);
    }

    // Sums the results of whichever of the named getters exist on the target, each scaled by the multiplier
    private static double getNumberByPossibleMethods(Object target, double multiplier, String... methodNames)
    {
        double total = 0D;

        for (String methodName : methodNames)
        {
            try
            {
                Method method = target.getClass().getMethod(methodName);
                method.setAccessible(true);
                Object result = method.invoke(target);

                if (result instanceof Number)
                {
                    total += ((Number) result).doubleValue() * multiplier;
                }
            }
            catch (Throwable ignored)
            {
            }
        }

        return total;
    }

    @Mod.EventBusSubscriber(modid = "crazyfruits", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class Events
    {
        /**
         * Handles the victim first and then the attacker, so in one hit both sides can gain points
         * and both are marked in combat.
         */
        @SubscribeEvent
        public static void onLivingHurt(LivingHurtEvent event)
        {
            LivingEntity victim = event.getEntityLiving();

            if (victim == null || victim.field_70170_p.field_72995_K)
                return;

            float damage = event.getAmount();

            if (damage < MIN_DAMAGE_TO_COUNT)
                return;

            DamageSource source = event.getSource();
            SaiyanGenes victimGenes = getSaiyanGenes(victim);

            if (victimGenes != null)
            {
                victimGenes.markInCombat(victim);

                // For hits that pass the func_76347_k check, the damage is reduced by the victim's
                // fire reduction but never below 0.1. The reduced amount is the one used for both
                // point gains below.
                if (source.func_76347_k())
                {
                    double reduction = victimGenes.getFireDamageReduction();
                    float newDamage = (float) (damage * (1.0D - reduction));
                    event.setAmount(Math.max(0.1F, newDamage));
                    damage = event.getAmount();
                }

                // An attacker that is not living, or a missing attacker, leaves a null opponent,
                // so the victim still gains points at the base multiplier.
                LivingEntity attacker = source.func_76346_g() instanceof LivingEntity ? (LivingEntity) source.func_76346_g() : null;
                float gained = calculateDamageGain(damage, attacker, true);
                victimGenes.addSaiyanPoints(victim, gained);
            }

            if (source.func_76346_g() instanceof LivingEntity)
            {
                LivingEntity attacker = (LivingEntity) source.func_76346_g();

                // Self-inflicted damage stops here: the victim branch has already paid out, but
                // the attacker reward is not added on top.
                if (attacker == victim)
                    return;

                SaiyanGenes attackerGenes = getSaiyanGenes(attacker);

                if (attackerGenes != null)
                {
                    attackerGenes.markInCombat(attacker);
                    float gained = calculateDamageGain(damage, victim, false);
                    attackerGenes.addSaiyanPoints(attacker, gained);
                }
            }
        }

        /**
         * Awards kill points only to a living killer that has Saiyan Genes and is not the defeated
         * entity. addSaiyanPoints may send its own message before the bonus message is sent.
         */
        @SubscribeEvent
        public static void onLivingDeath(LivingDeathEvent event)
        {
            LivingEntity defeated = event.getEntityLiving();

            if (defeated == null || defeated.field_70170_p.field_72995_K)
                return;

            DamageSource source = event.getSource();

            if (source == null || !(source.func_76346_g() instanceof LivingEntity))
                return;

            LivingEntity killer = (LivingEntity) source.func_76346_g();

            if (killer == defeated)
                return;

            SaiyanGenes killerGenes = getSaiyanGenes(killer);

            if (killerGenes == null)
                return;

            killerGenes.markInCombat(killer);

            float gained = calculateDefeatGain(defeated);
            killerGenes.addSaiyanPoints(killer, gained);

            if (killer instanceof PlayerEntity)
            {
                ((PlayerEntity) killer).func_146105_b(new StringTextComponent("Defeated opponent bonus: +" + POINT_FORMAT.format(gained) + " Saiyan Points"), true);
            }
        }

        /**
         * Grants energy, not points, when an item finishes being used, but only if func_219971_r
         * is true for the stack's item.
         */
        @SubscribeEvent
        public static void onFoodEaten(LivingEntityUseItemEvent.Finish event)
        {
            LivingEntity entity = event.getEntityLiving();

            if (entity == null || entity.field_70170_p.field_72995_K)
                return;

            SaiyanGenes genes = getSaiyanGenes(entity);

            if (genes == null)
                return;

            ItemStack stack = event.getItem();

            if (stack == null || stack.func_190926_b())
                return;

            if (!stack.func_77973_b().func_219971_r())
                return;

            // Example: Food values of 4 and 0.3 give 500 + 400 + 30 = 930 energy. If reading the
            // Food values fails, the base of 500 is still granted, and addSaiyanEnergy then clamps
            // the total to the point maximum.
            float energyGain = FOOD_BASE_ENERGY;

            try
            {
                Food food = stack.func_77973_b().func_219967_s();

                if (food != null)
                {
                    energyGain += food.func_221466_a() * FOOD_NUTRITION_ENERGY;
                    energyGain += food.func_221469_b() * FOOD_SATURATION_ENERGY;
                }
            }
            catch (Throwable ignored)
            {
            }

            genes.addSaiyanEnergy(entity, energyGain);

            if (entity instanceof PlayerEntity)
            {
                ((PlayerEntity) entity).func_146105_b(new StringTextComponent("+ " + POINT_FORMAT.format(energyGain) + " Saiyan Energy"), true);
            }
        }
    }

    /**
     * Draws four lines of text, each centred on posX + 16 by subtracting half of its func_78256_a
     * measure, starting 41 above posY and spaced 10 apart. It reads values from the ability
     * argument, not from this.
     */
    @OnlyIn(Dist.CLIENT)
    public void renderGauge(PlayerEntity player, MatrixStack ms, int posX, int posY, SaiyanGenes ability)
    {
        Minecraft mc = Minecraft.func_71410_x();
        DecimalFormat pointFormat = new DecimalFormat("#,##0.0");

        String points = pointFormat.format(ability.getSaiyanPoints());
        String energy = pointFormat.format(ability.getSaiyanEnergy()) + " / " + pointFormat.format(ability.getMaxSaiyanEnergy());
        String power = "+" + POWER_FORMAT.format(ability.getPowerPercent()) + "%";

        int x = posX + 16;
        int y = posY - 41;

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);

        // func_227860_a_ and func_227865_b_ bracket the drawing, with func_227861_a_ shifting it
        // by 200 on the third axis; the pair must stay matched so that later rendering is not
        // offset.
        ms.func_227860_a_();
        ms.func_227861_a_(0, 0, 200);

        String label = "Saiyan";

        int labelX = x - mc.field_71466_p.func_78256_a(label) / 2;
        int pointsX = x - mc.field_71466_p.func_78256_a(points) / 2;
        int energyX = x - mc.field_71466_p.func_78256_a(energy) / 2;
        int powerX = x - mc.field_71466_p.func_78256_a(power) / 2;

        WyHelper.drawStringWithBorder(mc.field_71466_p, ms, label, labelX, y, 0xFFFFD060);

        WyHelper.drawStringWithBorder(mc.field_71466_p, ms, points, pointsX, y + 10, 0xFFFFFFFF);

        WyHelper.drawStringWithBorder(mc.field_71466_p, ms, energy, energyX, y + 20, 0xFF66CCFF);

        WyHelper.drawStringWithBorder(mc.field_71466_p, ms, power, powerX, y + 30, 0xFFFF6060);

        ms.func_227865_b_();
        RenderSystem.disableBlend();
    }
}
