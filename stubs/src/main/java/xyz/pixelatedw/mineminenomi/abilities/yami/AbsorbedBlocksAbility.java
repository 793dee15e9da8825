// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.yami.AbsorbedBlocksAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities.yami;

public class AbsorbedBlocksAbility {
}
