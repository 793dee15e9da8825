/*
 * Declares one sound event through CrazyFruitsRegistry and attaches the shared SOUNDS register to
 * a mod event bus; calling register initializes the class first, so TRANSFORM_SFX is queued before
 * that.
 */
package net.galririx.crazy.init;

import net.galririx.crazy.api.enums.CrazyFruitsRegistry;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

public class CrazySounds 
{

	public static final RegistryObject<SoundEvent> TRANSFORM_SFX = CrazyFruitsRegistry.registerSound("lightning_transformation");
	
    public static void register(IEventBus eventBus) 
    {
    	CrazyFruitsRegistry.SOUNDS.register(eventBus);    	
    }
}
