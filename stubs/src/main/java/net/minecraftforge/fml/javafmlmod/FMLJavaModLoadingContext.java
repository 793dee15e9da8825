// Plain stand-in for net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext, written for this project.
package net.minecraftforge.fml.javafmlmod;

public class FMLJavaModLoadingContext {
}
