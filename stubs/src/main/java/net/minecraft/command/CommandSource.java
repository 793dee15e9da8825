// Plain stand-in for net.minecraft.command.CommandSource, written for this project.
package net.minecraft.command;

import javax.annotation.Nullable;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Util;
import net.minecraft.util.text.ITextComponent;

/** Who runs a command: an entity (or the server console when null), a permission level and whether feedback is shown. */
public class CommandSource {
    private final MinecraftServer server;
    private final Entity entity;
    private final int permissionLevel;
    private final boolean feedbackDisabled;

    public CommandSource(MinecraftServer server, @Nullable Entity entity, int permissionLevel) {
        this(server, entity, permissionLevel, false);
    }

    private CommandSource(MinecraftServer server, @Nullable Entity entity, int permissionLevel, boolean feedbackDisabled) {
        this.server = server;
        this.entity = entity;
        this.permissionLevel = permissionLevel;
        this.feedbackDisabled = feedbackDisabled;
    }

    /** getServer */
    public MinecraftServer func_197028_i() {
        return server;
    }

    /** getEntity */
    @Nullable
    public Entity func_197022_f() {
        return entity;
    }

    /** asPlayer */
    public ServerPlayerEntity func_197035_h() throws CommandSyntaxException {
        if (entity instanceof ServerPlayerEntity) {
            return (ServerPlayerEntity) entity;
        }
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    /** hasPermissionLevel */
    public boolean func_197034_c(int level) {
        return permissionLevel >= level;
    }

    /** withPermissionLevel */
    public CommandSource func_197033_a(int level) {
        return new CommandSource(server, entity, level, feedbackDisabled);
    }

    /** withEntity */
    public CommandSource func_197024_a(Entity entity) {
        return new CommandSource(server, entity, permissionLevel, feedbackDisabled);
    }

    /** withFeedbackDisabled */
    public CommandSource func_197031_a() {
        return new CommandSource(server, entity, permissionLevel, true);
    }

    /** sendFeedback: to the entity, or the console when there is none; nothing when feedback is disabled */
    public void func_197030_a(ITextComponent message, boolean allowLogging) {
        if (!feedbackDisabled) {
            send(message);
        }
    }

    /** sendErrorMessage: always shown */
    public void func_197021_a(ITextComponent message) {
        send(message);
    }

    private void send(ITextComponent message) {
        if (entity != null) {
            entity.func_145747_a(message, Util.field_240973_b_);
        } else {
            System.out.println("[Server] " + message.getString());
        }
    }
}
