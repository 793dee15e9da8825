/*
 * Passive ability that does nothing while active and acts only when its holder dies. A static
 * death listener checks whether the dying server player has this passive, then runs three server
 * commands on that player that strip Devil Fruit powers and drain Doriki and Haki experience, and
 * finally messages the player. The listener finds the passive through the shared INSTANCE core,
 * not through the object that was constructed.
 */
package net.galririx.crazy.abilities.bichi;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

@Mod.EventBusSubscriber(modid = "crazyfruits")
public class DeathReset extends PassiveAbility2 {

    // Register description text for this mod
    private static final ITextComponent[] DESCRIPTION =
            AbilityHelper.registerDescriptionText(
                    "crimszsaddon",
                    "death_reset",
                    ImmutablePair.of(
                            "Stock Death Reset: While this passive is enabled, dying will purge all Devil Fruit powers and heavily drain Doriki and Haki EXP.",
                            null
                    )
            );

    /**
     * The during-passive hook is registered but empty, because every effect happens in the static
     * death handler.
     */
    public DeathReset(AbilityCore<DeathReset> core) {
        super(core);
        super.addDuringPassiveEvent(this::onDuringPassive);
    }

    // Passive logic is handled on death, so this stays empty
    private void onDuringPassive(LivingEntity user) {
        // no-op
    }

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {

        // Non-player deaths end here, so the command and messaging code runs only for a server
        // player.
        if (!(event.getEntityLiving() instanceof ServerPlayerEntity)) {
            return;
        }

        ServerPlayerEntity player = (ServerPlayerEntity) event.getEntityLiving();
        MinecraftServer server = player.func_184102_h();

        if (server == null) {
            return;
        }

        // Check if player has THIS passive
        IAbilityData abilityData = AbilityDataCapability.get(player);
        if (abilityData == null) {
            return;
        }
        // The passive is looked up by its shared core, so a player who does not have it dies with
        // no extra effects.
        if (!abilityData.hasPassiveAbility(INSTANCE)) {
            return;
        }

        // Build command targeting THIS player
        String playerName = player.func_200200_C_().getString();
        // Wrapping each command in 'execute as <name>' makes the dead player the executor, so
        // player-targeting commands act on them. For a player named Steve the second command
        // becomes 'execute as Steve run doriki -10000'.
        String base = "execute as " + playerName + " run ";

        String cmdRemovedf = base + "removedf";   // remove all Devil Fruit abilities
        String cmdDoriki = base + "doriki -10000"; // remove 10,000 Doriki
        String cmdHaki = base + "hakiexp -100";    // reduce HakiEXP by 100

        // Run as the server console with op level 4 so permissions are not an issue
        server.func_195571_aL().func_197059_a(
                server.func_195573_aM().func_197033_a(4).func_197031_a(),
                cmdRemovedf
        );
        // The three commands run in sequence, each on a fresh level-4 source. Their return values
        // are ignored, so one failing does not stop the others.
        server.func_195571_aL().func_197059_a(
                server.func_195573_aM().func_197033_a(4).func_197031_a(),
                cmdDoriki
        );
        server.func_195571_aL().func_197059_a(
                server.func_195573_aM().func_197033_a(4).func_197031_a(),
                cmdHaki
        );

        // Feedback to the player
        player.func_145747_a(
                new StringTextComponent("Stock Death Reset: all Devil Fruits removed and your Doriki / Haki were drained."),
                player.func_110124_au()
        );
    }

    /**
     * This must be declared after DESCRIPTION because static fields initialise in textual order;
     * placed above it, the builder would receive a null description.
     */
    public static final AbilityCore<DeathReset> INSTANCE = new AbilityCore.Builder<>(
            "Death Reset",
            AbilityCategory.DEVIL_FRUITS,
            AbilityType.PASSIVE,
            DeathReset::new
    )
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
            .build();
}
