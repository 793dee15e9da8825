/*
 * Defines three extra fruit categories, each pairing a display colour and label with the main
 * mod's FruitType that it stands above. Code that only understands ordinary types can fall back on
 * getBaseType.
 */
package net.galririx.crazy.api.enums;

import net.minecraft.util.text.TextFormatting;

import xyz.pixelatedw.mineminenomi.api.enums.FruitType;

public enum NewFruitType
{
    GOD_PARAMECIA(TextFormatting.GOLD, "God Paramecia", FruitType.PARAMECIA),
    GOD_ZOAN(TextFormatting.GOLD, "God Zoan", FruitType.ZOAN),
    GOD_LOGIA(TextFormatting.GOLD, "God Logia", FruitType.LOGIA);
    private final TextFormatting color;
    private final String name;
    /**
     * Links each god category to the ordinary type it replaces, for example GOD_LOGIA to LOGIA.
     */
    private final FruitType baseType;

    NewFruitType(TextFormatting color, String name, FruitType baseType) {
        this.color = color;
        this.name = name;
        this.baseType = baseType;
    }

    public TextFormatting getColor() {
        return this.color;
    }

    public String getName() {
        return this.name;
    }

    public FruitType getBaseType() {
        return this.baseType;
    }


}
