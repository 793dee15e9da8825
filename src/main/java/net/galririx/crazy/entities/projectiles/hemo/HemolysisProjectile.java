package net.galririx.crazy.entities.projectiles.hemo;

import java.io.Serializable;

import net.galririx.crazy.abilities.hemo.Hemolysis;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * A serpent of blood that bursts the blood cells of everything it passes through: hit entities
 * bleed and are weakened. Drawn by HemolysisRenderer, which makes the demon mode serpent larger
 * and red.
 */
public class HemolysisProjectile extends AbilityProjectileEntity
{
    /**
     * Sent to clients in the spawn data, so the renderer can pick the look.
     */
    private boolean isDemonMode = false;

    public HemolysisProjectile(EntityType type, World world)
    {
        super(type, world);
    }

    public HemolysisProjectile(World world, LivingEntity thrower, boolean isDemonMode)
    {
        super((EntityType) HemoProjectiles.HEMOLYSIS.get(), world, thrower, Hemolysis.INSTANCE);

        this.setDamage(isDemonMode ? 40 : 30);
        this.setMaxLife(isDemonMode ? 40 : 30);
        this.setPassThroughEntities();
        this.isDemonMode = isDemonMode;

        this.onEntityImpactEvent = (AbilityProjectileEntity.IOnEntityImpact & Serializable) this::onEntityImpactEvent;
    }

    private void onEntityImpactEvent(LivingEntity hitEntity)
    {
        // 200 ticks (10 s) of bleeding and weakness; demon mode raises both amplifiers by one.
        hitEntity.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 200, isDemonMode ? 2 : 1));
        hitEntity.func_195064_c(new EffectInstance(Effects.field_76437_t, 200, isDemonMode ? 2 : 1));
    }

    @Override
    public void writeSpawnData(PacketBuffer buffer)
    {
        super.writeSpawnData(buffer);
        buffer.writeBoolean(this.isDemonMode);
    }

    @Override
    public void readSpawnData(PacketBuffer buffer)
    {
        super.readSpawnData(buffer);
        this.isDemonMode = buffer.readBoolean();
    }

    public boolean isDemonMode()
    {
        return this.isDemonMode;
    }
}
