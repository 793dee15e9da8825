// Plain stand-in for net.minecraft.network.datasync.DataParameter, written for this project.
package net.minecraft.network.datasync;

/** The key of one synced value of an entity class. */
public class DataParameter<T> {
    private final int id;

    public DataParameter(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
