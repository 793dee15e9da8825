/*
 * Traces up to RANGE blocks from the user and, when the trace stops on another living entity that
 * passes func_70089_S, builds a hollow obsidian sphere of RADIUS around the block above that
 * entity's feet. The positions returned by AbilityHelper.createEmptySphere are stored in posList.
 * The use event then starts the continuous component for SEAL_TICKS. That component's end event is
 * the only place posList is read: it clears the sphere, empties the list and starts the cooldown.
 * The use event must therefore run and fill the list before the end event has anything to undo.
 */
package net.galririx.crazy.abilities.gokuin;

import java.util.ArrayList;
import java.util.List;

import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.AirBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Seals the entity the user looks at inside a hollow ball of obsidian for SEAL_TICKS. Only air is
 * replaced, and only the blocks still obsidian are cleared again when the seal ends.
 */
public class SealingBlocks extends Ability
{
    /**
     * Registered under the "crimszsaddon" namespace with the key "sealing_blocks"; the tooltip
     * text claims 20 blocks and 10 seconds, matching RANGE and SEAL_TICKS below.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "sealing_blocks",
            new Pair[]{ImmutablePair.of("Seals the target you are looking at (up to 20 blocks) inside a prison of blocks for 10 seconds.", null)});

    /**
     * Passed straight to WyHelper.rayTraceBlocksAndEntities; raising it lengthens the trace, and
     * the description text does not change with it.
     */
    private static final float RANGE = 20.0F;
    private static final int RADIUS = 2;
    /**
     * A float because both ContinuousComponent.getTooltip and startContinuity take one; 200 ticks
     * at 20 per second is the 10 seconds the description states.
     */
    private static final float SEAL_TICKS = 200.0F;
    /**
     * Counted only after the seal ends, so from one use to the next is at least 200 + 500 = 700
     * ticks.
     */
    private static final float COOLDOWN = 500.0F;

    /**
     * The advanced tooltip is built from SEAL_TICKS and COOLDOWN themselves, so changing either
     * constant also changes what the player is shown.
     */
    public static final AbilityCore<SealingBlocks> INSTANCE = new AbilityCore.Builder<>("Sealing Blocks", AbilityCategory.DEVIL_FRUITS, SealingBlocks::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    ContinuousComponent.getTooltip(SEAL_TICKS),
                    CooldownComponent.getTooltip(COOLDOWN))
            .build();

    /**
     * Built only from AirBlockProtectionRule and handed to createEmptySphere, which decides per
     * position whether the obsidian may go there.
     */
    private static final BlockProtectionRule GRIEF_RULE = new BlockProtectionRule.Builder(AirBlockProtectionRule.INSTANCE).build();

    /**
     * Built in a field initializer, so the end-event reference exists before the constructor body
     * runs and registers the component.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addEndEvent(this::endContinuityEvent);

    /**
     * Every position of the current prison, so the end event can take it down.
     */
    private final List<BlockPos> posList = new ArrayList<>();

    /**
     * Only the continuous component is added here; cooldownComponent, used in the end event, comes
     * from Ability.
     */
    public SealingBlocks(AbilityCore<SealingBlocks> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // The second check keeps a new use from starting while a prison still stands, so posList
        // never holds two spheres at once.
        if (entity.field_70170_p.field_72995_K || this.continuousComponent.isContinuous())
            return;

        // A block hit or a miss returns here with no sphere, no continuity and no cooldown, so a
        // missed use costs nothing.
        RayTraceResult ray = WyHelper.rayTraceBlocksAndEntities(entity, RANGE);
        if (!(ray instanceof EntityRayTraceResult))
            return;
        Entity hit = ((EntityRayTraceResult) ray).func_216348_a();
        // Rejects non-living entities, the user (a trace that starts inside the user's box), and
        // any entity for which func_70089_S is false.
        if (!(hit instanceof LivingEntity) || hit == entity || !hit.func_70089_S())
            return;

        World world = entity.field_70170_p;
        // For a target whose feet are at y=64 the centre is y=65, so a radius-2 shell reaches y=67
        // above and y=63 below.
        BlockPos center = hit.func_233580_cy_().func_177984_a();
        // Centred a block above the feet, so a radius of 2 closes over a standing target's head.
        this.posList.addAll(AbilityHelper.createEmptySphere(world, center.func_177958_n(), center.func_177956_o(), center.func_177952_p(), RADIUS, Blocks.field_150343_Z, GRIEF_RULE));

        // The effect is spawned at the target's coordinates, not the sphere's centre, which sits
        // one block higher.
        ParticleEffect fx = CrazyParticleEffects.SEALING.get();
        WyHelper.spawnParticleEffect(fx, hit, hit.func_226277_ct_(), hit.func_226278_cu_(), hit.func_226281_cx_());

        // Started last, so continuity only begins once the sphere exists and posList is filled.
        this.continuousComponent.startContinuity(entity, SEAL_TICKS);
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // Walks every stored position, whatever the target did while sealed.
        for (BlockPos pos : this.posList)
        {
            if (entity.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_150343_Z)
                entity.field_70170_p.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
        }
        // Emptied here so the next seal starts fresh; without this, a later end event would
        // revisit old positions and could clear obsidian placed there afterwards.
        this.posList.clear();
        // The cooldown is tied to the end event, not the use, so it cannot begin while the prison
        // still stands.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
