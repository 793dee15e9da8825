// Plain stand-in for net.minecraft.util.math.vector.Matrix4f, written for this project.
package net.minecraft.util.math.vector;

/** A 4x4 float matrix (row-major), identity when created. */
public class Matrix4f {
    public final float[] m = new float[16];

    /**
     * This starts as identity, while the game's no-argument constructor leaves all sixteen entries
     * zero.
     */
    public Matrix4f() {
        m[0] = m[5] = m[10] = m[15] = 1.0F;
    }

    public Matrix4f(Matrix4f other) {
        System.arraycopy(other.m, 0, m, 0, 16);
    }

    /** The rotation matrix of a quaternion. */
    public Matrix4f(Quaternion q) {
        this();
        float x = q.func_195889_a(), y = q.func_195891_b(), z = q.func_195893_c(), w = q.func_195894_d();
        m[0] = 1 - 2 * (y * y + z * z);
        m[1] = 2 * (x * y - z * w);
        m[2] = 2 * (x * z + y * w);
        m[4] = 2 * (x * y + z * w);
        m[5] = 1 - 2 * (z * z + x * x);
        m[6] = 2 * (y * z - x * w);
        m[8] = 2 * (x * z - y * w);
        m[9] = 2 * (y * z + x * w);
        m[10] = 1 - 2 * (x * x + y * y);
    }

    public static Matrix4f makeScale(float x, float y, float z) {
        Matrix4f r = new Matrix4f();
        r.m[0] = x;
        r.m[5] = y;
        r.m[10] = z;
        return r;
    }

    public static Matrix4f makeTranslate(float x, float y, float z) {
        Matrix4f r = new Matrix4f();
        r.m[3] = x;
        r.m[7] = y;
        r.m[11] = z;
        return r;
    }

    /** this = this * other */
    public void mul(Matrix4f other) {
        float[] r = new float[16];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                for (int k = 0; k < 4; k++) {
                    r[i * 4 + j] += m[i * 4 + k] * other.m[k * 4 + j];
                }
            }
        }
        System.arraycopy(r, 0, m, 0, 16);
    }

    /** The point (x, y, z) moved by this matrix. */
    public float[] transform(float x, float y, float z) {
        float[] r = new float[3];
        for (int i = 0; i < 3; i++) {
            r[i] = m[i * 4] * x + m[i * 4 + 1] * y + m[i * 4 + 2] * z + m[i * 4 + 3];
        }
        return r;
    }
}
