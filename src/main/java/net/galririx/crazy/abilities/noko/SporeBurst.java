/*
 * A passive ability that reacts to its user losing health by, at a 75% chance, poisoning and
 * nauseating every other living entity within 5 blocks. Each passive tick compares the user's
 * current health with the value stored for their UUID on the previous tick; any drop counts as
 * damage, whatever its cause. On a trigger, emitSpores applies both effects to each target, puts
 * spore particles on each, and releases a particle pulse from the user.
 */
package net.galririx.crazy.abilities.noko;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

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

public class SporeBurst extends PassiveAbility2
{
    private static final float RADIUS = 5.0F;
    private static final int POISON_DURATION = 100;
    private static final int NAUSEA_DURATION = 100;
    /**
     * Compared against nextFloat, which lies in [0, 1): a roll of 0.6 triggers, 0.8 does not.
     */
    private static final float PROC_CHANCE = 0.75F;

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crimszsaddon",
            "spore_burst",
            ImmutablePair.of("Spore Burst: Whenever the user takes damage, there is a chance to emit spores in a 5-block radius that inflict Poison and Nausea.", null));

    public static final AbilityCore<SporeBurst> INSTANCE = new AbilityCore.Builder<>(
            "Spore Burst",
            AbilityCategory.DEVIL_FRUITS,
            AbilityType.PASSIVE,
            SporeBurst::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    RangeComponent.getTooltip(RADIUS, RangeComponent.RangeType.AOE))
            .setSourceElement(SourceElement.POISON)
            .build();

    private final RangeComponent range = new RangeComponent(this);
    /**
     * Holds the last seen health per user UUID; it belongs to this ability instance and carries
     * state between passive ticks.
     */
    private final Map<UUID, Float> lastHealthMap = new HashMap<>();

    public SporeBurst(AbilityCore<SporeBurst> core)
    {
        super(core);
        this.addComponents(this.range);

        super.addDuringPassiveEvent(this::onDuringPassive);
    }

    // Detects damage taken by comparing the user's health with the previous tick
    private void onDuringPassive(LivingEntity user)
    {
        if (user.field_70170_p.field_72995_K)
            return;

        UUID id = user.func_110124_au();
        float currentHealth = user.func_110143_aJ();
        Float lastHealth = lastHealthMap.get(id);
        // The first tick seen for a user only records a baseline, so a drop on that tick cannot
        // trigger a burst.
        if (lastHealth == null)
        {
            lastHealthMap.put(id, currentHealth);
            return;
        }

        // Only a strict decrease counts: 20 to 14 can burst, while equal or higher health
        // (healing) just refreshes the baseline in the else branch.
        if (currentHealth < lastHealth)
        {
            lastHealthMap.put(id, currentHealth);

            if (user.func_70681_au().nextFloat() < PROC_CHANCE)
            {
                emitSpores(user);
            }
        }
        else
        {
            lastHealthMap.put(id, currentHealth);
        }
    }

    private void emitSpores(LivingEntity user)
    {
        if (!(user.field_70170_p instanceof ServerWorld))
            return;

        ServerWorld world = (ServerWorld) user.field_70170_p;

        // Targets come from the range component within RADIUS; the user and entities failing
        // func_70089_S are skipped below.
        List<LivingEntity> targets = this.range.getTargetsInArea(user, RADIUS);
        for (LivingEntity target : targets)
        {
            if (target == user || !target.func_70089_S())
                continue;

            // Both effects use amplifier 0 for 100 ticks each.
            target.func_195064_c(new EffectInstance(Effects.field_76436_u, POISON_DURATION, 0));
            target.func_195064_c(new EffectInstance(Effects.field_76431_k, NAUSEA_DURATION, 0));

            spawnSporeParticles(world, target);
        }

        spawnCrimsonPulse(world, user);
    }

    private void spawnSporeParticles(ServerWorld world, LivingEntity entity)
    {
        // The cloud is centred at 0.6 of the func_213302_cg value above the entity's base, spread
        // ±0.7 sideways and 0 to 1 upward.
        Vector3d center = new Vector3d(entity.func_226277_ct_(), entity.func_226278_cu_() + (entity.func_213302_cg() * 0.6), entity.func_226281_cx_());
        for (int i = 0; i < 15; i++)
        {
            double ox = (entity.func_70681_au().nextDouble() - 0.5) * 1.4;
            double oy = entity.func_70681_au().nextDouble() * 1.0;
            double oz = (entity.func_70681_au().nextDouble() - 0.5) * 1.4;
            WyHelper.spawnParticles(ParticleTypes.field_197613_f, world, center.field_72450_a + ox, center.field_72448_b + oy, center.field_72449_c + oz);
        }
    }

    private void spawnCrimsonPulse(ServerWorld world, LivingEntity user)
    {
        Vector3d center = new Vector3d(user.func_226277_ct_(), user.func_226278_cu_() + (user.func_213302_cg() * 0.6), user.func_226281_cx_());
        int count = 80;
        for (int i = 0; i < count; i++)
        {
            double dx = (user.func_70681_au().nextDouble() - 0.5) * 2.0;
            // Before the 0.1 scale dy ranges from -0.3 to 1.2, so the pulse drifts mostly upward,
            // while dx and dz stay within ±1.
            double dy = (user.func_70681_au().nextDouble() - 0.2) * 1.5;
            double dz = (user.func_70681_au().nextDouble() - 0.5) * 2.0;
            world.func_195598_a(ParticleTypes.field_239814_an_, center.field_72450_a, center.field_72448_b, center.field_72449_c, 1, dx * 0.1, dy * 0.1, dz * 0.1, 0.0);
        }
    }
}
