// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

public class ChargeComponent {
}
