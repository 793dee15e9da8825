/*
 * Passive ability that lets the user pass through one block type. The base class handles the
 * bypassing and calls the two overrides here: canGoThrough decides which block states count, and
 * spawnParticles draws the trail effect.
 */
package net.galririx.crazy.abilities.hani;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.LogiaBlockBypassingAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class HoneyTravel extends LogiaBlockBypassingAbility {
	
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
      "examplesaddon",
      "honey_block_bypassing",
      ImmutablePair.<String, Object>of("Allows the user to slip through honey blocks as if they were fluid.", null));

    /**
     * Registered as a passive ability, with its icon taken from a texture in the mineminenomi
     * namespace.
     */
    public static final AbilityCore<HoneyTravel> INSTANCE = new AbilityCore.Builder<>("Honey Block Bypassing", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, HoneyTravel::new)
      .addDescriptionLine(DESCRIPTION)
      .setIcon(new ResourceLocation("mineminenomi", "textures/block/honey.png"))
      .build();

	public HoneyTravel(AbilityCore<HoneyTravel> core) {
		super(core);
	}
	
    @Override
    public void spawnParticles(LivingEntity entity)
    {
        // Spawns five particles per call around the entity, each with its own random offset.
        for(int i = 0; i < 5; ++i)
        {
            // The x and z offsets fall in [-0.3, 0.3), and y falls in [0, 1) above the feet. For
            // example, a random value of 0.9 gives (0.9 - 0.5) * 0.6 = 0.24.
            double x = (entity.func_70681_au().nextDouble() - 0.5D) * 0.6;
            double y = entity.func_70681_au().nextDouble();
            double z = (entity.func_70681_au().nextDouble() - 0.5D) * 0.6;
            // The world is cast to ServerWorld, so callers must be on the server side.
            WyHelper.spawnParticles(ParticleTypes.field_229427_ag_, (ServerWorld)entity.field_70170_p, entity.func_226277_ct_() + x, entity.func_226278_cu_() + y, entity.func_226281_cx_() + z);
        }
    }
    @Override
    public boolean canGoThrough(BlockState state)
    {
        // Compares the state's block by identity, so every state of that block passes and any
        // other block returns false.
        return state.func_177230_c() == Blocks.field_226907_mc_;
    }
}
