/*
 * Declares three status effects as entries in the shared effect register and attaches that
 * register to a given event bus.
 */
package net.galririx.crazy.init;

import net.galririx.crazy.api.enums.CrazyFruitsRegistry;
import net.galririx.crazy.effects.HoneyStuckEffect;
import net.galririx.crazy.effects.MucusVisionEffect;
import net.galririx.crazy.effects.SoakedEffect;
import net.minecraft.potion.Effect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

public class CrazyEffects {
    public static final RegistryObject<Effect> HONEY_STUCK = CrazyFruitsRegistry.registerEffect("Honey Stuck", HoneyStuckEffect::new);
    public static final RegistryObject<Effect> SOAKED =  CrazyFruitsRegistry.registerEffect("Soaked", SoakedEffect::new);
    public static final RegistryObject<Effect> MUCUS_VISION = CrazyFruitsRegistry.registerEffect("Mucus Vision", MucusVisionEffect::new);


    /**
     * Calling this first loads the class, so the three fields above have queued their effects
     * before the register is attached.
     */
    public static void register(IEventBus eventBus) {
        CrazyFruitsRegistry.EFFECTS.register(eventBus);
    }
}
