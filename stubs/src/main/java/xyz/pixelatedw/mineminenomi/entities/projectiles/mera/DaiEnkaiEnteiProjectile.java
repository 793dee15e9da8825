// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.mera.DaiEnkaiEnteiProjectile, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles.mera;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.IFlexibleSizeProjectile;

// A great fireball that grows while charged; it sets what it hits on fire and explodes (as big as
// its size) where it hits a block.
public class DaiEnkaiEnteiProjectile extends AbilityProjectileEntity implements IFlexibleSizeProjectile {
    private static final EntityType<DaiEnkaiEnteiProjectile> TYPE = EntityType.Builder.func_220322_a(
            (EntityType.IFactory<DaiEnkaiEnteiProjectile>) (type, world) -> new DaiEnkaiEnteiProjectile(type, world), EntityClassification.MISC)
            .func_220321_a(2.0F, 2.0F).func_206830_a("mineminenomi:dai_enkai_entei");

    private float size = 1.0F;

    private DaiEnkaiEnteiProjectile(EntityType<? extends DaiEnkaiEnteiProjectile> type, World world) {
        super(type, world);
    }

    public DaiEnkaiEnteiProjectile(World world, LivingEntity thrower, IAbility ability) {
        super(TYPE, world, thrower, ability);
        this.setDamage(40.0F);
        this.setMaxLife(60);
        this.onEntityImpactEvent = hit -> hit.func_70015_d(8);
        this.onBlockImpactEvent = this::onBlockImpactEvent;
    }

    public void onBlockImpactEvent(BlockPos pos) {
        this.field_70170_p.func_217398_a(this.getThrower(), pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), Math.max(1.0F, this.size), true, Explosion.Mode.DESTROY);
    }

    @Override
    public float getSize() {
        return this.size;
    }

    @Override
    public void increaseSize() {
        this.size = Math.min(this.size + 0.05F, 10.0F);
    }
}
