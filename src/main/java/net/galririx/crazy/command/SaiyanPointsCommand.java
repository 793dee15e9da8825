/*
 * Registers, on the Forge command event, an operator-gated "/saiyanpoints add <amount> [target]"
 * command. Both execution branches resolve a player and the amount, then hand off to addPoints.
 * addPoints looks up the player's SaiyanGenes and adds the points through it. It then reports the
 * new total back to the command source, or reports an error when the player has no genes.
 */
package net.galririx.crazy.command;

import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.galririx.crazy.abilities.saiyan.SaiyanGenes;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "crazyfruits", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SaiyanPointsCommand {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // The amount must parse as a float of at least 0, so the argument parser rejects negative
        // values before addPoints runs. The target node is nested under amount, so a target can
        // only follow an amount.
        event.getDispatcher().register(
                Commands.func_197057_a("saiyanpoints")
                        .requires(source -> source.func_197034_c(2))
                        .then(Commands.func_197057_a("add")
                                .then(Commands.func_197056_a("amount", FloatArgumentType.floatArg(0F))
                                        .executes(context -> {
                                            // Without a target, the player behind the command
                                            // source receives the points.
                                            ServerPlayerEntity player = context.getSource().func_197035_h();
                                            float amount = FloatArgumentType.getFloat(context, "amount");
                                            return addPoints(context, player, amount);
                                        })
                                        .then(Commands.func_197056_a("target", EntityArgument.func_197096_c())
                                                .executes(context -> {
                                                    ServerPlayerEntity target = EntityArgument.func_197089_d(context, "target");
                                                    float amount = FloatArgumentType.getFloat(context, "amount");
                                                    return addPoints(context, target, amount);
                                                })
                                        )
                                )
                        )
        );
    }

    /**
     * Returns the command result count: 0 when the player has no genes and nothing changes, and 1
     * after a successful add.
     */
    private static int addPoints(CommandContext<CommandSource> context, ServerPlayerEntity player, float amount) {
        SaiyanGenes genes = SaiyanGenes.getSaiyanGenes(player);

        if (genes == null) {
            context.getSource().func_197021_a(new StringTextComponent(player.func_200200_C_().getString() + " does not have Saiyan Genes."));
            return 0;
        }

        genes.addSaiyanPoints(player, amount);

        // The total is read from genes after the add, so the message shows the updated value and
        // not the amount just given.
        context.getSource().func_197030_a(new StringTextComponent(
                "Gave " + amount + " Saiyan Points to " + player.func_200200_C_().getString() + ". Total: " + genes.getSaiyanPoints()
        ), true);

        return 1;
    }
}
