// Plain stand-in for net.minecraftforge.fml.loading.FMLPaths, written for this project.
package net.minecraftforge.fml.loading;

public class FMLPaths {
}
