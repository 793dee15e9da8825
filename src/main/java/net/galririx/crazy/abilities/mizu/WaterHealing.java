/*
 * Runs a ten-second meditation that roots the user and heals them, toggled by using the ability.
 * Using it starts a 200-tick hold, or stops a hold that is already running. Each tick of the hold
 * zeroes motion, heals on a 20-tick interval and spawns particles on a 10-tick interval, and a
 * positive field_70737_aN ends the hold early. The interrupted flag carries the outcome from
 * onTick to onEnd: onStart clears it, onTick sets it, and onEnd reads it to choose between a
 * 400-tick cooldown and a 20-point bonus heal followed by a 600-tick cooldown.
 */
package net.galririx.crazy.abilities.mizu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class WaterHealing extends Ability {

    /**
     * The wording is display text only; the amounts used at run time come from the constants
     * below.
     */
    private static final ITextComponent[] DESCRIPTION =
            AbilityHelper.registerDescriptionText("samplemod", "water_healing", ImmutablePair.of("Root yourself and absorb ambient energy, healing 5 hearts/sec for 20s. If hit, the meditation breaks and goes on 10s cooldown; otherwise, heal 10 hearts at the end and go on 20s cooldown.", null));

    /**
     * The tooltip durations are literals, so they do not follow COOLDOWN_SUCCESS or HOLD_TICKS if
     * those constants change.
     */
    public static final AbilityCore<WaterHealing> INSTANCE = new AbilityCore.Builder<>("Water Healing", AbilityCategory.DEVIL_FRUITS, WaterHealing::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(600), ContinuousComponent.getTooltip(200))
            .setSourceElement(SourceElement.WATER)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    // 10s（200 ticks）
    private static final int HOLD_TICKS = 200;

    // Cooldowns
    private static final int COOLDOWN_INTERRUPTED = 400;
    /**
     * At 20 ticks per second, an interrupted run waits 20 seconds and a completed one waits 30.
     */
    private static final int COOLDOWN_SUCCESS = 600;

    // 回復頻率與量
    private static final int HEAL_INTERVAL_TICKS = 20; // 每 1 秒
    /**
     * Passed to heal() each time healInterval fires; heal() clamps the result, so near full health
     * less than this is actually restored.
     */
    private static final float HEAL_PER_SECOND_HP = 10.0f;  // 每秒 5 顆心
    private static final float END_BONUS_HEAL_HP = 20.0f;    // 收尾一次性 10 顆心

    // 視覺更新節奏
    private static final int VISUAL_INTERVAL_TICKS = 10;

    /**
     * The three handlers registered here receive every call the hold makes; the flag passed with
     * this is handled by ContinuousComponent.
     */
    private final ContinuousComponent hold = new ContinuousComponent(this, true)
            .addStartEvent(this::onStart)
            .addTickEvent(this::onTick)
            .addEndEvent(this::onEnd);

    /**
     * Both intervals are fields, so their counts persist from tick to tick of the hold rather than
     * restarting on each call.
     */
    private final Interval healInterval = new Interval(HEAL_INTERVAL_TICKS);
    private final Interval visualInterval = new Interval(VISUAL_INTERVAL_TICKS);

    /**
     * Read only in onEnd to choose which cooldown applies and whether the bonus heal runs.
     */
    private boolean interrupted = false;

    public WaterHealing(AbilityCore<WaterHealing> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.hold);
        // One use event serves as both start and stop: a second use while the hold is running ends
        // it through the same onEnd path.
        this.addUseEvent((user, ability) -> {
            if (this.hold.isContinuous()) this.hold.stopContinuity(user);
            else this.hold.startContinuity(user, HOLD_TICKS);
        });
    }

    private void onStart(LivingEntity user, IAbility ability) {
        // Cleared first so that an interruption in an earlier run does not carry into this one.
        this.interrupted = false;
        // Any Throwable from fetching or playing the sound is swallowed, so the effects below are
        // still applied.
        try {
            SoundEvent sfx = ModSounds.EL_THOR_SFX.get();
            user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), sfx, SoundCategory.PLAYERS, 0.8F, 1.1F);
        } catch (Throwable ignored) {}
        // Lasts 202 ticks, two beyond the hold; onEnd also removes it explicitly, so an early stop
        // does not leave it in place.
        user.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), HOLD_TICKS + 2, 1, false, false, true));
        // Uses the same 202-tick duration; if no lock effect resolves, nothing is applied.
        applyAbilityLockEffect(user, true, HOLD_TICKS + 2);
        spawnWaterHealingBubble(user);
    }

    private void onTick(LivingEntity user, IAbility ability) {
        // 強制原地
        AbilityHelper.setDeltaMovement(user, 0, 0, 0);
        user.func_70031_b(false);
        user.field_70143_R = 0;
        // Checked before healing, so the tick on which the hit is seen gives no heal, and the
        // return also skips particles.
        if (user.field_70737_aN > 0) {
            this.interrupted = true;
            this.hold.stopContinuity(user);
            return;
        }
        if (this.healInterval.canTick()) {
            heal(user, HEAL_PER_SECOND_HP);
        }
        if (this.visualInterval.canTick()) {
            spawnWaterHealingBubble(user);
        }
    }

    private void onEnd(LivingEntity user, IAbility ability) {
        // Runs on both paths before the cooldown is chosen.
        user.func_195063_d(ModEffects.MOVEMENT_BLOCKED.get());
        // 解除技能鎖
        applyAbilityLockEffect(user, false, 0);

        if (this.interrupted) {
            this.cooldownComponent.startCooldown(user, COOLDOWN_INTERRUPTED);
        } else {
            // 收尾一次性大治療（1 點生命＝半顆心；20 半顆心＝10 顆心）
            heal(user, END_BONUS_HEAL_HP);
            this.cooldownComponent.startCooldown(user, COOLDOWN_SUCCESS);
        }
    }

    /**
     * Adds hp to the value read from func_110143_aJ, caps it at func_110138_aP, and writes the
     * result with func_70606_j; for example, 35 of 40 plus 10 gives 40.
     */
    private void heal(LivingEntity e, float hp) {
        float newHp = Math.min(e.func_110143_aJ() + hp, e.func_110138_aP());
        e.func_70606_j(newHp);
    }

    private void spawnWaterHealingBubble(LivingEntity entity) {
        // The early return guards the ServerWorld cast below.
        if (entity.field_70170_p.field_72995_K) return;
        ServerWorld world = (ServerWorld) entity.field_70170_p;
        double cx = entity.func_226277_ct_();
        // The centre sits at 60% of func_213302_cg above the base; for a value of 1.8 that is 1.08
        // higher.
        double cy = entity.func_226278_cu_() + entity.func_213302_cg() * 0.6;
        double cz = entity.func_226281_cx_();
        world.func_195598_a(ParticleTypes.field_197612_e, cx, cy, cz, 10, 0.25, 0.35, 0.25, 0.01);
        world.func_195598_a(ParticleTypes.field_203217_T, cx, cy, cz, 4, 0.35, 0.45, 0.35, 0.01);
        // This third burst is anchored 0.1 above the base instead of at the body centre.
        world.func_195598_a(ParticleTypes.field_218422_X, cx, entity.func_226278_cu_() + 0.1, cz, 3, 0.5, 0.0, 0.5, 0.0);
        // 反动畫位移
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 6, 1, false, false, true));
    }

    // === 工具：技能鎖（以字串名解析，避免常數缺失造成崩潰） ===
    @SuppressWarnings("unchecked")
    private void applyAbilityLockEffect(LivingEntity e, boolean apply, int ticks) {
        // The names are tried in order, and the first that resolves to an Effect is used.
        net.minecraft.potion.Effect effect = tryResolveEffect(
                "ABILITY_BLOCKED", "ABILITIES_BLOCKED", "ABILITY_LOCKED", "DF_BLOCKED", "SEA_PRISM_BLOCKED"
        );
        // With no match, both applying and removing the lock are skipped silently, so the ability
        // still runs without it.
        if (effect == null) {
            return;
        }
        if (apply) e.func_195064_c(new EffectInstance(effect, ticks, 0, false, false, true));
        else e.func_195063_d(effect);
    }

    /**
     * Looks up each name as a public field of ModEffects and returns the Effect held by the first
     * field that is a RegistryObject. A missing field moves on to the next name, as does a field
     * of some other type. Any other Throwable ends the whole search.
     */
    private net.minecraft.potion.Effect tryResolveEffect(String... fieldNames) {
        try {
            Class<?> cls = ModEffects.class;
            for (String name : fieldNames) {
                try {
                    java.lang.reflect.Field f = cls.getField(name);
                    // Passing null works only for static fields; an instance field throws here,
                    // and the outer catch then abandons the remaining names.
                    Object ro = f.get(null);
                    if (ro instanceof net.minecraftforge.fml.RegistryObject<?>) {
                        Object eff = ((net.minecraftforge.fml.RegistryObject<?>) ro).get();
                        if (eff instanceof net.minecraft.potion.Effect) {
                            return (net.minecraft.potion.Effect) eff;
                        }
                    }
                } catch (NoSuchFieldException ignore) {
                    // 嘗試下一個名字
                }
            }
        } catch (Throwable ignore) {
            // 即使反射失敗也不要崩潰
        }
        // Reached when no name resolves or the search is aborted.
        return null;
    }
}
