/*
 * Defines a punch ability whose coated state runs through the continuous component inherited from
 * PunchAbility2. Starting the continuity shows an arm skin overlay and, on the server side, plays
 * two sounds. While it runs, particle bursts are spawned at a thinned rate, and ending it hides
 * the overlay again. Punches are allowed only while continuity is active; they deal 35 damage, set
 * the target on fire for 5 seconds, add 2 frostbite stacks, and emit hit sounds and particles. The
 * hold time, cooldown and damage constants feed both the overrides and the tooltip lines.
 */
package net.galririx.crazy.abilities.hionetsu;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.mrmagicalcart.cartaddon.init.CartResources;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class ColdMagmaCoating extends PunchAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crazyfruits",
            "cold_magma_coating",
            ImmutablePair.of("The user coats their arms with unstable cold magma, burning and freezing anything struck.", null)
    );

    /**
     * Each constant is read both by its override below and by the advanced tooltip in INSTANCE, so
     * one edit changes the behavior and the displayed value together.
     */
    private static final float HOLD_TIME = 600.0F;
    private static final float COOLDOWN = 200.0F;
    private static final float DAMAGE = 35.0F;

    public ColdMagmaCoating(AbilityCore<ColdMagmaCoating> core) {
        super(core);
        this.isNew = true;

        // The start, tick and end hooks attach to the continuous component inherited from the
        // parent rather than to a new component.
        this.continuousComponent
                .addStartEvent(this::onContinuityStart)
                .addTickEvent(this::onContinuityTick)
                .addEndEvent(this::onContinuityEnd);

        // skinOverlayComponent is declared at the bottom of the class, but as an instance field
        // initializer it is assigned after super(core) returns and before this body runs, so it is
        // non-null here.
        this.addComponents(this.skinOverlayComponent);
    }

    /* =======================
       CONTINUITY
     ======================= */

    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        // The overlay is shown on whichever side the start event runs; only the sounds are limited
        // to the server side.
        this.skinOverlayComponent.showAll(entity);

        if (!entity.field_70170_p.field_72995_K) {
            entity.field_70170_p.func_184133_a(
                    null,
                    entity.func_233580_cy_(),
                    SoundEvents.field_187616_bj,
                    SoundCategory.PLAYERS,
                    1.0F,
                    0.55F
            );

            entity.field_70170_p.func_184133_a(
                    null,
                    entity.func_233580_cy_(),
                    SoundEvents.field_187561_bM,
                    SoundCategory.PLAYERS,
                    0.55F,
                    0.75F
            );
        }
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability) {
        // Particle spawning needs a ServerWorld, so any other world returns first.
        if (!(entity.field_70170_p instanceof ServerWorld)) return;

        // This modulo gate lets only one value in eight through (0, 8, 16, ...), so particles
        // appear on those values rather than on every tick.
        if (entity.field_70173_aa % 8 != 0) return;

        ServerWorld world = (ServerWorld) entity.field_70170_p;

        double x = entity.func_226277_ct_();
        // Particles rise 0.65 of func_213302_cg above the base y, and the second burst below is
        // shifted 0.25 along x.
        double y = entity.func_226278_cu_() + entity.func_213302_cg() * 0.65;
        double z = entity.func_226281_cx_();

        world.func_195598_a(ParticleTypes.field_197601_L, x, y, z, 2, 0.20, 0.25, 0.20, 0.01);
        world.func_195598_a(ParticleTypes.field_197631_x, x + 0.25, y, z, 1, 0.10, 0.15, 0.10, 0.01);
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        // Hiding the overlay here mirrors showAll in the start event, so the overlay lasts exactly
        // as long as the continuity.
        this.skinOverlayComponent.hideAll(entity);
    }

    /* =======================
       PUNCH LOGIC
     ======================= */

    @Override
    public float getPunchDamage() {
        return DAMAGE;
    }

    @Override
    public float getPunchCooldown() {
        return COOLDOWN;
    }

    @Override
    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) {
        // Fire for 5 seconds and 2 frostbite stacks are applied on every hit, with the attacker
        // passed as the source, before the side-gated sound and particle branches.
        AbilityHelper.setSecondsOnFireBy(target, 5, entity);
        AbilityHelper.addFrostbiteStacks(target, entity, 2);

        if (!entity.field_70170_p.field_72995_K) {
            entity.field_70170_p.func_184133_a(
                    null,
                    target.func_233580_cy_(),
                    SoundEvents.field_187659_cY,
                    SoundCategory.PLAYERS,
                    1.2F,
                    0.75F
            );

            entity.field_70170_p.func_184133_a(
                    null,
                    target.func_233580_cy_(),
                    SoundEvents.field_187561_bM,
                    SoundCategory.PLAYERS,
                    0.80F,
                    0.85F
            );
        }

        if (entity.field_70170_p instanceof ServerWorld) {
            ServerWorld world = (ServerWorld) entity.field_70170_p;

            double x = target.func_226277_ct_();
            double y = target.func_226278_cu_() + target.func_213302_cg() * 0.55;
            double z = target.func_226281_cx_();

            // Spreads scale with the target's func_213311_cf and func_213302_cg values; for values
            // 0.6 and 1.8, this burst spreads 0.21 horizontally and 0.45 vertically.
            world.func_195598_a(ParticleTypes.field_197601_L, x, y, z, 10, target.func_213311_cf() * 0.35, target.func_213302_cg() * 0.25, target.func_213311_cf() * 0.35, 0.05);
            world.func_195598_a(ParticleTypes.field_197631_x, x, y, z, 8, target.func_213311_cf() * 0.25, target.func_213302_cg() * 0.15, target.func_213311_cf() * 0.25, 0.03);
        }

        return true;
    }

    @Override
    public float getPunchHoldTime() {
        return HOLD_TIME;
    }

    @Override
    public Predicate<LivingEntity> canActivate() {
        // On top of the func_184614_ca().func_190926_b() check, continuity must already be
        // running, so the coating has to be started before any punch counts.
        return entity -> entity.func_184614_ca().func_190926_b() && this.continuousComponent.isContinuous();
    }

    @Override
    public int getUseLimit() {
        return -1;
    }

    /* =======================
       CORE + OVERLAY
     ======================= */

    public static final AbilityCore<ColdMagmaCoating> INSTANCE =
            new AbilityCore.Builder<>("Cold Magma Coating", AbilityCategory.DEVIL_FRUITS, ColdMagmaCoating::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(
                            AbilityDescriptionLine.NEW_LINE,
                            DealDamageComponent.getTooltip(DAMAGE),
                            ContinuousComponent.getTooltip(HOLD_TIME),
                            CooldownComponent.getTooltip(COOLDOWN)
                    )
                    .setSourceHakiNature(SourceHakiNature.SPECIAL)
                    .setSourceType(SourceType.FIST)
                    .setSourceElement(SourceElement.MAGMA)
                    .build();

    /**
     * Built once and shared by every instance through the skinOverlayComponent field below.
     */
    private static final AbilityOverlay ARM_COATING_OVERLAY = new AbilityOverlay.Builder()
            .setOverlayPart(AbilityOverlay.OverlayPart.ARM)
            .setTexture(CartResources.MAGMA_COATING)
            .build();

    private final SkinOverlayComponent skinOverlayComponent =
            new SkinOverlayComponent(this, ARM_COATING_OVERLAY);
}
