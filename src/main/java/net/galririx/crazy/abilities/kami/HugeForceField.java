/*
 * Runs a passive aura on each passive event. On the server, it reverses projectiles within RADIUS
 * that are moving toward the user and nudges them outward. It then pushes each living target from
 * the range component away horizontally and applies the dizzy effect. On ticks that are multiples
 * of DAMAGE_INTERVAL, it also deals distance-tiered damage attributed to the user. On the client,
 * every second tick, it scatters breaking-block particles on a grid around the user's feet. The
 * only state the branches carry between calls is the reused particle details object.
 */
package net.galririx.crazy.abilities.kami;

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
import org.apache.commons.lang3.tuple.Pair;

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

// Huge Force Field — passive aura repelling entities & projectiles

public class HugeForceField extends PassiveAbility2 {

    /**
     * This one radius drives the projectile search, the living-target search, the particle grid
     * and the tooltip.
     */
    private static final float RADIUS = 6.0F;
    private static final double H_FORCE = 2.1D;                // fuerza horizontal
    private static final double MIN_Y_PUSH = 0.20D;
    /**
     * DIZZY_TICK is passed as the effect duration, so the dizzy effect is applied with a duration
     * of 0 on every call.
     */
    private static final int DIZZY_TICK = 0;                   // sin efecto de mareo
    private static final int DAMAGE_INTERVAL = 10;
    /**
     * Damage tiers: under 1 block deals DMG_CLOSE, under 2 deals DMG_MED, and anything farther
     * within range deals DMG_FAR.
     */
    private static final float CLOSE_THR = 1.0F;               // <1 bloque: 10 dmg
    private static final float MID_THR = 2.0F;                 // <2 bloques: 5 dmg
    private static final float DMG_CLOSE = 10.0F;
    private static final float DMG_MED = 5.0F;
    private static final float DMG_FAR = 1.0F;

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "huge_force_field", new Pair[]{
            ImmutablePair.of("Constant shockwave aura repelling entities within 3 blocks.", null)
    });

    public static final AbilityCore<HugeForceField> INSTANCE = new AbilityCore.Builder(
            "Huge Force Field",
            AbilityCategory.DEVIL_FRUITS,
            AbilityType.PASSIVE,
            HugeForceField::new
    )
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{
                    AbilityDescriptionLine.NEW_LINE,
                    RangeComponent.getTooltip(RADIUS, RangeComponent.RangeType.AOE)
            })
            .setSourceElement(SourceElement.SHOCKWAVE)
            .build();

    private final RangeComponent range = new RangeComponent(this);
    private final boolean isNew;

    // client-only aura particles
    private final BreakingBlocksParticleEffect.Details details =
            new BreakingBlocksParticleEffect.Details(40);

    public HugeForceField(AbilityCore<HugeForceField> core) {
        super(core);
        this.isNew = true;

        addComponents(range);
        super.addDuringPassiveEvent(this::onDuringPassive);
    }

    private void onDuringPassive(LivingEntity user) {
        /* ===================== SERVER ONLY ===================== */
        if (!user.field_70170_p.field_72995_K) {
            // now comes from the user and is used only for the DAMAGE_INTERVAL check further down.
            int now = user.field_70173_aa;

            // 1) Proyectiles: devolver + empujar en sentido contrario SOLO si venían hacia el usuario
            for (Object e : WyHelper.getNearbyEntities(user.func_213303_ch(), user.field_70170_p, RADIUS, null, new Class[]{})) {
                if (e == user) continue;
                if (!(e instanceof ProjectileEntity)) continue;

                ProjectileEntity proj = (ProjectileEntity) e;

                // No devolver proyectiles propios
                Entity owner = proj.func_234616_v_();
                // A projectile with no owner is not skipped here, so it gets reflected like any
                // foreign projectile.
                if (owner != null && owner.func_110124_au().equals(user.func_110124_au())) continue;

                // Si NO va hacia el usuario, no lo afectamos
                Vector3d userCenter = user.func_213303_ch().func_72441_c(0.0D, user.func_213302_cg() * 0.5D, 0.0D);
                Vector3d toUser = userCenter.func_178788_d(proj.func_213303_ch());
                Vector3d v = proj.func_213322_ci();
                // A positive dot product means the velocity points partly toward the user's
                // center. A projectile moving away or exactly sideways is left alone, so one that
                // was reversed and is now moving away is not flipped back.
                if (toUser.func_72430_b(v) <= 0.0D) continue; // separándose del usuario → ignorar

                // a) invertir dirección
                AbilityHelper.setDeltaMovement(proj, -v.field_72450_a, -v.field_72448_b, -v.field_72449_c);

                // b) empujar un poco en sentido contrario al usuario
                Vector3d out = toUser.func_72432_b().func_186678_a(-0.30D); // 0.30 blocks
                proj.func_70107_b(proj.func_226277_ct_() + out.field_72450_a, proj.func_226278_cu_() + 0.02D, proj.func_226281_cx_() + out.field_72449_c);
            }

            // 2) Entidades: empujar horizontalmente + mareo + daño con ritmo
            for (LivingEntity target : this.range.getTargetsInArea(user, RADIUS)) {
                // The user and dead targets are skipped before any push, effect or damage is
                // applied.
                if (target == user || !target.func_70089_S()) continue;

                Vector3d away = target.func_213303_ch().func_178788_d(user.func_213303_ch());
                // A target almost exactly at the user's position is skipped for this call,
                // including its damage.
                if (away.func_189985_c() < 1.0E-6) continue;

                // The offset is normalized before y is zeroed, so a height difference shrinks the
                // horizontal push. For example, an offset of (3, 4, 0) normalizes to (0.6, 0.8, 0)
                // and pushes x by 0.6 * 2.1 = 1.26 rather than 2.1.
                Vector3d dir = away.func_72432_b().func_216372_d(H_FORCE, 0.0D, H_FORCE);
                // An upward velocity the target already has is kept; otherwise the target is
                // lifted to 0.20. A falling target is therefore set to 0.20.
                double y = Math.max(target.func_213322_ci().field_72448_b, MIN_Y_PUSH);

                AbilityHelper.setDeltaMovement(target, dir.field_72450_a, y, dir.field_72449_c);
                target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), DIZZY_TICK, 0, false, false));

                // With DAMAGE_INTERVAL 10, damage lands only when now is a multiple of 10, while
                // the push above happens on every call.
                if (now % DAMAGE_INTERVAL == 0) {
                    float dist = user.func_70032_d(target);
                    // For example, a target 1.5 blocks away fails dist < 1 but passes dist < 2, so
                    // it takes 5.
                    float dmg = dist < CLOSE_THR ? DMG_CLOSE : (dist < MID_THR ? DMG_MED : DMG_FAR);
                    target.func_70097_a(DamageSource.func_76358_a(user), dmg);
                }
            }
        }

        /* ===================== CLIENT ONLY ===================== */
        if (user.field_70170_p.field_72995_K && user.field_70173_aa % 2 == 0) {

            List<Vector3d> positions = new ArrayList<>();
            // r is 6, and x and z each run from -6 to 5. That forms a 12 by 12 grid of 144 cells
            // around the user, one block below the user's y.
            int r = (int) Math.ceil(RADIUS);
            for (int x = -r; x < r; x++) {
                for (int z = -r; z < r; z++) {
                    // Each cell has a 1 in 50 chance of being picked, which gives about 2.9
                    // positions per spawn on average.
                    if (user.func_70681_au().nextInt(50) == 0) {
                        positions.add(new Vector3d(
                                user.func_226277_ct_() + x,
                                user.func_226278_cu_() - 1.0D,
                                user.func_226281_cx_() + z
                        ));
                    }
                }
            }

            // When no cell is picked, details keeps the positions from an earlier call, and the
            // effect is still spawned with them.
            if (!positions.isEmpty()) {
                details.setVecPositions(positions);
            }

            WyHelper.spawnParticleEffect(
                    ModParticleEffects.BREAKING_BLOCKS.get(),
                    user, 0.0D, 0.0D, 0.0D,
                    details
            );
        }
    }
}
