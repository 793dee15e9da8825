// Plain stand-in for net.minecraftforge.common.MinecraftForge, written for this project.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game-wide bus (ticks, entity events, chat, commands, capabilities). */
    public static final IEventBus EVENT_BUS = new EventBus("forge");
}
