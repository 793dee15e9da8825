/*
 * On use, the server side spawns 20 to 30 SpaceSpikeEntity projectiles at random points in a
 * 30-block disc around the caster. Each one starts six blocks below the top motion-blocking block
 * of its column and is aimed straight up. The cooldown then starts. ProjectileComponent supplies
 * each spike through createProjectile.
 */
package net.galririx.crazy.abilities.supe;

import net.galririx.crazy.entities.projectiles.supe.SpaceSpikeEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class SpaceSpikes extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("sampleaddon", "tsuno_tokage",
            new Pair[]{ImmutablePair.of("Erupt spikes from the ground at random positions around the user.", null)});
    private static final float COOLDOWN = 300.0F;
    private static final int RADIUS = 30;
    private static final int MIN_COUNT = 20;
    private static final int MAX_COUNT = 30;

    public static final AbilityCore<SpaceSpikes> INSTANCE = new AbilityCore.Builder("Space Spikes", AbilityCategory.DEVIL_FRUITS, SpaceSpikes::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .build();

    private final ProjectileComponent projectileComponent;

    public SpaceSpikes(AbilityCore<SpaceSpikes> core) {
        super(core);
        this.isNew = true;
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.addComponents(projectileComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity caster, IAbility ability) {
        // Returning on this flag guards the ServerWorld cast below.
        if (caster.field_70170_p.field_72995_K) {
            return;
        }
        // nextInt(11) yields 0 to 10, so count ranges from 20 to 30 inclusive.
        int count = MIN_COUNT + caster.func_70681_au().nextInt(MAX_COUNT - MIN_COUNT + 1);
        double cx = caster.func_226277_ct_();
        double cz = caster.func_226281_cx_();
        ServerWorld world = (ServerWorld) caster.field_70170_p;
        for (int i = 0; i < count; i++) {
            // sqrt keeps the spread uniform over the disc area
            double radius = Math.sqrt(caster.func_70681_au().nextDouble()) * RADIUS;
            double angle = caster.func_70681_au().nextDouble() * 2 * Math.PI;
            double x = cx + radius * Math.cos(angle);
            double z = cz + radius * Math.sin(angle);
            // Floored to the block column that holds the point, including for negative
            // coordinates.
            int blockX = MathHelper.func_76128_c(x);
            int blockZ = MathHelper.func_76128_c(z);
            int groundY = world.func_201676_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, blockX, blockZ);
            // Columns whose height is 1 or less get no spike, so fewer than count may spawn.
            if (groundY <= 1) continue;
            // Starting six blocks under the surface leaves the spike buried before it rises.
            double spawnY = groundY - 6.0D;
            // The cast holds because createProjectile always returns a SpaceSpikeEntity.
            SpaceSpikeEntity spike = (SpaceSpikeEntity) projectileComponent.getNewProjectile(caster);
            spike.func_70012_b(x, spawnY, z, 0.0F, 0.0F);
            spike.func_70186_c(0.0D, 0.7D, 0.0D, 1.4F, 0.0F);
            caster.field_70170_p.func_217376_c(spike);
        }
        // Starts even when every column was skipped and no spike spawned.
        cooldownComponent.startCooldown(caster, COOLDOWN);
    }

    /**
     * Factory given to ProjectileComponent; each call builds a new spike in the owner's world.
     */
    private SpaceSpikeEntity createProjectile(LivingEntity owner) {
        return new SpaceSpikeEntity(owner.field_70170_p, owner);
    }
}
