/*
 * Defines a large ability projectile whose size and damage scale from two multipliers; it explodes
 * when it hits a block and trails particles while it flies. The ability-side constructor sets a
 * block limit, armor piercing, unavoidability and a 1200-tick life, then binds the block-impact
 * and tick handlers. applySaiyanScaling stores clamped multipliers. getSize, the explosion, the
 * per-tick damage reset and the particle counts all read those multipliers later, so a call made
 * after spawning changes every following tick and the final blast.
 */
package net.galririx.crazy.entities.projectiles.saiyan;

import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.LiquidBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.SnowLayerBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.config.CommonConfig;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.IFlexibleSizeProjectile;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SpiritBombProjectile extends AbilityProjectileEntity implements IFlexibleSizeProjectile {
    /**
     * Built from the liquid and snow-layer rules and passed to createFilledSphere, so the tick
     * handler only replaces blocks these rules allow.
     */
    private static final BlockProtectionRule GRIEF_RULE = new BlockProtectionRule.Builder(LiquidBlockProtectionRule.INSTANCE, SnowLayerBlockProtectionRule.INSTANCE).build();

    /**
     * Both multipliers start at 1, so an unscaled bomb has size 3 and damage 24.
     */
    private float damageMultiplier = 1.0F;
    private float sizeMultiplier = 1.0F;

    /**
     * Constructor for the entity type factory; it binds no handlers and leaves both multipliers at
     * 1.
     */
    public SpiritBombProjectile(EntityType<Entity> type, World world) {
        super(type, world);
    }

    public SpiritBombProjectile(World world, LivingEntity player, Ability ability) {
        // Delegates with the SPIRIT_BOMB_BASE type through a raw cast so the typed constructor
        // below does the setup.
        this((EntityType) SaiyanProjectiles.SPIRIT_BOMB_BASE.get(), world, player, ability);
    }

    public SpiritBombProjectile(EntityType<SpiritBombProjectile> type, World world, LivingEntity player, Ability ability) {
        super(type, world, player, ability.getCore());
        this.setBlocksAffectedLimit(42875); // 35^3
        this.setArmorPiercing(0.75F);
        this.setUnavoidable();
        this.setMaxLife(1200);

        // Without these bindings the entity would neither explode nor refresh its damage and
        // particles.
        this.onBlockImpactEvent = this::onBlockImpactEvent;
        this.onTickEvent = this::onTickEvent;
    }

    /**
     * Scales the projectile's size and damage; multipliers below 1 are clamped to 1.
     */
    public void applySaiyanScaling(float sizeMultiplier, float damageMultiplier) {
        // Example: applySaiyanScaling(0.5, 2.5) leaves size 1 and damage 2.5, giving a collision
        // size of 3 and a damage of 60.
        this.sizeMultiplier = Math.max(1.0F, sizeMultiplier);
        this.damageMultiplier = Math.max(1.0F, damageMultiplier);

        // Any throwable from resizing is swallowed, so the damage line still runs.
        try {
            this.setEntityCollisionSize(3.0 * this.sizeMultiplier);
        } catch (Throwable ignored) {
        }
        // The tick handler rewrites this same value on every tick, so this mainly covers the time
        // before the first tick.
        this.setDamage(24.0F * this.damageMultiplier);
    }

    public void onBlockImpactEvent(BlockPos hit) {
        // The radius follows the scaled size: with sizeMultiplier 2, getSize is 6, the radius is
        // 3.6 and the smoke effect gets (int) 3.6 = 3.
        float visualSize = this.getSize();
        ExplosionAbility explosion = createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 0.6F * visualSize);
        // The damage is fixed rather than falling off with distance, and it scales linearly, for
        // example 208 at damageMultiplier 2.
        explosion.setStaticDamage(104.0F * this.damageMultiplier);
        explosion.setStaticBlockResistance(0.25F);
        explosion.setFireAfterExplosion(true);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect((int) (0.6F * visualSize)));

        explosion.doExplosion();
    }

    private void onTickEvent() {
        // Re-applying the damage each tick holds it at 24 times damageMultiplier, whatever changed
        // it in between.
        this.setDamage(24.0F * this.damageMultiplier);

        // Runs only when the field_72995_K check is false, the side where the world is cast to
        // ServerWorld, and only when both the fluid-tag check and the getDestroyWater config pass;
        // it fills a radius-9 sphere at the bomb's position.
        if (!this.field_70170_p.field_72995_K && this.func_208600_a(FluidTags.field_206959_a) && CommonConfig.INSTANCE.getDestroyWater()) {
            List<BlockPos> affected = AbilityHelper.createFilledSphere(this.func_130014_f_(),
                    (int) this.func_226277_ct_(), (int) this.func_226278_cu_(), (int) this.func_226281_cx_(),
                    9, Blocks.field_150350_a, GRIEF_RULE);

            // Each position returned by createFilledSphere gets two particle spawns, one slightly
            // jittered and one at a fixed height above it.
            for (BlockPos blockPos : affected) {
                WyHelper.spawnParticles(ParticleTypes.field_197612_e,
                        (ServerWorld) this.func_130014_f_(),
                        blockPos.func_177958_n() + WyHelper.randomDouble() / 2,
                        blockPos.func_177956_o() + 0.8,
                        blockPos.func_177952_p() + WyHelper.randomDouble() / 2);

                this.func_130014_f_().func_195594_a(ParticleTypes.field_197601_L,
                        blockPos.func_177958_n(),
                        blockPos.func_177956_o() + 1.1,
                        blockPos.func_177952_p(), 0, 0, 0);
            }
        }

        if (!this.field_70170_p.field_72995_K) {
            // At sizeMultiplier 1 this gives 24 MERA and 3 MOKU particles per tick; the caps of 90
            // and 25 are reached at multipliers 17.5 and 23.
            int meraCount = Math.min(20 + (int)(this.sizeMultiplier * 4.0F), 90);
            int smokeCount = Math.min(2 + (int)(this.sizeMultiplier), 25);

            for (int i = 0; i < meraCount; i++) {
                // The offsets are multiplied by sizeMultiplier, so the particle cloud widens as
                // the bomb grows.
                double offsetX = (WyHelper.randomDouble() - 0.5) * this.sizeMultiplier;
                double offsetY = (WyHelper.randomDouble() - 0.5) * this.sizeMultiplier;
                double offsetZ = (WyHelper.randomDouble() - 0.5) * this.sizeMultiplier;

                SimpleParticleData data = new SimpleParticleData(ModParticleTypes.MERA.get());
                data.setLife(6);
                // The particle size stops growing at multiplier 8, reaching 1.3 × 8 = 10.4, even
                // though the spread keeps growing.
                data.setSize(1.3F * Math.min(this.sizeMultiplier, 8.0F));
                WyHelper.spawnParticles(data, (ServerWorld) this.field_70170_p, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ);
            }

            for (int i = 0; i < smokeCount; i++) {
                double offsetX = (WyHelper.randomDouble() - 0.5) * this.sizeMultiplier;
                double offsetY = (WyHelper.randomDouble() - 0.5) * this.sizeMultiplier;
                double offsetZ = (WyHelper.randomDouble() - 0.5) * this.sizeMultiplier;

                SimpleParticleData data = new SimpleParticleData(ModParticleTypes.MOKU.get());
                data.setLife(4);
                data.setSize(1.2F * Math.min(this.sizeMultiplier, 8.0F));
                WyHelper.spawnParticles(data, (ServerWorld) this.field_70170_p, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ);
            }
        }
    }

    @Override
    public float getSize() {
        // Uses the same 3 × sizeMultiplier that applySaiyanScaling gives the collision size, so
        // the visual size and the hitbox agree.
        return 3.0F * this.sizeMultiplier;
    }

    @Override
    public void increaseSize() {
        // Intentionally left blank
    }
}
