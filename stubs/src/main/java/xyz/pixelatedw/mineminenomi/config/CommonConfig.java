// Plain stand-in for xyz.pixelatedw.mineminenomi.config.CommonConfig, written for this project.
package xyz.pixelatedw.mineminenomi.config;

public class CommonConfig {
}
