// Plain stand-in for net.minecraftforge.fml.loading.FMLPaths, written for this project.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Game folders under the working directory (./run); get() creates the folder. */
public enum FMLPaths {
    CONFIGDIR("run", "config");

    private final Path path;

    FMLPaths(String first, String... more) {
        this.path = Paths.get(first, more).toAbsolutePath().normalize();
    }

    public Path get() {
        try {
            Files.createDirectories(path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return path;
    }
}
