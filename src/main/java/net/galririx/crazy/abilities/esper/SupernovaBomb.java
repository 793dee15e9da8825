/*
 * Implements a charged area blast. Using it starts a 40-tick charge unless the cooldown is running
 * or a charge is already in progress. Each tick of the charge pins the user in place and shows
 * particles. When the charge ends, explode hits the other living entities near the user and then
 * the 600-tick cooldown begins. Entities whose centre is within 10 blocks of the user's centre
 * take 70 damage and the stronger push, while those between 10 and 15 blocks get only the weaker
 * push.
 */
package net.galririx.crazy.abilities.esper;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class SupernovaBomb extends Ability {

  /**
   * This text restates the balance constants below (2s, 10 and 15 blocks, 70 damage), so it must
   * be edited by hand whenever a knob changes.
   */
  private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
      "crimszsaddon", "supernova_bomb",
      (Pair<String, Object>) ImmutablePair
          .of("Charge for 2s, then detonate esper force: 10-block core deals 70 damage + knockback; 10–15 blocks gets heavy knockback.",
              null));

  public static final AbilityCore<SupernovaBomb> INSTANCE =
      new AbilityCore.Builder<SupernovaBomb>("Supernova Bomb",
                                             AbilityCategory.DEVIL_FRUITS,
                                             SupernovaBomb::new)
          .addDescriptionLine(DESCRIPTION)
          .setSourceHakiNature(SourceHakiNature.SPECIAL)
          .setSourceType(SourceType.INDIRECT)
          .build();

  // Balance knobs
  private static final int   CHARGE_TICKS  = 40;   // 2.0s
  private static final float RADIUS_PUSH   = 15.0F; // full radius for heavy push
  private static final float RADIUS_DAMAGE = 10.0F; // inner ring gets damage
  private static final float DAMAGE        = 70.0F;
  private static final int   COOLDOWN_TICKS= 600;  // 30s

  /**
   * These scale the horizontal part of the knockback direction; UP_BONUS is added to the vertical
   * part whatever the direction, and MAX_PUSH caps the length of the combined impulse.
   */
  private static final double PUSH_STRENGTH_INNER = 4.6;
  private static final double PUSH_STRENGTH_OUTER = 3.2;
  private static final double UP_BONUS            = 1.1;
  private static final double MAX_PUSH            = 20.0;

  private final RangeComponent range = new RangeComponent(this);
  private final DealDamageComponent dealer = new DealDamageComponent(this);
  private final ChargeComponent charge = new ChargeComponent(this)
      .addStartEvent(this::onChargeStart)
      .addTickEvent(this::onChargeTick)
      .addEndEvent(this::onChargeEnd);

  public SupernovaBomb(AbilityCore<SupernovaBomb> core) {
    super(core);
    this.isNew = true;
    this.addComponents(new AbilityComponent[]{range, dealer, charge});

    this.addUseEvent((user, abl) -> {
      // Because of these early checks, repeated use calls cannot restart or stack a charge.
      if (this.cooldownComponent.isOnCooldown()) return;
      if (!charge.isCharging()) charge.startCharging(user, CHARGE_TICKS);
    });
  }

  // ====== Charging FX ======
  private void onChargeStart(LivingEntity user, IAbility ability) {
    // Any throwable from fetching or playing the sound is discarded, so a failing sound never
    // stops the particles or the charge.
    try { SoundEvent sfx = (SoundEvent) ModSounds.PAD_HO_SFX.get();
      user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), sfx, SoundCategory.PLAYERS, 0.7F, 1.25F);
    } catch (Throwable ignored) {}
    // Particles are spawned only when the world is a ServerWorld; on any other world instance this
    // block is skipped.
    if (user.field_70170_p instanceof ServerWorld) {
      ServerWorld sw = (ServerWorld) user.field_70170_p;
      sw.func_195598_a(ParticleTypes.field_197624_q, user.func_226277_ct_(), user.func_226280_cw_() - 0.2, user.func_226281_cx_(),
          6, 0.15, 0.15, 0.15, 0.0);
    }
  }

  private void onChargeTick(LivingEntity user, IAbility ability) {
    // The effect lasts 2 ticks and is reapplied every tick, so it holds for the whole charge and
    // lapses shortly after it ends.
    user.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 0, false, false, true)); // freeze
    // Horizontal motion is zeroed but the current vertical component is kept, so the user can
    // still fall while charging.
    AbilityHelper.setDeltaMovement(user, 0, user.func_213322_ci().field_72448_b, 0);
    user.func_70031_b(false);

    if (user.field_70170_p instanceof ServerWorld) {
      ServerWorld sw = (ServerWorld) user.field_70170_p;
      sw.func_195598_a(ParticleTypes.field_197601_L, user.func_226277_ct_(), user.func_226278_cu_() + user.func_213302_cg()*0.5, user.func_226281_cx_(),
          2, 0.1, 0.05, 0.1, 0.005);
    }
  }

  private void onChargeEnd(LivingEntity user, IAbility ability) {
    explode(user);
    // The cooldown starts only after the blast has been applied.
    this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
  }

  // ====== Explosion ======
  private void explode(LivingEntity user) {
    try { SoundEvent sfx = (SoundEvent) ModSounds.PAD_HO_SFX.get();
      user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), sfx, SoundCategory.PLAYERS, 1.6F, 0.8F);
    } catch (Throwable ignored) {}

    if (user.field_70170_p instanceof ServerWorld) spawnNovaParticles((ServerWorld) user.field_70170_p, user);

    // The query box reaches RADIUS_PUSH sideways but only from 2 blocks below the feet to 2 blocks
    // above the head; the exact distance is checked per target below.
    AxisAlignedBB box = new AxisAlignedBB(
        user.func_226277_ct_()-RADIUS_PUSH, user.func_226278_cu_()-2, user.func_226281_cx_()-RADIUS_PUSH,
        user.func_226277_ct_()+RADIUS_PUSH, user.func_226278_cu_()+2+user.func_213302_cg(), user.func_226281_cx_()+RADIUS_PUSH);
    List<LivingEntity> targets = user.field_70170_p.func_175647_a(
        LivingEntity.class, box,
        e -> e != user && e.func_70089_S());

    Vector3d center = new Vector3d(user.func_226277_ct_(), user.func_226278_cu_() + user.func_213302_cg()*0.5, user.func_226281_cx_());
    for (LivingEntity t : targets) {
      // The offset runs from the user's mid-height to the target's mid-height. For example, a
      // same-sized target standing 12 blocks away on flat ground gives dist 12 and falls in the
      // outer ring.
      Vector3d to = t.func_213303_ch().func_72441_c(0, t.func_213302_cg()*0.5, 0).func_178788_d(center);
      double dist = to.func_72433_c();
      // Targets at almost zero distance are skipped because dividing by dist to get a direction
      // would blow up.
      if (dist > RADIUS_PUSH || dist < 1.0E-3) continue;

      boolean inInner = dist <= RADIUS_DAMAGE;
      if (inInner) {
        // Damage is dealt through the DealDamageComponent with the user as the source, before the
        // knockback is applied.
        dealer.hurtTarget(user, t, DAMAGE);
      }
      Vector3d dir = to.func_186678_a(1.0 / dist);
      double strength = inInner ? PUSH_STRENGTH_INNER : PUSH_STRENGTH_OUTER;
      // The vertical part uses only 0.3 of the direction plus UP_BONUS, so every target is lifted.
      // For example, a target level with the user has direction (1,0,0) and gets an impulse of
      // (4.6, 1.1, 0) in the inner ring, a length of about 4.73, or (3.2, 1.1, 0) in the outer
      // ring.
      Vector3d impulse = new Vector3d(dir.field_72450_a*strength, dir.field_72448_b*0.3 + UP_BONUS, dir.field_72449_c*strength);
      double mag = Math.sqrt(impulse.field_72450_a*impulse.field_72450_a + impulse.field_72448_b*impulse.field_72448_b + impulse.field_72449_c*impulse.field_72449_c);
      if (mag > MAX_PUSH) impulse = impulse.func_186678_a(MAX_PUSH/mag);
      Vector3d cur = t.func_213322_ci();
      // The new vector keeps a quarter of the target's current one and adds the impulse, so
      // existing movement is damped rather than discarded.
      t.func_213293_j(cur.field_72450_a*0.25 + impulse.field_72450_a, cur.field_72448_b*0.25 + impulse.field_72448_b, cur.field_72449_c*0.25 + impulse.field_72449_c);
      t.field_70133_I = true;
    }
  }

  private void spawnNovaParticles(ServerWorld sw, LivingEntity user) {
    sw.func_195598_a(ParticleTypes.field_197601_L, user.func_226277_ct_(), user.func_226278_cu_()+user.func_213302_cg()*0.5,
        user.func_226281_cx_(), 50, 0.6, 0.4, 0.6, 0.02);
    sw.func_195598_a(ParticleTypes.field_197624_q, user.func_226277_ct_(), user.func_226278_cu_()+user.func_213302_cg()*0.5,
        user.func_226281_cx_(), 24, 0.3, 0.2, 0.3, 0.0);
    // These two flat rings at radius 3 and 4.5 are visual only and do not match the 10- and
    // 15-block gameplay radii.
    ring(sw, user, 3.0, ParticleTypes.field_197613_f);
    ring(sw, user, 4.5, ParticleTypes.field_197613_f);
  }

  private void ring(ServerWorld sw, LivingEntity user, double r, IParticleData particleData) {
    final int points = 50;
    // Each ring sits 0.25 above the user's feet plus 30% of the user's height.
    double y0 = user.func_226278_cu_() + 0.25 + user.func_213302_cg()*0.3;
    for (int i=0; i<points; i++) {
      // With 50 points the angle steps by 2π/50, about 7.2 degrees. It starts on the +x side of
      // the user, and the loop stops before 2π, so the starting point is not drawn twice.
      double a = (i/(double)points) * Math.PI*2;
      double x = user.func_226277_ct_() + Math.cos(a) * r;
      double z = user.func_226281_cx_() + Math.sin(a) * r;
      sw.func_195598_a(particleData, x, y0, z, 1, 0.02, 0.0, 0.02, 0.0);
    }
  }
}
