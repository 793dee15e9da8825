// Plain stand-in for com.mojang.blaze3d.matrix.MatrixStack, written for this project.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Quaternion;

/** A real stack of transforms; push/pop/translate/rotate/scale change the top entry. */
public class MatrixStack {
    private final Deque<Entry> stack = new ArrayDeque<>();

    public MatrixStack() {
        this.stack.add(new Entry(new Matrix4f()));
    }

    /** push */
    public void func_227860_a_() {
        this.stack.addLast(new Entry(new Matrix4f(this.stack.getLast().matrix)));
    }

    /** pop */
    public void func_227865_b_() {
        // Popping the last entry throws here, unlike Minecraft's pop.
        if (this.stack.size() == 1) {
            throw new IllegalStateException("MatrixStack popped more often than pushed");
        }
        this.stack.removeLast();
    }

    /** translate */
    public void func_227861_a_(double x, double y, double z) {
        this.stack.getLast().matrix.mul(Matrix4f.makeTranslate((float) x, (float) y, (float) z));
    }

    /** scale */
    public void func_227862_a_(float x, float y, float z) {
        this.stack.getLast().matrix.mul(Matrix4f.makeScale(x, y, z));
    }

    /** rotate */
    public void func_227863_a_(Quaternion rotation) {
        this.stack.getLast().matrix.mul(new Matrix4f(rotation));
    }

    /** getLast */
    public Entry func_227866_c_() {
        return this.stack.getLast();
    }

    /**
     * This Entry holds only a position matrix; Minecraft's also holds a normal matrix, which
     * rotate and scale change.
     */
    public static final class Entry {
        private final Matrix4f matrix;

        Entry(Matrix4f matrix) {
            this.matrix = matrix;
        }

        /** getMatrix */
        public Matrix4f func_227870_a_() {
            return this.matrix;
        }
    }
}
