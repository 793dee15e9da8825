// Plain stand-in for net.minecraft.client.MainWindow, written for this project.
package net.minecraft.client;

/** An 854x480 window at GUI scale 2. */
public class MainWindow {
    private final int width = 854;
    private final int height = 480;
    private final int guiScale = 2;

    /** getScaledWidth */
    public int func_198107_o() {
        return this.width / this.guiScale;
    }

    /** getScaledHeight */
    public int func_198087_p() {
        return this.height / this.guiScale;
    }
}
