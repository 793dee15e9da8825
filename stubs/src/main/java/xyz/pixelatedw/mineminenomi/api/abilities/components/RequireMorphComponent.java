// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.StringTextComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

/** The ability can only be used while one of the given morphs is active. */
public class RequireMorphComponent extends AbilityComponent<IAbility> {
    private final List<MorphInfo> morphs = new ArrayList<>();

    public RequireMorphComponent(IAbility ability, MorphInfo morph, MorphInfo... others) {
        super(ability);
        this.morphs.add(morph);
        this.morphs.addAll(Arrays.asList(others));
        if (ability instanceof Ability) {
            ((Ability) ability).addCanUseCheck((entity, abl) -> this.isMorphActive(entity) ? AbilityUseResult.success()
                : AbilityUseResult.fail(new StringTextComponent("A transformation is needed to use this")));
        }
    }

    public static AbilityDescriptionLine.IDescriptionLine getTooltip() {
        return (entity, ability) -> new StringTextComponent("Requires a transformation");
    }

    public boolean isMorphActive(LivingEntity entity) {
        for (MorphInfo morph : this.morphs) {
            if (morph != null && morph.isActive(entity)) {
                return true;
            }
        }
        return false;
    }
}
