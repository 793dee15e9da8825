// Plain stand-in for net.minecraft.particles.RedstoneParticleData, written for this project.
package net.minecraft.particles;

/** Coloured dust: red, green, blue in 0..1 and a size. */
public class RedstoneParticleData implements IParticleData {
    private final float red;
    private final float green;
    private final float blue;
    private final float alpha;

    public RedstoneParticleData(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    @Override
    public ParticleType<RedstoneParticleData> func_197554_b() {
        return ParticleTypes.field_197619_l;
    }

    @Override
    public String toString() {
        return String.format("%s %.2f %.2f %.2f %.2f", func_197554_b(), red, green, blue, alpha);
    }
}
