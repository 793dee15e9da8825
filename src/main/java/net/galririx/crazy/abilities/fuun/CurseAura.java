/*
 * Runs a passive aura that the framework calls each tick while the passive is active. On the
 * server, once every 20 ticks of the user's age, it applies one randomly chosen outcome to each
 * living entity within RADIUS, other than the user. The outcomes are a potion effect, lightning,
 * breaking blocks under the target, or a push. On the client, every 5 ticks it spawns six
 * particles on a ring around the user as a visible marker. Both branches read the same RADIUS.
 */
package net.galririx.crazy.abilities.fuun;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class CurseAura extends PassiveAbility2 {

    /**
     * Sets the target search radius and the tooltip range. The client ring is drawn at 0.8 times
     * this value, which is 2.4 blocks.
     */
    private static final float RADIUS = 3.0F;

    /**
     * Registered under the addon's key for the tooltip.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crimszsaddon",
            "curse_aura",
            ImmutablePair.of("Curse Aura: Any entity within 3 blocks of the user is randomly afflicted every second with curses, disasters, or misfortune.", null)
    );

    public static final AbilityCore<CurseAura> INSTANCE = new AbilityCore.Builder<CurseAura>(
            "Curse Aura",
            AbilityCategory.DEVIL_FRUITS,
            AbilityType.PASSIVE,
            CurseAura::new
    )
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, RangeComponent.getTooltip(RADIUS, RangeComponent.RangeType.AOE))
            .setSourceElement(SourceElement.AIR)
            .build();

    private final RangeComponent range;

    public CurseAura(AbilityCore<CurseAura> core) {
        super(core);
        this.range = new RangeComponent(this);

        this.addComponents(this.range);
        // The handler is called on both sides. It splits its work on the world's client flag.
        this.addDuringPassiveEvent(this::onDuringPassive);
    }

    private void onDuringPassive(LivingEntity user) {
        World level = user.field_70170_p;

        if (!level.field_72995_K) {
            // The timing uses the user's own tick counter, so the once-a-second pulse depends on
            // when the user came into existence, not on a shared clock.
            if (user.field_70173_aa % 20 == 0) {
                List<LivingEntity> targets = this.range.getTargetsInArea(user, RADIUS);

                for (LivingEntity target : targets) {
                    if (target == user) continue;
                    // Dead entities that are still in the area are skipped, so no effects or
                    // blocks are applied around corpses.
                    if (!target.func_70089_S()) continue;

                    // The cast depends on this branch running only on the non-client side.
                    applyRandomCurse((ServerWorld) level, user, target);
                }
            }
        } else {
            // Client-side: visual indicator
            if (user.field_70173_aa % 5 == 0) {
                // Spawn particles in a ring around the user
                double radius = RADIUS * 0.8;
                for (int j = 0; j < 6; j++) {
                    // The angles come from the world's random source and are not spaced evenly, so
                    // the six particles can bunch together.
                    double angle = user.field_70170_p.func_201674_k().nextDouble() * Math.PI * 2.0;
                    double r = radius;
                    double offsetX = Math.cos(angle) * r;
                    double offsetZ = Math.sin(angle) * r;
                    // The particles rise between 0.1 and 1.1 blocks above the user's feet.
                    double offsetY = 0.1 + user.field_70170_p.func_201674_k().nextDouble() * 1.0;

                    // Client world: add the particle directly
                    level.func_195594_a(ParticleTypes.field_197599_J,
                            user.func_226277_ct_() + offsetX, user.func_226278_cu_() + offsetY, user.func_226281_cx_() + offsetZ,
                            0.0, 0.0, 0.0);
                }
            }
        }
    }

    private void applyRandomCurse(ServerWorld world, LivingEntity user, LivingEntity target) {
        // The roll is 0 to 10. Cases 0 to 9 are explicit, so the knockback default runs only on a
        // roll of 10, giving each of the eleven outcomes a 1-in-11 chance.
        int roll = user.func_70681_au().nextInt(11);

        switch (roll) {
            case 0:
                // Pain (poison)
                Effect doku = ForgeRegistries.POTIONS.getValue(new ResourceLocation("mineminenomi", "doku_poison"));
                // The same poison as in the Curse ability, but here at amplifier 0. It is skipped
                // if the registry lookup yields null.
                if (doku != null) target.func_195064_c(new EffectInstance(doku, 100, 0));
                break;
            case 1:
                // Nausea
                target.func_195064_c(new EffectInstance(Effects.field_76431_k, 100, 0));
                break;
            case 2:
                // Slowness
                target.func_195064_c(new EffectInstance(Effects.field_76421_d, 100, 1));
                break;
            case 3:
                // Mining fatigue
                target.func_195064_c(new EffectInstance(Effects.field_76419_f, 160, 1));
                break;
            case 4:
                // Wither
                target.func_195064_c(new EffectInstance(Effects.field_82731_v, 80, 2));
                break;
            case 5:
                // Poison
                target.func_195064_c(new EffectInstance(Effects.field_76436_u, 120, 1));
                break;
            case 6:
                // Hunger
                target.func_195064_c(new EffectInstance(Effects.field_76438_s, 160, 1));
                break;
            case 7:
                // Strike with lightning
                LightningBoltEntity bolt = EntityType.field_200728_aG.func_200721_a(world);
                if (bolt != null) {
                    bolt.func_225653_b_(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
                    world.func_217376_c(bolt);
                }
                break;
            case 8:
                // Break the 3x3 blocks beneath the target (with drops)
                BlockPos underPos = target.func_233580_cy_().func_177977_b();
                for (int bx = -1; bx <= 1; bx++) {
                    for (int bz = -1; bz <= 1; bz++) {
                        BlockPos p = underPos.func_177982_a(bx, 0, bz);
                        World level = world;
                        BlockState state = level.func_180495_p(p);
                        if (!state.isAir(level, p)) {
                            // Air positions are skipped. Every other block in the layer is
                            // destroyed with drops, including any liquid.
                            level.func_175655_b(p, true);
                        }
                    }
                }
                break;
            case 9:
                // Launch the target upward
                Vector3d motion = target.func_213322_ci();
                // Only the vertical speed is replaced, with a fixed 1.0. The target keeps its
                // horizontal motion.
                AbilityHelper.setDeltaMovement(target, motion.field_72450_a, 1.0, motion.field_72449_c);
                break;
            default:
                // Default: knock away from user
                Vector3d away = target.func_213303_ch().func_178788_d(user.func_213303_ch());
                // If the target is at the user's exact position there is no direction to push in,
                // so the push is skipped, but the particles below still spawn.
                if (away.func_189985_c() < 1e-6) break;
                // For example, a target 3 blocks east of the user gives a direction of (1, 0, 0),
                // scaled to a horizontal push of 1.2 eastward.
                Vector3d dir = away.func_72432_b().func_186678_a(1.2);
                // The target gets at least 0.2 of upward speed but keeps any faster upward motion
                // it already has.
                double upward = Math.max(target.func_213322_ci().field_72448_b, 0.2);
                AbilityHelper.setDeltaMovement(target, dir.field_72450_a, upward, dir.field_72449_c);
                break;
        }

        // small particles on hit
        for (int f = 0; f < 4; f++) {
            double ox = (target.func_70681_au().nextDouble() - 0.5) * 0.6;
            double oy = target.func_70681_au().nextDouble() * 1.0;
            double oz = (target.func_70681_au().nextDouble() - 0.5) * 0.6;
            WyHelper.spawnParticles(ParticleTypes.field_197601_L, world, target.func_226277_ct_() + ox, target.func_226278_cu_() + oy, target.func_226281_cx_() + oz);
        }
    }
}
