// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

import javax.annotation.Nullable;

import net.minecraft.util.text.ITextComponent;

public class AbilityUseResult {
    private final boolean fail;
    @Nullable
    private final ITextComponent message;

    private AbilityUseResult(boolean fail, @Nullable ITextComponent message) {
        this.fail = fail;
        this.message = message;
    }

    public static AbilityUseResult success() {
        return new AbilityUseResult(false, null);
    }

    public static AbilityUseResult fail(@Nullable ITextComponent message) {
        return new AbilityUseResult(true, message);
    }

    public boolean isSuccess() {
        return !this.fail;
    }

    public boolean isFail() {
        return this.fail;
    }

    @Nullable
    public ITextComponent getMessage() {
        return this.message;
    }
}
