/*
 * Turns explosion hits on an entity with Energy Core in a passive slot into energy: the entity
 * gains energy and, on the server, takes no damage and is briefly dazed instead.
 */
package net.galririx.crazy.energy;

import net.galririx.crazy.abilities.eneru.EnergyCore;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Handles energy gain hooks.
 */
@Mod.EventBusSubscriber(modid = "crazyfruits")
public class EnergyEvents {

    // +50 energy from explosion damage while Energy Core is equipped (passive-slot gated); the damage is cancelled
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Only explosion damage sources go further.
        if (!event.getSource().func_94541_c())
            return;

        LivingEntity entity = event.getEntityLiving();

        IAbilityData data = AbilityDataCapability.get(entity);
        if (data == null)
            return;

        // Passive slot check
        if (data.getPassiveAbility(EnergyCore.INSTANCE) == null)
            return;

        // Energy is added before the side check and even when the store is full, in which case the
        // damage is still cancelled.
        EnergyHelper.addEnergy(entity, 50);

        if (!entity.field_70170_p.field_72995_K) {
            event.setCanceled(true);
            event.setAmount(0);
            // Immediately apply Dizzy
            Effect dizzy = ModEffects.DIZZY.get();
            // Dizzy lasts 20 ticks, one second, at amplifier 0.
            entity.func_195064_c(new EffectInstance(dizzy, 20, 0, false, true));
        }
    }
}
