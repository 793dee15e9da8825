// Plain stand-in for xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability, written for this project.
package xyz.pixelatedw.mineminenomi.data.entity.entitystats;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.LivingEntity;

/** Entity stats per living entity. */
public class EntityStatsCapability {
    /**
     * Held only in this weak in-memory map and never saved, unlike the mod's capability, which is
     * stored with the entity and kept across reloads.
     */
    private static final Map<LivingEntity, IEntityStats> DATA = new WeakHashMap<>();

    public static IEntityStats get(LivingEntity entity) {
        return DATA.computeIfAbsent(entity, e -> new Data());
    }

    private static final class Data implements IEntityStats {
        private double doriki;
        private String faction = "empty";
        private boolean blackLeg;
        private boolean heart = true;
        private boolean shadow = true;

        @Override
        public double getDoriki() {
            return this.doriki;
        }

        @Override
        public void setDoriki(double doriki) {
            this.doriki = doriki;
        }

        @Override
        public String getFaction() {
            return this.faction;
        }

        @Override
        public void setFaction(String faction) {
            this.faction = faction;
        }

        @Override
        public boolean isBlackLeg() {
            return this.blackLeg;
        }

        @Override
        public void setBlackLeg(boolean blackLeg) {
            this.blackLeg = blackLeg;
        }

        @Override
        public boolean hasHeart() {
            return this.heart;
        }

        @Override
        public void setHeart(boolean heart) {
            this.heart = heart;
        }

        @Override
        public boolean hasShadow() {
            return this.shadow;
        }

        @Override
        public void setShadow(boolean shadow) {
            this.shadow = shadow;
        }
    }
}
