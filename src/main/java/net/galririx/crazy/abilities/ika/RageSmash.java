/*
 * Defines a dive attack built on DropHitAbility that can be used only in the RAGE_MODE morph. When
 * continuity starts, the user is launched forward and upward with the WEAPON_SLAM animation.
 * onLanding then spawns a stomp effect. Where field_72995_K is false, it also sets off a
 * block-breaking explosion and hits each other living entity within CRATER_RADIUS. When continuity
 * ends, the animation stops and the 400 cooldown starts. continuousComponent and cooldownComponent
 * come from the superclass, while the damage, range and animation components are fields shared by
 * the constructor and handlers.
 */
package net.galririx.crazy.abilities.ika;

import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class RageSmash extends DropHitAbility {
	private final static ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "rage_smash",
			ImmutablePair.of("Dives from a high place and lands on his opponent, crushing them under the user's weight.", null)
	);
	private final RequireMorphComponent requireMorphComponent;
	
    private static final int COOLDOWN = 400;
    /**
     * Used twice on landing. The explosion gets 51% of it as static damage (100 * 0.51 = 51), and
     * dealDamageComponent applies the full 100.
     */
    private static final float DAMAGE = 100F;
    /**
     * Only feeds the AOE tooltip. The area search in onLanding uses CRATER_RADIUS, which is also
     * 17, so both must change together for the tooltip to stay accurate.
     */
    private static final float RANGE = 17F;
    private static final int CRATER_RADIUS = 17;
    
    /**
     * The cooldown tooltip shows the full COOLDOWN of 400, the same value endContinuityEvent
     * starts.
     */
    public static final AbilityCore<RageSmash> INSTANCE = new AbilityCore.Builder<>("Rage Smash", AbilityCategory.DEVIL_FRUITS, RageSmash::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    DealDamageComponent.getTooltip(DAMAGE),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();

    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public RageSmash(AbilityCore<RageSmash> ability) {
        super(ability);
        this.requireMorphComponent = new RequireMorphComponent(this, CrazyMorphs.RAGE_MODE.get(), new MorphInfo[0]);
        this.addComponents(this.requireMorphComponent);
        this.addComponents(this.dealDamageComponent, this.rangeComponent, this.animationComponent);

        // Both handlers are registered with 100 as the first argument on the continuity component
        // inherited from DropHitAbility.
        this.continuousComponent.addStartEvent(100, this::startContinuityEvent);
        this.continuousComponent.addEndEvent(100, this::endContinuityEvent);

    }

    @Override
    public void onLanding(LivingEntity entity) {
        // Called before the side check, so the particle effect is requested whatever the value of
        // field_72995_K.
        WyHelper.spawnParticleEffect(ModParticleEffects.GREAT_STOMP.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());

        if(!entity.field_70170_p.field_72995_K) {
            // The explosion is centred on the user's current coordinates, with CRATER_RADIUS (17)
            // as its size.
            ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), CRATER_RADIUS);
            explosion.setDestroyBlocks(true);
            explosion.setStaticDamage(DAMAGE * 0.51F);
            explosion.doExplosion();

            // The check keeps out the user and any entity for which func_70089_S is false. Each
            // remaining target takes the full 100 on top of whatever the explosion dealt.
            for(LivingEntity target : this.rangeComponent.getTargetsInArea(entity, CRATER_RADIUS)) {
                if(target != entity && target.func_70089_S())
                    this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
            }
        }
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // The vertical speed is fixed at 1.6. Only the x and z of the propulsion vector are kept,
        // so the launch height doesn't come from propulsion.
        double jump = 1.6D;

        this.animationComponent.start(entity, ModAnimations.WEAPON_SLAM);

        Vector3d speed = WyHelper.propulsion(entity, 1.0F, 1.0F);
        AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, jump, speed.field_72449_c);
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        // The cooldown starts when continuity ends, not in onLanding, so landing alone never
        // triggers it.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

}
