// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModI18n, written for this project.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.util.text.TranslationTextComponent;

public class ModI18n {
    public static final String ITEM_MESSAGE_NEED_KEY = "item.message.need_key";
    public static final String ABILITY_MESSAGE_CANNOT_USE_TOGETHER = "ability.message.cannot_use_together";
    public static final TranslationTextComponent ABILITY_DESCRIPTION_STAT_NAME_DAMAGE = new TranslationTextComponent("ability.description.stat.name.damage");
    public static final TranslationTextComponent ABILITY_DESCRIPTION_STAT_NAME_PROJECTILE = new TranslationTextComponent("ability.description.stat.name.projectile");
}
