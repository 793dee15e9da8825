/*
 * Defines a devil-fruit ability that pays a fixed energy cost and then strikes, at once, each
 * entity that WyHelper.getNearbyEntities returns for the caster's enemy-faction predicate. The
 * constructor adds a can-use check that reads EnergyHelper and registers onUse as the use event.
 * Energy is therefore tested before use and only taken inside onUse. onUse spawns one
 * LightningDischargeEntity for the visual and builds one piercing, unavoidable damage source that
 * all targets share. It then applies distance-scaled damage and a short paralysis to each target
 * hit, and finally starts the cooldown, with the Volt Amaru morph scaling both visual and damage.
 */
package net.galririx.crazy.abilities.eneru;

import java.awt.Color;
import java.util.List;

import net.galririx.crazy.energy.EnergyHelper;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.goro.ElThorAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.config.ClientConfig;
import xyz.pixelatedw.mineminenomi.entities.LightningDischargeEntity;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.init.ModMorphs;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class ElectricalEnergy extends Ability {

    /**
     * Registered under the examplemod namespace with the key electrical_energy; the single pair
     * passes null instead of format arguments.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "examplemod",
            "electrical_energy",
            new Pair[]{ ImmutablePair.of(
                    "Unleashes a massive 100 Million Volt discharge around the user (25-block radius).",
                    null
            ) }
    );

    /**
     * Built once for the class, and each ability instance is created through
     * ElectricalEnergy::new. The advanced tooltip adds a blank line, a green translated heading
     * registered with a fallback name, and a cooldown line for 300F. That line equals
     * COOLDOWN_TICKS only because both literals are 300.
     */
    public static final AbilityCore<ElectricalEnergy> INSTANCE =
            new AbilityCore.Builder<>("Electrical Energy", AbilityCategory.DEVIL_FRUITS, ElectricalEnergy::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(
                            AbilityDescriptionLine.NEW_LINE,
                            (entity, abl) ->
                                    new TranslationTextComponent(WyRegistry.registerName("ability.mineminenomi.100m_vari_surge", "100 Million Vari (Surge)"))
                                            .func_230532_e_()
                                            .func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)),
                            CooldownComponent.getTooltip(300F)
                    )
                    .setSourceHakiNature(SourceHakiNature.SPECIAL)
                    .setSourceElement(SourceElement.LIGHTNING)
                    .build();

    // Radius discharge (blok)
    private static final float RADIUS = 25.0F;

    /**
     * Point-blank damage before falloff and the Volt Amaru multiplier; see the falloff trace in
     * onUse.
     */
    private static final float BASE_DAMAGE_100M = 75.0F;

    private static final float PIERCE = 0.75F;

    // Cooldown: 300 ticks = 15 detik.
    private static final int COOLDOWN_TICKS = 300;

    // Durasi partikel
    private static final int VFX_ALIVE_TICKS = 15;

    private static final int PARALYSIS_TICKS = 10;

    /**
     * Used by both the can-use check and the consumption in onUse, and shown in the failure
     * message as 500E.
     */
    private static final int ENERGY_COST = 500;

    /**
     * Created by the field initializer before the constructor body runs, so the constructor can
     * register it and onUse can deal damage through it.
     */
    private final DealDamageComponent dealDamage = new DealDamageComponent(this);

    public ElectricalEnergy(AbilityCore<ElectricalEnergy> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.dealDamage);

        // Any result other than Boolean.TRUE, including a null boxed value, fails the use with the
        // energy message.
        this.addCanUseCheck((entity, abl) -> {
            Boolean has = EnergyHelper.hasEnoughEnergy(entity, ENERGY_COST);
            if (Boolean.TRUE.equals(has)) return AbilityUseResult.success();
            return AbilityUseResult.fail(new StringTextComponent("Not enough energy! (" + ENERGY_COST + "E)"));
        });

        this.addUseEvent(this::onUse);
    }

    // === ON USE ===
    private void onUse(LivingEntity caster, IAbility ability) {
        // Returns without touching energy when the world's field_72995_K flag is set, so only the
        // other side consumes energy, spawns the discharge and deals damage.
        if (caster.field_70170_p.field_72995_K) return;

        // Konsumsi energi
        int taken = EnergyHelper.consumeEnergy(caster, ENERGY_COST);
        // If fewer than ENERGY_COST units come back, the method ends before the visual, the damage
        // and the cooldown.
        if (taken < ENERGY_COST) return;

        // Volt Amaru boost: +25% ukuran petir & damage
        float multi = 1.0F;
        // multi is either 1.0 or 1.25; it scales lightning length and size from 12.5 to 15.625 and
        // each target's damage.
        if (ModMorphs.VOLT_AMARU.get().isActive(caster)) multi += 0.25F;

        // Posisi muncul di depan tubuh, agak atas
        Vector3d vpos = VectorHelper.calculateRotationBasedOffsetPosition(
                caster.func_213303_ch(), caster.field_70761_aq, 0.50, 1.15, 0.80
        );

        // Custom lightning (warna, ketebalan, durasi, intensitas)
        LightningDischargeEntity big = new LightningDischargeEntity(caster, vpos.field_72450_a, vpos.field_72448_b, vpos.field_72449_c, caster.field_70177_z, caster.field_70125_A);
        // The discharge lives for VFX_ALIVE_TICKS (15) ticks; its length and size both use the
        // same 12.5 × multi value.
        big.setAliveTicks(VFX_ALIVE_TICKS);
        big.setLightningLength(12.5f * multi);
        big.setColor(Color.WHITE);
        big.setOutlineColor(ClientConfig.INSTANCE.isGoroBlue() ? ElThorAbility.BLUE_THUNDER : ElThorAbility.YELLOW_THUNDER);
        big.setRenderTransparent();
        big.setDetails(20);
        big.setDensity(40);
        big.setSize(12.5f * multi);
        big.setSkipSegments(1);
        // Passed to the world only after every setter above has run, so it arrives fully
        // configured.
        caster.field_70170_p.func_217376_c(big);

        // Damage source (piercing, unavoidable)
        ModDamageSource src = AbilityDamageSource.causeAbilityDamage(caster, this.getCore())
                .setPiercing(0.75f)
                .setUnavoidable();

        // Target entitas musuh sekitar
        List<LivingEntity> targets = WyHelper.getNearbyEntities(
                caster.func_213303_ch(),
                caster.field_70170_p,
                RADIUS,
                ModEntityPredicates.getEnemyFactions(caster),
                LivingEntity.class
        );
        // Keeps the caster out of its own blast if the predicate ever includes it; List.remove
        // simply returns false when the caster is absent.
        targets.remove(caster);

        for (LivingEntity t : targets) {
            // Falloff damage sederhana berdasar jarak
            float dist = (float) t.func_213303_ch().func_72438_d(caster.func_213303_ch());
            // Falloff is linear over RADIUS + 12.5 = 37.5 blocks, with a floor of 0.60. At 0
            // blocks it is 1.0 (75 damage) and at 7.5 blocks it is 0.8 (60). From 15 blocks
            // outward it stays at 0.6 (45), so nothing inside the 25-block radius reaches the zero
            // point. With Volt Amaru each value is ×1.25, for example 93.75 at point blank.
            float falloff = Math.max(0.60f, 1.0f - (dist / (RADIUS + 12.5f)));
            float dmg = BASE_DAMAGE_100M * falloff * multi;

            // Paralysis is applied only when hurtTarget reports true, so a target the damage does
            // not land on is left free. It lasts PARALYSIS_TICKS (10) at amplifier 0.
            if (this.dealDamage.hurtTarget(caster, t, dmg, src)) {
                // Efek khas Electrical Energy (paralysis singkat)
                t.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), PARALYSIS_TICKS, 0, false, false, true));
            }
        }

        // Cooldown
        this.cooldownComponent.startCooldown(caster, COOLDOWN_TICKS);
    }
}
