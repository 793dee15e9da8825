/*
 * Handles a wide, short-lived pressure blast that passes through blocks and entities for 20 ticks.
 * Every living entity it touches gets the launched effect, a large random sideways velocity and a
 * fixed upward push. On each tick the blast also sprays two kinds of particles around its position
 * through the server world.
 */
package net.galririx.crazy.entities.projectiles.eneru;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PressureCannonProjectile extends AbilityProjectileEntity {
    public PressureCannonProjectile(EntityType type, World world) {
        super(type, world);
    }

    public PressureCannonProjectile(World world, LivingEntity player, Ability ability) {
        super(EneruProjectiles.PRESSURE_CANNON.get(), world, player, ability);
        this.setDamage(60F);
        this.setPassThroughEntities();
        this.setPassThroughBlocks();
        this.setMaxLife(20);
        // Widens entity collision to 11, well beyond the 1 by 1 float pair given in
        // EneruProjectiles.
        this.setEntityCollisionSize(11D);

        this.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpactEvent;
        this.onTickEvent = (IOnTick & Serializable) this::onTickEvent;
    }

    private void onEntityImpactEvent(LivingEntity target) {
        // A random value scaled by 400 is clamped by its sign into 200 to 400 or -400 to -200, so
        // small rolls never give weak pushes; 40 becomes 200, -120 becomes -200, and 300 stays
        // 300.
        double xPower = WyHelper.randomDouble() * 400;
        if (xPower >= 0) {
            xPower = MathHelper.func_151237_a(xPower, 200, 400);
        } else {
            xPower = MathHelper.func_151237_a(xPower, -400, -200);
        }
        // Same sign-based clamping for the z power, rolled independently of x.
        double zPower = WyHelper.randomDouble() * 400;
        if (zPower >= 0) {
            zPower = MathHelper.func_151237_a(zPower, 200, 400);
        } else {
            zPower = MathHelper.func_151237_a(zPower, -400, -200);
        }
        // Applies the launched effect for 1200 ticks at amplifier 0.
        target.func_195064_c(new EffectInstance(ModEffects.LAUNCHED.get(), 1200, 0));
        AbilityHelper.setDeltaMovement(target, xPower, 10D, zPower);
        // Clears the target's fall distance field right after the launch velocity is set.
        target.field_70143_R = 0;
    }

    private void onTickEvent() {
        // Each tick sends 25 particles with offsets scaled by 1.2, each with count 1, zero spread
        // and speed -0.1.
        for (int i = 0; i < 25; ++i) {
            double offsetX = WyHelper.randomDouble() * 1.2;
            double offsetY = WyHelper.randomDouble() * 1.2;
            double offsetZ = WyHelper.randomDouble() * 1.2;
            ((ServerWorld) this.field_70170_p).func_195598_a(ParticleTypes.field_197624_q,
                    this.func_226277_ct_() + offsetX,
                    this.func_226278_cu_() + offsetY,
                    this.func_226281_cx_() + offsetZ, 1,
                    0D, 0D, 0.0D, -0.1D);
            // True for i of 0, 5, 10, 15 and 20, which adds five particles of a second type per
            // tick at the same offsets.
            if (i % 5 == 0) {
                ((ServerWorld) this.field_70170_p).func_195598_a(ParticleTypes.field_218419_B,
                        this.func_226277_ct_() + offsetX,
                        this.func_226278_cu_() + offsetY,
                        this.func_226281_cx_() + offsetZ, 1,
                        0D, 0D, 0.0D, -0.1D);
            }
        }
    }
}
