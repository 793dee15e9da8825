/*
 * Creates temporary sealed arenas high above a caster, pulls targets inside, and restores the
 * world once each arena ends. Live arenas sit in the static DOMAINS map keyed by id. tickAll
 * advances all of them once per game tick; it is driven from the overworld END world tick. Each
 * arena suppresses its prisoners' non-Haki abilities and returns a prisoner home when they stand
 * on the exit block. When time runs out or nobody is left, it frees everyone and writes back the
 * saved blocks. A pocket-domain item carries an arena id in its tag, and dropping that item into
 * water or lava alters the live arena.
 */
package net.galririx.crazy.helpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.galririx.crazy.init.CrazyItems;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class CrazyDomainManager
{
	public static final String TAG_INSIDE_DOMAIN = "crazyfruits_inside_domain";
	public static final String TAG_DOMAIN_ID = "crazyfruits_domain_id";
	public static final String TAG_POCKET_DOMAIN_ID = "crazyfruits_pocket_domain_id";

	private static final Map<String, DomainInstance> DOMAINS = new HashMap<>();

	public static DomainInstance createDomain(ServerWorld world, LivingEntity caster, List<LivingEntity> targets, int durationTicks)
	{
		// Two caster values joined by an underscore; put replaces any live entry that has the same
		// id.
		String id = caster.func_110124_au().toString() + "_" + caster.field_70173_aa;
		// Y is the caster's height plus 90, clamped to 90..235: a caster at y 64 gives 154, and
		// one at y 200 gives 235, making the roof 249.
		BlockPos center = new BlockPos(caster.func_226277_ct_(), Math.min(235, Math.max(90, caster.func_226278_cu_() + 90)), caster.func_226281_cx_());

		DomainInstance domain = new DomainInstance(id, world, center, caster, durationTicks);
		// Originals must be captured before buildDomain overwrites the area, and targets moved
		// only once the walls exist.
		domain.saveBlocks();
		domain.buildDomain();
		domain.teleportTargets(targets);

		DOMAINS.put(id, domain);
		return domain;
	}

	public static void tickAll()
	{
		List<String> remove = new ArrayList<>();

		// Finished ids are gathered and removed after the loop, because removing from DOMAINS
		// while iterating its values would throw ConcurrentModificationException.
		for (DomainInstance domain : DOMAINS.values())
		{
			domain.tick();

			if (domain.isFinished())
			{
				domain.end();
				remove.add(domain.id);
			}
		}

		for (String id : remove)
		{
			DOMAINS.remove(id);
		}
	}

	/**
	 * Returns null for unknown ids, including those of arenas that have already ended and been
	 * removed.
	 */
	public static DomainInstance getDomain(String id)
	{
		return DOMAINS.get(id);
	}

	public static void bindDomainToItem(ItemStack stack, String domainId)
	{
		CompoundNBT nbt = stack.func_196082_o();
		// Only the id is stored, so the item resolves to an arena only while that arena is still
		// in DOMAINS.
		nbt.func_74778_a(TAG_POCKET_DOMAIN_ID, domainId);
	}

	public static DomainInstance getDomainFromItem(ItemStack stack)
	{
		// Returns null when the stack has no tag, no id key, or an id whose arena is gone.
		if (!stack.func_77942_o())
			return null;

		CompoundNBT nbt = stack.func_77978_p();

		if (nbt != null && nbt.func_74764_b(TAG_POCKET_DOMAIN_ID))
			return getDomain(nbt.func_74779_i(TAG_POCKET_DOMAIN_ID));

		return null;
	}

	public static void handleDroppedPocketDomain(ItemEntity itemEntity)
	{
		// Client-side item entities are ignored; only the server changes arenas.
		if (!(itemEntity.field_70170_p instanceof ServerWorld))
			return;

		ItemStack stack = itemEntity.func_92059_d();

		if (stack.func_77973_b() != CrazyItems.POCKET_DOMAIN.get())
			return;

		DomainInstance domain = getDomainFromItem(stack);

		if (domain == null)
			return;

		BlockPos pos = itemEntity.func_233580_cy_();

		// Water is checked before lava, so an item touching both floods the arena and never spawns
		// lava.
		if (itemEntity.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_150355_j || itemEntity.func_70090_H())
		{
			domain.fillWithWater();
			// Removing the item entity makes each drop trigger its effect once.
			itemEntity.func_70106_y();
			return;
		}

		if (itemEntity.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_150353_l || itemEntity.func_180799_ab())
		{
			domain.spawnLavaHazards();
			itemEntity.func_70106_y();
		}
	}

	public static class DomainInstance
	{
		public final String id;
		public final ServerWorld world;
		public final BlockPos center;
		public final LivingEntity caster;
		/**
		 * Spans x and z from center-15 to center+15 and y from center to center+14, the same
		 * region saved and rebuilt.
		 */
		public final AxisAlignedBB box;

		private final int durationTicks;
		private int ticks;

		private final int radius = 15;
		private final int height = 14;

		/**
		 * Original block states keyed by position; written back by restoreBlocks.
		 */
		private final Map<BlockPos, BlockState> savedBlocks = new HashMap<>();
		private final List<LivingEntity> trapped = new ArrayList<>();
		/**
		 * Per-entity position from before entry, used by release to send that entity home.
		 */
		private final Map<LivingEntity, BlockPos> returnPositions = new HashMap<>();

		public DomainInstance(String id, ServerWorld world, BlockPos center, LivingEntity caster, int durationTicks)
		{
			this.id = id;
			this.world = world;
			this.center = center;
			this.caster = caster;
			this.durationTicks = durationTicks;
			this.ticks = 0;

			this.box = new AxisAlignedBB(center.func_177958_n() - radius, center.func_177956_o(), center.func_177952_p() - radius, center.func_177958_n() + radius, center.func_177956_o() + height, center.func_177952_p() + radius);
		}

		public void saveBlocks()
		{
			// Covers 31 by 15 by 31 positions, 14,415 states in all.
			for (int x = -radius; x <= radius; x++)
			{
				for (int y = 0; y <= height; y++)
				{
					for (int z = -radius; z <= radius; z++)
					{
						BlockPos pos = center.func_177982_a(x, y, z);
						BlockPos key = pos.func_185334_h();
						BlockState state = world.func_180495_p(pos);

						// A position already held by another live domain keeps that domain's original state.
						for (DomainInstance other : DOMAINS.values())
						{
							if (other.world == world && other.savedBlocks.containsKey(key))
							{
								state = other.savedBlocks.get(key);
								break;
							}
						}

						savedBlocks.put(key, state);
					}
				}
			}
		}

		public void buildDomain()
		{
			for (int x = -radius; x <= radius; x++)
			{
				for (int y = 0; y <= height; y++)
				{
					for (int z = -radius; z <= radius; z++)
					{
						BlockPos pos = center.func_177982_a(x, y, z);
						// Walls sit at offset ±15 on x or z, the floor at y 0 and the roof at y
						// 14; every position inside is set to a single other block.
						boolean wall = Math.abs(x) == radius || Math.abs(z) == radius;
						boolean floor = y == 0;
						boolean roof = y == height;

						if (wall || floor || roof)
							world.func_180501_a(pos, Blocks.field_235410_nt_.func_176223_P(), 3);
						else
							world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
					}
				}
			}

			// Platforms go in after the interior is cleared; built earlier, they would be
			// overwritten.
			buildParkour();
		}

		private void buildParkour()
		{
			BlockPos start = center.func_177982_a(-11, 2, 0);

			// Platform i sits at x offset -11+2i, height 2+i/3 and z alternating +3 and -3; i = 11
			// lands at (11, 5, -3).
			for (int i = 0; i < 12; i++)
			{
				int x = i * 2;
				int y = i / 3;
				int z = (i % 2 == 0) ? 3 : -3;
				BlockPos platform = start.func_177982_a(x, y, z);
				world.func_180501_a(platform, Blocks.field_180398_cJ.func_176223_P(), 3);
			}

			// The exit sits one step past the last platform and one block above it; checkEscape
			// looks for this block type.
			BlockPos exit = center.func_177982_a(12, 6, 0);
			world.func_180501_a(exit, Blocks.field_150475_bE.func_176223_P(), 3);
		}

		public void teleportTargets(List<LivingEntity> targets)
		{
			int index = 0;

			for (LivingEntity target : targets)
			{
				// Null or dead targets are skipped and never become trapped.
				if (target == null || !target.func_70089_S())
					continue;

				trapped.add(target);
				returnPositions.put(target, target.func_233580_cy_());
				target.getPersistentData().func_74757_a(TAG_INSIDE_DOMAIN, true);
				// The id tag lets other code map an entity back to its arena.
				target.getPersistentData().func_74778_a(TAG_DOMAIN_ID, id);

				// Each target spawns 2 blocks further along x: the first at -12, the second at
				// -10, the fourth at -6.
				BlockPos spawn = center.func_177982_a(-12 + index, 2, 0);
				target.func_70634_a(spawn.func_177958_n() + 0.5, spawn.func_177956_o() + 1.0, spawn.func_177952_p() + 0.5);
				target.field_70143_R = 0;
				index += 2;
			}
		}

		public void tick()
		{
			ticks++;
			// Runs every tick with a 40-tick span, so the abilities stay off as long as the
			// prisoner is inside.
			refreshDisabledAbilities();

			// Containment and escape checks run only on ticks 10, 20, 30 and so on.
			if (ticks % 10 == 0)
			{
				keepEntitiesInside();
				checkEscape();
			}
		}

		private void refreshDisabledAbilities()
		{
			// Entities outside the box are skipped; null abilities or cores fail the filter and
			// are left alone.
			for (LivingEntity entity : new ArrayList<>(trapped))
			{
				if (entity == null || !entity.func_70089_S() || !box.func_72318_a(entity.func_213303_ch()))
					continue;

				// Haki abilities stay usable inside the domain
				AbilityHelper.disableAbilities(entity, 40, ability -> ability != null && ability.getCore() != null && ability.getCore().getCategory() != AbilityCategory.HAKI);
			}
		}

		private void keepEntitiesInside()
		{
			for (LivingEntity entity : trapped)
			{
				if (entity == null || !entity.func_70089_S())
					continue;

				// An entity can spend up to 10 ticks outside before this check pulls it back to
				// the middle of the arena.
				if (!box.func_72318_a(entity.func_213303_ch()))
				{
					BlockPos spawn = center.func_177982_a(0, 2, 0);
					entity.func_70634_a(spawn.func_177958_n() + 0.5, spawn.func_177956_o() + 1.0, spawn.func_177952_p() + 0.5);
					entity.field_70143_R = 0;
				}
			}
		}

		private void checkEscape()
		{
			List<LivingEntity> escaped = new ArrayList<>();

			// Escapes are gathered first because release removes from trapped, which this loop
			// iterates.
			for (LivingEntity entity : trapped)
			{
				if (entity == null || !entity.func_70089_S())
					continue;

				BlockPos below = entity.func_233580_cy_().func_177977_b();

				// Checks the block directly under the entity's position, so standing on the exit
				// block counts as escaping.
				if (world.func_180495_p(below).func_177230_c() == Blocks.field_150475_bE)
					escaped.add(entity);
			}

			for (LivingEntity entity : escaped)
			{
				release(entity);
			}
		}

		public void release(LivingEntity entity)
		{
			BlockPos returnPos = returnPositions.get(entity);

			if (returnPos != null)
			{
				// The entity is placed at the centre of its recorded block, one block higher, and
				// gets the same field reset as at entry.
				entity.func_70634_a(returnPos.func_177958_n() + 0.5, returnPos.func_177956_o() + 1.0, returnPos.func_177952_p() + 0.5);
				entity.field_70143_R = 0;
			}

			entity.getPersistentData().func_82580_o(TAG_INSIDE_DOMAIN);
			entity.getPersistentData().func_82580_o(TAG_DOMAIN_ID);
			trapped.remove(entity);
			returnPositions.remove(entity);
		}

		public void fillWithWater()
		{
			// x and z from -14 to 14 cover the interior inside the walls; y 1 to 4 are the four
			// layers above the floor.
			for (int x = -14; x <= 14; x++)
			{
				for (int y = 1; y <= 4; y++)
				{
					for (int z = -14; z <= 14; z++)
					{
						BlockPos pos = center.func_177982_a(x, y, z);

						// Only positions that pass the state check are replaced, so other blocks
						// inside the arena stay.
						if (world.func_180495_p(pos).func_196958_f())
							world.func_180501_a(pos, Blocks.field_150355_j.func_176223_P(), 3);
					}
				}
			}
		}

		public void spawnLavaHazards()
		{
			for (int i = 0; i < 14; i++)
			{
				// nextInt(26)-13 yields -13..12, keeping each pick inside the walls; the 14 picks
				// may repeat, so fewer distinct positions can result.
				int x = world.field_73012_v.nextInt(26) - 15 + 2;
				int z = world.field_73012_v.nextInt(26) - 15 + 2;
				BlockPos pos = center.func_177982_a(x, 1, z);
				world.func_180501_a(pos, Blocks.field_150353_l.func_176223_P(), 3);
			}
		}

		public void spawnRandomBlocks()
		{
			BlockState[] blocks = new BlockState[] { Blocks.field_150348_b.func_176223_P(), Blocks.field_150347_e.func_176223_P(), Blocks.field_150346_d.func_176223_P(), Blocks.field_196662_n.func_176223_P(), Blocks.field_150354_m.func_176223_P(), Blocks.field_150351_n.func_176223_P(), Blocks.field_235406_np_.func_176223_P() };

			for (int i = 0; i < 40; i++)
			{
				int x = world.field_73012_v.nextInt(26) - 15 + 2;
				// Heights run 1..11, between floor and roof; 40 attempts, and only positions
				// passing the state check get a block.
				int y = world.field_73012_v.nextInt(11) + 1;
				int z = world.field_73012_v.nextInt(26) - 15 + 2;
				BlockPos pos = center.func_177982_a(x, y, z);

				if (world.func_180495_p(pos).func_196958_f())
					world.func_180501_a(pos, blocks[world.field_73012_v.nextInt(blocks.length)], 3);
			}
		}

		public boolean isFinished()
		{
			// Ends on timeout, or early once every trapped entity has been released.
			return ticks >= durationTicks || trapped.isEmpty();
		}

		public void end()
		{
			// Iterates a copy because release removes each entity from trapped.
			for (LivingEntity entity : new ArrayList<>(trapped))
			{
				release(entity);
			}

			// Blocks are restored after releasing, so nobody is still held inside when the arena
			// is rebuilt as it was.
			restoreBlocks();
		}

		private void restoreBlocks()
		{
			for (Map.Entry<BlockPos, BlockState> entry : savedBlocks.entrySet())
			{
				world.func_180501_a(entry.getKey(), entry.getValue(), 3);
			}

			// Clearing stops a later arena's saveBlocks from reading these states as originals
			// once this one is gone.
			savedBlocks.clear();
		}
	}
}
