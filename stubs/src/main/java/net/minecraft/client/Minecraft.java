// Plain stand-in for net.minecraft.client.Minecraft, written for this project.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.world.ClientWorld;

/** The one client: its font, particles, textures, window and settings; world and player are set when one joins. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final FontRenderer field_71466_p = new FontRenderer();
    public final ParticleManager field_71452_i = new ParticleManager();
    public final GameSettings field_71474_y = new GameSettings();
    /** player and world: null while no world is joined, as the project's code checks. */
    public ClientPlayerEntity field_71439_g;
    public ClientWorld field_71441_e;
    private final TextureManager textureManager = new TextureManager();
    private final MainWindow mainWindow = new MainWindow();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public TextureManager func_110434_K() {
        return this.textureManager;
    }

    public MainWindow func_228018_at_() {
        return this.mainWindow;
    }
}
