/*
 * Moves the user along a direction vector taken from them, scaled by LAUNCH_SPEED with a small
 * upward bonus, then plays a sound and a particle burst and starts the cooldown. onUse is the only
 * handler and is registered as the use event. It returns before changing movement or the cooldown
 * when AbilityHelper refuses momentum abilities for the user.
 */
package net.galririx.crazy.abilities.ban;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Launch.
 * A firework blast at the user's back shoots them along their look direction.
 */
public class Launch extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "launch",
            ImmutablePair.of("Sets off a firework at the user's back, launching them in the direction they are looking.", null));

    private static final float COOLDOWN_TICKS = 100f;
    private static final double LAUNCH_SPEED = 2.5;

    /**
     * The tooltip is built from COOLDOWN_TICKS, the same constant onUse passes to startCooldown,
     * so the shown cooldown and the real one stay in step.
     */
    public static final AbilityCore<Launch> INSTANCE = new AbilityCore.Builder<>("Launch", AbilityCategory.DEVIL_FRUITS, Launch::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN_TICKS))
            .build();

    public Launch(AbilityCore<Launch> core) {
        super(core);
        this.isNew = true;
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity user, IAbility ability) {
        // A user who cannot take momentum (for example while bound) is not moved and keeps the
        // ability ready.
        if (!AbilityHelper.canUseMomentumAbilities(user)) return;

        Vector3d dir = user.func_70040_Z().func_72432_b();
        // Each component of dir is multiplied by LAUNCH_SPEED, and 0.3 is added to the second one
        // after scaling. A dir of (0.6, 0.8, 0) gives a velocity of (1.5, 2.3, 0).
        AbilityHelper.setDeltaMovement(user, dir.field_72450_a * LAUNCH_SPEED, dir.field_72448_b * LAUNCH_SPEED + 0.3, dir.field_72449_c * LAUNCH_SPEED, true);
        user.field_70143_R = 0.0f;

        // Sound and particles are produced only when field_72995_K is false; the movement above
        // and the cooldown below run either way.
        if (!user.field_70170_p.field_72995_K) {
            // Any throwable from the sound call is swallowed, so a failure there still lets the
            // particles and the cooldown run.
            try { user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187631_bo, SoundCategory.PLAYERS, 1.2f, 1.1f); } catch (Throwable ignored) {}
            if (user.field_70170_p instanceof ServerWorld) {
                ((ServerWorld) user.field_70170_p).func_195598_a(ParticleTypes.field_197629_v,
                        user.func_226277_ct_(), user.func_226278_cu_() + 0.5, user.func_226281_cx_(), 30, 0.3, 0.3, 0.3, 0.1);
            }
        }

        // This is reached only after the momentum check has passed, so a refused use costs no
        // cooldown.
        cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
    }
}
