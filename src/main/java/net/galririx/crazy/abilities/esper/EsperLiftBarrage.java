/*
 * Runs a two-stage ability: a use starts a 20-tick charge, and when the charge ends, 5 or 6 rock
 * projectiles are spawned buried around the user and pushed upward. Continuity then starts. A
 * second use or an arm swing aims every live rock at the user's ray-trace hit point and launches
 * it. The rocks list and the swung flag are shared across these callbacks; the list is cleared at
 * charge start and at continuity end. Ending continuity by either route starts the 200-tick
 * cooldown.
 */
package net.galririx.crazy.abilities.esper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.gen.Heightmap;
import net.mrmagicalcart.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class EsperLiftBarrage extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "esper_lift_barrage",
            new Pair[]{ImmutablePair.of("Tear 4–5 chunks of ground up around you at once. Swing to hurl them all toward where you’re looking.", null)});
    
    // ====== Tuning ======
    private static final int   COOLDOWN_T   = 200;   // Cooldown duration in ticks - EDITABLE
    private static final int   CHARGE_T   = 20;   // Charge up time in ticks - EDITABLE
    /**
     * With MAX_ROCKS, the count is drawn as MIN_ROCKS plus nextInt(MAX_ROCKS - MIN_ROCKS + 1), so
     * 5 or 6 rocks; MAX_ROCKS must not be below MIN_ROCKS or nextInt throws.
     */
    private static final int   MIN_ROCKS   = 5;   // Minimum number of rocks spawned - EDITABLE
    private static final int   MAX_ROCKS   = 6;   // Maximum number of rocks spawned - EDITABLE
    private static final float LIFT_SPEED  = 1.4F;   // How fast rocks rise initially - EDITABLE
    private static final float THROW_SPEED = 2.75F;   // How fast rocks fly when thrown - EDITABLE
    private static final float AIM_RANGE   = 80F;  // Max targeting range for trace - EDITABLE
    /**
     * Rings are drawn from MIN_RADIUS to MAX_RADIUS inclusive; the same nextInt rule needs
     * MAX_RADIUS at or above MIN_RADIUS.
     */
    private static final int   MIN_RADIUS  = 15;    // Min ring distance around user - EDITABLE
    private static final int   MAX_RADIUS  = 30;    // Max ring distance around user - EDITABLE
    private static final float DAMAGE_ON_THROW = 15F; // Damage dealt when thrown - EDITABLE
    // =====================

    public static final AbilityCore<EsperLiftBarrage> INSTANCE = new AbilityCore.Builder<>("Esper: Lift Barrage", AbilityCategory.DEVIL_FRUITS, EsperLiftBarrage::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_T), CooldownComponent.getTooltip(COOLDOWN_T))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    // Components
    private final ChargeComponent charge = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);

    private final ContinuousComponent continuous = new ContinuousComponent(this)
            .addTickEvent(this::onContTick)
            .addEndEvent(this::onContEnd);

    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    
    // State
    private final List<EsperRockProjectile> rocks = new ArrayList<>();
    /**
     * Set once a swing has thrown the rocks, so later ticks of the same hold cannot throw again.
     */
    private boolean swung = false;

    private final Random rng = new Random();

    public EsperLiftBarrage(AbilityCore<EsperLiftBarrage> core)
    {
        super(core);
        this.isNew = true;
        super.addComponents(this.projectileComponent, this.charge, this.continuous);
        super.addUseEvent(this::onUse);
    }
    
    private void onUse(LivingEntity entity, IAbility ability)
    {
        // A use with no charge and no hold running starts the charge; a use during the charge
        // falls through both branches and does nothing.
        if (!this.continuous.isContinuous() && !this.charge.isCharging()) 
        {
            this.charge.startCharging(entity, CHARGE_T);
            return;
        } 
        // A use while holding throws the rocks, then ends continuity, which runs onContEnd and its
        // cooldown.
        if (this.continuous.isContinuous()) 
        {
            doThrow(entity);
            this.continuous.stopContinuity(entity);
        }
    }

    private void onChargeStart(LivingEntity entity, IAbility ability)
    {
        // Clears leftovers so a new charge never re-aims rocks from an earlier cast.
        this.rocks.clear();
        this.swung = false;
    }

    private void onChargeTick(LivingEntity entity, IAbility ability)
    {
        // small stance effect during prep
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 2, 1, false, false));
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability)
    {
        // Rocks are spawned only on the server; on the client, continuity is still started at the
        // end of this method.
        if (entity.field_70170_p.field_72995_K) return;
        int count = MIN_ROCKS + rng.nextInt(MAX_ROCKS - MIN_ROCKS + 1);

        for (int n = 0; n < count; n++) 
        {
            // Each rock gets a random angle and an integer radius; for example, an angle of 0 and
            // r = 20 puts the column 20 blocks along +x from the user.
            double ang = rng.nextDouble() * Math.PI * 2.0;
            int r = MIN_RADIUS + rng.nextInt(MAX_RADIUS - MIN_RADIUS + 1);
            int x = (int) Math.floor(entity.func_226277_ct_() + Math.cos(ang) * r);
            int z = (int) Math.floor(entity.func_226281_cx_() + Math.sin(ang) * r);
            // Y is the top surface height at that column, so the particle marks the ground and the
            // rock starts 6 blocks below it.
            int y = entity.field_70170_p.func_201676_a(Heightmap.Type.WORLD_SURFACE, x, z);

            WyHelper.spawnParticleEffect((ParticleEffect)CartParticleEffects.TAKT_EMERGENCE_IDLE.get(), entity, x + 0.5, y, z + 0.5);
                
            EsperRockProjectile rock = spawnRockSafe(entity, x + 0.5, y - 6.0, z + 0.5, LIFT_SPEED);
            // Rocks that failed to spawn come back null and are simply not tracked.
            if (rock != null) this.rocks.add(rock);
        }

        // Begin holding (continuity). Swinging throws the rocks.
        this.continuous.startContinuity(entity);
    }

    private void onContTick(LivingEntity entity, IAbility ability)
    {
        if (entity.field_70170_p.field_72995_K) return;
        // Throws on the user's swing flag, but only after the continue time passes 5, and only
        // once per hold.
        if (entity.field_82175_bq && !this.swung && this.continuous.getContinueTime() > 5F) 
        {
            doThrow(entity);
            this.swung = true;
            this.continuous.stopContinuity(entity);
        }
    }

    private void onContEnd(LivingEntity entity, IAbility ability)
    {
        this.swung = false;
        this.rocks.clear();
        // Runs whenever continuity ends, whether from the use branch or a swing, so both routes
        // reset state and start the cooldown.
        super.cooldownComponent.startCooldown(entity, COOLDOWN_T);
    }

    private void doThrow(LivingEntity entity)
    {
        RayTraceResult mop = WyHelper.rayTraceBlocksAndEntities(entity, AIM_RANGE);
        // The aim point is the trace's hit location up to AIM_RANGE blocks away, whether it struck
        // a block or an entity.
        Vector3d tgt = mop.func_216347_e();
        
        for (EsperRockProjectile rock : this.rocks) 
        {
            // Rocks that have already died are skipped, so a throw can launch fewer than were
            // spawned.
            if (rock == null || !rock.func_70089_S()) continue;
            // Turning each rock toward the aim point sets its look vector, which is then scaled
            // into velocity; for example, a look of (0, 0, 1) gives (0, 0, 2.75).
            rock.func_200602_a(EntityAnchorArgument.Type.FEET, tgt);
            Vector3d look = rock.func_70040_Z();
            rock.func_213293_j(look.field_72450_a * THROW_SPEED, look.field_72448_b * THROW_SPEED, look.field_72449_c * THROW_SPEED);
            rock.setDamage(DAMAGE_ON_THROW);
            // Block collision and the tossed flag are switched on only now, so the rock can hit
            // terrain and explode from here on.
            rock.setCollideWithBlocks(true);
            rock.setTossed(true);
            rock.setCanGetStuckInGround();
        }
    }

    /**
     * Factory handed to the ProjectileComponent; it builds a rock owned by the entity in that
     * entity's world.
     */
    private EsperRockProjectile createProjectile(LivingEntity entity)
    {
        return new EsperRockProjectile(entity.field_70170_p, entity);
    }

    /**
     * Builds one rock at a given point, moving straight up at popSpeed; returns null on the client
     * or if any step throws.
     */
    private EsperRockProjectile spawnRockSafe(LivingEntity caster, double px, double py, double pz, float popSpeed)
    {
        if (caster.field_70170_p.field_72995_K) return null;
        try
        {            
            EsperRockProjectile rock = new EsperRockProjectile(caster.field_70170_p, caster);
            rock.func_70012_b(px, py, pz, 0, 0);
            // Block collision is off so the rock can rise out of the ground from its buried start
            // point.
            rock.setCollideWithBlocks(false);
            // A shot along (0, 1, 0) with zero inaccuracy gives pure upward motion at popSpeed.
            rock.func_70186_c(0, 1, 0, popSpeed, 0.0F);
            caster.field_70170_p.func_217376_c(rock);
            return rock;
        }
        catch (Throwable t)
        {
        }
        return null;
    }
}
