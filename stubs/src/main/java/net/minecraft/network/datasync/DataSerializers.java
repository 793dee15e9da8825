// Plain stand-in for net.minecraft.network.datasync.DataSerializers, written for this project.
package net.minecraft.network.datasync;

/** The value types a synced entity value may have; only the one the code names is here. */
public class DataSerializers {
    /** FLOAT */
    public static final Class<Float> field_187193_c = Float.class;
}
