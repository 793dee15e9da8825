/*
 * Defines a devil-fruit ability that blesses the food a player holds by setting a boolean flag on
 * that stack's NBT. BlessedFoodEvents later reads the flag to grant effects when the stack is
 * eaten. INSTANCE builds the ability from its description and cooldown tooltip. The constructor
 * attaches the animation component and the use handler. A use that fails because the user is not a
 * player or holds no food gets a 3-second cooldown, and a successful use gets the full 15 seconds.
 */
package net.galririx.crazy.abilities.aji;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class BlessedBite extends Ability {

    /**
     * NBT key marking blessed food.
     */
    public static final String TAG_BLESSED = "mmna:BlessedGappleEffects";

    /**
     * The value is in seconds and is multiplied by 20 to give ticks, so 15 becomes 300 ticks for
     * both the tooltip and the cooldown.
     */
    private static final float COOLDOWN_SEC = 15f;

    /**
     * Two tooltip lines are registered under the "exampleaddon" namespace with the key
     * "blessed_bite". The second element of each pair is null.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "exampleaddon",
            "blessed_bite",
            ImmutablePair.of("Bless the food in your hand.", null),
            ImmutablePair.of("Whoever eats it gains Enchanted Golden Apple effects.", null)
    );

    /**
     * The single core that creates this ability and shows its description. It passes 300 ticks as
     * both cooldown values to the cooldown tooltip.
     */
    public static final AbilityCore<BlessedBite> INSTANCE = new AbilityCore.Builder<>("Blessed Bite", AbilityCategory.DEVIL_FRUITS, BlessedBite::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN_SEC * 20f, COOLDOWN_SEC * 20f))
            .build();

    /**
     * The constructor adds this component to the ability so that a successful use can play the
     * crossed-arms pose.
     */
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public BlessedBite(AbilityCore<BlessedBite> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.animationComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // On the client the handler returns without starting a cooldown. The tag change, sound and
        // messages therefore happen only on the server.
        if (entity.field_70170_p.field_72995_K) return;

        if (!(entity instanceof PlayerEntity)) {
            // Non-player users get only a 60-tick cooldown (3 × 20) and change nothing.
            this.cooldownComponent.startCooldown(entity, 3f * 20f);
            return;
        }

        PlayerEntity player = (PlayerEntity) entity;
        ItemStack stack = player.func_184586_b(Hand.MAIN_HAND);

        // An empty main hand or an item that is not food is rejected with a red message and the
        // short 60-tick cooldown.
        if (stack.func_190926_b() || !stack.func_77973_b().func_219971_r()) {
            player.func_146105_b(new StringTextComponent(TextFormatting.RED + "Hold a food item to bless."), true);
            this.cooldownComponent.startCooldown(entity, 3f * 20f);
            return;
        }

        // Tag the food with blessing payload
        CompoundNBT tag = stack.func_196082_o();
        // The flag is stored on the whole stack, so every item in it counts as blessed. Blessing
        // the stack again just sets the same flag to true again.
        tag.func_74757_a(TAG_BLESSED, true);

        this.animationComponent.start(entity, ModAnimations.CROSSED_ARMS, 10);
        // Passing null as the player plays the heart-beat sound at the user's block position for
        // everyone nearby, the user included.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.HEART_BEAT_SFX.get(), SoundCategory.PLAYERS, 1.4F, 1.0F);
        player.func_146105_b(
                new StringTextComponent(TextFormatting.GOLD + "Blessed! " + TextFormatting.YELLOW +
                        "Anyone who eats this will gain powerful boons."),
                true
        );

        // Only a successful blessing reaches the full 300-tick cooldown.
        this.cooldownComponent.startCooldown(entity, COOLDOWN_SEC * 20f);
    }

}
