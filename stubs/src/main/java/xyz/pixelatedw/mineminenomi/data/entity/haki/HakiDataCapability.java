// Plain stand-in for xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability, written for this project.
package xyz.pixelatedw.mineminenomi.data.entity.haki;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.LivingEntity;

/** Haki data per living entity. */
public class HakiDataCapability {
    /**
     * Kept only in memory here; the mod's capability is saved with the entity.
     */
    private static final Map<LivingEntity, IHakiData> DATA = new WeakHashMap<>();

    public static IHakiData get(LivingEntity entity) {
        return DATA.computeIfAbsent(entity, e -> new Data());
    }

    private static final class Data implements IHakiData {
        private float busoshokuExp;

        @Override
        public float getBusoshokuHakiExp() {
            return this.busoshokuExp;
        }

        @Override
        public void setBusoshokuHakiExp(float exp) {
            this.busoshokuExp = exp;
        }
    }
}
