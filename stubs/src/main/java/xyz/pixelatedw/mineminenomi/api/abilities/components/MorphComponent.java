// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

public class MorphComponent {
}
