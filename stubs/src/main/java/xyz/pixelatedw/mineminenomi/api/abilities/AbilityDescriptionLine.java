// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class AbilityDescriptionLine {
    public static final IDescriptionLine NEW_LINE = (entity, ability) -> new StringTextComponent("\n");

    @FunctionalInterface
    public interface IDescriptionLine<A extends IAbility> {
        @Nullable
        ITextComponent create(@Nullable LivingEntity entity, A ability);
    }
}
