// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.ope.TaktBlockEntity, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles.ope;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

// A block lifted out of the ground that flies where it is pushed; gone after 600 ticks.
public class TaktBlockEntity extends Entity {
    private static final EntityType<TaktBlockEntity> TYPE = EntityType.Builder.func_220322_a(
            (EntityType.IFactory<TaktBlockEntity>) (type, world) -> new TaktBlockEntity(type, world), EntityClassification.MISC)
            .func_220321_a(0.98F, 0.98F).func_206830_a("mineminenomi:takt_block");

    public int time;
    public boolean dropItem = true;
    private BlockState blockState;

    private TaktBlockEntity(EntityType<TaktBlockEntity> type, World world) {
        super(type, world);
    }

    public TaktBlockEntity(World world, double x, double y, double z, BlockState state) {
        this(TYPE, world);
        this.blockState = state;
        this.func_70107_b(x + 0.5D, y, z + 0.5D);
    }

    @Override
    public void func_70071_h_() {
        this.time++;
        super.func_70071_h_();
        if (this.time > 600) {
            this.func_70106_y();
        }
    }
}
