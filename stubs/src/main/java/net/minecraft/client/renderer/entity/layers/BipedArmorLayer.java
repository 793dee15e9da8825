// Plain stand-in for net.minecraft.client.renderer.entity.layers.BipedArmorLayer, written for this project.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;

/** Draws the inner model for legs and the outer model for head, chest and feet, for each worn armor slot. */
public class BipedArmorLayer<T extends LivingEntity, M extends BipedModel<T>, A extends BipedModel<T>>
        extends LayerRenderer<T, M> {
    /**
     * One untextured type serves all armor; Minecraft picks each item's armor texture, adds an
     * enchantment glint and tints dyed leather.
     */
    private static final RenderType ARMOR = new RenderType("armor_cutout_no_cull", null);
    private final A modelLeggings;
    private final A modelArmor;

    public BipedArmorLayer(IEntityRenderer<T, M> renderer, A modelLeggings, A modelArmor) {
        super(renderer);
        this.modelLeggings = modelLeggings;
        this.modelArmor = modelArmor;
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity,
            float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw,
            float headPitch) {
        this.renderSlot(matrixStack, buffer, packedLight, entity, EquipmentSlotType.CHEST, this.modelArmor);
        this.renderSlot(matrixStack, buffer, packedLight, entity, EquipmentSlotType.LEGS, this.modelLeggings);
        this.renderSlot(matrixStack, buffer, packedLight, entity, EquipmentSlotType.FEET, this.modelArmor);
        this.renderSlot(matrixStack, buffer, packedLight, entity, EquipmentSlotType.HEAD, this.modelArmor);
    }

    private void renderSlot(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity,
            EquipmentSlotType slot, A model) {
        ItemStack stack = entity.func_184582_a(slot);
        // Any non-empty stack is drawn; Minecraft draws only an ArmorItem whose own slot is this
        // slot.
        if (stack.func_190926_b()) {
            return;
        }
        // Only part angles are copied; Minecraft copies the whole model state, including swing,
        // sitting and sneaking, from the parent.
        M parent = this.func_215332_c();
        model.field_78116_c.func_217177_a(parent.field_78116_c);
        model.field_178720_f.func_217177_a(parent.field_178720_f);
        model.field_78115_e.func_217177_a(parent.field_78115_e);
        model.field_178723_h.func_217177_a(parent.field_178723_h);
        model.field_178724_i.func_217177_a(parent.field_178724_i);
        model.field_178721_j.func_217177_a(parent.field_178721_j);
        model.field_178722_k.func_217177_a(parent.field_178722_k);
        model.func_178719_a(false);
        switch (slot) {
            case HEAD:
                model.field_78116_c.field_78806_j = true;
                model.field_178720_f.field_78806_j = true;
                break;
            case CHEST:
                model.field_78115_e.field_78806_j = true;
                model.field_178723_h.field_78806_j = true;
                model.field_178724_i.field_78806_j = true;
                break;
            case LEGS:
                model.field_78115_e.field_78806_j = true;
                model.field_178721_j.field_78806_j = true;
                model.field_178722_k.field_78806_j = true;
                break;
            default:
                model.field_178721_j.field_78806_j = true;
                model.field_178722_k.field_78806_j = true;
                break;
        }
        model.func_225598_a_(matrixStack, buffer.getBuffer(ARMOR), packedLight, OverlayTexture.field_229196_a_, 1.0F,
                1.0F, 1.0F, 1.0F);
    }
}
