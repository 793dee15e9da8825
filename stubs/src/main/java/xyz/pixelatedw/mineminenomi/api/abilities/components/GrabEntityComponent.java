// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

/** Holds one target: grabbed, pulled in towards the user, thrown or released. */
public class GrabEntityComponent extends AbilityComponent<IAbility> {
    private static final int MAX_PULL_TICKS = 40;
    private final boolean stopOnDeath;
    private final boolean canGrabInvisible;
    private final boolean holdInFront;
    private final float holdDistance;
    private final Events<IEvent> pullStartEvents = new Events<>();
    private final Events<IEvent> pullEndEvents = new Events<>();
    @Nullable
    private LivingEntity grabbed;
    private GrabState state = GrabState.IDLE;
    private int pullTicks;

    /** Without holding in front: the caller moves the grabbed entity itself. */
    public GrabEntityComponent(IAbility ability, boolean stopOnDeath, boolean canGrabInvisible, float holdDistance) {
        this(ability, stopOnDeath, canGrabInvisible, false, holdDistance);
    }

    public GrabEntityComponent(IAbility ability, boolean stopOnDeath, boolean canGrabInvisible, boolean holdInFront, float holdDistance) {
        super(ability);
        this.stopOnDeath = stopOnDeath;
        this.canGrabInvisible = canGrabInvisible;
        this.holdInFront = holdInFront;
        this.holdDistance = holdDistance;
    }

    public GrabEntityComponent addPullStartEvent(IEvent event) {
        this.pullStartEvents.add(100, event);
        return this;
    }

    public GrabEntityComponent addPullEndEvent(IEvent event) {
        this.pullEndEvents.add(100, event);
        return this;
    }

    /** Grabs the nearest living entity within {@code range} horizontally and {@code height} vertically. */
    public boolean grabNearest(LivingEntity entity, float range, float height, boolean allowInvisible) {
        AxisAlignedBB box = new AxisAlignedBB(entity.func_226277_ct_() - range, entity.func_226278_cu_() - height, entity.func_226281_cx_() - range,
            entity.func_226277_ct_() + range, entity.func_226278_cu_() + height, entity.func_226281_cx_() + range);
        List<LivingEntity> targets = entity.field_70170_p.func_175647_a(LivingEntity.class, box,
            target -> target != entity && target.func_70089_S() && (allowInvisible || this.canGrabInvisible || !target.func_82150_aj()));
        return targets.stream().min(Comparator.comparingDouble(target -> target.func_70068_e(entity)))
            .map(target -> this.grabManually(entity, target)).orElse(false);
    }

    public boolean grabManually(LivingEntity entity, LivingEntity target) {
        if (target == null || target == entity) {
            return false;
        }
        this.grabbed = target;
        this.state = GrabState.GRABBED;
        return true;
    }

    public void triggerPulling(LivingEntity entity) {
        this.startPulling(entity);
    }

    public void startPulling(LivingEntity entity) {
        if (this.grabbed == null) {
            return;
        }
        this.state = GrabState.PULLING;
        this.pullTicks = 0;
        this.pullStartEvents.fire(entity, this.getAbility());
    }

    public boolean hasGrabbedEntity() {
        return this.grabbed != null && this.grabbed.func_70089_S();
    }

    @Nullable
    public LivingEntity getGrabbedEntity() {
        return this.grabbed;
    }

    public GrabState getState() {
        return this.state;
    }

    public boolean canContinueGrab(LivingEntity entity) {
        return this.hasGrabbedEntity() && entity.func_70089_S() && this.state != GrabState.IDLE
            && this.grabbed.func_70068_e(entity) < 64 * 64;
    }

    /** Sends the target along the user's look; it stays the thrown target until released. */
    public void throwTarget(LivingEntity entity, double horizontal, double vertical) {
        if (this.grabbed != null) {
            Vector3d look = entity.func_70040_Z();
            this.grabbed.func_213293_j(look.field_72450_a * horizontal, vertical, look.field_72449_c * horizontal);
            this.state = GrabState.THROWN;
        }
    }

    public void release(LivingEntity entity) {
        this.grabbed = null;
        this.state = GrabState.IDLE;
    }

    @Override
    public void doTick(LivingEntity entity) {
        if (this.grabbed == null) {
            return;
        }
        if (this.stopOnDeath && !this.grabbed.func_70089_S()) {
            this.release(entity);
            return;
        }
        Vector3d look = entity.func_70040_Z();
        double hx = entity.func_226277_ct_() + look.field_72450_a * this.holdDistance;
        double hy = entity.func_226278_cu_();
        double hz = entity.func_226281_cx_() + look.field_72449_c * this.holdDistance;
        if (this.state == GrabState.PULLING) {
            this.pullTicks++;
            double dx = hx - this.grabbed.func_226277_ct_(), dy = hy - this.grabbed.func_226278_cu_(), dz = hz - this.grabbed.func_226281_cx_();
            double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (dist <= 1.0 || this.pullTicks >= MAX_PULL_TICKS) {
                this.state = GrabState.GRABBED;
                this.pullEndEvents.fire(entity, this.getAbility());
            } else {
                double step = Math.min(1.0, dist) / dist;
                this.grabbed.func_70107_b(this.grabbed.func_226277_ct_() + dx * step, this.grabbed.func_226278_cu_() + dy * step, this.grabbed.func_226281_cx_() + dz * step);
            }
        } else if (this.state == GrabState.GRABBED && this.holdInFront) {
            this.grabbed.func_70107_b(hx, hy, hz);
            this.grabbed.func_213293_j(0, 0, 0);
        }
    }

    public enum GrabState {
        IDLE, PULLING, GRABBED, THROWN
    }
}
