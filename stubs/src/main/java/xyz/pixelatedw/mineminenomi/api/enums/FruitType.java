// Plain stand-in for xyz.pixelatedw.mineminenomi.api.enums.FruitType, written for this project.
package xyz.pixelatedw.mineminenomi.api.enums;

public enum FruitType {
    PARAMECIA, LOGIA, ZOAN, MYTHICAL_ZOAN
}
