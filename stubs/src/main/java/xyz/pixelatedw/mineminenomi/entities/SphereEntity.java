// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.SphereEntity, written for this project.
package xyz.pixelatedw.mineminenomi.entities;

import java.awt.Color;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

// A coloured sphere drawn around a point; it stays where it is put until removed.
public class SphereEntity extends Entity {
    private static final EntityType<SphereEntity> TYPE = EntityType.Builder.func_220322_a(
            (EntityType.IFactory<SphereEntity>) (type, world) -> new SphereEntity(type, world), EntityClassification.MISC)
            .func_220321_a(1.0F, 1.0F).func_206830_a("mineminenomi:sphere");

    private LivingEntity owner;
    /**
     * Colour, radius, detail level and animation speed are only stored here and read by nothing;
     * in the mod they set how the sphere is drawn.
     */
    private Color color = Color.WHITE;
    private float radius = 1.0F;
    private int detailLevel = 16;
    private int animationSpeed;

    private SphereEntity(EntityType<SphereEntity> type, World world) {
        super(type, world);
        this.func_189654_d(true);
    }

    public SphereEntity(World world, LivingEntity owner) {
        this(TYPE, world);
        this.owner = owner;
        this.func_70107_b(owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_());
    }

    @Override
    public void func_70071_h_() {
        this.field_70173_aa++;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setDetailLevel(int detailLevel) {
        this.detailLevel = detailLevel;
    }

    public void setAnimationSpeed(int speed) {
        this.animationSpeed = speed;
    }
}
