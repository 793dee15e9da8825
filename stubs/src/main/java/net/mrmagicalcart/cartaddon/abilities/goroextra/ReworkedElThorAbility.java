// Plain stand-in for net.mrmagicalcart.cartaddon.abilities.goroextra.ReworkedElThorAbility, written for this project.
package net.mrmagicalcart.cartaddon.abilities.goroextra;

import java.awt.Color;

// Only the thunder colours of this ability are used here.
public class ReworkedElThorAbility {
    public static final Color BLUE_THUNDER = new Color(0x7FD8FF);
    public static final Color YELLOW_THUNDER = new Color(0xFFE066);
}
