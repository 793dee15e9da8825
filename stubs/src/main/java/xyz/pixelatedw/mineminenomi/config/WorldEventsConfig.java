// Plain stand-in for xyz.pixelatedw.mineminenomi.config.WorldEventsConfig, written for this project.
package xyz.pixelatedw.mineminenomi.config;

public class WorldEventsConfig {
}
