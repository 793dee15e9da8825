// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.hie.IceBlockAvalancheProjectile, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles.hie;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

// A big ball of ice held over the user until it is thrown; what it hits gets frostbite.
public class IceBlockAvalancheProjectile extends AbilityProjectileEntity {
    private static final EntityType<IceBlockAvalancheProjectile> TYPE = EntityType.Builder.func_220322_a(
            (EntityType.IFactory<IceBlockAvalancheProjectile>) (type, world) -> new IceBlockAvalancheProjectile(type, world), EntityClassification.MISC)
            .func_220321_a(1.0F, 1.0F).func_206830_a("mineminenomi:ice_block_avalanche");

    public boolean finalized;

    private IceBlockAvalancheProjectile(EntityType<? extends IceBlockAvalancheProjectile> type, World world) {
        super(type, world);
    }

    public IceBlockAvalancheProjectile(World world, LivingEntity thrower) {
        super(TYPE, world, thrower);
        this.setDamage(20.0F);
        this.setMaxLife(60);
        this.withEffects = () -> new EffectInstance[] {new EffectInstance(ModEffects.FROSTBITE.get(), 60, 0)};
    }

    // Until finalized (thrown) the orb hangs where it is put.
    @Override
    public void func_70071_h_() {
        if (!this.finalized) {
            this.func_213293_j(0, 0, 0);
        }
        super.func_70071_h_();
    }
}
