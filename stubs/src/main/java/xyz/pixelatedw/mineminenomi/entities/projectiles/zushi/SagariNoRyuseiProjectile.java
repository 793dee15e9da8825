// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.zushi.SagariNoRyuseiProjectile, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles.zushi;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

// A meteor pulled down from the sky; it explodes (as big as its size) where it lands.
public class SagariNoRyuseiProjectile extends AbilityProjectileEntity {
    private static final EntityType<SagariNoRyuseiProjectile> TYPE = EntityType.Builder.func_220322_a(
            (EntityType.IFactory<SagariNoRyuseiProjectile>) (type, world) -> new SagariNoRyuseiProjectile(type, world), EntityClassification.MISC)
            .func_220321_a(1.0F, 1.0F).func_206830_a("mineminenomi:sagari_no_ryusei");

    private float size = 1.0F;

    private SagariNoRyuseiProjectile(EntityType<? extends SagariNoRyuseiProjectile> type, World world) {
        super(type, world);
    }

    public SagariNoRyuseiProjectile(World world, LivingEntity thrower) {
        super(TYPE, world, thrower);
        this.setDamage(40.0F);
        this.setMaxLife(200);
        this.onBlockImpactEvent = pos -> this.field_70170_p.func_217398_a(this.getThrower(), pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), this.size, false, Explosion.Mode.DESTROY);
    }

    public void setSize(float size) {
        this.size = size;
    }
}
