// Plain stand-in for xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData, written for this project.
package xyz.pixelatedw.mineminenomi.particles.data;

import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.math.vector.Vector3f;
import xyz.pixelatedw.mineminenomi.api.math.EasingDirection;
import xyz.pixelatedw.mineminenomi.api.math.EasingFunction;

// Both the particle type (made by SimpleParticleData::new) and the data of one particle of a type.
public class SimpleParticleData extends ParticleType<SimpleParticleData> implements IParticleData {
    private final ParticleType<?> type;
    private int life = 20;
    private float size = 1.0F;
    private float red = 1.0F, green = 1.0F, blue = 1.0F, alpha = 1.0F;
    private double motionX, motionY, motionZ;
    private Vector3f rotation;
    private boolean hasScaleDecay = true;
    private EasingFunction function;
    private EasingDirection easeDirection;
    private float lookPitch, lookYaw;

    /**
     * This stub has no codec or deserializer, so its values stay in memory and are never written
     * to or read from the network, unlike particle data of the game and the host mod.
     */
    public SimpleParticleData() {
        super(false);
        this.type = this;
    }

    public SimpleParticleData(ParticleType<?> type) {
        super(false);
        this.type = type;
    }

    public ParticleType<?> func_197554_b() {
        return this.type;
    }

    public void setLife(int life) {
        this.life = life;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setColor(float red, float green, float blue) {
        this.setColor(red, green, blue, 1.0F);
    }

    public void setColor(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public void setMotion(double x, double y, double z) {
        this.motionX = x;
        this.motionY = y;
        this.motionZ = z;
    }

    public void setRotation(Vector3f rotation) {
        this.rotation = rotation;
    }

    public void setHasScaleDecay(boolean hasScaleDecay) {
        this.hasScaleDecay = hasScaleDecay;
    }

    public void setFunction(EasingFunction function) {
        this.function = function;
    }

    public void setEaseDirection(EasingDirection direction) {
        this.easeDirection = direction;
    }

    public void setLookVec(float pitch, float yaw) {
        this.lookPitch = pitch;
        this.lookYaw = yaw;
    }

    @Override
    public String toString() {
        if (this.type == this) {
            return String.valueOf(this.getRegistryName());
        }
        return this.type + "[life=" + this.life + ", size=" + this.size + "]";
    }
}
