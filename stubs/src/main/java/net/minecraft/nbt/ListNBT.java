// Plain stand-in for net.minecraft.nbt.ListNBT, written for this project.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListNBT extends AbstractList<INBT> implements INBT {
    private final List<INBT> list = new ArrayList<>();

    @Override
    public INBT get(int index) {
        return list.get(index);
    }

    @Override
    public INBT set(int index, INBT tag) {
        return list.set(index, tag);
    }

    @Override
    public void add(int index, INBT tag) {
        // Accepts tags of mixed types; the game throws when a tag's type differs from the list's.
        list.add(index, tag);
    }

    @Override
    public INBT remove(int index) {
        return list.remove(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public ListNBT func_74737_b() {
        ListNBT copy = new ListNBT();
        for (INBT tag : list) copy.add(tag.func_74737_b());
        return copy;
    }
}
