// Plain stand-in for xyz.pixelatedw.mineminenomi.particles.effects.BreakingBlocksParticleEffect, written for this project.
package xyz.pixelatedw.mineminenomi.particles.effects;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

// Debris of breaking blocks: the details say how many pieces and at which positions (or at the
// spawn point when they name none).
public class BreakingBlocksParticleEffect extends ParticleEffect<BreakingBlocksParticleEffect.Details> {
    public BreakingBlocksParticleEffect() {
        super(Details::new);
    }

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, Details details) {
        int amount = details != null ? details.amount : 1;
        if (details == null || details.positions.isEmpty()) {
            this.record(world, "x" + amount, posX, posY, posZ);
            return;
        }
        for (Vector3d pos : details.positions) {
            this.record(world, "x" + amount, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
        }
    }

    public static class Details extends ParticleEffect.Details {
        private int amount;
        private List<Vector3d> positions = new ArrayList<>();

        public Details() {
        }

        public Details(int amount) {
            this.amount = amount;
        }

        public void setVecPositions(List<Vector3d> positions) {
            this.positions = new ArrayList<>(positions);
        }

        public void setPositions(List<BlockPos> positions) {
            this.positions = new ArrayList<>();
            for (BlockPos pos : positions) {
                this.positions.add(new Vector3d(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D));
            }
        }

        @Override
        public void save(CompoundNBT nbt) {
            nbt.func_74768_a("amount", this.amount);
            nbt.func_74768_a("count", this.positions.size());
            for (int i = 0; i < this.positions.size(); i++) {
                nbt.func_74780_a("x" + i, this.positions.get(i).field_72450_a);
                nbt.func_74780_a("y" + i, this.positions.get(i).field_72448_b);
                nbt.func_74780_a("z" + i, this.positions.get(i).field_72449_c);
            }
        }

        @Override
        public void load(CompoundNBT nbt) {
            this.amount = nbt.func_74762_e("amount");
            this.positions = new ArrayList<>();
            for (int i = 0; i < nbt.func_74762_e("count"); i++) {
                this.positions.add(new Vector3d(nbt.func_74769_h("x" + i), nbt.func_74769_h("y" + i), nbt.func_74769_h("z" + i)));
            }
        }
    }
}
