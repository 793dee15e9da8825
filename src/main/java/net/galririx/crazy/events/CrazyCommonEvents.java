package net.galririx.crazy.events;

import net.galririx.crazy.helpers.CrazyDomainManager;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "crazyfruits")
public class CrazyCommonEvents
{
	@SubscribeEvent
	public static void onWorldTick(TickEvent.WorldTickEvent event)
	{
		if (event.world.func_201670_d())
			return;

		// Forge fires START and END for each of the server's worlds every game tick. Only the
		// overworld's END runs tickAll, so domains advance once per game tick.
		if (event.phase != TickEvent.Phase.END || event.world.func_234923_W_() != World.field_234918_g_)
			return;

		CrazyDomainManager.tickAll();
	}
}
