// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

/** A named group of abilities. */
public class AbilityPool2 {
    private final String name;

    public AbilityPool2(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
