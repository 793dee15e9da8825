// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.gen.Heightmap;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

// Flight pushed forward where the user looks: a key press starts or stops it. Each tick the speed
// grows by getAcceleration up to getMaxSpeed, without rising more than getHeightDifference above the ground.
public abstract class PropelledFlightAbility extends Ability {
    protected final ContinuousComponent continuousComponent = new ContinuousComponent(this);

    public PropelledFlightAbility(AbilityCore core) {
        super(core);
        this.continuousComponent.addTickEvent(this::propelTick).addEndEvent((entity, ability) -> entity.func_189654_d(false));
        this.addComponents(this.continuousComponent);
        this.addUseEvent((entity, ability) -> this.continuousComponent.triggerContinuity(entity));
    }

    public abstract float getMaxSpeed(LivingEntity entity);

    protected abstract float getAcceleration(LivingEntity entity);

    protected abstract int getHeightDifference(LivingEntity entity);

    private void propelTick(LivingEntity entity, IAbility ability) {
        entity.func_189654_d(true);
        Vector3d motion = entity.func_213322_ci().func_178787_e(entity.func_70040_Z().func_186678_a(this.getAcceleration(entity)));
        double speed = motion.func_72433_c();
        float max = this.getMaxSpeed(entity);
        if (speed > max && speed > 0) {
            motion = motion.func_186678_a(max / speed);
        }
        double ground = entity.field_70170_p.func_201676_a(Heightmap.Type.MOTION_BLOCKING, (int) Math.floor(entity.func_226277_ct_()), (int) Math.floor(entity.func_226281_cx_()));
        if (entity.func_226278_cu_() > ground + this.getHeightDifference(entity) && motion.field_72448_b > 0) {
            motion = new Vector3d(motion.field_72450_a, 0, motion.field_72449_c);
        }
        entity.func_213317_d(motion);
    }
}
