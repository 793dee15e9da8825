// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.LogiaBlockBypassingAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

// A passive: while the user stands in or on a block that canGoThrough accepts, the user passes
// through blocks and spawnParticles runs.
public abstract class LogiaBlockBypassingAbility extends Ability {
    public LogiaBlockBypassingAbility(AbilityCore core) {
        super(core);
    }

    public abstract void spawnParticles(LivingEntity entity);

    public abstract boolean canGoThrough(BlockState state);

    @Override
    public void tick(LivingEntity entity) {
        super.tick(entity);
        boolean inside = this.canGoThrough(entity.field_70170_p.func_180495_p(entity.func_233580_cy_()))
                || this.canGoThrough(entity.field_70170_p.func_180495_p(entity.func_233580_cy_().func_177977_b()));
        entity.field_70145_X = inside;
        if (inside) {
            this.spawnParticles(entity);
        }
    }
}
