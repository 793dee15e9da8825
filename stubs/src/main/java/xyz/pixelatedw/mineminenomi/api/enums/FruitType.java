// Plain stand-in for xyz.pixelatedw.mineminenomi.api.enums.FruitType, written for this project.
package xyz.pixelatedw.mineminenomi.api.enums;

public class FruitType {
}
