// Plain stand-in for net.minecraft.entity.item.FallingBlockEntity, written for this project.
package net.minecraft.entity.item;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/** A block that falls with gravity and is set into the world where it lands. */
public class FallingBlockEntity extends Entity {
    private static final EntityType<FallingBlockEntity> TYPE = EntityType.Builder.func_220322_a(
            (EntityType.IFactory<FallingBlockEntity>) FallingBlockEntity::new, EntityClassification.MISC)
            .func_220321_a(0.98F, 0.98F).func_206830_a("minecraft:falling_block");

    private BlockState fallTile;
    /** fallTime */
    public int field_145812_b;
    /** shouldDropItem */
    public boolean field_145813_c = true;

    public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, World world) {
        super(type, world);
    }

    public FallingBlockEntity(World world, double x, double y, double z, BlockState state) {
        this(TYPE, world);
        this.fallTile = state;
        this.func_70107_b(x, y, z);
    }

    @Override
    public void func_70071_h_() {
        // Unlike Minecraft, the first tick leaves the block at the start position in place.
        this.field_145812_b++;
        super.func_70071_h_();
        if (this.field_70170_p == null || this.field_70170_p.field_72995_K) {
            return;
        }
        if (this.func_233570_aj_()) {
            if (this.fallTile != null) {
                // The block is placed with no checks, and no item ever drops whatever
                // shouldDropItem says, unlike Minecraft.
                this.field_70170_p.func_175656_a(this.func_233580_cy_(), this.fallTile);
            }
            this.func_70106_y();
        } else if (this.field_145812_b > 600) {
            this.func_70106_y();
        }
    }
}
