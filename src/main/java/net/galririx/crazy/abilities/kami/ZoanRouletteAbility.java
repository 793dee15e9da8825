/*
 * Turns the user into a randomly chosen morph for a 600 tick hold. Candidates come from a pool
 * built once by reflection over morph holder classes, cached in a static volatile list that all
 * instances share. Each start of continuity rolls a new morph into selected, and getTransformation
 * returns that roll. If nothing is set, it rolls lazily or falls back to one fixed morph. Both end
 * events start the cooldown and clear selected, so the next use rolls again.
 */
package net.galririx.crazy.abilities.kami;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Supplier;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModMorphs;

public class ZoanRouletteAbility extends MorphAbility2 {

    private static final int HOLD_TIME_TICKS = 600;
    private static final int COOLDOWN_TICKS = 100;

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon",
            "zoan_roulette",
            ImmutablePair.of("Transforms the user into a random Zoan form for 60 seconds.", null),
            ImmutablePair.of("Always holds, always transforms. 80s cooldown after.", null)
    );

    public static final AbilityCore<ZoanRouletteAbility> INSTANCE = new AbilityCore.Builder<>(
            "Zoan Roulette",
            AbilityCategory.DEVIL_FRUITS,
            ZoanRouletteAbility::new
    )
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    ContinuousComponent.getTooltip(HOLD_TIME_TICKS),
                    CooldownComponent.getTooltip(800F, COOLDOWN_TICKS)
            )
            .build();

    // cache to avoid scanning every cast
    private static volatile List<MorphInfo> MORPH_POOL_CACHE = null;

    // roll once per cast
    private MorphInfo selected = null;

    public ZoanRouletteAbility(AbilityCore<ZoanRouletteAbility> core) {
        super(core);

        // The end event registered with 80 and the plain end event call handlers that do the same
        // work, so either ending starts the cooldown and clears the roll.
        super.continuousComponent.addStartEvent(this::startContinuityEvent)
                .addTickEvent(this::duringContinuityEvent)
                .addEndEvent(80, this::earlyEndContinuityEvent)
                .addEndEvent(this::endContinuityEvent);
    }

    @Override
    public float getContinuityHoldTime() {
        // 600 ticks is 60 seconds at 20 ticks per second, as the description states.
        return HOLD_TIME_TICKS;
    }

    @Override
    public MorphInfo getTransformation() {
        // The start event only rolls when the world's field_72995_K flag is false. Otherwise
        // selected can still be null here, and the roll happens on this first request instead.
        if (selected == null) {
            selected = rollMorphSafe();
        }
        // Reached only when the pool is empty; if the fallback's get also throws, null is
        // returned.
        if (selected == null) {
            // fallback morph when the pool is empty
            try {
                selected = ModMorphs.ALLOSAURUS_HEAVY.get();
            } catch (Throwable ignored) {
            }
        }
        return selected;
    }

    private void startContinuityEvent(LivingEntity user, IAbility ability) {
        if (user.field_70170_p.field_72995_K) return;
        // Rerolls on every start even if getTransformation already rolled, so each use gets a
        // fresh pick.
        selected = rollMorphSafe();
    }

    private void duringContinuityEvent(LivingEntity user, IAbility ability) {
        // nothing
    }

    private void earlyEndContinuityEvent(LivingEntity user, IAbility ability) {
        cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
        selected = null;
    }

    private void endContinuityEvent(LivingEntity user, IAbility ability) {
        cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
        selected = null;
    }

    private static MorphInfo rollMorphSafe() {
        List<MorphInfo> pool = getMorphPool();
        // An empty pool gives null, which lets getTransformation apply its fallback. Otherwise
        // every entry is equally likely: with 12 entries, nextInt(12) picks an index from 0 to 11.
        if (pool.isEmpty()) return null;
        return pool.get(ThreadLocalRandom.current().nextInt(pool.size()));
    }

    private static List<MorphInfo> getMorphPool() {
        // Double-checked locking. The volatile read lets later calls return without locking, and
        // the second check inside the lock stops two first callers from building the pool twice.
        // An empty list is cached too, so a pool that builds empty stays empty.
        List<MorphInfo> cached = MORPH_POOL_CACHE;
        if (cached != null) return cached;

        synchronized (ZoanRouletteAbility.class) {
            if (MORPH_POOL_CACHE != null) return MORPH_POOL_CACHE;
            MORPH_POOL_CACHE = ZoanMorphPool.build();
            return MORPH_POOL_CACHE;
        }
    }

    /**
     * Builds a pool of MorphInfo from:
     * 1) MMNM ModMorphs fields (static)
     * 2) Cart addon morph registries (static fields holding RegistryObject/Supplier)
     */
    private static final class ZoanMorphPool {

        private static final String MMNM_MORPHS_CLASS = "xyz.pixelatedw.mineminenomi.init.ModMorphs";

        // Candidate classes that may hold the cart addon's morphs
        private static final String[] CART_MORPH_CLASSES = new String[]{
                "net.mrmagicalcart.cartaddon.init.CartMorphs",
                "net.mrmagicalcart.cartaddon.init.ModMorphs",
                "net.mrmagicalcart.cartaddon.init.CartAddonMorphs",
                "net.mrmagicalcart.cartaddon.init.CartMorphsInit"
        };

        /**
         * ModMorphs fields are scanned first. The cartaddon candidates follow in array order, only
         * when a mod with that id is loaded. A candidate class that does not exist simply adds
         * nothing.
         */
        private static List<MorphInfo> build() {
            List<MorphInfo> raw = new ArrayList<>();

            collectFromClass(raw, MMNM_MORPHS_CLASS);

            // only scan cart addon if loaded
            if (ModList.get().isLoaded("cartaddon")) {
                for (String cn : CART_MORPH_CLASSES) {
                    collectFromClass(raw, cn);
                }
            }

            // dedupe + stable-ish by registry name
            LinkedHashMap<ResourceLocation, MorphInfo> dedup = new LinkedHashMap<>();
            int anon = 0;

            for (MorphInfo m : raw) {
                if (m == null) continue;

                ResourceLocation id = null;
                try { id = m.getRegistryName(); } catch (Throwable ignored) {}

                // Each unnamed morph gets its own counter id, so unnamed entries are never merged
                // with each other.
                if (id == null) {
                    // no registry name: use a synthetic id
                    id = new ResourceLocation("crimszsaddon", "anon_" + (anon++));
                }

                // putIfAbsent keeps the first morph seen for each registry name, so scan order
                // decides which duplicate wins. LinkedHashMap carries that first-seen order into
                // the returned list.
                dedup.putIfAbsent(id, m);
            }

            return new ArrayList<>(dedup.values());
        }

        private static void collectFromClass(List<MorphInfo> out, String className) {
            // The try wraps the whole loop, so a throw from Class.forName, setAccessible or get
            // ends the scan of this class and keeps only the morphs added before it.
            try {
                Class<?> c = Class.forName(className);

                for (Field f : c.getDeclaredFields()) {
                    // Only static fields are read, so f.get(null) needs no instance, and
                    // setAccessible lets private fields be read as well.
                    if (!Modifier.isStatic(f.getModifiers())) continue;
                    f.setAccessible(true);

                    Object v = f.get(null);
                    MorphInfo mi = extractMorph(v);
                    if (mi != null) out.add(mi);
                }
            } catch (Throwable ignored) {
                // missing class or inaccessible members -> just skip
            }
        }

        @SuppressWarnings({"rawtypes", "unchecked"})
        private static MorphInfo extractMorph(Object v) {
            try {
                if (v == null) return null;

                if (v instanceof MorphInfo) {
                    return (MorphInfo) v;
                }

                // RegistryObject is tested before Supplier so its isPresent check runs first; an
                // absent entry yields null instead of calling get.
                if (v instanceof RegistryObject) {
                    RegistryObject ro = (RegistryObject) v;
                    if (!ro.isPresent()) return null;
                    Object got = ro.get();
                    return (got instanceof MorphInfo) ? (MorphInfo) got : null;
                }

                if (v instanceof Supplier) {
                    Object got = ((Supplier) v).get();
                    return (got instanceof MorphInfo) ? (MorphInfo) got : null;
                }

                // Any other field type, and any throw while resolving, yields null, so unrelated
                // static fields in a scanned class are skipped.
                return null;
            } catch (Throwable ignored) {
                return null;
            }
        }
    }
}
