// Plain stand-in for net.minecraft.util.DamageSource, written for this project.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;

public class DamageSource {
    public static final DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().func_76361_j();
    public static final DamageSource field_76369_e = new DamageSource("drown").func_76348_h();
    public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
    /**
     * The game also lets its outOfWorld source hurt creative players; this stub has no such flag.
     */
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h();
    public static final DamageSource field_76376_m = new DamageSource("magic").func_76348_h().func_82726_p();
    public static final DamageSource field_180137_b = new DamageSource("lightningBolt");
    public static final DamageSource field_82727_n = new DamageSource("wither").func_76348_h();

    public final String field_76373_n;
    private boolean unblockable;
    private boolean fireDamage;
    private boolean projectile;
    private boolean magicDamage;
    private boolean explosion;

    public DamageSource(String damageType) {
        this.field_76373_n = damageType;
    }

    public static DamageSource func_76358_a(LivingEntity mob) {
        return new EntityDamageSource("mob", mob);
    }

    public static DamageSource func_76354_b(Entity source, Entity indirect) {
        return new IndirectEntityDamageSource("indirectMagic", source, indirect).func_76348_h().func_82726_p();
    }

    public static DamageSource func_92087_a(Entity source) {
        // The game also flags this source as thorns damage; here only the magic flag is set.
        return new EntityDamageSource("thorns", source).func_82726_p();
    }

    /** Damage from an explosion, credited to whoever placed it. */
    public static DamageSource func_94539_a(net.minecraft.world.Explosion explosion) {
        LivingEntity by = explosion != null ? explosion.func_94613_c() : null;
        // The game also marks both explosion sources as scaled by difficulty; this stub keeps no
        // such flag.
        return by != null ? new EntityDamageSource("explosion.player", by).func_94540_d() : new DamageSource("explosion").func_94540_d();
    }

    public String func_76355_l() {
        return this.field_76373_n;
    }

    /** The entity that caused the damage in the end (the shooter of a projectile). */
    public Entity func_76346_g() {
        return null;
    }

    /** The entity that hit directly (the projectile itself). */
    public Entity func_76364_f() {
        return this.func_76346_g();
    }

    public boolean func_76363_c() {
        return this.unblockable;
    }

    /**
     * The game's version also sets the hunger cost of the damage to zero; this stub has no hunger
     * cost.
     */
    public DamageSource func_76348_h() {
        this.unblockable = true;
        return this;
    }

    public boolean func_76347_k() {
        return this.fireDamage;
    }

    public DamageSource func_76361_j() {
        this.fireDamage = true;
        return this;
    }

    public boolean func_76352_a() {
        return this.projectile;
    }

    public DamageSource func_76349_b() {
        this.projectile = true;
        return this;
    }

    public boolean func_82725_o() {
        return this.magicDamage;
    }

    public DamageSource func_82726_p() {
        this.magicDamage = true;
        return this;
    }

    public boolean func_94541_c() {
        return this.explosion;
    }

    public DamageSource func_94540_d() {
        this.explosion = true;
        return this;
    }

    @Override
    public String toString() {
        return "DamageSource[" + this.field_76373_n + "]";
    }
}
