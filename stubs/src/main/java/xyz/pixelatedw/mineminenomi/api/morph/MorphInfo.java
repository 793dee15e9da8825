// Plain stand-in for xyz.pixelatedw.mineminenomi.api.morph.MorphInfo, written for this project.
package xyz.pixelatedw.mineminenomi.api.morph;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.registries.ForgeRegistryEntry;
import xyz.pixelatedw.mineminenomi.api.helpers.MorphHelper;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

/** A transformation: its looks (model, texture, sizes, camera) and whether an entity is in it. */
public class MorphInfo extends ForgeRegistryEntry<MorphInfo> {
    public boolean isActive(LivingEntity entity) {
        return MorphHelper.getZoanInfo(entity) == this;
    }

    @Nullable
    public MorphModel getModel() {
        return null;
    }

    @Nullable
    public ResourceLocation getTexture(LivingEntity entity) {
        return null;
    }

    @Nullable
    public IRenderFactory getRendererFactory(LivingEntity entity) {
        return null;
    }

    @Nullable
    public AkumaNoMiItem getDevilFruit() {
        return null;
    }

    public String getForm() {
        return "";
    }

    public String getDisplayName() {
        return this.getForm();
    }

    public double getEyeHeight() {
        return 1.62;
    }

    public float getShadowSize() {
        return 0.5F;
    }

    public Map<Pose, EntitySize> getSizes() {
        return new HashMap<>();
    }

    public boolean canMount() {
        return true;
    }

    public boolean isPartial() {
        return false;
    }

    public boolean shouldRenderFirstPersonHand() {
        return true;
    }

    public boolean shouldRenderFirstPersonLeg() {
        return false;
    }

    public double getCameraHeight(LivingEntity entity) {
        return 0;
    }

    public double getCameraZoom(LivingEntity entity) {
        return 0;
    }

    public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) {
    }
}
