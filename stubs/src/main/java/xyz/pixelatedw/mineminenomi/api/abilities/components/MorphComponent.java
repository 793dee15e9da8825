// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;

/** Puts the user in a morph (kept on its devil fruit data) and takes it out again. */
public class MorphComponent extends AbilityComponent<IAbility> {
    @Nullable
    private MorphInfo morph;

    public MorphComponent(IAbility ability) {
        super(ability);
    }

    public void startMorph(LivingEntity entity, MorphInfo info) {
        this.morph = info;
        DevilFruitCapability.get(entity).setZoanInfo(info);
        entity.func_213323_x_();
    }

    public void stopMorph(LivingEntity entity) {
        if (this.morph != null && DevilFruitCapability.get(entity).getZoanInfo() == this.morph) {
            DevilFruitCapability.get(entity).setZoanInfo(null);
            entity.func_213323_x_();
        }
        this.morph = null;
    }

    public boolean isMorphed() {
        return this.morph != null;
    }

    @Override
    public void onRemove(LivingEntity entity) {
        this.stopMorph(entity);
    }
}
