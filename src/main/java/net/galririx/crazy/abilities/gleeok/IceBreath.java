/*
 * Fires a lightning-style beam from the user's mouth toward the point they look at. On the server
 * it then gives Water Weakness to living entities near the beam's path and Frozen to those around
 * its end point. useEvent does all the work in order: it picks the beam speed from whether the
 * SHINOKUNI morph is active, ray-traces up to 64 blocks for the end point, spawns the
 * LightningEntity, runs the path pass and then the end-point pass, and starts the cooldown.
 * createProjectile supplies the ProjectileComponent, and RequireMorphComponent ties the ability to
 * the listed morphs.
 */
package net.galririx.crazy.abilities.gleeok;

import java.awt.Color;
import java.util.List;

import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.mrmagicalcart.cartaddon.abilities.gasuextra.ReworkedShinokuniAbility;
import net.mrmagicalcart.cartaddon.entities.projectiles.gasuextra.ReworkedBigGastilleProjectile;
import net.mrmagicalcart.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.gasu.GastilleProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.goro.LightningEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class IceBreath extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon","ice_breath",
            new Pair[] {
                    ImmutablePair.of("Shoots a beam of lit gas from the user's mouth, that explodes on impact.", (Object)null),
                    ImmutablePair.of("If %s is active a bigger and more destructive laser will be shot.", new Object[] {ReworkedShinokuniAbility.INSTANCE}),
                    ImmutablePair.of("Enemies hit or near the beam are afflicted with Water Weakness.", (Object)null)
            });

    private static final int COOLDOWN = 400;

    public static final AbilityCore<IceBreath> INSTANCE = (new AbilityCore.Builder<IceBreath>("Ice Breath", AbilityCategory.DEVIL_FRUITS, IceBreath::new))
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(300.0f)})
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.EXPLOSION)
            .build();
    
    /**
     * Gets its projectiles from createProjectile, so the projectile class follows the SHINOKUNI
     * check made there.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    /** Water-weakness settings */
    private static final int WATER_WEAKNESS_TICKS = 40; // 2 seconds
    /**
     * With the scale in the comment, an amplifier of 4 is level V.
     */
    private static final int WATER_WEAKNESS_AMP   = 4;  // amplifier (0=I, 1=II, ...)
    /**
     * Half-width of the cube searched around each sample point, so each point covers a 3.5-block
     * cube.
     */
    private static final double NEAR_RADIUS       = 1.75; // "shot area" sample radius
    private static final double STEP_DIST         = 0.5;  // step along the path between casts
    /**
     * With STEP_DIST at 0.5, the cap only applies to paths longer than 110 blocks. Past that, the
     * 220 points spread evenly over the whole path instead of keeping 0.5-block spacing.
     */
    private static final int MAX_SAMPLES_CAP      = 220;  // safety cap

    /**
     * Requires GLEEOK_HEAVY, with SEIRYU_FLY passed as the extra MorphInfo array.
     */
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CrazyMorphs.GLEEOK_HEAVY.get(), new MorphInfo[]{CartMorphs.SEIRYU_FLY.get()});

    public IceBreath(AbilityCore<IceBreath> core) {
        super(core);
        this.isNew = true;
        // Both components must be registered here so the ability framework runs them alongside
        // this ability.
        this.addComponents(new AbilityComponent[]{this.projectileComponent, this.requireMorphComponent});
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        float projSpeed  = 5.5F;

        // Only the beam speed changes with SHINOKUNI; damage, size and length below stay the same.
        if (((MorphInfo)CartMorphs.SHINOKUNI.get()).isActive(entity)) {
            projSpeed  = 8.0F;
        }
        
        RayTraceResult mop = WyHelper.rayTraceBlocks(entity, 64.0D);
        // When the ray trace returns null, the end point is the entity's position plus its look
        // vector scaled to 64 blocks, so hit is never null.
        Vector3d hit = (mop != null)
                ? mop.func_216347_e()
                : entity.func_213303_ch().func_178787_e(entity.func_70040_Z().func_186678_a(64.0D));
        
        // Takes the root of a squared distance. For a hit 30 blocks away, beamDistance is 30, and
        // the bolt is given a length of 50 + 30 = 80.
        double beamDistance = Math.sqrt(entity.func_70092_e(hit.field_72450_a, hit.field_72448_b, hit.field_72449_c));
        float damage = 50.0F;
        float size   = 0.25F;
        float length = 50.0F;

        Vector3d pos = VectorHelper.calculateRotationBasedOffsetPosition(entity.func_213303_ch(), entity.field_70761_aq, 0.5D, 1.15D, 0.8D);

        LightningEntity bolt = new LightningEntity(entity, pos.field_72450_a, pos.field_72448_b + entity.func_70047_e() - 0.75D, pos.field_72449_c, entity.field_70177_z, entity.field_70125_A, length + (float)beamDistance, projSpeed, this.getCore());
        
        bolt.setBlocksAffectedLimit(1508);
        
        bolt.setMaxLife(40);
        bolt.setDamage(damage);
        bolt.setExplosion(5, true, 0.3F);
        bolt.setSize(size);
        bolt.setBoxSizeDivision(1.0D);
        bolt.setColor(new Color(11789809));
        bolt.setAngle(100);
        bolt.setTargetTimeToReset(6000);
        bolt.disableExplosionKnockback();
        bolt.setBranches(1);
        bolt.setSegments(1);

        entity.field_70170_p.func_217376_c(bolt);

        // The area effects and entity queries run only when the world is not the client copy. The
        // bolt above is spawned on both sides.
        if (!entity.field_70170_p.field_72995_K) {
            // Build the path from beam origin -> hit
            Vector3d beamOrigin = pos.func_72441_c(0.0D, entity.func_70047_e() - 0.75D, 0.0D);
            applyWaterWeaknessAlongPath(entity, beamOrigin, hit);
            
            applyWaterWeaknessBubble(entity, hit, 2.5);
        }

        // Starts a 400-tick cooldown.
        this.cooldownComponent.startCooldown(entity, 400.0f);
    }

    /** Apply Water Weakness to entities near sampled points along the beam. */
    private void applyWaterWeaknessAlongPath(LivingEntity caster, Vector3d from, Vector3d to) {
        Vector3d delta = to.func_178788_d(from);
        double total = Math.max(0.0, delta.func_72433_c());
        // Guards against a zero-length path, which would make samples 0 and divide by zero on the
        // next line.
        if (total < 1.0e-4) return;

        // For a 10.2-block path, ceil(10.2 / 0.5) = 21 samples. The step is then about 0.486
        // blocks, and the loop visits 22 points, both ends included.
        int samples = (int)Math.min(MAX_SAMPLES_CAP, Math.ceil(total / STEP_DIST));
        Vector3d step = delta.func_186678_a(1.0 / samples);

        for (int i = 0; i <= samples; i++) {
            Vector3d p = from.func_178787_e(step.func_186678_a(i));

            AxisAlignedBB aabb = new AxisAlignedBB(
                    p.field_72450_a - NEAR_RADIUS, p.field_72448_b - NEAR_RADIUS, p.field_72449_c - NEAR_RADIUS,
                    p.field_72450_a + NEAR_RADIUS, p.field_72448_b + NEAR_RADIUS, p.field_72449_c + NEAR_RADIUS
            );

            // Each sample point is queried on its own. An entity inside several overlapping boxes
            // is given the effect once per box, each time with the same duration and amplifier.
            List<LivingEntity> list = caster.field_70170_p.func_175647_a(
                    LivingEntity.class, aabb,
                    e -> e.func_70089_S() && e != caster
            );

            for (LivingEntity v : list) {
                v.func_195064_c(new EffectInstance(ModEffects.WATER_WEAKNESS.get(), WATER_WEAKNESS_TICKS, WATER_WEAKNESS_AMP, false, true));
            }
        }
    }

    /** Extra AoE near the explosion point (no line-of-sight), applying Frozen. */
    private void applyWaterWeaknessBubble(LivingEntity caster, Vector3d center, double radius) {
        // The box is a cube, not a sphere. With a radius of 2.5 it spans 5 blocks on each axis
        // around the end point, and it does no line-of-sight check.
        AxisAlignedBB aabb = new AxisAlignedBB(
                center.field_72450_a - radius, center.field_72448_b - radius, center.field_72449_c - radius,
                center.field_72450_a + radius, center.field_72448_b + radius, center.field_72449_c + radius
        );
        List<LivingEntity> list = caster.field_70170_p.func_175647_a(
                LivingEntity.class, aabb,
                e -> e.func_70089_S() && e != caster
        );
        for (LivingEntity v : list) {
            v.func_195064_c(new EffectInstance(ModEffects.FROZEN.get(), WATER_WEAKNESS_TICKS, WATER_WEAKNESS_AMP, false, true));
        }
    }

    /**
     * Returns the big projectile while SHINOKUNI is active and the standard one otherwise.
     */
    private AbilityProjectileEntity createProjectile(LivingEntity entity) {
        return (AbilityProjectileEntity)(((MorphInfo)CartMorphs.SHINOKUNI.get()).isActive(entity)
                ? new ReworkedBigGastilleProjectile(entity.field_70170_p, entity)
                : new GastilleProjectile(entity.field_70170_p, entity));
    }
}
