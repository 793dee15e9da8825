// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.FlyAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities;

import java.util.function.Supplier;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.gen.Heightmap;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

// Flight for players: a key press starts or stops it. While flying the player has no gravity, cannot
// rise higher than getHeightDifference above the ground, moves no faster than getSpeedMultiplier
// and leaves the particles of getParticleEffects.
public class FlyAbility extends Ability {
    protected final ContinuousComponent continuousComponent = new ContinuousComponent(this);

    public FlyAbility(AbilityCore core) {
        super(core);
        this.continuousComponent.addTickEvent(this::flyTick).addEndEvent(this::landEvent);
        this.addComponents(this.continuousComponent);
        this.addUseEvent((entity, ability) -> this.continuousComponent.triggerContinuity(entity));
    }

    // No particles unless a subclass names them.
    public Supplier<ParticleEffect<?>> getParticleEffects() {
        return null;
    }

    public int getHeightDifference(PlayerEntity player) {
        return 30;
    }

    public float getSpeedMultiplier(PlayerEntity player) {
        return 1.0F;
    }

    private void flyTick(LivingEntity entity, IAbility ability) {
        if (!(entity instanceof PlayerEntity)) {
            return;
        }
        PlayerEntity player = (PlayerEntity) entity;
        player.field_71075_bZ.field_75100_b = true;
        player.func_189654_d(true);
        Vector3d motion = player.func_213322_ci();
        double ground = player.field_70170_p.func_201676_a(Heightmap.Type.MOTION_BLOCKING, (int) Math.floor(player.func_226277_ct_()), (int) Math.floor(player.func_226281_cx_()));
        double motionY = player.func_226278_cu_() > ground + this.getHeightDifference(player) ? Math.min(motion.field_72448_b, -0.1D) : motion.field_72448_b;
        double horizontal = Math.sqrt(motion.field_72450_a * motion.field_72450_a + motion.field_72449_c * motion.field_72449_c);
        double max = this.getSpeedMultiplier(player);
        double factor = horizontal > max && horizontal > 0 ? max / horizontal : 1.0D;
        player.func_213293_j(motion.field_72450_a * factor, motionY, motion.field_72449_c * factor);
        Supplier<ParticleEffect<?>> particles = this.getParticleEffects();
        if (particles != null && player.field_70173_aa % 2 == 0) {
            WyHelper.spawnParticleEffect(particles.get(), player, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_());
        }
    }

    private void landEvent(LivingEntity entity, IAbility ability) {
        if (entity instanceof PlayerEntity) {
            ((PlayerEntity) entity).field_71075_bZ.field_75100_b = false;
        }
        entity.func_189654_d(false);
    }
}
