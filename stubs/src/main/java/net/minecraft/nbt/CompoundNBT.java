// Plain stand-in for net.minecraft.nbt.CompoundNBT, written for this project.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** A map from keys to values: numbers and strings are held as Java values, nested tags as INBT. */
public class CompoundNBT implements INBT {
    /**
     * Keys stay in insertion order, so keySet and toString follow it; the game's compound uses a
     * hash map with no set order.
     */
    private final Map<String, Object> map = new LinkedHashMap<>();

    /** keySet */
    public Set<String> func_150296_c() {
        return map.keySet();
    }

    /** contains */
    public boolean func_74764_b(String key) {
        return map.containsKey(key);
    }

    /** remove */
    public void func_82580_o(String key) {
        map.remove(key);
    }

    /** put */
    public INBT func_218657_a(String key, INBT value) {
        map.put(key, value);
        // Returns the new value; the game returns the value previously stored under the key.
        return value;
    }

    /** putByte */
    public void func_74774_a(String key, byte value) {
        map.put(key, value);
    }

    /** putInt */
    public void func_74768_a(String key, int value) {
        map.put(key, value);
    }

    /** putLong */
    public void func_74772_a(String key, long value) {
        map.put(key, value);
    }

    /** putFloat */
    public void func_74776_a(String key, float value) {
        map.put(key, value);
    }

    /** putDouble */
    public void func_74780_a(String key, double value) {
        map.put(key, value);
    }

    /** putString */
    public void func_74778_a(String key, String value) {
        map.put(key, value);
    }

    /** putBoolean: stored as a byte, as the game does */
    public void func_74757_a(String key, boolean value) {
        func_74774_a(key, (byte) (value ? 1 : 0));
    }

    /** putUniqueId: stored as an int array of four */
    public void func_186854_a(String key, UUID id) {
        long most = id.getMostSignificantBits();
        long least = id.getLeastSignificantBits();
        map.put(key, new IntArrayNBT(new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
    }

    /** hasUniqueId */
    public boolean func_186855_b(String key) {
        Object v = map.get(key);
        return v instanceof IntArrayNBT && ((IntArrayNBT) v).func_150302_c().length == 4;
    }

    /** getUniqueId */
    public UUID func_186857_a(String key) {
        if (!func_186855_b(key)) {
            throw new IllegalArgumentException("No UUID stored under " + key);
        }
        int[] a = ((IntArrayNBT) map.get(key)).func_150302_c();
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    private Number number(String key) {
        Object v = map.get(key);
        return v instanceof Number ? (Number) v : 0;
    }

    /** getByte */
    public byte func_74771_c(String key) {
        return number(key).byteValue();
    }

    /** getInt */
    public int func_74762_e(String key) {
        return number(key).intValue();
    }

    /** getLong */
    public long func_74763_f(String key) {
        return number(key).longValue();
    }

    /** getFloat */
    public float func_74760_g(String key) {
        return number(key).floatValue();
    }

    /** getDouble */
    public double func_74769_h(String key) {
        return number(key).doubleValue();
    }

    /** getBoolean */
    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    /** getString: "" when absent */
    public String func_74779_i(String key) {
        Object v = map.get(key);
        return v instanceof String ? (String) v : "";
    }

    /** getCompound: a new empty compound (not stored) when absent */
    public CompoundNBT func_74775_l(String key) {
        Object v = map.get(key);
        return v instanceof CompoundNBT ? (CompoundNBT) v : new CompoundNBT();
    }

    @Override
    public CompoundNBT func_74737_b() {
        CompoundNBT copy = new CompoundNBT();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object v = e.getValue();
            copy.map.put(e.getKey(), v instanceof INBT ? ((INBT) v).func_74737_b() : v);
        }
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundNBT && ((CompoundNBT) o).map.equals(map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
