/*
 * Grants a timed immunity to Devil Fruit ability damage. While the passive runs on the server, it
 * writes an expiry tick into the entity's persistent data. A static Forge LivingHurtEvent handler
 * zeroes and cancels a hurt event when that stamp has not passed and the damage source is judged
 * to come from a Devil Fruit ability. The check looks first at the source's class name, then at
 * the class name of the direct source entity, then at whether an attacker exists. In each branch
 * it reads the ability category by reflection. The stamp is the only state the passive and the
 * handler share, so immunity lapses GRACE_TICKS after the passive stops running.
 */
package net.galririx.crazy.abilities.kami;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class DevilFruitImmunityPassive extends PassiveAbility2
{
    /**
     * Registered for display only; the handler never reads it.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crimszsaddon",
            "devil_fruit_immunity",
            new Pair[] {
                    ImmutablePair.of("Negates all damage from Devil Fruit abilities.", null),
                    ImmutablePair.of("Works against Mine Mine no Mi and CartAddon Devil Fruit attacks.", null)
            }
    );

    public static final AbilityCore<DevilFruitImmunityPassive> INSTANCE =
            new AbilityCore.Builder(
                    "Devil Fruit Immunity",
                    AbilityCategory.DEVIL_FRUITS,
                    AbilityType.PASSIVE,
                    DevilFruitImmunityPassive::new)
                    .addDescriptionLine(DESCRIPTION)
                    .build();

    /**
     * Both the writer in duringPassive and the reader in onLivingHurt must use this same key.
     */
    private static final String NBT_UNTIL_TICK = "crimszsaddon_df_immune_until";
    /**
     * For example, a stamp written at tick 1000 holds 1010, so the entity stays immune through
     * tick 1010 but not at tick 1011.
     */
    private static final int GRACE_TICKS = 10; // refreshed every tick while passive runs

    public DevilFruitImmunityPassive(AbilityCore<DevilFruitImmunityPassive> core)
    {
        super(core);
        // Called while the passive is active
        super.addDuringPassiveEvent(this::duringPassive);
    }

    /**
     * Stores the tick counter plus GRACE_TICKS, cast to int because the key holds an int.
     */
    private void duringPassive(LivingEntity user)
    {
        if (user.field_70170_p.field_72995_K) return;

        // Keep immunity alive while the ability is active
        user.getPersistentData().func_74768_a(NBT_UNTIL_TICK, (int) (user.field_70170_p.func_82737_E() + GRACE_TICKS));
    }

    /**
     * Static handlers for Forge's event bus under the modid crazyfruits. They work for any entity
     * carrying the stamp, with no reference to a passive instance.
     */
    @Mod.EventBusSubscriber(modid = "crazyfruits")
    public static class DFImmunityEvents
    {
        @SubscribeEvent
        public static void onLivingHurt(LivingHurtEvent event)
        {
            LivingEntity victim = event.getEntityLiving();
            if (victim == null) return;

            // Hurt events on the client side pass through untouched.
            if (victim.field_70170_p.field_72995_K) return;

            int until = victim.getPersistentData().func_74762_e(NBT_UNTIL_TICK);
            // Immune while the stored tick is at or after the current one; an entity the passive
            // never ran on has no stamp at all.
            if (!victim.getPersistentData().func_74764_b(NBT_UNTIL_TICK) || until < victim.field_70170_p.func_82737_E()) return; // immunity expired

            DamageSource src = event.getSource();
            if (src == null) return;

            // Sets the amount to zero and also cancels, so the damage is blocked either way the
            // event is consumed.
            if (isDevilFruitAbilityDamage(src))
            {
                event.setAmount(0);
                event.setCanceled(true);
            }
        }

        /**
         * Returns true in three cases. A class name with an ability-damage substring is blocked
         * unless the category resolves to something other than DEVIL_FRUITS. A direct entity from
         * a matching package is handled the same way. Any other source with an attacker is blocked
         * only when the category resolves to DEVIL_FRUITS. The first branch returns without trying
         * the others.
         */
        private static boolean isDevilFruitAbilityDamage(DamageSource src)
        {
            // Ability damage sources are recognised by their class name
            String srcClass = src.getClass().getName().toLowerCase();
            // Lowercasing makes the match case-insensitive, so a class named with
            // AbilityDamageSource matches abilitydamagesource.
            if (srcClass.contains("abilitydamagesource") || srcClass.contains("ability_damage"))
            {
                // Block unless the category is known to be something other than Devil Fruits
                Boolean isDF = tryCheckAbilityCategoryDevilFruits(src);
                return isDF == null || isDF;
            }

            // Otherwise detect by the class of the direct source entity
            Entity direct = src.func_76364_f(); // damage source entity
            if (direct != null)
            {
                String directClass = direct.getClass().getName().toLowerCase();
                // The galririx substring also matches this mod's own package, so entities from
                // this mod count as well.
                boolean fromMmnmOrCart =
                        directClass.contains("mineminenomi")
                                || directClass.contains("galririx")
                                || directClass.contains("cartaddon")
                                || directClass.contains("mrmagi")
                                || directClass.contains("mrmagicalcart");

                if (fromMmnmOrCart)
                {
                    Boolean isDF = tryCheckAbilityCategoryDevilFruits(src);
                    return isDF != null ? isDF : true; // we treat unknown as true for fruit-like entities
                }
            }

            // With an attacker, block only when the category is known
            Entity attacker = src.func_76346_g();
            // With an attacker, an unresolved category falls through to false rather than
            // blocking.
            if (attacker != null)
            {
                Boolean isDF = tryCheckAbilityCategoryDevilFruits(src);
                if (isDF != null) return isDF;
            }

            // Anything unmatched lets the damage through.
            return false;
        }

        /**
         * Tri-state: TRUE or FALSE when a category object is found, and null when any stage finds
         * nothing or throws.
         */
        private static Boolean tryCheckAbilityCategoryDevilFruits(DamageSource src)
        {
            // Ability reference approach: find an ability object from the source, then read its category/core.
            try
            {
                // Tries each name in order, and the first non-null result wins.
                Object abilityObj = tryInvoke(src, "getAbility");
                if (abilityObj == null) abilityObj = tryInvoke(src, "getSourceAbility");
                if (abilityObj == null) abilityObj = tryGetField(src, "ability");
                if (abilityObj == null) abilityObj = tryGetField(src, "sourceAbility");

                if (abilityObj == null) return null;

                Object coreObj = tryInvoke(abilityObj, "getCore");
                if (coreObj == null) coreObj = tryGetField(abilityObj, "core");
                // If the ability object yields no core, the damage source itself is tried for one.
                if (coreObj == null) coreObj = tryInvoke(src, "getAbilityCore");
                if (coreObj == null) coreObj = tryGetField(src, "core");

                if (coreObj == null) return null;

                Object catObj = tryInvoke(coreObj, "getCategory");
                if (catObj == null) catObj = tryInvoke(coreObj, "getAbilityCategory");
                if (catObj == null) catObj = tryGetField(coreObj, "category");
                if (catObj == null) catObj = tryGetField(coreObj, "abilityCategory");

                if (catObj == null) return null;

                // Compares the string form of the category object, ignoring case, so a category
                // whose string is DEVIL_FRUITS matches.
                String catName = String.valueOf(catObj);
                return "DEVIL_FRUITS".equalsIgnoreCase(catName);
            }
            catch (Throwable ignored)
            {
                return null;
            }
        }

        /**
         * getMethod finds only public no-argument methods, including inherited ones. A method that
         * is missing, throws or returns null all give null.
         */
        private static Object tryInvoke(Object target, String methodName)
        {
            try
            {
                Method m = target.getClass().getMethod(methodName);
                m.setAccessible(true);
                return m.invoke(target);
            }
            catch (Throwable ignored)
            {
                return null;
            }
        }

        /**
         * getDeclaredField searches only the exact runtime class, so a field declared in a
         * superclass yields null.
         */
        private static Object tryGetField(Object target, String fieldName)
        {
            try
            {
                Field f = target.getClass().getDeclaredField(fieldName);
                f.setAccessible(true);
                return f.get(target);
            }
            catch (Throwable ignored)
            {
                return null;
            }
        }
    }
}
