/*
 * Answers, for a given living entity, whether one specific haki ability is currently running. Each
 * of the eight static checks follows the same path: it reads the entity's ability data through
 * AbilityDataCapability, looks up the equipped instance of one ability class by that class's
 * INSTANCE key, and returns true only when the lookup found something and its isContinuous()
 * reports it active. The class keeps no state, so the checks can be called in any order, alone or
 * together.
 */
package net.galririx.crazy.api.enums;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiEmissionAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiFullBodyHardeningAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiHardeningAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiInternalDestructionAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.HaoshokuHakiAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.HaoshokuHakiInfusionAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.KenbunshokuHakiAuraAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.KenbunshokuHakiFutureSightAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

public class HakiUsedChecker {

    /**
     * Hardening check. An ability that is not equipped comes back as null and yields false, the
     * same answer as one that is equipped but not continuous.
     */
    public static boolean hasBusoOn(LivingEntity entity) {
        IAbilityData props = AbilityDataCapability.get(entity);

        // The lookup result is cast to the concrete ability class so isContinuous can be called on
        // it. The INSTANCE key and the cast class must name the same ability for the cast to hold.
        BusoshokuHakiHardeningAbility haki = (BusoshokuHakiHardeningAbility)props.getEquippedAbility(BusoshokuHakiHardeningAbility.INSTANCE);
        if(haki != null && haki.isContinuous()) {
            return true;
        }   else {
            return false;
        }
    }

    /**
     * Full-body hardening version of the same test, with the same null and continuous rules as
     * hasBusoOn.
     */
    public static boolean hasFullbodyOn(LivingEntity entity) {
        IAbilityData props = AbilityDataCapability.get(entity);

        BusoshokuHakiFullBodyHardeningAbility haki = (BusoshokuHakiFullBodyHardeningAbility)props.getEquippedAbility(BusoshokuHakiFullBodyHardeningAbility.INSTANCE);
        if(haki != null && haki.isContinuous()) {
            return true;
        }   else {
            return false;
        }
    }

    /**
     * Emission version of the same test.
     */
    public static boolean hasEmissionOn(LivingEntity entity) {
        IAbilityData props = AbilityDataCapability.get(entity);

        BusoshokuHakiEmissionAbility haki = (BusoshokuHakiEmissionAbility)props.getEquippedAbility(BusoshokuHakiEmissionAbility.INSTANCE);
        if(haki != null && haki.isContinuous()) {
            return true;
        }   else {
            return false;
        }
    }

    /**
     * Internal destruction version of the same test.
     */
    public static boolean hasInternalOn(LivingEntity entity) {
        IAbilityData props = AbilityDataCapability.get(entity);

        BusoshokuHakiInternalDestructionAbility haki = (BusoshokuHakiInternalDestructionAbility)props.getEquippedAbility(BusoshokuHakiInternalDestructionAbility.INSTANCE);
        if(haki != null && haki.isContinuous()) {
            return true;
        }   else {
            return false;
        }
    }

    /**
     * Haoshoku version, looked up through HaoshokuHakiAbility.INSTANCE.
     */
    public static boolean hasHasoOn(LivingEntity entity) {
        IAbilityData props = AbilityDataCapability.get(entity);

        HaoshokuHakiAbility haki = (HaoshokuHakiAbility)props.getEquippedAbility(HaoshokuHakiAbility.INSTANCE);
        if(haki != null && haki.isContinuous()) {
            return true;
        }   else {
            return false;
        }
    }

    /**
     * Haoshoku infusion version, a separate ability from the plain Haoshoku check, so one can be
     * on while the other is off.
     */
    public static boolean hasHasoInfusionOn(LivingEntity entity) {
        IAbilityData props = AbilityDataCapability.get(entity);

        HaoshokuHakiInfusionAbility haki = (HaoshokuHakiInfusionAbility)props.getEquippedAbility(HaoshokuHakiInfusionAbility.INSTANCE);
        if(haki != null && haki.isContinuous()) {
            return true;
        }   else {
            return false;
        }
    }

    /**
     * Kenbunshoku aura version. The braces are omitted, but the logic matches the other checks.
     */
    public static boolean hasAuraOn(LivingEntity entity)
    {
        IAbilityData props = AbilityDataCapability.get(entity);

        KenbunshokuHakiAuraAbility haki = (KenbunshokuHakiAuraAbility) props.getEquippedAbility(KenbunshokuHakiAuraAbility.INSTANCE);
        if(haki!=  null && haki.isContinuous())
            return true;
        else
            return false;
    }

    /**
     * Future sight version, kept apart from the aura check so that each Kenbunshoku ability is
     * tested on its own.
     */
    public static boolean hasFutureOn(LivingEntity entity)
    {
        IAbilityData props = AbilityDataCapability.get(entity);

        KenbunshokuHakiFutureSightAbility haki = (KenbunshokuHakiFutureSightAbility) props.getEquippedAbility(KenbunshokuHakiFutureSightAbility.INSTANCE);
        if(haki!=  null && haki.isContinuous())
            return true;
        else
            return false;
    }
}
