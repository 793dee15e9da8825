// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.LightningDischargeEntity, written for this project.
package xyz.pixelatedw.mineminenomi.entities;

import java.awt.Color;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

// A crackle of lightning drawn around a point; it harms no one and disappears after its alive ticks.
public class LightningDischargeEntity extends Entity {
    private static final EntityType<LightningDischargeEntity> TYPE = EntityType.Builder.func_220322_a(
            (EntityType.IFactory<LightningDischargeEntity>) (type, world) -> new LightningDischargeEntity(type, world), EntityClassification.MISC)
            .func_220321_a(1.0F, 1.0F).func_206830_a("mineminenomi:lightning_discharge");

    private LivingEntity owner;
    private int aliveTicks = 20;
    /**
     * The size, length, colour, transparency, rate, detail, density and skip values are only
     * stored here and nothing reads them; in the mod they shape how the discharge is drawn.
     */
    private float size = 1.0F;
    private float lightningLength = 1.0F;
    private Color color = Color.WHITE;
    private Color outlineColor = Color.WHITE;
    private boolean renderTransparent;
    private int updateRate = 1;
    private int details;
    private int density;
    private int skipSegments;

    private LightningDischargeEntity(EntityType<LightningDischargeEntity> type, World world) {
        super(type, world);
        this.func_189654_d(true);
    }

    public LightningDischargeEntity(LivingEntity owner, double posX, double posY, double posZ, float yaw, float pitch) {
        this(TYPE, owner.field_70170_p);
        this.owner = owner;
        this.func_70012_b(posX, posY, posZ, yaw, pitch);
    }

    @Override
    public void func_70071_h_() {
        this.field_70173_aa++;
        if (this.field_70173_aa >= this.aliveTicks) {
            this.func_70106_y();
        }
    }

    public void setAliveTicks(int ticks) {
        this.aliveTicks = ticks;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setLightningLength(float length) {
        this.lightningLength = length;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public void setOutlineColor(Color color) {
        this.outlineColor = color;
    }

    public void setRenderTransparent() {
        this.renderTransparent = true;
    }

    public void setUpdateRate(int rate) {
        this.updateRate = rate;
    }

    public void setDetails(int details) {
        this.details = details;
    }

    public void setDensity(int density) {
        this.density = density;
    }

    public void setSkipSegments(int skip) {
        this.skipSegments = skip;
    }
}
