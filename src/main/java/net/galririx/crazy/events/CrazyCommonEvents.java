package net.galririx.crazy.events;

import net.galririx.crazy.helpers.CrazyDomainManager;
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

		// Forge fires START and END each world tick. Filtering to END makes tickAll run once per
		// event pair, not twice.
		if (event.phase != TickEvent.Phase.END)
			return;

		CrazyDomainManager.tickAll();
	}
}
