// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

public enum BonusOperation {
    ADD
}
