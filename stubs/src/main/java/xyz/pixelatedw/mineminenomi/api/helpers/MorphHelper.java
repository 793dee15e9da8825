// Plain stand-in for xyz.pixelatedw.mineminenomi.api.helpers.MorphHelper, written for this project.
package xyz.pixelatedw.mineminenomi.api.helpers;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;

/** Transformation lookups. */
public class MorphHelper {
    /** The entity's active transformation, if any. */
    @Nullable
    public static MorphInfo getZoanInfo(LivingEntity entity) {
        return DevilFruitCapability.get(entity).getZoanInfo();
    }
}
