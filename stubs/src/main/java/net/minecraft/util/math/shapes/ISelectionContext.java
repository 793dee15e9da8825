// Plain stand-in for net.minecraft.util.math.shapes.ISelectionContext, written for this project.
package net.minecraft.util.math.shapes;

import net.minecraft.entity.Entity;

public interface ISelectionContext {
    Entity getEntity();

    static ISelectionContext func_216377_a() {
        return () -> null;
    }

    static ISelectionContext func_216374_a(Entity entity) {
        return () -> entity;
    }
}
