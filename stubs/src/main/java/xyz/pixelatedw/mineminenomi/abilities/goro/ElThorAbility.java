// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.goro.ElThorAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities.goro;

import java.awt.Color;

// Only the thunder colours of this ability are used here.
public class ElThorAbility {
    public static final Color BLUE_THUNDER = new Color(0x7FD8FF);
    public static final Color YELLOW_THUNDER = new Color(0xFFE066);
}
