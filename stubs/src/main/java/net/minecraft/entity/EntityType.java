// Plain stand-in for net.minecraft.entity.EntityType, written for this project.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class EntityType<T extends Entity> implements IForgeRegistryEntry<EntityType<?>> {
    // Types by the id they were built with, for func_220327_a.
    private static final Map<String, EntityType<?>> BY_KEY = new HashMap<>();

    /**
     * Blaze is built here without func_220320_c, so it is not immune to fire, unlike the game,
     * where the blaze type is.
     */
    public static final EntityType<MonsterEntity> field_200792_f = monster("blaze", 0.6F, 1.8F);
    public static final EntityType<MonsterEntity> field_200794_h = monster("cave_spider", 0.7F, 0.5F);
    public static final EntityType<MonsterEntity> field_200803_q = monster("enderman", 0.6F, 2.9F);
    public static final EntityType<MonsterEntity> field_200763_C = monster("husk", 0.6F, 1.95F);
    public static final EntityType<MonsterEntity> field_203097_aH = monster("phantom", 0.9F, 0.5F);
    public static final EntityType<MonsterEntity> field_200740_af = monster("silverfish", 0.4F, 0.3F);
    public static final EntityType<MonsterEntity> field_200741_ag = monster("skeleton", 0.6F, 1.99F);
    public static final EntityType<MonsterEntity> field_200748_an = monster("spider", 1.4F, 0.9F);
    public static final EntityType<MonsterEntity> field_200750_ap = monster("stray", 0.6F, 1.99F);
    public static final EntityType<MonsterEntity> field_200755_au = monster("vex", 0.4F, 0.8F);
    public static final EntityType<MonsterEntity> field_200725_aD = monster("zombie", 0.6F, 1.95F);
    public static final EntityType<LightningBoltEntity> field_200728_aG = Builder.func_220322_a(
            (EntityType.IFactory<LightningBoltEntity>) LightningBoltEntity::new, EntityClassification.MISC)
            .func_220321_a(0.0F, 0.0F).func_206830_a("minecraft:lightning_bolt");

    // Players are not made by a factory; they come in through the server.
    public static final EntityType<PlayerEntity> field_200729_aH = Builder.func_220322_a(
            (EntityType.IFactory<PlayerEntity>) (type, world) -> null, EntityClassification.MISC)
            .func_220321_a(0.6F, 1.8F).func_206830_a("minecraft:player");

    private final IFactory<T> factory;
    private final EntityClassification classification;
    private final EntitySize size;
    private final boolean immuneToFire;
    private final String id;
    private ResourceLocation registryName;

    // The game's own types are in Forge's entity registry from the start, as mods' types are once registered.
    static {
        for (Map.Entry<String, EntityType<?>> e : new HashMap<>(BY_KEY).entrySet()) {
            net.minecraftforge.registries.ForgeRegistries.ENTITIES.register(e.getValue().setRegistryName(new ResourceLocation(e.getKey())));
        }
    }

    public EntityType(IFactory<T> factory, EntityClassification classification, EntitySize size, boolean immuneToFire,
            String id) {
        this.factory = factory;
        this.classification = classification;
        this.size = size;
        this.immuneToFire = immuneToFire;
        this.id = id;
        if (id != null) {
            BY_KEY.put(id.contains(":") ? id : "minecraft:" + id, this);
        }
    }

    /**
     * Every type made here creates a plain MonsterEntity, unlike the game, where each of these
     * types has a factory for its own mob class.
     */
    private static EntityType<MonsterEntity> monster(String name, float width, float height) {
        return Builder.func_220322_a((EntityType.IFactory<MonsterEntity>) MonsterEntity::new, EntityClassification.MONSTER)
                .func_220321_a(width, height).func_206830_a("minecraft:" + name);
    }

    public static Optional<EntityType<?>> func_220327_a(String key) {
        return Optional.ofNullable(BY_KEY.get(key.contains(":") ? key : "minecraft:" + key));
    }

    /**
     * A name can be set again here and also becomes a lookup key, unlike Forge, whose registry
     * entries throw when a name is set twice.
     */
    public EntityType<?> setRegistryName(ResourceLocation name) {
        this.registryName = name;
        BY_KEY.put(name.toString(), this);
        return this;
    }

    public ResourceLocation getRegistryName() {
        return this.registryName;
    }

    public T func_200721_a(World world) {
        return this.factory.create(this, world);
    }

    public EntitySize func_220333_h() {
        return this.size;
    }

    public boolean func_220338_c() {
        return this.immuneToFire;
    }

    public String func_210760_d() {
        String key = this.registryName != null ? this.registryName.toString() : this.id == null ? "unknown" : this.id;
        key = key.replace(':', '.');
        return "entity." + key;
    }

    @Override
    public String toString() {
        return "EntityType[" + this.id + "]";
    }

    @FunctionalInterface
    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    public static class Builder<T extends Entity> {
        // Players are not made by a factory; they come in through the server.
    public static final EntityType<PlayerEntity> field_200729_aH = Builder.func_220322_a(
            (EntityType.IFactory<PlayerEntity>) (type, world) -> null, EntityClassification.MISC)
            .func_220321_a(0.6F, 1.8F).func_206830_a("minecraft:player");

    private final IFactory<T> factory;
        private final EntityClassification classification;
        private EntitySize size = EntitySize.func_220314_b(0.6F, 1.8F);
        private boolean immuneToFire;

        private Builder(IFactory<T> factory, EntityClassification classification) {
            this.factory = factory;
            this.classification = classification;
        }

        public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) {
            return new Builder<>(factory, classification);
        }

        public Builder<T> func_220321_a(float width, float height) {
            this.size = EntitySize.func_220314_b(width, height);
            return this;
        }

        public Builder<T> func_220320_c() {
            this.immuneToFire = true;
            return this;
        }

        public EntityType<T> func_206830_a(String id) {
            return new EntityType<>(this.factory, this.classification, this.size, this.immuneToFire, id);
        }
    }
}
