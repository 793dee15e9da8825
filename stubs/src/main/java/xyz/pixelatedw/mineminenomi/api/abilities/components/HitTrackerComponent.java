// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

public class HitTrackerComponent {
}
