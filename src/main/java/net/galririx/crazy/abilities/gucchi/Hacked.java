/*
 * A placeholder ability for the combat-bar slot that HackedSlotSwapper fills with a copied
 * ability. Using it while empty only plays a low sound and, for players, shows a hint to scan with
 * Hacking first. HackedSlotSwapper finds its slot by comparing each equipped core with
 * Hacked.INSTANCE. On restore it equips a new instance from that core when no original was
 * recorded, so the slot can be hacked again.
 */
package net.galririx.crazy.abilities.gucchi;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class Hacked extends Ability {
    /**
     * The description text is registered under the "crazyfruits" namespace with the key "hacked",
     * and its single line becomes the ability's description below.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crazyfruits", "hacked",
            new Pair[]{
                    ImmutablePair.of("A blank corrupted ability slot. Hacking transforms this slot into a copied enemy ability for 30 seconds.", null)
            }
    );

    public Hacked(AbilityCore<Hacked> core) {
        super(core);
        this.isNew = true;
        this.addUseEvent(this::onUse);
    }

    /**
     * Registered as the use event in the constructor, so it runs each time the player activates
     * the empty Hacked slot.
     */
    private void onUse(LivingEntity user, IAbility ability) {
        // On the client side this returns at once, so the sound and message come only from the
        // server.
        if (user.field_70170_p.field_72995_K)
            return;

        // A null player argument plays the sound to everyone nearby, the user included, and the
        // 0.45 pitch lowers it well below normal.
        user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187745_eA, SoundCategory.PLAYERS, 1.0F, 0.45F);

        if (user instanceof PlayerEntity) {
            ((PlayerEntity) user).func_146105_b(new StringTextComponent("HACKED EMPTY: Scan a target with Hacking first."), true);
        }
    }

    public static final AbilityCore<Hacked> INSTANCE = (new AbilityCore.Builder("Hacked", AbilityCategory.DEVIL_FRUITS, Hacked::new))
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
            .build();
}
