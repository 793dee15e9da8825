// Plain stand-in for the host mod's commands, written for this project.
package xyz.pixelatedw.mineminenomi.init;

import java.util.ArrayList;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.registries.ForgeRegistries;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

/**
 * The host mod's commands the project runs, registered on the server's dispatcher (operators only). Each acts
 * on the player running it: "removedf" takes its devil fruit and the fruit abilities it holds, "doriki <amount>"
 * and "hakiexp <amount>" add to its doriki and haki experience (neither goes below 0), and
 * "ability unlock_group <group>" unlocks the abilities of the fruit whose item is named so, in any case.
 */
public class ModCommands {
    private static final ArgumentType<String> WORD = StringReader::readUnquotedString;

    public static void register(CommandDispatcher<CommandSource> dispatcher) {
        dispatcher.register(Commands.func_197057_a("removedf").requires(s -> s.func_197034_c(2))
                .executes(c -> {
                    ServerPlayerEntity player = c.getSource().func_197035_h();
                    IAbilityData abilities = AbilityDataCapability.get(player);
                    for (AbilityCore<?> core : new ArrayList<>(abilities.getUnlockedAbilities())) {
                        if (core.getCategory() == AbilityCategory.DEVIL_FRUITS) {
                            abilities.removeUnlockedAbility(core);
                        }
                    }
                    DevilFruitCapability.get(player).setDevilFruit(null);
                    c.getSource().func_197030_a(new StringTextComponent("Removed the devil fruit of " + player.func_200200_C_().getString()), true);
                    return 1;
                }));
        dispatcher.register(Commands.func_197057_a("doriki").requires(s -> s.func_197034_c(2))
                .then(Commands.func_197056_a("amount", FloatArgumentType.floatArg(-Float.MAX_VALUE))
                        .executes(c -> {
                            IEntityStats stats = EntityStatsCapability.get(c.getSource().func_197035_h());
                            stats.setDoriki(Math.max(0, stats.getDoriki() + FloatArgumentType.getFloat(c, "amount")));
                            c.getSource().func_197030_a(new StringTextComponent("Doriki is now " + stats.getDoriki()), true);
                            return 1;
                        })));
        dispatcher.register(Commands.func_197057_a("hakiexp").requires(s -> s.func_197034_c(2))
                .then(Commands.func_197056_a("amount", FloatArgumentType.floatArg(-Float.MAX_VALUE))
                        .executes(c -> {
                            IHakiData haki = HakiDataCapability.get(c.getSource().func_197035_h());
                            haki.setBusoshokuHakiExp(Math.max(0, haki.getBusoshokuHakiExp() + FloatArgumentType.getFloat(c, "amount")));
                            c.getSource().func_197030_a(new StringTextComponent("Haki experience is now " + haki.getBusoshokuHakiExp()), true);
                            return 1;
                        })));
        dispatcher.register(Commands.func_197057_a("ability").requires(s -> s.func_197034_c(2))
                .then(Commands.func_197057_a("unlock_group").then(Commands.func_197056_a("group", WORD)
                        .executes(c -> {
                            String group = c.getArgument("group", String.class);
                            for (Item item : ForgeRegistries.ITEMS.getValues()) {
                                if (item instanceof AkumaNoMiItem && item.getRegistryName().func_110623_a().equalsIgnoreCase(group)) {
                                    IAbilityData abilities = AbilityDataCapability.get(c.getSource().func_197035_h());
                                    for (AbilityCore<?> core : ((AkumaNoMiItem) item).getAbilities()) {
                                        abilities.addUnlockedAbility(core);
                                    }
                                    c.getSource().func_197030_a(new StringTextComponent("Unlocked the abilities of " + group), true);
                                    return 1;
                                }
                            }
                            throw new CommandSyntaxException("Unknown devil fruit group '" + group + "'");
                        }))));
    }
}
