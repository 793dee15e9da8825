// Plain stand-in for net.minecraft.client.renderer.Tessellator, written for this project.
package net.minecraft.client.renderer;

/** The shared buffer that GUI drawing writes into; it records every vertex. */
public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();
    private final BufferBuilder buffer = new BufferBuilder();

    /** getInstance */
    public static Tessellator func_178181_a() {
        return INSTANCE;
    }

    /** getBuffer */
    public BufferBuilder func_178180_c() {
        return this.buffer;
    }
}
