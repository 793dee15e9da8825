// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.CommandAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities;

import java.util.EnumSet;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import xyz.pixelatedw.mineminenomi.api.entities.ICommandReceiver;
import xyz.pixelatedw.mineminenomi.api.enums.NPCCommand;

// Only the goals that make a mob obey its owner's commands are used here.
public class CommandAbility {
    public static <T extends MobEntity & ICommandReceiver> void addCommandGoals(T entity) {
        entity.field_70714_bg.func_75776_a(0, new IdleCommandGoal(entity));
    }

    // Once told to stay idle, the mob stands still while it has nothing to fight.
    private static class IdleCommandGoal extends Goal {
        private final MobEntity mob;
        private final ICommandReceiver receiver;

        IdleCommandGoal(MobEntity mob) {
            this.mob = mob;
            this.receiver = (ICommandReceiver) mob;
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean func_75250_a() {
            return this.receiver.getLastCommandTime() > 0 && this.receiver.getCurrentCommand() == NPCCommand.IDLE && this.mob.func_70638_az() == null;
        }

        @Override
        public void func_75249_e() {
            this.mob.func_70661_as().func_75499_g();
        }
    }
}
