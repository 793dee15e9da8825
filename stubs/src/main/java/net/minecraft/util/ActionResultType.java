// Plain stand-in for net.minecraft.util.ActionResultType, written for this project.
package net.minecraft.util;

public enum ActionResultType {
    SUCCESS,
    CONSUME,
    PASS,
    FAIL;

    /** sidedSuccess: SUCCESS on the client, CONSUME on the server. */
    public static ActionResultType func_233537_a_(boolean isRemote) {
        return isRemote ? SUCCESS : CONSUME;
    }
}
