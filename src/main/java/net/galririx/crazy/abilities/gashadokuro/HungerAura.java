/*
 * Passive ability that, while the user is in the morph bound by requireMorphComponent, keeps a
 * short status effect on every other living entity around the user. The constructor registers
 * onTick as the during-passive handler. onTick returns early when the world's field_72995_K flag
 * is set, and otherwise does work only on every twentieth tick of the user. On those ticks it asks
 * WyHelper for nearby LivingEntity instances and reapplies the effect to each one.
 */
package net.galririx.crazy.abilities.gashadokuro;

import java.util.List;

import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class HungerAura extends PassiveAbility2 {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crimszsaddon",
            "hunger_aura",
            (Pair<String, Object>[]) new Pair[]{ImmutablePair.of("The user exudes a cursed aura that inflicts Hunger on all living beings within 30 blocks.", null)}
    );

    public HungerAura(AbilityCore<HungerAura> core) {
        super(core);
        addComponents(requireMorphComponent);
        addDuringPassiveEvent(this::onTick);
    }

    private void onTick(LivingEntity user) {
        World world = user.field_70170_p;
        if (world.field_72995_K) return;
        // Only ticks whose counter is a multiple of 20 get past this check, so one call in twenty
        // does work. Because each effect lasts 60 ticks, a target is refreshed about three times
        // before it would run out. The effect therefore holds while the target stays in range and
        // ends up to 60 ticks after it leaves.
        if (user.field_70173_aa % APPLY_INTERVAL_TICKS != 0) return;

        // Debuff all nearby living entities (except the user)
        List<LivingEntity> nearby = WyHelper.getNearbyEntities(
                user.func_213303_ch(),
                world,
                AURA_RADIUS,
                e -> e instanceof LivingEntity && e != user,
                LivingEntity.class
        );
        for (LivingEntity target : nearby) {
            // The arguments after the effect are a duration of 60 ticks, amplifier 0 (level I),
            // not ambient, particles shown and icon shown.
            target.func_195064_c(new EffectInstance(Effects.field_76438_s, HUNGER_DURATION_TICKS, HUNGER_AMPLIFIER, false, true, true));
        }
    }

    /**
     * This field is initialized after super(core) returns and before the constructor body runs, so
     * it is already set when addComponents receives it.
     */
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CrazyMorphs.SKELETON.get());

    public static final AbilityCore<HungerAura> INSTANCE = new AbilityCore.Builder<>(
            "Hunger Aura",
            AbilityCategory.DEVIL_FRUITS,
            AbilityType.PASSIVE,
            HungerAura::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
            .build();

    /**
     * These primitive constants are inlined at compile time, so onTick reads their values no
     * matter where they sit in the class.
     */
    private static final float AURA_RADIUS = 30.0F;
    private static final int APPLY_INTERVAL_TICKS = 20;
    private static final int HUNGER_DURATION_TICKS = 60;
    private static final int HUNGER_AMPLIFIER = 0;
}
