// Plain stand-in for net.minecraft.util.NonNullList, written for this project.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.Arrays;

/** A fixed size list that holds no nulls. */
public class NonNullList<E> extends AbstractList<E> {
    private final Object[] items;

    private NonNullList(Object[] items) {
        this.items = items;
    }

    /** withSize: filled with the given element */
    public static <E> NonNullList<E> func_191197_a(int size, E fill) {
        Object[] a = new Object[size];
        Arrays.fill(a, fill);
        return new NonNullList<>(a);
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    @SuppressWarnings("unchecked")
    public E set(int index, E e) {
        if (e == null) throw new NullPointerException();
        E old = (E) items[index];
        items[index] = e;
        return old;
    }

    @Override
    public int size() {
        return items.length;
    }
}
