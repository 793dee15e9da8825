// Plain stand-in for xyz.pixelatedw.mineminenomi.api.damagesource.ModIndirectEntityDamageSource, written for this project.
package xyz.pixelatedw.mineminenomi.api.damagesource;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

/** Damage through a go-between entity (a projectile) whose true source is its thrower. */
public class ModIndirectEntityDamageSource extends ModDamageSource {
    private final Entity direct;
    @Nullable
    private final Entity indirect;

    public ModIndirectEntityDamageSource(String damageType, Entity direct, @Nullable Entity indirect) {
        super(damageType);
        this.direct = direct;
        this.indirect = indirect;
        this.func_76349_b();
    }

    @Override
    public Entity func_76364_f() {
        return this.direct;
    }

    @Override
    public Entity func_76346_g() {
        return this.indirect;
    }
}
