/*
 * Fires a burst of bone spike projectiles in every direction from the user on one use. The use
 * event builds SPIKE_COUNT unit directions on a Fibonacci sphere, spawnSpike turns each into a
 * projectile made by the ProjectileComponent factory and launched from the user, then a sound
 * plays and the fixed cooldown starts.
 */
package net.galririx.crazy.abilities.hone;

import net.galririx.crazy.entities.projectiles.hone.BoneSpikeEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class BoneSpikes extends Ability {

    // Description
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crimszsaddon",
            "bone_spikes",
            ImmutablePair.of(
                    "Explodes a sphere of bone spikes outward. Each spike deals 50 damage."
                    , null)
    );

    /**
     * COOLDOWN_TICKS is a compile-time constant, so referencing it before its declaration reads
     * 400.
     */
    public static final AbilityCore<BoneSpikes> INSTANCE =
            new AbilityCore.Builder<>("Bone Spikes", AbilityCategory.DEVIL_FRUITS, BoneSpikes::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(
                            AbilityDescriptionLine.NEW_LINE,
                            CooldownComponent.getTooltip(BoneSpikes.COOLDOWN_TICKS)
                    )
                    .build();

    // Fixed cooldown (20s)
    private static final int COOLDOWN_TICKS = 400;

    // Sphere pattern spec (fixed internals)
    private static final int SPIKE_COUNT = 48;        // roughly uniform distribution using Fibonacci sphere
    private static final float SPIKE_SPEED = 2.25f;   // fast outward burst
    private static final float INACCURACY = 0f;       // cone inaccuracy; sphere uses full 3D dirs already
    private static final float DAMAGE_PER = 50f;

    // Creates BoneSpikeEntity projectiles
    private final ProjectileComponent spikeFactory = new ProjectileComponent(this, this::createSpike);

    public BoneSpikes(AbilityCore<BoneSpikes> core) {
        super(core);
        this.isNew = true;
        this.addComponents(spikeFactory);

        this.addUseEvent((user, abl) -> {
            // Only the non-client world continues, so the spikes are spawned once rather than also
            // on the client.
            if (user.field_70170_p.field_72995_K) return;

            // The floor of one keeps y_step from dividing by zero if the count is ever set to
            // zero.
            int n = Math.max(1, SPIKE_COUNT);
            final double phi = Math.PI * (3.0 - Math.sqrt(5.0)); // golden angle
            final double y_step = 2.0 / (double) n;

            for (int i = 0; i < n; i++) {
                // Heights are evenly spaced bands; with 48 spikes y_step is about 0.0417, so the
                // first y is about 0.979 and the last about -0.979.
                double y = 1.0 - (i + 0.5) * y_step;        // from 1 to -1
                // Ring radius at that height, so that r squared plus y squared is 1 and each
                // direction is a unit vector; for y = 0.979, r is about 0.203.
                double r = Math.sqrt(Math.max(0.0, 1.0 - y * y));
                // Turning by the golden angle, about 2.40 radians, each step keeps neighbouring
                // spikes from lining up into columns.
                double theta = phi * i;

                double dx = Math.cos(theta) * r;
                double dy = y;
                double dz = Math.sin(theta) * r;

                spawnSpike(user, (float) dx, (float) dy, (float) dz);
            }

            // SFX from mod catalog (local safe try)
            try {
                // Falls back to a vanilla sound when the mod's sound is not registered; any error
                // is swallowed so the cooldown is still started.
                SoundEvent sfx = ModSounds.SHIGAN_SFX.isPresent()
                        ? ModSounds.SHIGAN_SFX.get()
                        : SoundEvents.field_187868_fj;
                user.field_70170_p.func_184133_a(null, user.func_233580_cy_(),
                        sfx, SoundCategory.PLAYERS, 1f, 1f);
            } catch (Throwable ignored) { }

            this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
        });
    }

    // ===== projectile spawning =====

    private void spawnSpike(LivingEntity user, float dx, float dy, float dz) {
        AbilityProjectileEntity proj = spikeFactory.getNewProjectile(user);
        // A null projectile skips just that spike, and the rest of the burst and the cooldown
        // still go ahead.
        if (proj == null) return;

        // All spikes start from one point at the user, with the height lowered by 0.10.
        proj.func_70107_b(user.func_226277_ct_(), user.func_226280_cw_() - 0.10, user.func_226281_cx_());

        // Set damage directly if it's our BoneSpikeEntity.
        try {
            // The damage is set only when the projectile really is a BoneSpikeEntity.
            if (proj instanceof BoneSpikeEntity) {
                ((BoneSpikeEntity) proj).setDamage(DAMAGE_PER);
            }
        } catch (Throwable ignored) { }

        // Zero inaccuracy keeps each spike on its exact sphere direction at speed 2.25.
        proj.func_70186_c(dx, dy, dz, SPIKE_SPEED, INACCURACY);
        user.field_70170_p.func_217376_c(proj);
    }

    // Must match ProjectileComponent factory signature
    private BoneSpikeEntity createSpike(LivingEntity shooter) {
        // Passed to the ProjectileComponent as its factory; each spike is built in the shooter's
        // world with the shooter given as its owner.
        return new BoneSpikeEntity(shooter.field_70170_p, shooter);
    }
}
