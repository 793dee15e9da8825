// Plain stand-in for net.minecraft.potion.Effect, written for this project.
package net.minecraft.potion;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Effect implements IForgeRegistryEntry<Effect> {
    private final EffectType type;
    private final int liquidColor;
    private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();
    private ResourceLocation registryName;

    protected Effect(EffectType type, int liquidColor) {
        this.type = type;
        this.liquidColor = liquidColor;
    }

    /** Called every tick the effect is ready (see func_76397_a); the vanilla ticking effects act here. */
    public void func_76394_a(LivingEntity entity, int amplifier) {
        // Hunger does nothing here, unlike vanilla, which adds exhaustion to a player each tick.
        if (this == Effects.field_76428_l) {
            if (entity.func_110143_aJ() < entity.func_110138_aP()) {
                entity.func_70691_i(1.0F);
            }
        } else if (this == Effects.field_76436_u) {
            if (entity.func_110143_aJ() > 1.0F) {
                entity.func_70097_a(DamageSource.field_76376_m, 1.0F);
            }
        } else if (this == Effects.field_82731_v) {
            entity.func_70097_a(DamageSource.field_82727_n, 1.0F);
        }
    }

    public boolean func_76397_a(int duration, int amplifier) {
        int interval;
        // Worked example: regeneration at amplifier 1 gives 50 >> 1 = 25, so it heals on every
        // 25th tick. Effects other than the three named here are never ready, while vanilla makes
        // hunger ready every tick.
        if (this == Effects.field_76428_l) {
            interval = 50 >> amplifier;
        } else if (this == Effects.field_76436_u) {
            interval = 25 >> amplifier;
        } else if (this == Effects.field_82731_v) {
            interval = 40 >> amplifier;
        } else {
            return false;
        }
        return interval <= 0 || duration % interval == 0;
    }

    public Effect func_220304_a(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        this.attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), this.toString(), amount, operation));
        return this;
    }

    /** getAttributeModifierAmount: the modifier's amount for the given amplifier. */
    public double func_111183_a(int amplifier, AttributeModifier modifier) {
        return modifier.func_111164_d() * (amplifier + 1);
    }

    /** Puts this effect's modifiers, scaled by (amplifier + 1), on the entity's attributes. */
    public void applyAttributesModifiersToEntity(LivingEntity entity, int amplifier) {
        this.attributeModifiers.forEach((attribute, modifier) -> {
            ModifiableAttributeInstance instance = entity.func_110148_a(attribute);
            if (instance != null) {
                instance.func_111124_b(modifier);
                instance.func_233767_b_(new AttributeModifier(modifier.func_111167_a(), this.toString() + " " + amplifier,
                        this.func_111183_a(amplifier, modifier), modifier.func_220375_c()));
            }
        });
    }

    public void removeAttributesModifiersFromEntity(LivingEntity entity, int amplifier) {
        this.attributeModifiers.forEach((attribute, modifier) -> {
            ModifiableAttributeInstance instance = entity.func_110148_a(attribute);
            if (instance != null) {
                instance.func_111124_b(modifier);
            }
        });
    }

    public Effect setRegistryName(ResourceLocation name) {
        this.registryName = name;
        return this;
    }

    public ResourceLocation getRegistryName() {
        return this.registryName;
    }

    @Override
    public String toString() {
        return this.registryName != null ? this.registryName.toString() : this.getClass().getSimpleName();
    }
}
