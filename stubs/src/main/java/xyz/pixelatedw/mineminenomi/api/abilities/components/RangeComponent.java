// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

/** Finds the living entities an ability reaches: in a sphere or along the user's look. */
public class RangeComponent extends AbilityComponent<IAbility> {
    private final BonusManager bonusManager = new BonusManager();

    public RangeComponent(IAbility ability) {
        super(ability);
    }

    public static AbilityDescriptionLine.IDescriptionLine getTooltip(float range, RangeType type) {
        return (entity, ability) -> new StringTextComponent("Range: " + range + " blocks (" + type + ")");
    }

    public BonusManager getBonusManager() {
        return this.bonusManager;
    }

    public List<LivingEntity> getTargetsInArea(LivingEntity entity, float range) {
        return this.getTargetsInArea(entity, entity.func_233580_cy_(), range);
    }

    /** Living entities other than the user within {@code range} (plus bonuses) of the centre. */
    public List<LivingEntity> getTargetsInArea(LivingEntity entity, BlockPos center, float range) {
        double r = this.bonusManager.applyBonus(range);
        double cx = center.func_177958_n() + 0.5, cy = center.func_177956_o() + 0.5, cz = center.func_177952_p() + 0.5;
        AxisAlignedBB box = new AxisAlignedBB(cx - r, cy - r, cz - r, cx + r, cy + r, cz + r);
        List<LivingEntity> found = entity.field_70170_p.func_175647_a(LivingEntity.class, box,
            target -> target != entity && target.func_70089_S());
        List<LivingEntity> out = new ArrayList<>();
        for (LivingEntity target : found) {
            double dx = target.func_226277_ct_() - cx, dy = target.func_226278_cu_() - cy, dz = target.func_226281_cx_() - cz;
            if (dx * dx + dy * dy + dz * dz <= r * r) {
                out.add(target);
            }
        }
        return out;
    }

    /** Living entities within {@code width} of the user's look line, up to {@code distance} away. */
    public List<LivingEntity> getTargetsInLine(LivingEntity entity, float distance, float width) {
        double d = this.bonusManager.applyBonus(distance);
        Vector3d look = entity.func_70040_Z();
        double ex = entity.func_226277_ct_(), ey = entity.func_226280_cw_(), ez = entity.func_226281_cx_();
        AxisAlignedBB box = new AxisAlignedBB(ex - d, ey - d, ez - d, ex + d, ey + d, ez + d);
        List<LivingEntity> out = new ArrayList<>();
        for (LivingEntity target : entity.field_70170_p.func_175647_a(LivingEntity.class, box,
                target -> target != entity && target.func_70089_S())) {
            double tx = target.func_226277_ct_() - ex, ty = target.func_226278_cu_() + target.func_213302_cg() / 2 - ey, tz = target.func_226281_cx_() - ez;
            double along = tx * look.field_72450_a + ty * look.field_72448_b + tz * look.field_72449_c;
            if (along < 0 || along > d) {
                continue;
            }
            double px = tx - along * look.field_72450_a, py = ty - along * look.field_72448_b, pz = tz - along * look.field_72449_c;
            if (Math.sqrt(px * px + py * py + pz * pz) <= width + target.func_213311_cf() / 2) {
                out.add(target);
            }
        }
        return out;
    }

    public enum RangeType {
        AOE, LINE, CONE
    }
}
