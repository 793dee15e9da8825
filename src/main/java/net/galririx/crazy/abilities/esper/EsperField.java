/*
 * Implements a passive aura that, on each passive update, pushes back projectiles and living
 * entities near the user. When field_72995_K is false, projectiles within RADIUS that head toward
 * the user and are not the user's own have their motion reversed and are moved outward. Living
 * targets from the RangeComponent are flung horizontally, lifted, given DIZZY and, every
 * DAMAGE_INTERVAL ticks, damaged according to distance. When field_72995_K is true, it scatters
 * block-breaking particles under the user on even ticks, and the shared details object keeps
 * particle positions between calls.
 */
package net.galririx.crazy.abilities.esper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.BreakingBlocksParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class EsperField extends PassiveAbility2 {

    private static final float RADIUS = 2.0F;
    private static final double H_FORCE = 1.1D;
    /**
     * Lower bound on the upward velocity given to repelled targets.
     */
    private static final double MIN_Y_PUSH = 0.1D;
    private static final int DIZZY_TICK = 0;
    /**
     * Damage lands only when the user's field_70173_aa is a multiple of this, e.g. 0, 10, 20.
     */
    private static final int DAMAGE_INTERVAL = 10;
    /**
     * Distance bands: below 1.0 deals DMG_CLOSE, below 2.0 deals DMG_MED, and anything farther
     * deals DMG_FAR.
     */
    private static final float CLOSE_THR = 1.0F;
    private static final float MID_THR = 2.0F;
    private static final float DMG_CLOSE = 10.0F;
    private static final float DMG_MED = 5.0F;
    private static final float DMG_FAR = 1.0F;

    private static final ITextComponent[] DESCRIPTION =
            AbilityHelper.registerDescriptionText("crimszsaddon", "esper_field",
                    ImmutablePair.of("Constant shockwave aura repelling entities within 3 blocks.", null));

    public static final AbilityCore<EsperField> INSTANCE = new AbilityCore.Builder<>(
            "Esper Field", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, EsperField::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    RangeComponent.getTooltip(RADIUS, RangeComponent.RangeType.AOE))
            .setSourceElement(SourceElement.SHOCKWAVE)
            .build();

    private final RangeComponent range = new RangeComponent(this);
    /**
     * Reused across calls; its positions are replaced only when a non-empty list is built.
     */
    private final BreakingBlocksParticleEffect.Details details = new BreakingBlocksParticleEffect.Details(40);
    private final boolean isNew;

    public EsperField(AbilityCore<EsperField> core) {
        super(core);
        this.isNew = true;
        addComponents(range);
        super.addDuringPassiveEvent(this::onDuringPassive);
    }

    private void onDuringPassive(LivingEntity user) {
        if (!user.field_70170_p.field_72995_K) {
            int now = user.field_70173_aa;

            /* Reflect incoming projectiles that are heading towards the user */
            for (Object o : WyHelper.getNearbyEntities(user.func_213303_ch(), user.field_70170_p, RADIUS, null, new Class[0])) {
                // The scan returns any entity class within RADIUS, so the user and non-projectiles
                // are filtered out here.
                if (o == user)
                    continue;

                if (!(o instanceof ProjectileEntity))
                    continue;

                ProjectileEntity proj = (ProjectileEntity) o;

                Entity owner = proj.func_234616_v_();
                // Projectiles whose owner has the user's func_110124_au value are skipped;
                // ownerless projectiles are still handled.
                if (owner != null && owner.func_110124_au().equals(user.func_110124_au()))
                    continue;

                // The aim point is raised by half of func_213302_cg above the user's base
                // position.
                Vector3d userCenter = user.func_213303_ch().func_72441_c(0, user.func_213302_cg() * 0.5, 0);
                Vector3d toUser     = userCenter.func_178788_d(proj.func_213303_ch());
                Vector3d v          = proj.func_213322_ci();

                // A positive result means the projectile is closing on the user; one moving away
                // keeps its motion.
                if (toUser.func_72430_b(v) > 0) {
                    // Negating every component sends it back along its path at the same speed.
                    AbilityHelper.setDeltaMovement(proj, -v.field_72450_a, -v.field_72448_b, -v.field_72449_c);
                    // out is the toUser direction scaled by -0.3, pointing away from the user;
                    // only x and z are applied, plus a fixed 0.02 rise.
                    Vector3d out = toUser.func_72432_b().func_186678_a(-0.3);
                    proj.func_70107_b(proj.func_226277_ct_() + out.field_72450_a, proj.func_226278_cu_() + 0.02, proj.func_226281_cx_() + out.field_72449_c);
                }
            }

            /* Repel living entities */
            for (LivingEntity target : range.getTargetsInArea(user, RADIUS)) {
                if (target == user || !target.func_70089_S()) continue;

                Vector3d away = target.func_213303_ch().func_178788_d(user.func_213303_ch());
                // A target at almost the user's exact position has no usable direction to
                // normalize, so it is skipped.
                if (away.func_189985_c() < 1.0E-6) continue;

                // Normalized, then scaled by H_FORCE on x and z with y zeroed, so the horizontal
                // push is the same at any distance.
                Vector3d dir = away.func_72432_b().func_216372_d(H_FORCE, 0, H_FORCE);
                // Example: a target rising at 0.4 keeps 0.4, while one falling at -0.2 gets 0.1.
                double y     = Math.max(target.func_213322_ci().field_72448_b, MIN_Y_PUSH);
                AbilityHelper.setDeltaMovement(target, dir.field_72450_a, y, dir.field_72449_c);

                target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), DIZZY_TICK, 0,
                        false, false));

                if (now % DAMAGE_INTERVAL == 0) {
                    float dist = user.func_70032_d(target);
                    // Example: at 0.8 a target takes 10; at 1.5 it fails the first check but
                    // passes the second and takes 5; at 2.0 or more it takes 1.
                    float dmg  = dist < CLOSE_THR ? DMG_CLOSE :
                            dist < MID_THR   ? DMG_MED   : DMG_FAR;

                    target.func_70097_a(DamageSource.func_76358_a(user), dmg);
                }
            }
        }

        if (user.field_70170_p.field_72995_K && (user.field_70173_aa % 2 == 0)) {
            List<Vector3d> positions = new ArrayList<>();
            // With RADIUS 2.0, r is 2, so x and z run from -2 to 1: 16 cells one block below the
            // user, each picked with a 1 in 50 chance.
            int r = (int) Math.ceil(RADIUS);

            for (int x = -r; x < r; ++x)
                for (int z = -r; z < r; ++z)
                    if (user.func_70681_au().nextInt(50) == 0)
                        positions.add(new Vector3d(user.func_226277_ct_() + x,
                                user.func_226278_cu_() - 1.0D,
                                user.func_226281_cx_() + z));

            // If no cell was picked, the effect still spawns, using the previous positions.
            if (!positions.isEmpty()) {
                details.setVecPositions(positions);
            }
            WyHelper.spawnParticleEffect(ModParticleEffects.BREAKING_BLOCKS.get(),
                    user, 0, 0, 0, details);
        }
    }
}
