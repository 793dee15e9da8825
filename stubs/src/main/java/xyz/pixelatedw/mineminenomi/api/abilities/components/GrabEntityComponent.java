// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

public class GrabEntityComponent {
}
