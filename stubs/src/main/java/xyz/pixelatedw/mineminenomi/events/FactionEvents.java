// Plain stand-in for xyz.pixelatedw.mineminenomi.events.FactionEvents, written for this project.
package xyz.pixelatedw.mineminenomi.events;

public class FactionEvents {
}
