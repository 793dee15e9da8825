// Plain stand-in for xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource, written for this project.
package xyz.pixelatedw.mineminenomi.api.damagesource;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

/** Damage dealt by an ability's user, naming the ability (its element, type and haki nature). */
public class AbilityDamageSource extends ModDamageSource {
    @Nullable
    private final LivingEntity user;
    @Nullable
    private final AbilityCore<?> core;

    public AbilityDamageSource(String damageType, @Nullable LivingEntity user, @Nullable AbilityCore<?> core) {
        super(damageType);
        this.user = user;
        this.core = core;
        if (core != null) {
            this.setHakiNature(core.getSourceHakiNature());
            for (SourceElement element : core.getSourceElements()) {
                if (element == SourceElement.FIRE || element == SourceElement.MAGMA) {
                    this.func_76361_j();
                }
                if (element == SourceElement.EXPLOSION) {
                    this.func_94540_d();
                }
            }
            for (SourceType type : core.getSourceTypes()) {
                if (type == SourceType.SLASH) {
                    this.setSlash();
                } else if (type == SourceType.FIST) {
                    this.setFistDamage();
                } else if (type == SourceType.INTERNAL) {
                    this.setInternal();
                } else if (type == SourceType.INDIRECT) {
                    this.func_76349_b();
                }
            }
        }
    }

    @Nullable
    public AbilityCore<?> getAbilityCore() {
        return this.core;
    }

    @Override
    public Entity func_76346_g() {
        return this.user;
    }

    @Override
    public Entity func_76364_f() {
        return this.user;
    }
}
