/*
 * Declares animation ids in the "crazyfruits" namespace as static fields. On the client, it binds
 * each id to a new animation instance. Each animation constructor receives the id it is registered
 * under. The ids are created when the class loads, and clientInit reads them, so the fields are
 * always set before any binding happens.
 */
package net.galririx.crazy.init;

import net.galririx.crazy.animations.CartwheelAnimation;
import net.galririx.crazy.animations.ChargingStance;
import net.galririx.crazy.animations.HandRubAnimation;
import net.galririx.crazy.animations.HeadsUpAnimation;
import net.galririx.crazy.animations.TornadoLimbsAnimation;
import net.minecraft.util.ResourceLocation;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class CrazyAnimations 
{
    public static final AnimationId<CartwheelAnimation> CART_WHEEL = register("cart_wheel");
    public static final AnimationId<TornadoLimbsAnimation> TORNADO_LIMBS = register("tornado_limbs");
    public static final AnimationId<ChargingStance> CHARGING_STANCE = register("charging_stance");
    public static final AnimationId<HandRubAnimation> HAND_RUBBING = register("hand_rubbing");
    public static final AnimationId<HeadsUpAnimation> HEADS_UP = register("heads_up");

    /**
     * Only wraps the name in a ResourceLocation under the "crazyfruits" namespace. The type
     * parameter comes from the field that receives the result, so nothing checks that a name
     * matches its animation class.
     */
    public static <A extends Animation<?, ?>> AnimationId<A> register(String name)
    {
        return new AnimationId<>(new ResourceLocation("crazyfruits", name));
    }

    /**
     * Pairs each id above with an animation built from that same id. An id left out of this method
     * has no animation registered by it.
     */
    public static void clientInit()
    {
        AnimationId.register(new CartwheelAnimation(CART_WHEEL));
        AnimationId.register(new TornadoLimbsAnimation(TORNADO_LIMBS));
        AnimationId.register(new ChargingStance(CHARGING_STANCE));
        AnimationId.register(new HandRubAnimation(HAND_RUBBING));
        AnimationId.register(new HeadsUpAnimation(HEADS_UP));
    }
}
