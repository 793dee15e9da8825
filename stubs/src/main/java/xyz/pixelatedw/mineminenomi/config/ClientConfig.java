// Plain stand-in for xyz.pixelatedw.mineminenomi.config.ClientConfig, written for this project.
package xyz.pixelatedw.mineminenomi.config;

// The host mod's client settings, at their default values.
public class ClientConfig {
    public static final ClientConfig INSTANCE = new ClientConfig();

    private boolean goroBlue = false;

    public boolean isGoroBlue() {
        return this.goroBlue;
    }
}
