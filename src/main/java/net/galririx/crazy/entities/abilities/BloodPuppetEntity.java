package net.galririx.crazy.entities.abilities;

import net.galririx.crazy.entities.projectiles.caine.NPCEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

/**
 * A puppet Blood Puppets makes of its user. It is the same owned, user-mimicking image as NPC
 * Summoning's NPCEntity (owner, fighting, fading, saving), so it only names that type for the
 * Hemo fruit.
 */
public class BloodPuppetEntity extends NPCEntity
{
	public BloodPuppetEntity(World world, LivingEntity owner)
	{
		super(world, owner);
	}
}
