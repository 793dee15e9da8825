// Plain stand-in for net.minecraft.entity.monster.MonsterEntity, written for this project.
package net.minecraft.entity.monster;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;

/**
 * Unlike Minecraft's MonsterEntity, this constructor sets no experience value of 5.
 */
public class MonsterEntity extends CreatureEntity {
    public MonsterEntity(EntityType<? extends MonsterEntity> type, World world) {
        super(type, world);
    }

    public static AttributeModifierMap.MutableAttribute func_234295_eP_() {
        return func_233666_p_().func_233814_a_(Attributes.field_233823_f_);
    }

    @Override
    protected boolean func_225511_J_() {
        return true;
    }
}
