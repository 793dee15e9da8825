// Plain stand-in for net.minecraft.state.Property, written for this project.
package net.minecraft.state;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** A named block state property with its allowed values; the first value is the default. */
public class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    @SafeVarargs
    public Property(String name, T... values) {
        this.name = name;
        this.values = Arrays.asList(values);
    }

    public String func_177701_a() {
        return name;
    }

    public Collection<T> func_177700_c() {
        return values;
    }

    @Override
    public String toString() {
        return name;
    }
}
