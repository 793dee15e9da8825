// Plain stand-in for xyz.pixelatedw.mineminenomi.config.ClientConfig, written for this project.
package xyz.pixelatedw.mineminenomi.config;

public class ClientConfig {
}
