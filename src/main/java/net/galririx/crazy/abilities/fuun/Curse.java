/*
 * Runs the Curse ability, which hexes only the first target in a line in front of the user. The
 * use handler plays a sound, collects line targets and starts an animation. It then picks one of
 * three curse methods at random for the first target that is not the user. Particles appear only
 * when the world is a ServerWorld, a player user is told which curse was used, and the cooldown
 * starts whether or not any target was found.
 */
package net.galririx.crazy.abilities.fuun;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class Curse extends Ability {

	/**
	 * The text is registered under the addon's key, which is used to look up the ability's
	 * tooltip.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "curse",
			ImmutablePair.of(
					"Curse (呪い Noroi): Randomly inflicts one of three hexes (Pain, Mute, or Defect) on the target you are looking at.",
					null));

	/**
	 * Twice Crumble's cooldown. It is started even when the line contains no target.
	 */
	private static final float COOLDOWN = 200.0F;
	private static final int DISTANCE = 24;
	private static final float WIDTH = 3.0F;
	private static final int ANIMATION_TICKS = 10;

	public static final AbilityCore<Curse> INSTANCE = new AbilityCore.Builder<Curse>("Curse", AbilityCategory.DEVIL_FRUITS, Curse::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
					CooldownComponent.getTooltip(COOLDOWN),
					RangeComponent.getTooltip(DISTANCE, RangeComponent.RangeType.AOE))
			.build();

	private final AnimationComponent animationComponent;
	private final RangeComponent rangeComponent;

	public Curse(AbilityCore<Curse> core) {
		super(core);
		this.isNew = true;
		this.animationComponent = new AnimationComponent(this);
		this.rangeComponent = new RangeComponent(this);
		this.addComponents(this.animationComponent, this.rangeComponent);
		this.addUseEvent(this::onUseEvent);
	}

	/**
	 * Unlike Crumble, there is no check for the server side before the effects are applied. The
	 * sound, effects and message run on whichever side calls this handler.
	 */
	private void onUseEvent(LivingEntity entity, IAbility ability) {
		SoundEvent sound = SoundEvents.field_191244_bn;
		entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), sound, SoundCategory.PLAYERS, 1.5F,
				0.8F + entity.func_70681_au().nextFloat() * 0.4F);

		List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, DISTANCE, WIDTH);

		this.animationComponent.start(entity, ModAnimations.BON, ANIMATION_TICKS);

		// Apply random curse to first target hit
		for (LivingEntity target : targets) {
			// The user is skipped so that the curse goes to the first other entity in the list
			// returned by getTargetsInLine.
			if (target == entity)
				continue;

			// Choose random curse: 0 = Pain, 1 = Mute, 2 = Defect
			int curseType = entity.func_70681_au().nextInt(3);

			String curseName = "";
			switch (curseType) {
				case 0:
					curseName = "Pain";
					applyPainCurse(entity, target);
					break;
				case 1:
					curseName = "Mute";
					applyMuteCurse(entity, target);
					break;
				case 2:
					curseName = "Defect";
					applyDefectCurse(entity, target);
					break;
			}

			// visual effect
			if (entity.field_70170_p instanceof ServerWorld) {
				ServerWorld world = (ServerWorld) entity.field_70170_p;
				for (int p = 0; p < 12; ++p) {
					double offsetX = (target.func_70681_au().nextDouble() - 0.5) * 0.5;
					// Adding the target's eye height puts the particles around the head, up to
					// half a block above eye level.
					double offsetY = target.func_70681_au().nextDouble() * 0.5 + target.func_70047_e();
					double offsetZ = (target.func_70681_au().nextDouble() - 0.5) * 0.5;
					WyHelper.spawnParticles(ParticleTypes.field_197624_q, world, target.func_226277_ct_() + offsetX,
							target.func_226278_cu_() + offsetY, target.func_226281_cx_() + offsetZ);
				}
			}

			if (entity instanceof PlayerEntity) {
				PlayerEntity player = (PlayerEntity) entity;
				String targetName = target.func_145748_c_().getString();
				player.func_145747_a(
						new StringTextComponent("Curse activated: " + curseName + " on " + targetName), player.func_110124_au());
			}

			// Leaving the loop after one target means that which entity is cursed depends on the
			// order of getTargetsInLine's results.
			break; // only hit first target
		}

		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	/**
	 * Pain Curse: doku poison and weakness
	 */
	private void applyPainCurse(LivingEntity caster, LivingEntity target) {
		caster.func_70681_au().nextInt(3);

		// Guts pain (doku_poison - using existing effect)
		Effect dokuPoison = ForgeRegistries.POTIONS
				.getValue(new ResourceLocation("mineminenomi", "doku_poison"));
		// The poison is looked up by name in the Forge registry. The null check skips it if the
		// lookup yields nothing, and weakness is still applied.
		if (dokuPoison != null) {
			// 100 ticks is about five seconds at 20 ticks per second. The amplifier 10 makes this
			// much stronger than the level-0 version used by CurseAura. The three flags mark the
			// effect as not ambient, with particles and an icon shown.
			target.func_195064_c(new EffectInstance(dokuPoison, 100, 10, false, true, true));
		}

		// Weakness effect
		target.func_195064_c(new EffectInstance(Effects.field_76437_t, 100, 1));
	}

	/**
	 * Mute Curse: silences the target and adds nausea
	 */
	private void applyMuteCurse(LivingEntity caster, LivingEntity target) {
		// Silence curse
		target.func_195064_c(new EffectInstance(ModEffects.SILENT.get(), 200, 0));

		// Also apply nausea
		target.func_195064_c(new EffectInstance(Effects.field_76431_k, 120, 0));
	}

	/**
	 * Defect: applies one of several random impairments
	 */
	private void applyDefectCurse(LivingEntity caster, LivingEntity target) {
		// nextInt(4) returns 0 to 3, so the default branch is reached only through case 3, which
		// it shares.
		int defectType = caster.func_70681_au().nextInt(4);

		switch (defectType) {
			case 0: // Blind
				target.func_195064_c(new EffectInstance(Effects.field_76440_q, 200, 0));
				break;
			case 1: // Legs stuck
				// Amplifier 2 is the third level of the effect, a stronger slow than the level-2
				// slow in the Clumsy case.
				target.func_195064_c(new EffectInstance(Effects.field_76421_d, 200, 2));
				target.func_195064_c(new EffectInstance(Effects.field_76430_j, 200, (byte) 250)); // negative amplifier: can't jump
				break;
			case 2: // Weakness and hunger
				// Weakness here uses amplifier 2, one level higher than in the Pain curse.
				target.func_195064_c(new EffectInstance(Effects.field_76437_t, 200, 2));
				target.func_195064_c(new EffectInstance(Effects.field_76438_s, 200, 1));
				break;
			case 3: // Clumsy (lose coordination)
			default:
				target.func_195064_c(new EffectInstance(Effects.field_76421_d, 200, 1));
				target.func_195064_c(new EffectInstance(Effects.field_76437_t, 200, 1));
				target.func_195064_c(new EffectInstance(Effects.field_76431_k, 160, 0));
				break;
		}
	}
}
