// Plain stand-in for net.minecraft.client.renderer.IRenderTypeBuffer, written for this project.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.IVertexBuilder;

public interface IRenderTypeBuffer {
    IVertexBuilder getBuffer(RenderType type);

    /** Keeps one recording BufferBuilder per RenderType, in the order they were first asked for. */
    class Impl implements IRenderTypeBuffer {
        public final Map<RenderType, BufferBuilder> buffers = new LinkedHashMap<>();

        @Override
        public BufferBuilder getBuffer(RenderType type) {
            return this.buffers.computeIfAbsent(type, t -> new BufferBuilder());
        }
    }
}
