/*
 * Passive ability that, while the user is in the morph bound by requireMorphComponent, keeps the
 * user invisible during night as long as no other player is close. The constructor registers
 * onTick as the during-passive handler. onTick skips work when the world's field_72995_K flag is
 * set or during day. Otherwise it searches for players in a box around the user and refreshes a
 * brief effect only when none is found.
 */
package net.galririx.crazy.abilities.gashadokuro;

import java.util.List;
import java.util.stream.Collectors;

import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class NightWalking extends PassiveAbility2 {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crimszsaddon",
            "night_walking",
            (Pair<String, Object>[]) new Pair[]{ImmutablePair.of("At night, the user becomes invisible as long as no other player is within 20 blocks.", null)}
    );

    public NightWalking(AbilityCore<NightWalking> core) {
        super(core);
        addComponents(requireMorphComponent);
        addDuringPassiveEvent(this::onTick);
    }

    private void onTick(LivingEntity user) {
        if (user.field_70170_p.field_72995_K) return;
        // Only function at night
        if (user.field_70170_p.func_72935_r()) return;

        // Check for other players within radius (exclude self)
        List<PlayerEntity> nearbyPlayers = user.field_70170_p.func_217357_a(PlayerEntity.class, user.func_174813_aQ().func_186662_g(REVEAL_RADIUS))
                .stream().filter(p -> p != user).collect(Collectors.toList());
        // Only PlayerEntity instances count, so mobs never reveal the user. The user is filtered
        // out because a player user lies inside its own search box. The area is a box grown from
        // the user's bounds, so its corners reach past 20 blocks in straight-line distance.
        boolean hasNearbyPlayer = !nearbyPlayers.isEmpty();

        // The effect lasts only 10 ticks and is reapplied on each call while hidden, so it fades
        // within 10 ticks once day comes or a player approaches. Particles are hidden but the icon
        // is shown.
        if (!hasNearbyPlayer) {
            // Apply invisibility while hidden
            user.func_195064_c(new EffectInstance(Effects.field_76441_p, 10, 0, false, false, true));
        }
    }

    /**
     * This field is assigned before the constructor body runs, so addComponents gets a non-null
     * component.
     */
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CrazyMorphs.SKELETON.get());

    public static final AbilityCore<NightWalking> INSTANCE = new AbilityCore.Builder<>(
            "Night Walking",
            AbilityCategory.DEVIL_FRUITS,
            AbilityType.PASSIVE,
            NightWalking::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
            .build();

    /**
     * A compile-time constant, so onTick reads it even though it is declared last.
     */
    private static final double REVEAL_RADIUS = 20.0D;
}
