// Plain stand-in for xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper, written for this project.
package xyz.pixelatedw.mineminenomi.api.helpers;

import java.util.UUID;

/** Fixed ids of the attribute modifiers transformations put on their user. */
public class AttributeHelper {
    public static final UUID MORPH_HEALTH_UUID = UUID.fromString("a3e2f6b0-0c7e-4a4e-9a51-1f0d3c2b7a01");
    public static final UUID MORPH_STRENGTH_UUID = UUID.fromString("a3e2f6b0-0c7e-4a4e-9a51-1f0d3c2b7a02");
    public static final UUID MORPH_ARMOR_UUID = UUID.fromString("a3e2f6b0-0c7e-4a4e-9a51-1f0d3c2b7a03");
    public static final UUID MORPH_ARMOR_TOUGHNESS_UUID = UUID.fromString("a3e2f6b0-0c7e-4a4e-9a51-1f0d3c2b7a04");
    public static final UUID MORPH_MOVEMENT_SPEED_UUID = UUID.fromString("a3e2f6b0-0c7e-4a4e-9a51-1f0d3c2b7a05");
    public static final UUID MORPH_ATTACK_SPEED_UUID = UUID.fromString("a3e2f6b0-0c7e-4a4e-9a51-1f0d3c2b7a06");
    public static final UUID MORPH_ATTACK_REACH_UUID = UUID.fromString("a3e2f6b0-0c7e-4a4e-9a51-1f0d3c2b7a07");
    public static final UUID MORPH_JUMP_BOOST_UUID = UUID.fromString("a3e2f6b0-0c7e-4a4e-9a51-1f0d3c2b7a08");
    public static final UUID MORPH_KNOCKBACK_RESISTANCE_UUID = UUID.fromString("a3e2f6b0-0c7e-4a4e-9a51-1f0d3c2b7a09");
    public static final UUID MORPH_FALL_RESISTANCE_UUID = UUID.fromString("a3e2f6b0-0c7e-4a4e-9a51-1f0d3c2b7a0a");
    public static final UUID MORPH_STEP_HEIGHT_UUID = UUID.fromString("a3e2f6b0-0c7e-4a4e-9a51-1f0d3c2b7a0b");
    public static final UUID MORPH_TOUGHNESS_UUID = UUID.fromString("a3e2f6b0-0c7e-4a4e-9a51-1f0d3c2b7a0c");
    public static final UUID MORPH_REGEN_RATE_UUID = UUID.fromString("a3e2f6b0-0c7e-4a4e-9a51-1f0d3c2b7a0d");
}
