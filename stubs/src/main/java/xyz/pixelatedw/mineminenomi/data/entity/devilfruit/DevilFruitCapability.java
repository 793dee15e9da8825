// Plain stand-in for xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability, written for this project.
package xyz.pixelatedw.mineminenomi.data.entity.devilfruit;

import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.enums.FruitType;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

/** Devil fruit data per living entity. */
public class DevilFruitCapability {
    /**
     * Entries live only in this weak in-memory map, so they vanish once the entity object is
     * collected or the world reloads; the mod's capability is saved with the entity.
     */
    private static final Map<LivingEntity, IDevilFruit> DATA = new WeakHashMap<>();

    public static IDevilFruit get(LivingEntity entity) {
        return DATA.computeIfAbsent(entity, e -> new Data());
    }

    private static final class Data implements IDevilFruit {
        private AkumaNoMiItem fruit;
        private boolean logia;
        private boolean awakened;
        private MorphInfo zoanInfo;

        @Override
        @Nullable
        public AkumaNoMiItem getDevilFruit() {
            return this.fruit;
        }

        @Override
        public void setDevilFruit(@Nullable AkumaNoMiItem fruit) {
            this.fruit = fruit;
            this.logia = fruit != null && fruit.getType() == FruitType.LOGIA;
        }

        @Override
        public boolean hasDevilFruit() {
            return this.fruit != null;
        }

        @Override
        public boolean isLogia() {
            return this.logia;
        }

        @Override
        public void setLogia(boolean logia) {
            this.logia = logia;
        }

        @Override
        public boolean hasAwakenedFruit() {
            return this.awakened;
        }

        @Override
        public void setAwakenedFruit(boolean awakened) {
            this.awakened = awakened;
        }

        @Override
        @Nullable
        public MorphInfo getZoanInfo() {
            return this.zoanInfo;
        }

        @Override
        public void setZoanInfo(@Nullable MorphInfo morph) {
            this.zoanInfo = morph;
        }
    }
}
