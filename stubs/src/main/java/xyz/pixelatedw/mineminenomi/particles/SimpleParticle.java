// Plain stand-in for xyz.pixelatedw.mineminenomi.particles.SimpleParticle, written for this project.
package xyz.pixelatedw.mineminenomi.particles;

import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.util.ResourceLocation;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;

// The client particle drawn for SimpleParticleData; only its factory is used here.
public class SimpleParticle {
    public static class Factory implements IParticleFactory<SimpleParticleData> {
        public final ResourceLocation texture;

        public Factory(ResourceLocation texture) {
            this.texture = texture;
        }
    }
}
