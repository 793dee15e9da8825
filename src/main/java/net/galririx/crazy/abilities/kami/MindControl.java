/*
 * Casts an area crowd-control spell: it plays a sound, spawns a decorative lightning entity at the
 * caster, pins every nearby living entity that passes the filters, then starts the cooldown. All
 * of this happens in onUse, which the constructor registers as the use event. The constructor also
 * adds the range component that supplies the targets. The tooltip in INSTANCE reads the same
 * RADIUS and COOLDOWN_TICKS constants that onUse applies, so changing a tunable updates both.
 */
package net.galririx.crazy.abilities.kami;

import java.awt.Color;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.LightningDischargeEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class MindControl extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "mind_control",
            ImmutablePair.of("Compels nearby foes to kneel, immobilizing them for 5s.", null)
    );

    /**
     * RADIUS and COOLDOWN_TICKS are read here before they are declared. This works only because
     * they are compile-time constants; if they became computed values, the tooltip would see zero.
     */
    public static final AbilityCore<MindControl> INSTANCE = new AbilityCore.Builder("Mind Control", AbilityCategory.DEVIL_FRUITS, MindControl::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    RangeComponent.getTooltip(MindControl.RADIUS, RangeComponent.RangeType.AOE),
                    CooldownComponent.getTooltip(MindControl.COOLDOWN_TICKS)
            )
            .build();

    // ===== Tunables =====
    private static final float RADIUS = 40.0F;          // AoE radius
    private static final int IMMOBILE_TICKS = 100;   // 5 seconds @ 20 TPS
    /**
     * At 20 ticks per second, 700 ticks is a 35 second cooldown.
     */
    private static final int COOLDOWN_TICKS = 700;   // cooldown in ticks
    private static final int LIGHTNING_TICKS = 50;    // ability cast lightning visual lifetime
    // ====================

    private final RangeComponent range = new RangeComponent(this);

    public MindControl(AbilityCore<MindControl> core) {
        super(core);
        this.isNew = true;

        this.addComponents(range);
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity caster, IAbility ability) {
        // Returns at once when the world's field_72995_K flag is set, so nothing below runs in
        // that case, not even the cooldown.
        if (caster.field_70170_p.field_72995_K)
            return;

        // Optional: play haki release sfx if the class exists (keeps the rest working if not)
        try {
            SoundEvent sfx = ModSounds.HAKI_RELEASE_SFX.get();
            caster.field_70170_p.func_184133_a(null, caster.func_233580_cy_(), sfx, SoundCategory.PLAYERS, 1.6F, 0.9F);
        } catch (Throwable ignored) {}

        // --- BIG white/gold divine lightning burst (ability entity lightning) ---
        spawnDivineLightningBurst(caster);

        BlockPos center = caster.func_233580_cy_();
        // Targets are gathered around the caster's block position, not their exact coordinates.
        List<LivingEntity> targets = range.getTargetsInArea(caster, center, RADIUS);

        for (LivingEntity target : targets) {
            if (target == caster)
                continue;
            // The caster is skipped by identity. Any target whose func_184191_r check against the
            // caster returns true is spared as well.
            if (target.func_184191_r(caster))
                continue;

            // Immobilize the target
            target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), IMMOBILE_TICKS, 0, false, true));

            // Zeroes horizontal motion and clamps vertical motion to at most zero. A target rising
            // at 0.4 drops to 0, while one falling at -0.3 keeps falling, so pinned targets still
            // come down.
            AbilityHelper.setDeltaMovement(target, 0, Math.min(0, target.func_213322_ci().field_72448_b), 0);
        }

        // Runs after the loop, so the cooldown starts even when the area held no valid targets.
        cooldownComponent.startCooldown(caster, COOLDOWN_TICKS);
    }

    private void spawnDivineLightningBurst(LivingEntity caster) {
        try {
            // The discharge is placed 1.5 blocks above the caster's position and receives the
            // caster's field_70177_z and field_70125_A values.
            LightningDischargeEntity discharge = new LightningDischargeEntity(
                    caster,
                    caster.func_226277_ct_(),
                    caster.func_226278_cu_() + 1.5D,
                    caster.func_226281_cx_(),
                    caster.field_70177_z,
                    caster.field_70125_A
            );

            // 50 ticks is 2.5 seconds at 20 ticks per second.
            discharge.setAliveTicks(LIGHTNING_TICKS);
            discharge.setUpdateRate(2);
            discharge.setLightningLength(80F);

            // Divine: mostly-transparent core + bright gold/white glow
            discharge.setColor(new Color(0, 0, 0, 90));
            discharge.setOutlineColor(new Color(255, 235, 170));
            discharge.setRenderTransparent();
            discharge.setDetails(16);
            discharge.setDensity(24);
            discharge.setSize(1.25F);
            discharge.setSkipSegments(1);

            // The entity is only added once every setter above has succeeded. Any throw while
            // building it skips the burst and leaves targeting and cooldown in onUse untouched.
            caster.field_70170_p.func_217376_c(discharge);
        } catch (Throwable ignored) {}
    }
}
