package net.galririx.crazy.abilities.noko;

import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * A held guard. While continuity runs the user keeps the guarding effect and a particle curtain
 * shows in front, and the cooldown after release grows with hold time.
 */
public class MushroomBarrier
    extends Ability
{
    //Ability description in local
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("samplefruitmod", "mushroom_barrier",
        Pair.of("The user protects themselves with a generated curtain.", null));

    //Cooldown and continuity
    private static final int CONTINUITY_THRESHOLD = 50;
    /**
     * These bounds match the end cooldown of 100 plus 4 per continuity tick: 0 ticks gives 100 and
     * 50 ticks (CONTINUITY_THRESHOLD) gives 300.
     */
    private static final int MIN_COOLDOWN = 100;
    private static final int MAX_COOLDOWN = 300;

    public static final AbilityCore<MushroomBarrier> INSTANCE = new AbilityCore.Builder<MushroomBarrier>("Mushroom Barrier", AbilityCategory.DEVIL_FRUITS, MushroomBarrier::new)
        .addDescriptionLine(DESCRIPTION)
        .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]
            {
                //Blank line before the advanced details
                AbilityDescriptionLine.NEW_LINE,

                //Continuity tooltip
                ContinuousComponent.getTooltip(CONTINUITY_THRESHOLD),

                //Cooldown tooltip
                CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN)
            })
        .build();
	
	//Ability components
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
		.addStartEvent(100, this::onContinuityStart)
		.addTickEvent(this::onContinuityTick)
		.addEndEvent(this::onContinuityEnd);
		
	private final PoolComponent poolComponent;

	private final AnimationComponent animationComponent = new AnimationComponent(this);
		
	//Ability constructor
	public MushroomBarrier(AbilityCore<MushroomBarrier> core)
	{
		super(core);

        //Places the ability in the Tekkai-like pool, together with the grab ability pool
		this.poolComponent = new PoolComponent(this, ModAbilityPools.TEKKAI_LIKE, ModAbilityPools.GRAB_ABILITY);
        super.isNew = true; // make the ability have the "New" text

        //Adds the ability components to the ability
		super.addComponents(this.continuousComponent, this.poolComponent, this.animationComponent);
		
		//Creates the event for when the Mushroom Barrier ability gets triggered
		super.addUseEvent(this::onUseEvent);
	}
	
	//What happens when you use it
	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		// Using the ability only starts continuity. The guard and the particles come from the tick
		// event.
		this.continuousComponent.triggerContinuity(entity, CONTINUITY_THRESHOLD);
	}
	
	//When the Mushroom Barrier continuity starts (fires once)
	private void onContinuityStart(LivingEntity entity, IAbility ability)
	{
		// This runs once when continuity starts. The animation is stopped again in
		// onContinuityEnd.
		this.animationComponent.start(entity, ModAnimations.POINT_ARMS);
	}

	//The Mushroom Barrier's tick event: keeps the guarding effect up and shows the barrier in front of the user
	private void onContinuityTick(LivingEntity entity, IAbility ability)
    {
        Vector3d look = entity.func_70040_Z().func_72432_b().func_186678_a(2.0);
        // The effect lasts only 2 ticks but is reapplied every tick, so it lapses right after the
        // ticks stop. Amplifier is 5, with the ambient and particle flags off.
        entity.func_195064_c(new EffectInstance(ModEffects.GUARDING.get(), 2, 5, false, false));

        // Only the particles are halved here. The guarding effect above is still refreshed on
        // every tick.
        if (this.continuousComponent.getContinueTime() % 2 == 0 ) //this updates every other tick
        {
            WyHelper.spawnParticleEffect(CrazyParticleEffects.SHROOM_BARRIER.get(), entity,
                    entity.func_226277_ct_() + look.field_72450_a,
                    entity.func_226278_cu_() + 0.25 + look.field_72448_b,
                    entity.func_226281_cx_() + look.field_72449_c);
        }
    }
	
	//The Mushroom Barrier's continuity end event
	private void onContinuityEnd(LivingEntity entity, IAbility ability)
	{
		this.animationComponent.stop(entity);
		// Cooldown is 100 plus 4 per tick held, so 25 ticks gives 200. The value is not clamped
		// here to MAX_COOLDOWN.
		this.cooldownComponent.startCooldown(entity, 100+(this.continuousComponent.getContinueTime()*4));
	}
}
