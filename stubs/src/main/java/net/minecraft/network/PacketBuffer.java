// Plain stand-in for net.minecraft.network.PacketBuffer, written for this project.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.UUID;

/** A growable byte buffer: writes append at the writer index, reads consume from the reader index. */
public class PacketBuffer {
    /**
     * Unlike the real class, which wraps a Netty ByteBuf handed to its constructor, this buffer
     * owns its own array. The array starts at 64 bytes and grows to double its size, or to the
     * size needed if that is more.
     */
    private byte[] data = new byte[64];
    private int writerIndex;
    private int readerIndex;

    private ByteBuffer toWrite(int size) {
        if (writerIndex + size > data.length) {
            data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + size));
        }
        ByteBuffer b = ByteBuffer.wrap(data, writerIndex, size);
        writerIndex += size;
        return b;
    }

    private ByteBuffer toRead(int size) {
        if (readerIndex + size > writerIndex) {
            throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(" + size + ") exceeds writerIndex(" + writerIndex + ")");
        }
        ByteBuffer b = ByteBuffer.wrap(data, readerIndex, size);
        readerIndex += size;
        return b;
    }

    public PacketBuffer writeInt(int value) {
        toWrite(4).putInt(value);
        return this;
    }

    public int readInt() {
        return toRead(4).getInt();
    }

    public PacketBuffer writeBoolean(boolean value) {
        toWrite(1).put((byte) (value ? 1 : 0));
        return this;
    }

    public boolean readBoolean() {
        return toRead(1).get() != 0;
    }

    public PacketBuffer writeFloat(float value) {
        toWrite(4).putFloat(value);
        return this;
    }

    public float readFloat() {
        return toRead(4).getFloat();
    }

    public PacketBuffer writeDouble(double value) {
        toWrite(8).putDouble(value);
        return this;
    }

    public double readDouble() {
        return toRead(8).getDouble();
    }

    /** writeUniqueId */
    public PacketBuffer func_179252_a(UUID id) {
        toWrite(16).putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits());
        return this;
    }

    /** readUniqueId */
    public UUID func_179253_g() {
        ByteBuffer b = toRead(16);
        return new UUID(b.getLong(), b.getLong());
    }
}
