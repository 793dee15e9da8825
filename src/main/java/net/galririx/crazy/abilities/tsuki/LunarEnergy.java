/*
 * Builds a three-mode ability (fire, lightning and healing) in which each use starts a 60-tick
 * charge, and the charge's end event acts on whichever mode the alt-mode component holds at that
 * moment. Fire shoots three projectiles through the projectile component. Lightning spawns a
 * discharge entity and damages nearby enemies with distance falloff. Healing opens a 200-tick
 * continuous hold that restores health in steps. Switching modes only swaps the display name and
 * icon, while the heal interval and the interrupted flag are instance state shared by the heal
 * start, tick and end events.
 */
package net.galririx.crazy.abilities.tsuki;

import java.awt.Color;
import java.util.List;

import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.goro.ElThorAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.config.ClientConfig;
import xyz.pixelatedw.mineminenomi.entities.LightningDischargeEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.mera.HikenProjectile;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.init.ModMorphs;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class LunarEnergy extends Ability {

    // --- DISPLAYS & TOOLTIP ---
    private static final TranslationTextComponent FIRE_NAME = new TranslationTextComponent(
            WyRegistry.registerName("ability.mineminenomi.cosmic_energy.fire", "Fire"));
    private static final TranslationTextComponent LIGHT_NAME = new TranslationTextComponent(
            WyRegistry.registerName("ability.mineminenomi.cosmic_energy.lightning", "Lightning"));
    private static final TranslationTextComponent HEAL_NAME = new TranslationTextComponent(
            WyRegistry.registerName("ability.mineminenomi.cosmic_energy.healing", "Healing"));

    private static final ResourceLocation FIRE_ICON = new ResourceLocation("mineminenomi", "textures/abilities/cosmic_fire.png");
    private static final ResourceLocation LIGH_ICON = new ResourceLocation("mineminenomi", "textures/abilities/cosmic_lightning.png");
    private static final ResourceLocation HEAL_ICON = new ResourceLocation("mineminenomi", "textures/abilities/cosmic_healing.png");

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crimszsaddon",
            "lunar_energy",
            ImmutablePair.of("Sneak+Use to switch modes. Use to execute the selected mode.", null),
            ImmutablePair.of("Fire: 2s charge, fire 3 flaming fists.", null),
            ImmutablePair.of("Lightning: 2s charge, huge discharge around user.", null),
            ImmutablePair.of("Healing: 2s charge, then hold to rapidly heal; breaks on damage.", null)
    );

    /**
     * The advanced tooltip lists each mode's cooldown and its charge or hold length in ticks.
     * These literals repeat FIRE_CD_TICKS, LIGHT_CD_TICKS, CHARGE_TICKS, HEAL_CD_SUCCESS and
     * HEAL_HOLD_TICKS, so changing one of those constants also needs the matching number here.
     */
    public static final AbilityCore<LunarEnergy> INSTANCE =
            new AbilityCore.Builder<>("Lunar Energy", AbilityCategory.DEVIL_FRUITS, LunarEnergy::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                            (e, a) -> new TranslationTextComponent(WyRegistry.registerName("ability.crimszsaddon.cosmic_energy.tip", "Sneak + Ability key to switch modes")).func_230532_e_(),
                            AbilityDescriptionLine.NEW_LINE,
                            (e, a) -> FIRE_NAME.func_230532_e_(),
                            CooldownComponent.getTooltip(500F),
                            ChargeComponent.getTooltip(60F),
                            AbilityDescriptionLine.NEW_LINE,
                            (e, a) -> LIGHT_NAME.func_230532_e_(),
                            CooldownComponent.getTooltip(500F),
                            ChargeComponent.getTooltip(60F),
                            AbilityDescriptionLine.NEW_LINE,
                            (e, a) -> HEAL_NAME.func_230532_e_(),
                            CooldownComponent.getTooltip(800F),
                            ContinuousComponent.getTooltip(200F)
                    )
                    .setSourceHakiNature(SourceHakiNature.SPECIAL)
                    .build();

    // --- COMPONENTES ---
    private final AltModeComponent<Mode> altModeComponent;
    private final ChargeComponent chargeComponent;
    private final ProjectileComponent hikenFactory;
    private final ContinuousComponent healHold;
    private final DealDamageComponent dealDamage;
    private final AnimationComponent animation;

    // --- CONFIG ---
    private static final float CHARGE_TICKS = 60.0F;

    // Fire
    private static final int FIRE_COUNT = 3;
    /**
     * Cooldowns are in ticks, so at 20 ticks per second 500 is 25 seconds.
     */
    private static final float FIRE_CD_TICKS = 500.0F;

    // Lightning
    private static final float LIGHT_RADIUS = 25.0F;
    /**
     * Base damage before distance falloff and the morph multiplier; doLightning shows how it
     * scales.
     */
    private static final float LIGHT_BASE_DMG = 50.0F;
    /**
     * Lifetime in ticks of the visual discharge entity only, not of the damage, which is dealt
     * once.
     */
    private static final int LIGHT_VIS_T = 15;
    private static final float LIGHT_CD_TICKS = 500.0F;

    // Healing
    private static final int HEAL_HOLD_TICKS = 200;
    /**
     * Ticks between heal steps. With a 200-tick hold this gives roughly ten steps of 10 HP, about
     * 100 HP, plus the 20 HP bonus when the hold ends uninterrupted.
     */
    private static final int HEAL_INTERVAL = 20;
    private static final float HEAL_PER_SEC_HP = 10.0F;
    private static final float HEAL_END_BONUS_HP = 20.0F;
    /**
     * A full-length hold earns the 800-tick cooldown, and an interrupted one the shorter 400.
     */
    private static final float HEAL_CD_SUCCESS = 800.0F;
    private static final float HEAL_CD_INTERRUPTED = 400.0F;

    /**
     * onHealStart rewinds it and onHealTick checks it, so heal steps are counted from the start of
     * the latest hold.
     */
    private final Interval healInterval = new Interval(HEAL_INTERVAL);
    /**
     * onHealTick sets it when the user is hurt, and onHealEnd reads it to choose the cooldown and
     * the bonus. doHealingStart clears it for each new hold.
     */
    private boolean healInterrupted = false;

    public LunarEnergy(AbilityCore<LunarEnergy> core) {
        super(core);
        this.isNew = true;

        // FIRE is the starting mode. Mode changes go through onAltModeChange so that the displayed
        // name and icon follow the selected mode.
        this.altModeComponent = new AltModeComponent<>(this, Mode.class, Mode.FIRE)
                .addChangeModeEvent((entity, ability, mode) -> onAltModeChange(entity, ability, mode));

        // The start event locks movement and plays a sound, and the end event is where the
        // selected mode actually fires.
        this.chargeComponent = new ChargeComponent(this)
                .addStartEvent(this::onChargeStart)
                .addEndEvent(this::onChargeEnd);

        // Supplies a new projectile on each shoot call, so doFire's loop yields three separate
        // projectiles.
        this.hikenFactory = new ProjectileComponent(this, this::newHiken);

        // The heal hold is started only from doHealingStart, after a charge finishes in HEALING
        // mode.
        this.healHold = new ContinuousComponent(this, true)
                .addStartEvent(this::onHealStart)
                .addTickEvent(this::onHealTick)
                .addEndEvent(this::onHealEnd);

        this.dealDamage = new DealDamageComponent(this);
        this.animation = new AnimationComponent(this);

        this.addComponents(
                this.altModeComponent,
                this.chargeComponent,
                this.hikenFactory,
                this.healHold,
                this.dealDamage,
                this.animation
        );

        // Further uses are ignored while a charge is running, so repeated presses do not restart
        // the 60-tick charge.
        this.addUseEvent((user, abl) -> {
            if (!this.chargeComponent.isCharging()) {
                this.chargeComponent.startCharging(user, CHARGE_TICKS);
            }
        });

        // Sets the FIRE name and icon up front to match the default mode. Passing a null entity
        // and ability works because applyModeVisuals reads only the mode.
        applyModeVisuals(null, null, Mode.FIRE);
    }

    // --- LÓGICA DE CARGA ---
    private void onChargeStart(LivingEntity entity, IAbility ability) {
        // Blocks movement for 61 ticks, one tick past the 60-tick charge, so the block covers the
        // whole charge until onChargeEnd removes it. Each effect and sound call is wrapped so that
        // a failing lookup or cast skips only that step.
        try { entity.func_195064_c(new EffectInstance((Effect)(Object) ModEffects.MOVEMENT_BLOCKED.get(), 61, 0, false, false, true)); } catch (Throwable ignored) {}
        try { entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), (SoundEvent)(Object)ModSounds.ROOM_EXPAND_SFX.get(), SoundCategory.PLAYERS, 0.7F, 1.1F); } catch (Throwable ignored) {}
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        try { entity.func_195063_d((Effect)(Object)ModEffects.MOVEMENT_BLOCKED.get()); } catch (Throwable ignored) {}
        // The mode is read when the charge ends, not when it began.
        Mode mode = this.altModeComponent.getCurrentMode();
        switch (mode) {
            case FIRE -> doFire(entity);
            case LIGHTNING -> doLightning(entity);
            case HEALING -> doHealingStart(entity);
        }
    }

    // --- MODO FIRE ---
    private void doFire(LivingEntity entity) {
        for (int i = 0; i < FIRE_COUNT; i++) {
            this.hikenFactory.shoot(entity, 2.0F, 1.0F);
        }
        try { entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), (SoundEvent)(Object)ModSounds.MERA_SFX.get(), SoundCategory.PLAYERS, 3.0F, 1.0F); } catch (Throwable ignored) {}
        this.cooldownComponent.startCooldown(entity, FIRE_CD_TICKS);
    }

    private HikenProjectile newHiken(LivingEntity shooter) {
        return new HikenProjectile(shooter.field_70170_p, shooter);
    }

    // --- MODO LIGHTNING ---
    private void doLightning(LivingEntity caster) {
        // On the client world only the cooldown starts. Spawning the discharge and dealing damage
        // happen on the server side only.
        if (caster.field_70170_p.field_72995_K) {
            this.cooldownComponent.startCooldown(caster, LIGHT_CD_TICKS);
            return;
        }

        // Rises to 1.25 while the volt morph is active and scales the discharge length and size
        // (12.5 becomes 15.625) as well as the damage. If the lookup fails it stays at 1.0.
        float morphMulti = 1.0F;
        try {
            MorphInfo amaru = (MorphInfo)(Object) ModMorphs.VOLT_AMARU.get();
            if (amaru.isActive(caster)) morphMulti += 0.25F;
        } catch (Throwable ignored) {}

        // Places the discharge ahead of and above the caster, with the offset turned by the
        // caster's body rotation.
        Vector3d vpos = VectorHelper.calculateRotationBasedOffsetPosition(caster.func_213303_ch(), caster.field_70761_aq, 0.5d, 1.15d, 0.8d);
        LightningDischargeEntity big = new LightningDischargeEntity(caster, vpos.field_72450_a, vpos.field_72448_b, vpos.field_72449_c, caster.field_70177_z, caster.field_70125_A);

        big.setAliveTicks(LIGHT_VIS_T);
        big.setLightningLength(12.5F * morphMulti);
        big.setColor(Color.WHITE);
        // The outline colour follows the client config choice between blue and yellow thunder.
        big.setOutlineColor(ClientConfig.INSTANCE.isGoroBlue() ? ElThorAbility.BLUE_THUNDER : ElThorAbility.YELLOW_THUNDER);
        big.setRenderTransparent();
        big.setDetails(20);
        big.setDensity(40);
        big.setSize(12.5F * morphMulti);
        big.setSkipSegments(1);
        caster.field_70170_p.func_217376_c(big);

        // Dano em área
        List<LivingEntity> targets = WyHelper.getNearbyEntities(caster.func_213303_ch(), caster.field_70170_p, LIGHT_RADIUS, ModEntityPredicates.getEnemyFactions(caster), LivingEntity.class);
        // Removes the caster in case the faction filter let it through.
        targets.remove(caster);

        for (LivingEntity t : targets) {
            float dist = (float) t.func_213303_ch().func_72438_d(caster.func_213303_ch());
            // Falloff divides the distance by 1.5 times the radius and is floored at 0.6. At 10
            // blocks, 1 - 10/37.5 = 0.733, so the damage is 50 × 0.733 ≈ 36.7, or about 45.8 with
            // the morph. From 15 blocks out the floor applies, so each target takes 30, or 37.5
            // with the morph.
            float falloff = Math.max(0.6F, 1.0F - (dist / (LIGHT_RADIUS * 1.5F)));
            float dmg = LIGHT_BASE_DMG * falloff * morphMulti;

            this.dealDamage.hurtTarget(caster, t, dmg);
        }

        this.cooldownComponent.startCooldown(caster, LIGHT_CD_TICKS);
    }

    // --- MODO HEALING ---
    private void doHealingStart(LivingEntity entity) {
        // Cleared here so that an earlier interrupted hold does not carry its shorter cooldown
        // into this one.
        this.healInterrupted = false;
        this.healHold.startContinuity(entity, HEAL_HOLD_TICKS);
    }

    private void onHealStart(LivingEntity user, IAbility ability) {
        // The movement block lasts 202 ticks, two past the 200-tick hold, and onHealEnd removes
        // it.
        try { user.func_195064_c(new EffectInstance((Effect)(Object)ModEffects.MOVEMENT_BLOCKED.get(), HEAL_HOLD_TICKS + 2, 1, false, false, true)); } catch (Throwable ignored) {}
        spawnHealVisual(user);
        // Rewinds the interval so that heal steps are timed from this hold's start.
        this.healInterval.restartIntervalToZero();

        try { user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), (SoundEvent)(Object)ModSounds.HEART_BEAT_SFX.get(), SoundCategory.PLAYERS, 0.8F, 1.1F); } catch (Throwable ignored) {}
    }

    private void onHealTick(LivingEntity user, IAbility ability) {
        // Clearing velocity and movement state on every tick keeps the user in place for the whole
        // hold.
        AbilityHelper.setDeltaMovement(user, 0, 0, 0);
        user.func_70031_b(false);
        user.field_70143_R = 0F;

        // Taking damage breaks the healing
        if (user.field_70737_aN > 0) {
            // The flag is set before stopping so that onHealEnd sees it, picks the 400-tick
            // cooldown and skips the 20 HP bonus. Returning early means no heal step happens on
            // the tick the user was hurt.
            this.healInterrupted = true;
            this.healHold.stopContinuity(user);
            return;
        }

        if (this.healInterval.canTick()) {
            // Adds 10 HP capped at maximum health, so a user at 15 of 20 HP lands on 20, not 25.
            float newHp = Math.min(user.func_110143_aJ() + HEAL_PER_SEC_HP, user.func_110138_aP());
            user.func_70606_j(newHp);
            spawnHealVisual(user);
        }
    }

    private void onHealEnd(LivingEntity user, IAbility ability) {
        try { user.func_195063_d((Effect)(Object)ModEffects.MOVEMENT_BLOCKED.get()); } catch (Throwable ignored) {}

        // An uninterrupted hold gets a 20 HP bonus, also capped at maximum health, plus the longer
        // 800-tick cooldown.
        if (this.healInterrupted) {
            this.cooldownComponent.startCooldown(user, HEAL_CD_INTERRUPTED);
        } else {
            user.func_70606_j(Math.min(user.func_110143_aJ() + HEAL_END_BONUS_HP, user.func_110138_aP()));
            this.cooldownComponent.startCooldown(user, HEAL_CD_SUCCESS);
        }
    }

    private void spawnHealVisual(LivingEntity entity) {
        ParticleEffect p = CrazyParticleEffects.SPACE_AURA.get();
        WyHelper.spawnParticleEffect(p, entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        // Each call also adds a short 6-tick movement block alongside the particles.
        try { entity.func_195064_c(new EffectInstance((Effect)(Object)ModEffects.MOVEMENT_BLOCKED.get(), 6, 1, false, false, true)); } catch (Throwable ignored) {}
    }

    // --- VISUALS ---
    private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode) {
        // Name and icon are updated only while no charge is running.
        if (!this.chargeComponent.isCharging()) applyModeVisuals(entity, ability, mode);
    }

    private void applyModeVisuals(LivingEntity entity, IAbility ability, Mode mode) {
        switch (mode) {
            case FIRE -> { this.setDisplayName(FIRE_NAME.func_230532_e_()); this.setDisplayIcon(FIRE_ICON); }
            case LIGHTNING -> { this.setDisplayName(LIGHT_NAME.func_230532_e_()); this.setDisplayIcon(LIGH_ICON); }
            case HEALING -> { this.setDisplayName(HEAL_NAME.func_230532_e_()); this.setDisplayIcon(HEAL_ICON); }
        }
    }

    public enum Mode { FIRE, LIGHTNING, HEALING }
}
