/*
 * Keeps a bank of converted damage for a player, along with the per-target debt behind it, and
 * draws the bank as a gauge on the client. The static onLivingHurt handler takes 5% of qualifying
 * damage a player deals, stores as much as fits through addDebt, and lowers the hit by exactly
 * that amount. addDebt, consumeTargetDebt, consumeBank, setBank and clearAllDebt each record
 * prevBank before changing bank, then send the ability to the player with sync. save and load
 * carry bank, prevBank and the per-target map through NBT, while DebtDebtData offers static access
 * to the same operations.
 */
package net.galririx.crazy.abilities.shaku;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GaugeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.packets.server.ability.SSyncAbilityPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

@Mod.EventBusSubscriber(modid = "crazyfruits")
public class DebtDebtPassive extends PassiveAbility2 {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "exampleaddon",
            "debt_debt_passive",
            Pair.of("Converts 5% of all damage you deal into Debt, storing it inside your Bank and marking enemies with invisible debt tags.", null)
    );

    /**
     * At least one integer digit and one decimal place, so 7 is shown as 7.0.
     */
    private static final DecimalFormat FORMAT = new DecimalFormat("#0.0");

    public static final AbilityCore<DebtDebtPassive> INSTANCE = new AbilityCore.Builder(
            "Debt-Debt Bank",
            AbilityCategory.DEVIL_FRUITS,
            AbilityType.PASSIVE,
            DebtDebtPassive::new
    )
            .addDescriptionLine(DESCRIPTION)
            .setHidden()
            .build();

    /**
     * Fraction of each qualifying hit turned into debt: a 20-point hit yields 1.0.
     */
    private static final float DEBT_CONVERSION_RATE = 0.05F;

    /**
     * Methods that raise it clamp to the current capacity, and those that lower it floor at 0;
     * load takes the saved value as is.
     */
    private float bank = 0.0F;
    /**
     * Value of bank before its most recent change; within this class only its getter and save read
     * it.
     */
    private float prevBank = 0.0F;

    /**
     * Per-target debt that lives in the Bank.
     *
     * This is the primary state.
     * The invisible NBT debt tag on the target is only a visual/debug tag.
     */
    private final Map<UUID, Float> targetDebts = new HashMap<>();

    public DebtDebtPassive(AbilityCore<DebtDebtPassive> ability) {
        super(ability);

        // The gauge is only attached on the client side, where renderGauge is available.
        if (super.isClientSide()) {
            GaugeComponent gaugeComponent = new GaugeComponent(this, (player, ms, posX, posY, abilityArg) -> renderGauge(player, ms, posX, posY, (DebtDebtPassive) abilityArg));
            super.addComponents(gaugeComponent);
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event == null || event.getEntityLiving() == null) return;

        LivingEntity target = event.getEntityLiving();

        if (target.field_70170_p.field_72995_K) return;

        Entity sourceEntity = event.getSource().func_76346_g();
        // Only hits whose source entity is a player are converted.
        if (!(sourceEntity instanceof PlayerEntity)) return;

        PlayerEntity user = (PlayerEntity) sourceEntity;

        // Self-inflicted damage is not converted.
        if (target == user) return;

        DebtDebtPassive passive = getPassive(user);
        if (passive == null) return;
        // The NO_CONVERT_KEY flag in the player's data turns conversion off without removing the
        // passive.
        if (DebtDebtData.isNoDebtConversion(user)) return;

        DamageSource damageSource = event.getSource();

        // Damage from a ModDamageSource flagged internal is never converted.
        if (damageSource instanceof ModDamageSource) {
            boolean isInternal = ((ModDamageSource) damageSource).isInternal();
            if (isInternal) return;
        }

        float damage = event.getAmount();

        if (damage <= 0.0F) return;

        // A full bank ends here, so the hit passes through unchanged.
        if (passive.isBankFull(user)) return;

        float debtToStore = damage * DEBT_CONVERSION_RATE;
        // stored may be less than requested when room is short: 20 damage asks for 1.0, and with
        // 0.4 of room only 0.4 is stored.
        float storedDebt = passive.addDebt(user, target, debtToStore);

        if (storedDebt <= 0.0F) return;

        // The hit is reduced by exactly what was stored, so the example above lands as 19.6 and
        // the 0.4 moves into the bank.
        event.setAmount(Math.max(0.0F, damage - storedDebt));

        // The status message is throttled to values of this counter divisible by 10.
        if (user.field_70173_aa % 10 == 0) {
            user.func_146105_b(new StringTextComponent(
                    "Bank: " + FORMAT.format(passive.getBank()) + " / " + FORMAT.format(passive.getBankCapacity(user)) + " Debt"
            ), true);
        }
    }

    public static DebtDebtPassive getPassive(PlayerEntity player) {
        if (player == null) return null;

        IAbilityData data = AbilityDataCapability.get(player);
        if (data == null) return null;

        // The cast assumes the passive registered under INSTANCE is this class; the result is null
        // when the player lacks it.
        return (DebtDebtPassive) data.getPassiveAbility(INSTANCE);
    }

    public float getBank() {
        return this.bank;
    }

    public float getPrevBank() {
        return this.prevBank;
    }

    public void setPrevBank(float prevBank) {
        this.prevBank = prevBank;
    }

    public void setBank(PlayerEntity player, float amount) {
        this.prevBank = this.bank;
        // Clamped to the current capacity: with capacity 150, setting 200 stores 150 and setting
        // -5 stores 0.
        this.bank = MathHelper.func_76131_a(amount, 0.0F, this.getBankCapacity(player));
        this.sync(player);
    }

    /**
     * Recomputed from the player on every call, so capacity can move between calls; when it does,
     * bank is only compared against it, not re-clamped.
     */
    public float getBankCapacity(PlayerEntity player) {
        float base = 100.0F;
        float staminaBonus = player.func_110138_aP() * 5.0F;
        float experienceBonus = Math.min(300.0F, player.field_71068_ca * 3.0F);
        float hakiControlBonus = player.getPersistentData().func_74760_g(DebtDebtData.HAKI_CONTROL_KEY);

        return Math.max(50.0F, base + staminaBonus + experienceBonus + hakiControlBonus);
    }

    public float getRoom(PlayerEntity player) {
        return Math.max(0.0F, this.getBankCapacity(player) - this.bank);
    }

    public boolean isBankFull(PlayerEntity player) {
        return this.bank >= this.getBankCapacity(player);
    }

    public float getTargetDebt(LivingEntity target) {
        if (target == null) return 0.0F;

        return this.targetDebts.getOrDefault(target.func_110124_au(), 0.0F);
    }

    /**
     * Stores converted outgoing damage.
     *
     * The amount remains safe in the Bank.
     * The same amount is also marked on the target as invisible debt tag/visible number.
     */
    public float addDebt(PlayerEntity player, LivingEntity target, float amount) {
        if (player == null || target == null) return 0.0F;
        if (amount <= 0.0F) return 0.0F;

        float room = this.getRoom(player);

        if (room <= 0.0F) return 0.0F;

        // Example: capacity 150, bank 149.5 and amount 2 give room 0.5, so 0.5 is stored, added to
        // the target's entry and to its visible tag, and returned.
        float stored = Math.min(room, amount);

        this.prevBank = this.bank;
        // stored never exceeds room, so the sum already fits and the clamp only guards.
        this.bank = MathHelper.func_76131_a(this.bank + stored, 0.0F, this.getBankCapacity(player));

        UUID targetId = target.func_110124_au();
        float oldDebt = this.targetDebts.getOrDefault(targetId, 0.0F);
        this.targetDebts.put(targetId, oldDebt + stored);

        DebtDebtData.addVisibleDebtTag(player, target, stored);

        this.sync(player);
        return stored;
    }

    /**
     * Removes stored debt for the given target from the Bank.
     */
    public float consumeTargetDebt(PlayerEntity player, LivingEntity target, float requestedAmount) {
        if (player == null || target == null) return 0.0F;
        if (requestedAmount <= 0.0F) return 0.0F;

        UUID targetId = target.func_110124_au();
        float targetDebt = this.targetDebts.getOrDefault(targetId, 0.0F);

        // Nothing is spent when either side is empty, so a target's debt cannot draw on an empty
        // bank, and a full bank cannot pay for a target with no debt.
        if (this.bank <= 0.0F || targetDebt <= 0.0F) {
            return 0.0F;
        }

        // The spend is the smallest of the request, the bank and this target's debt: requesting 5
        // with bank 3 and target debt 4 spends 3, leaving bank 0 and target debt 1.
        float spent = Math.min(requestedAmount, Math.min(this.bank, targetDebt));

        this.prevBank = this.bank;
        this.bank = Math.max(0.0F, this.bank - spent);

        float remainingTargetDebt = Math.max(0.0F, targetDebt - spent);

        // Entries that reach zero are removed, so the map holds only positive debts, matching what
        // load keeps.
        if (remainingTargetDebt <= 0.0F) {
            this.targetDebts.remove(targetId);
        } else {
            this.targetDebts.put(targetId, remainingTargetDebt);
        }

        // Lowers the NBT mirror on the target by the same amount, so it follows the map.
        DebtDebtData.removeVisibleDebtTag(player, target, spent);
        this.sync(player);

        return spent;
    }

    public float consumeBank(PlayerEntity player, float requestedAmount) {
        if (player == null) return 0.0F;
        if (requestedAmount <= 0.0F) return 0.0F;

        // Draws from the bank without touching targetDebts, so the per-target totals can
        // afterwards sum to more than the bank; consumeTargetDebt then caps its spending by the
        // bank.
        float spent = Math.min(this.bank, requestedAmount);

        this.prevBank = this.bank;
        this.bank = Math.max(0.0F, this.bank - spent);

        this.sync(player);
        return spent;
    }

    public void clearAllDebt(PlayerEntity player) {
        this.prevBank = this.bank;
        this.bank = 0.0F;
        // Clears only this instance's state; the tags stored on targets through DebtDebtData are
        // not touched here.
        this.targetDebts.clear();

        this.sync(player);
    }

    private void sync(PlayerEntity player) {
        // For a parameter declared as PlayerEntity, this check only filters out null.
        if (player instanceof PlayerEntity) {
            WyNetwork.sendTo(new SSyncAbilityPacket(player.func_145782_y(), this), (PlayerEntity) player);
        }
    }

    @Override
    public CompoundNBT save(CompoundNBT nbt) {
        nbt.func_74776_a("bank", this.bank);
        nbt.func_74776_a("prevBank", this.prevBank);

        CompoundNBT targetDebtNBT = new CompoundNBT();

        for (Map.Entry<UUID, Float> entry : this.targetDebts.entrySet()) {
            // Each target becomes a float keyed by its UUID string, the form that load parses
            // back.
            targetDebtNBT.func_74776_a(entry.getKey().toString(), entry.getValue());
        }

        nbt.func_218657_a("targetDebts", targetDebtNBT);

        return nbt;
    }

    @Override
    public void load(CompoundNBT nbt) {
        this.bank = nbt.func_74760_g("bank");
        this.prevBank = nbt.func_74760_g("prevBank");

        // The map is cleared first, so loading replaces earlier state instead of merging with it.
        this.targetDebts.clear();

        if (nbt.func_74764_b("targetDebts")) {
            CompoundNBT targetDebtNBT = nbt.func_74775_l("targetDebts");

            for (String key : targetDebtNBT.func_150296_c()) {
                try {
                    // Keys that do not parse as UUIDs throw and are skipped by the empty catch;
                    // non-positive values are dropped as well.
                    UUID id = UUID.fromString(key);
                    float value = targetDebtNBT.func_74760_g(key);

                    if (value > 0.0F) {
                        this.targetDebts.put(id, value);
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    public void renderGauge(PlayerEntity player, MatrixStack ms, int posX, int posY, DebtDebtPassive ability) {
        Minecraft mc = Minecraft.func_71410_x();

        float bank = ability.getBank();
        float capacity = ability.getBankCapacity(player);
        // The fill fraction is clamped to 0..1, so a bank above capacity still draws a full bar;
        // capacity is at least 50, so the zero branch only guards.
        float percent = capacity <= 0.0F ? 0.0F : MathHelper.func_76131_a(bank / capacity, 0.0F, 1.0F);

        int screenWidth = mc.func_228018_at_().func_198107_o();
        int screenHeight = mc.func_228018_at_().func_198087_p();

        int barW = 92;
        int barH = 11;
        // The bar's left edge sits 91 pixels left of screen centre and 58 above the bottom; posX
        // and posY are not used.
        int barX = screenWidth / 2 - 91;
        int barY = screenHeight - 58;

        // Example: a bank of 75 with capacity 150 gives percent 0.5 and fillW 46 of 92 pixels.
        int fillW = Math.round(barW * percent);

        String titleText = "BANK";
        String amountText = FORMAT.format(bank) + "/" + FORMAT.format(capacity);

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        ms.func_227860_a_();
        ms.func_227861_a_(0.0D, 0.0D, 500.0D);

        WyHelper.drawStringWithBorder(mc.field_71466_p, ms, titleText, barX, barY - 12, Color.WHITE.getRGB());

        // Drawn in order: a border one pixel wider on each side, the dark track, the fill up to
        // fillW, then a 2-pixel strip along the top of the fill.
        AbstractGui.func_238467_a_(ms, barX - 1, barY - 1, barX + barW + 1, barY + barH + 1, 0xDD000000);
        AbstractGui.func_238467_a_(ms, barX, barY, barX + barW, barY + barH, 0xCC1B1B1B);
        AbstractGui.func_238467_a_(ms, barX, barY, barX + fillW, barY + barH, 0xFFE0A22A);

        // The strip is skipped when the fill is 2 pixels wide or less.
        if (fillW > 2) {
            AbstractGui.func_238467_a_(ms, barX, barY, barX + fillW, barY + 2, 0xFFFFD978);
        }

        // Centres the amount text over the bar at barX + 46 minus half the text width.
        int textX = barX + barW / 2 - mc.field_71466_p.func_78256_a(amountText) / 2;
        int textY = barY + 2;

        WyHelper.drawStringWithBorder(mc.field_71466_p, ms, amountText, textX, textY, Color.WHITE.getRGB());

        ms.func_227865_b_();
        RenderSystem.disableBlend();
    }
}
