/*
 * On use, if AbilityHelper.canUseMomentumAbilities allows it, sets the user's motion from the
 * horizontal parts of the look vector scaled by FORWARD_SPEED, with a fixed UP_SPEED upward. It
 * then resets field_70143_R, spawns field_229429_ai_ particles at the user's feet when the world
 * is a ServerWorld, and starts the cooldown. All of this happens in the single use event, and the
 * cooldown only follows a launch.
 */
package net.galririx.crazy.abilities.hani;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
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
 * The user springs off a blob of honey: launched up and along the look direction, with the fall
 * distance gathered so far cleared.
 */
public class HoneyBounce extends Ability {

    /**
     * Registered under the "crimszsaddon" namespace with the key "honey_bounce".
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "honey_bounce",
            ImmutablePair.of("The user bounces off a blob of honey, leaping high into the air.", null)
    );

    /**
     * 20 ticks per second times 4, so 80 ticks (4 seconds).
     */
    private static final int COOLDOWN_TICKS = 20 * 4;
    /**
     * Scales the look vector's x and z; looking level along +x gives motion (1.6, 1.4, 0).
     */
    private static final double FORWARD_SPEED = 1.6;
    /**
     * Fixed, not taken from the look, so looking straight up still gives (about 0, 1.4, about 0)
     * and looking down still launches upward.
     */
    private static final double UP_SPEED = 1.4;

    public static final AbilityCore<HoneyBounce> INSTANCE = new AbilityCore.Builder<HoneyBounce>("Honey Bounce", AbilityCategory.DEVIL_FRUITS, HoneyBounce::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN_TICKS)
            )
            .build();

    public HoneyBounce(AbilityCore<HoneyBounce> core) {
        super(core);

        this.isNew = true;
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Momentum abilities can be blocked (for example while bound); then nothing happens and
        // no cooldown starts.
        if (!AbilityHelper.canUseMomentumAbilities(entity)) return;

        // The look vector's y part is never read; its x and z are not normalised, so looking 60°
        // down gives half the forward push of looking level.
        Vector3d look = entity.func_70040_Z();
        // The motion is replaced outright, so whatever speed the user already had is dropped.
        AbilityHelper.setDeltaMovement(entity, look.field_72450_a * FORWARD_SPEED, UP_SPEED, look.field_72449_c * FORWARD_SPEED);
        entity.field_70143_R = 0.0F;

        // Particles go through ServerWorld, so on the other side this block is skipped.
        if (entity.field_70170_p instanceof ServerWorld) {
            ((ServerWorld) entity.field_70170_p).func_195598_a(ParticleTypes.field_229429_ai_,
                    entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 20, 0.5, 0.1, 0.5, 0.0);
        }

        // Reached only after a launch, because of the early return above.
        this.cooldownComponent.startCooldown(entity, COOLDOWN_TICKS);
    }
}
