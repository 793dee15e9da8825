/*
 * On use, and only on the side where field_72995_K is false, spawns REPLICAS NPCEntity instances
 * evenly spaced on a ring of RING_RADIUS around the user. Each replica sits at the user's height,
 * copies the user's field_70177_z and field_70125_A, and gets a GLITCH_AURA effect at its spot.
 * The cooldown then starts. The ability keeps no reference to the replicas after spawning them.
 */
package net.galririx.crazy.abilities.gucchi;

import net.galririx.crazy.entities.projectiles.caine.NPCEntity;
import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Copy-pastes the user: REPLICAS glitched copies (the clone entity NPCEntity) spawn in a ring
 * around the user and fight for them until they fade.
 */
public class Replicas extends Ability {
    /**
     * Registered under the "crazyfruits" namespace with the key "replicas".
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crazyfruits", "replicas", new Pair[] {
            ImmutablePair.of("The user copy-pastes themselves, creating glitched replicas that fight alongside them.", null)
    });

    /**
     * Also the divisor for the ring angle, so changing it keeps the copies evenly spaced.
     */
    private static final int REPLICAS = 4;
    /**
     * Distance from the user's position to each replica, in blocks, measured on the horizontal
     * plane only.
     */
    private static final double RING_RADIUS = 2.0D;
    private static final float COOLDOWN = 500.0F;

    public static final AbilityCore<Replicas> INSTANCE = new AbilityCore.Builder<>("Replicas", AbilityCategory.DEVIL_FRUITS, Replicas::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .build();

    public Replicas(AbilityCore<Replicas> core) {
        super(core);
        this.isNew = true;
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity user, IAbility ability) {
        // The spawning runs on one side only, so each use adds the replicas once.
        if (user.field_70170_p.field_72995_K)
            return;

        // Fetched once and reused for every replica.
        ParticleEffect fx = CrazyParticleEffects.GLITCH_AURA.get();
        for (int i = 0; i < REPLICAS; i++) {
            // For 4 replicas the angles are 0, π/2, π and 3π/2, giving offsets (2, 0), (0, 2),
            // (−2, 0) and (0, −2) from the user.
            double angle = Math.PI * 2.0D * i / REPLICAS;
            double x = user.func_226277_ct_() + Math.cos(angle) * RING_RADIUS;
            double z = user.func_226281_cx_() + Math.sin(angle) * RING_RADIUS;

            // The user is passed to every replica's constructor.
            NPCEntity replica = new NPCEntity(user.field_70170_p, user);
            // Placed and turned before being added to the world, so it enters at its ring point.
            replica.func_70012_b(x, user.func_226278_cu_(), z, user.field_70177_z, user.field_70125_A);
            user.field_70170_p.func_217376_c(replica);
            // The effect uses the ring point and the user's height, matching where the replica was
            // placed.
            WyHelper.spawnParticleEffect(fx, replica, x, user.func_226278_cu_(), z);
        }

        // Starts once per use, after the whole loop.
        this.cooldownComponent.startCooldown(user, COOLDOWN);
    }
}
