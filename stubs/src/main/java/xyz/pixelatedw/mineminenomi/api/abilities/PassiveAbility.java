// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

/** The older always-on ability base. */
public class PassiveAbility extends PassiveAbility2 {
    public PassiveAbility(AbilityCore core) {
        super(core);
    }
}
