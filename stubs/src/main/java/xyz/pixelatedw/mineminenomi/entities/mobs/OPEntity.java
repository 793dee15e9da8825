// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity, written for this project.
package xyz.pixelatedw.mineminenomi.entities.mobs;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

// The host mod's base for humanoid mobs: a creature that also has the host's attributes.
public abstract class OPEntity extends CreatureEntity {
    @SuppressWarnings("unchecked")
    protected OPEntity(EntityType type, World world) {
        super(type, world);
    }

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return MobEntity.func_233666_p_().func_233814_a_(Attributes.field_233823_f_)
                .func_233814_a_(ModAttributes.ATTACK_RANGE.get()).func_233814_a_(ModAttributes.DAMAGE_REDUCTION.get())
                .func_233814_a_(ModAttributes.FALL_RESISTANCE.get()).func_233814_a_(ModAttributes.FAUX_PROTECTION.get())
                .func_233814_a_(ModAttributes.FLOATING_TIME.get()).func_233814_a_(ModAttributes.GCD.get())
                .func_233814_a_(ModAttributes.JUMP_HEIGHT.get()).func_233814_a_(ModAttributes.MINING_SPEED.get())
                .func_233814_a_(ModAttributes.PUNCH_DAMAGE.get()).func_233814_a_(ModAttributes.REGEN_RATE.get())
                .func_233814_a_(ModAttributes.STEP_HEIGHT.get()).func_233814_a_(ModAttributes.TIME_PROGRESSION.get())
                .func_233814_a_(ModAttributes.TOUGHNESS.get());
    }

    @Override
    protected AttributeModifierMap.MutableAttribute defaultAttributes() {
        return createAttributes();
    }
}
