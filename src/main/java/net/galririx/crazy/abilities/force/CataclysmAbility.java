/*
 * Runs a charged area attack for a Forge ability add-on. Using it starts a 100-tick charge that
 * pins the caster and disables a force-field ability. When the charge ends on the server, it
 * carves an ellipsoid of blocks around the caster, damages and flings living entities inside,
 * costs the caster health and starts the cooldown. Control runs from onUseEvent through the charge
 * component's start, tick and end callbacks into fireAlmightyPush and carveEllipsoid. The static
 * FROZEN map is shared by every instance, and onWorldTick re-pins its entries on each server world
 * tick until their counts run out.
 */
package net.galririx.crazy.abilities.force;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.gura.AirCrackParticleEffect;

@Mod.EventBusSubscriber(modid = "crazyfruits", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CataclysmAbility extends Ability {

    /**
     * Only the first registered line is used, as DESCRIPTION[0] in the tooltip built for INSTANCE.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("sampleaddon", "cataclysm",
            ImmutablePair.of("Almighty Push: 5s charge, carves a smaller ellipsoid and blasts everything inside. You take self-damage.", null)
    );

    // Cooldown after firing
    private static final float COOLDOWN_TICKS = 2000f;
    // Charge time: 5 seconds (5 * 20 = 100 ticks)
    private static final float CHARGE_TICKS = 100f;

    /**
     * Each callback is bound to this instance, so the charge start, every charge tick and the
     * charge end run the matching methods below.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    /**
     * Pinned position, remaining tick count and world of one frozen entity; ticks counts down once
     * per tick of that world in onWorldTick.
     */
    private static final class Frozen {
        /**
         * The world is stored so onWorldTick handles an entry only while that same world is
         * ticking.
         */
        Vector3d pos; int ticks; World world;
        Frozen(Vector3d p, int t, World w) { this.pos = p; this.ticks = t; this.world = w; }
    }

    // === Small freeze utility: entities listed here are pinned in place each world tick ===
    private static final Map<UUID, Frozen> FROZEN = new HashMap<>();

    /**
     * Entries are keyed by UUID, so freezing an already frozen entity replaces its entry. This
     * resets both the pinned position and the remaining count.
     */
    private static void freeze(LivingEntity e, int ticks) {
        FROZEN.put(e.func_110124_au(), new Frozen(e.func_213303_ch(), ticks, e.field_70170_p));
        AbilityHelper.setDeltaMovement(e, 0, 0, 0);
    }

/**
 * Every failure is swallowed, both inside the predicate and around the call, so if disabling fails
 * the force field just stays active.
 */
private static void disableSelfForcefield(LivingEntity self, int ticks) {
    try {
        AbilityHelper.disableAbilities(self, ticks, abl -> {
            if (abl == null) return false;
            // A) Match by core reference
            try { if (abl.getCore() == net.galririx.crazy.abilities.force.ForceField.INSTANCE) return true; } catch (Throwable ig) {}
            // B) Fallback: instance check
            try { if (abl instanceof net.galririx.crazy.abilities.force.ForceField) return true; } catch (Throwable ig) {}
            // C) Final fallback: classname heuristic
            try {
                // Last check is on the lower-cased simple class name. For example, a class named
                // ForceFieldAbility becomes "forcefieldability", which contains "forcefield" and
                // matches.
                String n = abl.getClass().getSimpleName().toLowerCase();
                return n.contains("forcefield") || n.contains("force_field") || (n.contains("force") && n.contains("field"));
            } catch (Throwable t) { return false; }
        });
    } catch (Throwable ignored) {}
}

    /**
     * The tooltip shows a title, the description, a 2000-tick cooldown and a 100-tick charge.
     */
    public static final AbilityCore<CataclysmAbility> INSTANCE = new AbilityCore.Builder<>(
            "Cataclysm",
            AbilityCategory.DEVIL_FRUITS,
            CataclysmAbility::new
    )
    .addAdvancedDescriptionLine(
        (entity, ability) -> new StringTextComponent("§aAlmighty Push"),
        (entity, ability) -> DESCRIPTION[0],
        CooldownComponent.getTooltip(COOLDOWN_TICKS),
        ChargeComponent.getTooltip(CHARGE_TICKS)
    )
    .setSourceElement(SourceElement.SHOCKWAVE)
    .build();

    public CataclysmAbility(AbilityCore<CataclysmAbility> core) {
        super(core);      this.isNew = true;
        this.addComponents(chargeComponent, animationComponent, dealDamageComponent);
        this.addUseEvent(this::onUseEvent);
    }

    /**
     * While on cooldown only players get a message, and the charge is not started for anyone.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (this.cooldownComponent.isOnCooldown()) {
            if (entity instanceof PlayerEntity) {
                ((PlayerEntity) entity).func_146105_b(new StringTextComponent("Ability is on cooldown."), true);
            }
            return;
        }
        // start 5s channel
        this.chargeComponent.startCharging(entity, CHARGE_TICKS);
    }

/**
 * The velocity is zeroed before freeze, so the pinned position is snapshotted with the caster at
 * rest. The freeze lasts exactly the charge length, which keeps onWorldTick holding the caster in
 * place for the whole charge.
 */
private void onChargeStart(LivingEntity entity, IAbility ability) {
    // Disable Force Field for the duration of charging
    disableSelfForcefield(entity, (int) CHARGE_TICKS);
    this.animationComponent.start(entity, ModAnimations.KAISHIN);
    // lock in place while charging
    AbilityHelper.setDeltaMovement(entity, 0, 0, 0);
    freeze(entity, (int) CHARGE_TICKS);
}


    private void onChargeTick(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;

        // ---- Charge countdown HUD (updates every second) ----
        int elapsed = (int) this.chargeComponent.getChargeTime();
        int remain = Math.max(0, (int)CHARGE_TICKS - elapsed);
        if (elapsed > 0 && (elapsed % 20) == 0) {
            if (entity instanceof PlayerEntity) {
                ((PlayerEntity) entity).func_146105_b(new StringTextComponent("Push in " + (remain/20) + "..."), true);
            }
        }
// Keep the caster stationary while channeling
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 6, 2, false, false));
    }

    /**
     * Only the server fires the push, but the animation stop and the 2000-tick cooldown run on
     * both sides.
     */
    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            fireAlmightyPush(entity);
        }
        this.animationComponent.stop(entity);
        // cooldown after single fire
        this.cooldownComponent.startCooldown(entity, COOLDOWN_TICKS);
    }

    
    /**
     * One particle effect object is shared by all instances and reused for every firing.
     */
    private static final AirCrackParticleEffect AIR_CRACKS = new AirCrackParticleEffect();

// ===== Effects =====
private void fireAlmightyPush(LivingEntity caster) {
    if (caster.field_70170_p.field_72995_K) return;

    // fx
    try {
        // Sound and particles sit in a try block so that a failure in the effects cannot stop the
        // carve, the damage or the self-damage below.
        caster.field_70170_p.func_184133_a(null, caster.func_233580_cy_(), ModSounds.GURA_SFX.get(), SoundCategory.PLAYERS, 4.0f, 1.0f);
        AIR_CRACKS.spawn(caster.field_70170_p, caster.func_226277_ct_(), caster.func_226278_cu_() + 0.5, caster.func_226281_cx_(), 0, 0, 0);
    } catch (Throwable ignored) {}

    // carve smaller vertical ellipsoid + push
    final int RXZ = 25, RY = 12;
    // The carve runs before the damage. It is centred on the caster's block position, so it also
    // reaches down 12 blocks below the caster's feet.
    carveEllipsoid(caster, caster.func_233580_cy_(), RXZ, RY, RXZ);
    final float DMG = 60.0f;
    final float SELF_LOSS = 35.0f;

    // The box is only a coarse prefilter. The ellipsoid test inside the loop decides who is
    // actually hit.
    AxisAlignedBB aabb = new AxisAlignedBB(
            caster.func_226277_ct_()-RXZ, caster.func_226278_cu_()-RY, caster.func_226281_cx_()-RXZ,
            caster.func_226277_ct_()+RXZ+1, caster.func_226278_cu_()+RY+1, caster.func_226281_cx_()+RXZ+1
    );

    // The caster and dead entities are left out of the victim list.
    List<LivingEntity> victims = caster.field_70170_p.func_175647_a(LivingEntity.class, aabb, e -> e != null && e.func_70089_S() && e != caster);
    Vector3d center = caster.func_213303_ch();
    for (LivingEntity v : victims) {
        Vector3d d = v.func_213303_ch().func_178788_d(center);
        // Each offset is scaled by its radius, and a scaled squared distance of 1.0 or less means
        // the victim is inside the ellipsoid. For example, 20 east and 6 up gives 0.64 + 0.25 =
        // 0.89, so that victim is hit. At 20 east and 9 up it gives 0.64 + 0.5625 = 1.2025, so
        // that victim is spared.
        double nx = d.field_72450_a/RXZ, ny = d.field_72448_b/RY, nz = d.field_72449_c/RXZ;
        double dist = nx*nx + ny*ny + nz*nz;
        if (dist <= 1.0) {
            // Each victim takes 60 damage from a source marked unavoidable, bypassing logia, with
            // 0.5 piercing.
            ModDamageSource src = ModDamageSource.causeAbilityDamage(caster, this)
                    .setUnavoidable().bypassLogia().setPiercing(0.5f);
            dealDamageComponent.hurtTarget(caster, v, DMG, src);
            // The horizontal knockback is five times the unit direction away from the caster,
            // while the upward speed is always 1.0 whatever the victim's height.
            Vector3d away = d.func_72432_b();
            AbilityHelper.setDeltaMovement(v, away.field_72450_a * 5.0, 1.0, away.field_72449_c * 5.0);
        }
    }


    // The caster's health drops by 35 but never below zero.
    caster.func_70606_j(Math.max(0.0f, caster.func_110143_aJ() - SELF_LOSS));
}

    // Ellipsoid carve for this ability
    private void carveEllipsoid(LivingEntity caster, BlockPos center, int rx, int ry, int rz) {
        BlockPos.Mutable mutablePos = new BlockPos.Mutable();
        int cx = center.func_177958_n(), cy = center.func_177956_o(), cz = center.func_177952_p();
        double invRx2 = 1.0 / (rx * (double) rx);
        double invRy2 = 1.0 / (ry * (double) ry);
        double invRz2 = 1.0 / (rz * (double) rz);

        for (int dx = -rx; dx <= rx; dx++) {
            double nx2 = dx * dx * invRx2;
            for (int dz = -rz; dz <= rz; dz++) {
                double nz2 = dz * dz * invRz2;
                double rem = 1.0 - nx2 - nz2;
                // A column where rem is zero or less is skipped. For example, dx=25 with dz=0
                // gives rem 0, so the outermost ring is never carved.
                if (rem <= 0) continue;
                // rem / invRy2 equals rem * ry². For example, with rx=25, ry=12, dx=15 and dz=0,
                // rem is 0.64 and sqrt(0.64 * 144) is 9.6, so dy runs from -9 to 9.
                int yExtent = (int) Math.floor(Math.sqrt(rem / invRy2));
                for (int dy = -yExtent; dy <= yExtent; dy++) {
                    mutablePos.func_181079_c(cx + dx, cy + dy, cz + dz);
                    BlockState state = caster.field_70170_p.func_180495_p(mutablePos);
                    if (state.func_196958_f()) continue;

                    // Blocks that the protection rule rejects are left in place.
                    boolean allowDestroy = DefaultProtectionRules.CORE_FOLIAGE_ORE_LIQUID.check(caster.field_70170_p, mutablePos, state);
                    if (!allowDestroy) continue;

                    // Flag 3 sends a block update and syncs the change to clients.
                    caster.field_70170_p.func_180501_a(mutablePos, Blocks.field_150350_a.func_176223_P(), 3);
                    try {
                        // The break-effect event is sent with the id of the old state, so it shows
                        // the block that was removed.
                        caster.field_70170_p.func_217379_c(2001, mutablePos, Block.func_196246_j(state));
                    } catch (Throwable ignored) {}
                }
            }
        }
    }

// === Tick freeze handler ===
    @SubscribeEvent
    public static void onWorldTick(TickEvent.WorldTickEvent evt) {
        // Entries are processed only in the END phase and only on the server.
        if (evt.phase != TickEvent.Phase.END) return;
        if (evt.world.func_201670_d()) return;
        if (FROZEN.isEmpty()) return;
        Iterator<Map.Entry<UUID, Frozen>> it = FROZEN.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, Frozen> en = it.next();
            Frozen f = en.getValue();
            // An entry from another world is skipped without being decremented, so its count only
            // runs down while its own world ticks.
            if (f.world != evt.world) continue;
            // Try find any living entity with that uuid (players are LivingEntity)
            LivingEntity le = null;
            // The entity is looked up among players first. If that fails, a ±2 box around the
            // pinned position is searched.
            for (PlayerEntity p : evt.world.func_217369_A()) {
                if (p.func_110124_au().equals(en.getKey())) { le = p; break; }
            }
            if (le == null) {

                // search a small area around the pinned position

                List<LivingEntity> all = evt.world.func_217357_a(LivingEntity.class, new AxisAlignedBB(
                        f.pos.field_72450_a - 2, f.pos.field_72448_b - 2, f.pos.field_72449_c - 2,
                        f.pos.field_72450_a + 2, f.pos.field_72448_b + 2, f.pos.field_72449_c + 2));

                for (LivingEntity e : all) { if (e.func_110124_au().equals(en.getKey())) { le = e; break; } }

            }
            // A found, living entity is moved back to its pinned position, has its velocity zeroed
            // and gets a 6-tick movement block.
            if (le != null && le.func_70089_S()) {
                // re-apply position clamp + zero motion
                le.func_70107_b(f.pos.field_72450_a, f.pos.field_72448_b, f.pos.field_72449_c);

                AbilityHelper.setDeltaMovement(le, 0,0,0);
				le.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 6, 3, false, false));
            }
            // The count drops even when the entity was not found, so an entry always expires after
            // that many ticks of its world. Removing through the iterator avoids a
            // concurrent-modification error while looping over the map.
            f.ticks -= 1;
            if (f.ticks <= 0) {
                it.remove();
            }
        }
    }
}
