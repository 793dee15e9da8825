// Plain stand-in for xyz.pixelatedw.mineminenomi.api.entities.ICommandReceiver, written for this project.
package xyz.pixelatedw.mineminenomi.api.entities;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.enums.NPCCommand;

/** An entity that takes commands (follow, idle...) from its owner. */
public interface ICommandReceiver {
    NPCCommand getCurrentCommand();

    void setCurrentCommand(@Nullable LivingEntity commandSender, NPCCommand command);

    boolean canReceiveCommandFrom(LivingEntity commandSender);

    long getLastCommandTime();
}
