// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModDamageSource, written for this project.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;

// A damage source carrying the host mod's extra flags (piercing, unavoidable, internal, ...).
public class ModDamageSource extends DamageSource {
    private boolean unavoidable;
    private boolean slash;
    private boolean fistDamage;
    private boolean bypassLogia;
    private boolean internal;
    private float piercing;
    private SourceHakiNature hakiNature = SourceHakiNature.SPECIAL;
    private SourceElement element;

    public ModDamageSource(String damageType) {
        super(damageType);
    }

    public static AbilityDamageSource causeAbilityDamage(LivingEntity user, IAbility ability) {
        return causeAbilityDamage(user, ability.getCore());
    }

    public static AbilityDamageSource causeAbilityDamage(LivingEntity user, IAbility ability, String damageType) {
        return new AbilityDamageSource(damageType, user, ability.getCore());
    }

    public static AbilityDamageSource causeAbilityDamage(LivingEntity user, AbilityCore<?> core) {
        return new AbilityDamageSource("ability", user, core);
    }

    public ModDamageSource setUnavoidable() {
        this.unavoidable = true;
        return this;
    }

    public ModDamageSource setSlash() {
        this.slash = true;
        return this;
    }

    public ModDamageSource setFistDamage() {
        this.fistDamage = true;
        return this;
    }

    public ModDamageSource bypassLogia() {
        this.bypassLogia = true;
        return this;
    }

    public ModDamageSource setInternal() {
        this.internal = true;
        return this;
    }

    public boolean isInternal() {
        return this.internal;
    }

    public ModDamageSource setPiercing(float piercing) {
        this.piercing = piercing;
        return this;
    }

    public ModDamageSource setHakiNature(SourceHakiNature nature) {
        this.hakiNature = nature;
        return this;
    }

    public ModDamageSource setSourceElement(SourceElement element) {
        this.element = element;
        return this;
    }
}
