// Plain stand-in for net.minecraft.util.Util, written for this project.
package net.minecraft.util;

import java.util.UUID;

public class Util {
    /** DUMMY_UUID: the sender id of messages that have no sender. */
    public static final UUID field_240973_b_ = new UUID(0L, 0L);
}
