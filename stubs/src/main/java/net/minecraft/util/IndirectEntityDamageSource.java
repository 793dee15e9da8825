// Plain stand-in for net.minecraft.util.IndirectEntityDamageSource, written for this project.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class IndirectEntityDamageSource extends EntityDamageSource {
    private final Entity indirectEntity;

    public IndirectEntityDamageSource(String damageType, Entity source, Entity indirectEntity) {
        super(damageType, source);
        this.indirectEntity = indirectEntity;
    }

    @Override
    public Entity func_76364_f() {
        return this.field_76386_o;
    }

    @Override
    public Entity func_76346_g() {
        return this.indirectEntity;
    }
}
