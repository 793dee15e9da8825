// Plain stand-in for net.minecraft.entity.effect.LightningBoltEntity, written for this project.
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/** Strikes on its first tick (5 damage and 8 seconds of fire to living entities within 3 blocks), gone after 2. */
public class LightningBoltEntity extends Entity {
    public LightningBoltEntity(EntityType<? extends LightningBoltEntity> type, World world) {
        super(type, world);
        this.func_189654_d(true);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (this.field_70170_p == null || this.field_70170_p.field_72995_K) {
            return;
        }
        if (this.field_70173_aa == 1) {
            for (LivingEntity entity : this.field_70170_p.func_175647_a(LivingEntity.class,
                    this.func_174813_aQ().func_186662_g(3.0D), e -> e.func_70089_S())) {
                entity.func_70015_d(8);
                entity.func_70097_a(DamageSource.field_180137_b, 5.0F);
            }
        }
        if (this.field_70173_aa >= 2) {
            this.func_70106_y();
        }
    }
}
