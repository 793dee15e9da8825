/*
 * A passive aura that, on the server each time its passive event fires, reverses incoming
 * projectiles from other owners and pushes every living target in range outward with dizziness and
 * periodic distance-based damage. That server half is skipped while the game tick is below the
 * value stored under "mb_forcefield_disabled_until", which ForcePunch and UpYouGo set after use.
 * On the client, every second tick scatters breaking-block particles around the user's feet.
 */
package net.galririx.crazy.abilities.force;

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

public class ForceField extends PassiveAbility2 {

    // Tuning
    private static final float RADIUS = 4.0f;          // 4-block constant shockwave
    /**
     * Scales the normalized direction from user to target, so the new horizontal speed replaces
     * the target's current motion rather than adding to it. A target level with the user gets
     * exactly 1.1. Because y is dropped after normalizing, a target higher or lower than the user
     * gets less.
     */
    private static final double H_FORCE = 1.1;         // horizontal impulse strength
    private static final double MIN_Y_PUSH = 0.1;      // tiny upward nudge
    /**
     * The effect is re-applied on every run while the target is in range, so it runs out about a
     * second after the target leaves.
     */
    private static final int DIZZY_TICK = 20;           // Dizzy effect (lvl 1) duration
    /**
     * Compared with the user's own tick counter rather than world time, so every target caught in
     * the same pass is damaged on the same ticks.
     */
    private static final int DAMAGE_INTERVAL = 10;      // 2 times/sec
    // Distance thresholds
    private static final float CLOSE_THR = 1.0f;
    private static final float MID_THR = 2.0f;
    private static final float DMG_CLOSE = 10.0f;
    private static final float DMG_MED = 5.0f;
    private static final float DMG_FAR = 1.0f;

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crimszsaddon", "force_field",
            ImmutablePair.of("Constant shockwave aura repelling entities within 3 blocks.", null));

    public static final AbilityCore<ForceField> INSTANCE = new AbilityCore.Builder<>(
            "Force Field",
            AbilityCategory.DEVIL_FRUITS,
            AbilityType.PASSIVE,
            ForceField::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    RangeComponent.getTooltip(RADIUS, RangeComponent.RangeType.AOE)
            )
            .setSourceElement(SourceElement.SHOCKWAVE)
            .build();

    /**
     * Supplies targets only for the repulsion loop; the projectile loop does its own nearby-entity
     * search.
     */
    private final RangeComponent range = new RangeComponent(this);
    private final BreakingBlocksParticleEffect.Details details = new BreakingBlocksParticleEffect.Details(40);
    private final boolean isNew;

    public ForceField(AbilityCore<ForceField> core) {
        super(core);
        this.isNew = true;

        this.addComponents(range);
        this.addDuringPassiveEvent(this::onDuringPassive);
    }

    private void onDuringPassive(LivingEntity user) {
        // Server-side logic, off until the game tick Up You Go and Force Punch write
        if (!user.field_70170_p.field_72995_K && user.field_70170_p.func_82737_E() >= user.getPersistentData().func_74762_e("mb_forcefield_disabled_until")) {
            final int now = user.field_70173_aa;
            // 1) Projectile interaction: ONLY enemy projectiles -> reverse & push out
            for (Entity e : WyHelper.getNearbyEntities(user.func_213303_ch(), user.field_70170_p, RADIUS, null)) {
                if (e == user) continue;
                if (!(e instanceof ProjectileEntity)) continue;

                ProjectileEntity proj = (ProjectileEntity) e;

                // Only redirect projectiles not owned by the user
                Entity owner = proj.func_234616_v_();
                // A projectile with no owner is redirected as well; only a matching owner ID skips
                // it.
                if (owner != null && owner.func_110124_au().equals(user.func_110124_au())) continue; // own shots ignored

                // Reverse and push outward when heading towards the user
                Vector3d userCenter = user.func_213303_ch().func_72441_c(0, user.func_213302_cg() * 0.5, 0);
                Vector3d toUser = userCenter.func_178788_d(proj.func_213303_ch());
                Vector3d v = proj.func_213322_ci();

                // A positive dot product means the velocity points toward the user's body centre.
                // For example, toUser (2,0,0) with velocity (-1,0,0) gives -2, so that shot is
                // moving away and is left alone.
                if (toUser.func_72430_b(v) > 0.0D) {
                    AbilityHelper.setDeltaMovement(proj, -v.field_72450_a, -v.field_72448_b, -v.field_72449_c);

                    // Shifts the projectile 0.3 blocks horizontally away from the user and 0.02
                    // up, so the reversed shot starts its return slightly farther out.
                    Vector3d out = toUser.func_72432_b().func_186678_a(-0.3);
                    proj.func_70107_b(proj.func_226277_ct_() + out.field_72450_a, proj.func_226278_cu_() + 0.02D, proj.func_226281_cx_() + out.field_72449_c);
                }
            }

            for (LivingEntity target : range.getTargetsInArea(user, RADIUS)) {
                if (target == user || !target.func_70089_S()) continue;

                // Horizontal repulsion only
                Vector3d away = target.func_213303_ch().func_178788_d(user.func_213303_ch());
                // A target exactly at the user's position has no usable direction, so it gets no
                // push, dizziness or damage.
                if (away.func_189985_c() < 1.0E-6) continue;

                Vector3d dir = away.func_72432_b().func_216372_d(H_FORCE, 0.0, H_FORCE);

                // keep at least a small upward push
                double y = Math.max(target.func_213322_ci().field_72448_b, MIN_Y_PUSH);
                AbilityHelper.setDeltaMovement(target, dir.field_72450_a, y, dir.field_72449_c);

                target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), DIZZY_TICK, 0, false, false));

                if (now % DAMAGE_INTERVAL == 0) {
                    float dist = user.func_70032_d(target);
                    // Distances under 1 deal 10, from 1 up to under 2 deal 5, and 2 or more deal
                    // 1; a target 1.5 blocks away takes 5.
                    float dmg = (dist < CLOSE_THR) ? DMG_CLOSE : (dist < MID_THR) ? DMG_MED : DMG_FAR;
                    target.func_70097_a(DamageSource.func_76358_a(user), dmg);
                }
            }
        }

        // Client-side particle effects
        if (user.field_70170_p.field_72995_K && (user.field_70173_aa % 2 == 0)) {
            List<Vector3d> positions = new ArrayList<>();
            // With RADIUS 4.0 the loops cover offsets -4 to 3 on x and z, a grid of 64 cells.
            int r = (int)Math.ceil(RADIUS);

            for (int x = -r; x < r; x++) {
                for (int z = -r; z < r; z++) {
                    // Each cell has a 1 in 50 chance per run, about 1.3 positions on average, each
                    // placed one block below the user.
                    if (user.func_70681_au().nextInt(50) == 0) {
                        positions.add(new Vector3d(user.func_226277_ct_() + x, user.func_226278_cu_() - 1, user.func_226281_cx_() + z));
                    }
                }
            }

            // If no cell is picked, the previous positions are kept and the effect is still
            // spawned with them.
            if (!positions.isEmpty()) {
                details.setVecPositions(positions);
            }
            WyHelper.spawnParticleEffect(ModParticleEffects.BREAKING_BLOCKS.get(), user, 0.0, 0.0, 0.0, details);
        }
    }
}
