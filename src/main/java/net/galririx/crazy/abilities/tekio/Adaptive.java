/*
 * Passive ability that cuts the damage a player takes from kinds of attack the player has been hit
 * by many times. Each hit reaches onDamageTaken through the damage-taken component. There,
 * getAttackIdentity turns the damage source into a string key and a display name, and
 * getOrCreateEntry finds or creates an AdaptationEntry with a hit target derived from that key.
 * The hit count then advances, and the entry's progress decides a dodge chance or a damage
 * reduction. The adaptations map is the shared state: save and load write it to NBT and rebuild
 * it, and sync sends the ability in a packet to the player after each processed hit.
 */
package net.galririx.crazy.abilities.tekio;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.packets.server.ability.SSyncAbilityPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class Adaptive extends PassiveAbility2
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("samplemod", "adaptive", new Pair[] {ImmutablePair.of("The user slowly adapts to damage types after being hit by them enough times. Fully adapted attacks deal far less damage and may be dodged.", null)});
    public static final AbilityCore<Adaptive> INSTANCE = new AbilityCore.Builder<Adaptive>("Adaptive", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, Adaptive::new)
            .addDescriptionLine(DESCRIPTION).build();

    /**
     * Inclusive bounds of the per-key hit target chosen by getRequiredHitsForKey; the
     * AdaptationEntry constructor clamps to the same 50..200 range.
     */
    private static final int MIN_HITS_TO_ADAPT = 50;

    private static final int MAX_HITS_TO_ADAPT = 200;

    private static final float MAX_DAMAGE_REDUCTION = 0.75F;

    private static final float MAX_DODGE_CHANCE = 0.20F;

    /**
     * Hits below this damage still get dodged or reduced but do not count toward adaptation.
     */
    private static final float MIN_DAMAGE_TO_LEARN = 0.50F;

    /**
     * Hooks onDamageTaken into damage events; the constructor registers it through addComponents.
     */
    private final DamageTakenComponent damageTakenComponent = (new DamageTakenComponent(this)).addOnDamageEvent(this::onDamageTaken);

    /**
     * Per-attack-kind progress keyed by the string from getAttackIdentity; entries are created on
     * first hit and only load clears them.
     */
    private final Map<String, AdaptationEntry> adaptations = new HashMap<>();

    public Adaptive(AbilityCore<Adaptive> core) {
        super(core);
        this.addComponents(new AbilityComponent<?>[] {(AbilityComponent<?>)this.damageTakenComponent});
    }

    /**
     * Returns the damage unchanged for non-players, when entity.field_70170_p.field_72995_K is
     * true, for a null source or for non-positive damage; otherwise it counts the hit, then either
     * dodges by returning 0 or scales the damage by the entry's reduction.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource source, float damage) {
        if (!(entity instanceof net.minecraft.entity.player.PlayerEntity)) {
            return damage;
        }
        if (entity.field_70170_p.field_72995_K) {
            return damage;
        }
        if (source == null) {
            return damage;
        }
        if (damage <= 0.0F) {
            return damage;
        }

        PlayerEntity player = (PlayerEntity)entity;
        AttackIdentity identity = getAttackIdentity(source);
        if (identity == null || identity.key == null || identity.key.isEmpty()) {
            return damage;
        }

        AdaptationEntry entry = getOrCreateEntry(identity);

        /*
            Learn from significant hits only.
         */
        if (damage >= MIN_DAMAGE_TO_LEARN && entry.hits < entry.requiredHits) {
            // Counting happens before the dodge and the reduction are computed, so the hit that
            // completes the target already gets the full effect; counts stop at requiredHits.
            entry.hits++;

            // The completing hit gets the Adapted message even when it is also a multiple of 25;
            // other progress messages appear every 25 counted hits, e.g. at 25, 50, 75, 100 and
            // 125 of a 144-hit target.
            if (entry.hits == entry.requiredHits) {
                player.func_146105_b(new StringTextComponent("Adapted to " + entry.displayName + "."), true);
            } else if (entry.hits % 25 == 0) {
                player.func_146105_b(new StringTextComponent("Adapting to " + entry.displayName + ": " + entry.hits + "/" + entry.requiredHits), true);
            }
        }

        float progress = entry.getProgress();
        float dodgeChance = entry.getDodgeChance();

        // The dodge roll comes first; a successful dodge syncs, returns 0 and skips the reduction
        // path.
        if (dodgeChance > 0.0F && player.func_70681_au().nextFloat() < dodgeChance) {
            player.func_146105_b(new StringTextComponent("Adapted dodge: " + entry.displayName), true);
            sync(player);
            return 0.0F;
        }

        float reduction = entry.getReduction();
        // Example: progress 0.5 gives reduction 0.375, so 8 damage becomes 8 * 0.625 = 5.
        float newDamage = damage * (1.0F - reduction);

        // The resistance message shows only from half progress on and only when
        // player.field_70173_aa is a multiple of 20, which limits how often it repeats.
        if (progress >= 0.50F && player.field_70173_aa % 20 == 0) {
            int percent = Math.round(reduction * 100.0F);
            player.func_146105_b(new StringTextComponent("Adaptive resistance: " + percent + "% vs " + entry.displayName), true);
        }

        sync(player);
        return Math.max(0.0F, newDamage);
    }

    /**
     * The first hit of a new kind stores an entry with zero hits and a target computed from the
     * key, so the same key always gets the same target.
     */
    private AdaptationEntry getOrCreateEntry(AttackIdentity identity) {
        AdaptationEntry entry = this.adaptations.get(identity.key);
        if (entry != null) {
            return entry;
        }

        int requiredHits = getRequiredHitsForKey(identity.key);
        entry = new AdaptationEntry(identity.key, identity.displayName, requiredHits);
        this.adaptations.put(identity.key, entry);
        return entry;
    }

    /**
     * Maps the key's hash onto 50..200: spread is 151, so value % 151 lies in 0..150. Example: a
     * hash with absolute value 1000 gives 1000 % 151 = 94 and a target of 144.
     */
    private static int getRequiredHitsForKey(String key) {
        int spread = MAX_HITS_TO_ADAPT - MIN_HITS_TO_ADAPT + 1;
        int value = Math.abs(key.hashCode());
        return MIN_HITS_TO_ADAPT + value % spread;
    }

    /**
     * Builds the key from the message id, any reflected ability name, the direct entity's id, the
     * owner's id when it is a different object, and tags for projectile, explosion, fire, magic,
     * fall and armor bypass; two hits share an entry only if every part matches. The display name
     * prefers the ability name, otherwise uses the prettified message id or direct entity name,
     * and becomes Fall Damage for falls.
     */
    private static AttackIdentity getAttackIdentity(DamageSource source) {
        StringBuilder key = new StringBuilder();
        StringBuilder display = new StringBuilder();

        String msgId = safe(source.func_76355_l());
        key.append("msg=").append(msgId);
        display.append(pretty(msgId));

        String abilityName = findAbilityName(source);
        if (abilityName != null && !abilityName.isEmpty()) {
            key.append("|ability=").append(abilityName);
            display = new StringBuilder(abilityName);
        }

        Entity direct = source.func_76364_f();
        Entity owner = source.func_76346_g();

        if (direct != null) {
            String directId = getEntityId(direct);
            key.append("|direct=").append(directId);

            if (display.length() <= 0 || "generic".equals(msgId)) {
                display.append(pretty(direct.func_200200_C_().getString()));
            }
        }

        if (owner != null && owner != direct) {
            String ownerId = getEntityId(owner);
            key.append("|owner=").append(ownerId);
        }

        if (source.func_76352_a()) {
            key.append("|projectile");
            display.append(" Projectile");
        }

        if (source.func_94541_c()) {
            key.append("|explosion");
        }

        if (source.func_76347_k()) {
            key.append("|fire");
        }

        if (source.func_82725_o()) {
            key.append("|magic");
        }

        if (source == DamageSource.field_76379_h || "fall".equals(msgId)) {
            key.append("|fall");
            display = new StringBuilder("Fall Damage");
        }

        if (source.func_76363_c()) {
            key.append("|bypass_armor");
        }

        // A display that is empty after trimming becomes Unknown Damage.
        String finalDisplay = display.toString().trim();
        if (finalDisplay.isEmpty()) {
            finalDisplay = "Unknown Damage";
        }

        return new AttackIdentity(key.toString(), finalDisplay);
    }

    // Probes possible ability accessors by reflection, since the concrete source type is unknown.
    private static String findAbilityName(DamageSource source) {
        String[] methodNames = new String[] {
                "getAbility",
                "getAbilityCore",
                "getCore",
                "getSourceAbility",
                "getAbilitySource"
        };

        // Accessors are tried in order, and the first one that exists, returns non-null and yields
        // a non-blank name wins; getMethod sees only public methods, and any exception, including
        // a missing method, moves on to the next name.
        for (String methodName : methodNames) {
            try {
                Method method = source.getClass().getMethod(methodName, new Class[0]);
                Object result = method.invoke(source, new Object[0]);
                if (result == null) {
                    continue;
                }

                String name = extractName(result);
                if (name != null && !name.trim().isEmpty()) {
                    return name.trim();
                }
            } catch (Throwable ignored) {
            }
        }

        return null;
    }

    /**
     * Returns the first non-null getter result, prettified, even if that prettifies to empty;
     * findAbilityName then rejects it and tries its next accessor. With no usable getter it falls
     * back to the object's toString.
     */
    private static String extractName(Object object) {
        if (object == null) {
            return null;
        }

        String[] methodNames = new String[] {
                "getDisplayName",
                "getName",
                "getUnlocalizedName",
                "getRegistryName"
        };

        for (String methodName : methodNames) {
            try {
                Method method = object.getClass().getMethod(methodName, new Class[0]);
                Object result = method.invoke(object, new Object[0]);
                if (result == null) {
                    continue;
                }
                return pretty(result.toString());
            } catch (Throwable ignored) {
            }
        }

        return pretty(object.toString());
    }

    /**
     * Prefers the entity type's registry key; if the lookup throws or yields no key, the class
     * name keeps the key part non-empty.
     */
    private static String getEntityId(Entity entity) {
        try {
            ResourceLocation id = ForgeRegistries.ENTITIES.getKey(entity.func_200600_R());
            if (id != null) {
                return id.toString();
            }
        } catch (Throwable ignored) {
        }

        return entity.getClass().getName();
    }

    /**
     * Lookups take the full key as built by getAttackIdentity; unknown keys report 0 hits.
     */
    public int getHitsFor(String key) {
        AdaptationEntry entry = this.adaptations.get(key);
        return entry == null ? 0 : entry.hits;
    }

    /**
     * Unknown keys report 0 progress.
     */
    public float getProgressFor(String key) {
        AdaptationEntry entry = this.adaptations.get(key);
        return entry == null ? 0.0F : entry.getProgress();
    }

    /**
     * Returns the map's live key view, so it reflects later adaptations, and removing from it
     * removes entries from the map.
     */
    public Collection<String> getAdaptedKeys() {
        return this.adaptations.keySet();
    }

    private void sync(PlayerEntity player) {
        WyNetwork.sendTo(new SSyncAbilityPacket(player.func_145782_y(), this), player);
    }

    /**
     * Writes each entry as entry_0, entry_1 and so on in HashMap iteration order under
     * adaptations, and stores the count that load uses as its loop bound.
     */
    public CompoundNBT save(CompoundNBT nbt) {
        CompoundNBT map = new CompoundNBT();
        int index = 0;

        for (AdaptationEntry entry : this.adaptations.values()) {
            CompoundNBT tag = new CompoundNBT();
            tag.func_74778_a("key", entry.key);
            tag.func_74778_a("displayName", entry.displayName);
            tag.func_74768_a("hits", entry.hits);
            tag.func_74768_a("requiredHits", entry.requiredHits);
            map.func_218657_a("entry_" + index, tag);
            index++;
        }

        nbt.func_218657_a("adaptations", map);
        nbt.func_74768_a("adaptationCount", index);
        return nbt;
    }

    /**
     * Clears first, so a tag without adaptations leaves no entries; missing entry tags and empty
     * keys are skipped.
     */
    public void load(CompoundNBT nbt) {
        this.adaptations.clear();

        if (!nbt.func_74764_b("adaptations")) {
            return;
        }

        CompoundNBT map = nbt.func_74775_l("adaptations");
        int count = nbt.func_74762_e("adaptationCount");

        for (int i = 0; i < count; i++) {
            String entryKey = "entry_" + i;
            if (!map.func_74764_b(entryKey)) {
                continue;
            }

            CompoundNBT tag = map.func_74775_l(entryKey);

            String key = tag.func_74779_i("key");
            String displayName = tag.func_74779_i("displayName");
            int hits = tag.func_74762_e("hits");
            int requiredHits = tag.func_74762_e("requiredHits");

            if (key == null || key.isEmpty()) {
                continue;
            }

            AdaptationEntry entry = new AdaptationEntry(key, displayName, requiredHits);
            // The constructor has already clamped requiredHits to 50..200, and hits is clamped to
            // 0..requiredHits, so a loaded count never exceeds its target.
            entry.hits = MathHelper.func_76125_a(hits, 0, entry.requiredHits);
            this.adaptations.put(key, entry);
        }
    }

    private static String safe(String text) {
        return text == null ? "unknown" : text;
    }

    /**
     * Strips known prefixes, turns underscores and dots into spaces, collapses repeated spaces and
     * capitalises each word. Example: death.attack.big_fireball becomes big fireball, then Big
     * Fireball. Null or blank input gives an empty string.
     */
    private static String pretty(String text) {
        if (text == null || text.trim().isEmpty()) {
            return "";
        }

        String s = text.trim();
        s = s.replace("death.attack.", "");
        s = s.replace("ability.", "");
        s = s.replace("samplemod.", "");
        s = s.replace("mineminenomi.", "");
        s = s.replace("cartaddon.", "");
        s = s.replace("_", " ");
        s = s.replace(".", " ");

        while (s.contains("  ")) {
            s = s.replace("  ", " ");
        }

        String[] split = s.split(" ");
        StringBuilder out = new StringBuilder();

        for (String part : split) {
            if (part.isEmpty()) {
                continue;
            }

            out.append(Character.toUpperCase(part.charAt(0)));
            if (part.length() > 1) {
                out.append(part.substring(1));
            }
            out.append(" ");
        }

        return out.toString().trim();
    }

    private static class AttackIdentity {
        final String key;
        final String displayName;

        AttackIdentity(String key, String displayName) {
            this.key = key;
            this.displayName = displayName;
        }
    }

    /**
     * Mutable per-key progress; onDamageTaken raises hits one at a time and load sets it directly.
     */
    private static class AdaptationEntry {
        String key;
        String displayName;
        int hits;
        int requiredHits;

        AdaptationEntry(String key, String displayName, int requiredHits) {
            this.key = key;
            this.displayName = displayName;
            this.requiredHits = MathHelper.func_76125_a(requiredHits, 50, 200);
            this.hits = 0;
        }

        /**
         * Example: 100 of 200 hits gives 0.5; the clamp keeps the result within 0..1.
         */
        float getProgress() {
            if (this.requiredHits <= 0) {
                return 1.0F;
            }
            return MathHelper.func_76131_a((float)this.hits / (float)this.requiredHits, 0.0F, 1.0F);
        }

        boolean isMastered() {
            return this.hits >= this.requiredHits;
        }

        /**
         * Reduction grows linearly with progress, reaching 0.75 at full progress.
         */
        float getReduction() {
            return 0.75F * getProgress();
        }

        /**
         * There is no dodge below 0.85 progress; from 0.85 to 1 the chance rises linearly to 0.20.
         * Example: progress 0.925 gives (0.075 / 0.15) * 0.20 = 0.10.
         */
        float getDodgeChance() {
            float progress = getProgress();
            if (progress < 0.85F) {
                return 0.0F;
            }

            float dodgeProgress = (progress - 0.85F) / 0.15F;
            return MathHelper.func_76131_a(dodgeProgress, 0.0F, 1.0F) * 0.20F;
        }
    }
}
