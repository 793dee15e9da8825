// Plain stand-in for net.minecraft.world.IWorld, written for this project.
package net.minecraft.world;

import java.util.Random;

public interface IWorld extends IBlockReader {
    boolean func_201670_d();

    Random func_201674_k();
}
