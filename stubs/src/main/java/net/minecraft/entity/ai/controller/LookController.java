// Plain stand-in for net.minecraft.entity.ai.controller.LookController, written for this project.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;

/** Turns the mob's head (and body) toward the position it was last told to look at. */
public class LookController {
    protected final MobEntity field_75659_a;
    private boolean looking;
    private double posX, posY, posZ;

    public LookController(MobEntity mob) {
        this.field_75659_a = mob;
    }

    public void func_75651_a(Entity entity, float deltaYaw, float deltaPitch) {
        this.func_75650_a(entity.func_226277_ct_(), entity.func_226280_cw_(), entity.func_226281_cx_(), deltaYaw, deltaPitch);
    }

    /**
     * Both angle limits are ignored: the tick sets head, body yaw and pitch at once, while the
     * game turns only the head and pitch, by at most these amounts per tick.
     */
    public void func_75650_a(double x, double y, double z, float deltaYaw, float deltaPitch) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.looking = true;
    }

    public void func_75649_a() {
        if (!this.looking) {
            return;
        }
        this.looking = false;
        double dx = this.posX - this.field_75659_a.func_226277_ct_();
        double dy = this.posY - this.field_75659_a.func_226280_cw_();
        double dz = this.posZ - this.field_75659_a.func_226281_cx_();
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        this.field_75659_a.field_70759_as = yaw;
        this.field_75659_a.field_70177_z = yaw;
        this.field_75659_a.field_70125_A = pitch;
    }
}
