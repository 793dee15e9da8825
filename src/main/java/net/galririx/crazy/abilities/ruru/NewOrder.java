/*
 * Turns chat orders from entities that hold the New Order passive into effects on nearby entities,
 * blocks and the world. Text reaches handleNewOrder through onChat or handleNewOrderInput. It
 * strips a trigger prefix, then tests keyword groups in a fixed order and acts on the first group
 * that matches. One-shot orders run at once. Lasting orders add an entry to a static list, and
 * onWorldTick counts each entry down, applies its effect, and drops it when it expires or its
 * caster is gone. The lists are shared by all worlds, so each entry keeps its ServerWorld and is
 * only updated while that world ticks.
 */
package net.galririx.crazy.abilities.ruru;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.entities.projectiles.ope.TaktBlockEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.pika.AmaterasuProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.zushi.SagariNoRyuseiProjectile;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.BreakingBlocksParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

@Mod.EventBusSubscriber(modid = "crazyfruits")
public class NewOrder extends PassiveAbility2 {
   /**
    * A single description line registered under the "crimszsaddon" namespace with key "new_order";
    * the pair's second element is null.
    */
   private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "new_order", new Pair[]{ImmutablePair.of("New Order: By speaking \"rules\" aloud, the user can impose absolute orders on nearby entities and the world itself.", (Object)null)});
   /**
    * The shared ability core. Every entry point checks hasPassiveAbility(INSTANCE), so only
    * holders of this passive can issue orders or fire the laser.
    */
   public static final AbilityCore<NewOrder> INSTANCE = new AbilityCore.Builder("New Order", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, NewOrder::new).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE}).build();

   // Range in blocks for "forcing" powers/effects on nearby entities
   private static final double ORDER_RADIUS = 30.0;

   // Radius of the suffocation command (no one can breathe)
   private static final double SUFFOCATION_RADIUS = 30.0;

   // How many ticks the suffocation zone lasts (approx 10 seconds)
   private static final int SUFFOCATION_DURATION = 200;

   // How often [in ticks] to apply suffocation effects in the zone
   private static final int SUFFOCATION_TICK_STEP = 2;

   // How many ticks the freeze aura lasts (approx 20 seconds)
   private static final int FREEZE_DURATION = 400;

   // Range in blocks from the player where people begin taking frost damage
   private static final int FREEZE_RANGE = 25;

   // How much frost damage to apply each damage interval when in range (and freezing)
   private static final int FREEZE_DAMAGE_PER_TICK = 4;

   // Intervals for particle spawning and frost damage application when freezing
   private static final int FREEZE_PARTICLE_STEP = 4;
   /**
    * The period of the aura's damage Interval, while FREEZE_PARTICLE_STEP builds a separate
    * particle Interval, so particles and frost damage run on different cadences.
    */
   private static final int FREEZE_DAMAGE_STEP = 20;

   // Time/temperature/etc. control
   private static final int TIME_FIELD_DURATION = 300;
   /**
    * Half the side of the cube around the caster in which time-field effects are refreshed on
    * every tick.
    */
   private static final double TIME_FIELD_RADIUS = 30.0D;
   /**
    * Day-time ticks added on every tick a "faster" field is active. A full 300-tick field adds 299
    * × 4 = 1196 ticks on top of normal time flow, because the final tick removes the field before
    * adding any.
    */
   private static final int TIME_SPEEDUP_DAYSTEP = 4;

   // Temperature field config
   private static final int TEMP_FIELD_DURATION = 200;
   /**
    * Half the side of the cube hit by temperature pulses; TEMP_DAMAGE_STEP is the period of each
    * field's damage Interval.
    */
   private static final double TEMP_FIELD_RADIUS = 35.0D;
   private static final int TEMP_DAMAGE_STEP = 10;

   // Immortality command duration (body becomes untouchable)
   private static final int IMMORTALITY_DURATION = 200;

   // Force field config (20 seconds = 400 ticks)
   private static final int FORCEFIELD_DURATION = 400;
   /**
    * FF_RADIUS sizes both the projectile scan and the cube of pushed entities, and FF_H_FORCE
    * scales the horizontal knockback. FF_MIN_Y_PUSH is the smallest upward speed given. The
    * thresholds choose the damage dealt every FF_DAMAGE_INTERVAL ticks: under 1 block deals 10,
    * under 2 blocks deals 5, and anything farther deals 1.
    */
   private static final float FF_RADIUS = 4.0f;
   private static final double FF_H_FORCE = 1.1;
   private static final double FF_MIN_Y_PUSH = 0.1;
   private static final int FF_DAMAGE_INTERVAL = 10;
   private static final float FF_CLOSE_THR = 1.0f;
   private static final float FF_MID_THR = 2.0f;
   private static final float FF_DMG_CLOSE = 10.0f;
   private static final float FF_DMG_MED = 5.0f;
   private static final float FF_DMG_FAR = 1.0f;

   // Power sealing command (seals abilities of players in the area for 5 seconds)
   private static final int POWER_SEAL_DURATION = 100;
   /**
    * The seal reaches players inside the caster's bounding box grown by 40 blocks on each side. It
    * lasts 100 ticks, which matches the 5 seconds in the caster's message.
    */
   private static final double POWER_SEAL_RADIUS = 40.0D;

   // Battlefield manipulation config (50-block radius, terrain floats)
   private static final int BATTLEFIELD_DURATION = 300; // ~15 seconds
   private static final double BATTLEFIELD_RADIUS = 50.0D;
   /**
    * Blocks are lifted on every second tick of a battlefield field, with 30 random samples per
    * round.
    */
   private static final int BATTLEFIELD_TICK_STEP = 2;

   // Guided meteor config (command: "new order, i summon a meteor")
   private static final int METEOR_MAX_LIFE_TICKS = 800;        // extremely long life
   private static final double METEOR_SPAWN_ALTITUDE = 90.0D;   // spawn above aim point
   private static final double METEOR_SPEED = 1.95D;
   private static final double METEOR_LERP = 0.3D;             // homing responsiveness
   private static final float METEOR_RAY_RANGE = 256.0F;        // blocks-only aim range
   private static final float METEOR_SIZE = 100.0F;

   // Hand-based laser projectile (per-player state)
   private static final Map<UUID, Boolean> LASER_PRIMED = new HashMap<>();
   /**
    * Laser state keyed by player UUID. LASER_PRIMED marks a primed hand. LASER_LAST_SWINGING holds
    * the previous tick's swing flag for edge detection. LASER_PRIME_TICK holds the tick count at
    * priming, which sets the damage bonus. clearLaserPrime clears all three together.
    */
   private static final Map<UUID, Boolean> LASER_LAST_SWINGING = new HashMap<>();
   private static final Map<UUID, Integer> LASER_PRIME_TICK = new HashMap<>();

   /**
    * A missing entry reads as not primed, because Boolean.TRUE.equals(null) is false.
    */
   private static boolean isLaserPrimed(PlayerEntity player) {
      return Boolean.TRUE.equals(LASER_PRIMED.get(player.func_110124_au()));
   }

   /**
    * Called from the "laser" chat branch. Priming again overwrites the stored tick, so the damage
    * bonus restarts from the latest order.
    */
   private static void primeLaserHand(PlayerEntity player) {
      UUID id = player.func_110124_au();
      LASER_PRIMED.put(id, true);
      LASER_PRIME_TICK.put(id, player.field_70173_aa);
      // Gives the caster a 40-tick effect with amplifier 0 and both flags false. The prime itself
      // stays in LASER_PRIMED after this effect wears off.
      player.func_195064_c(new EffectInstance(Effects.field_188423_x, 40, 0, false, false));
      player.func_146105_b(new StringTextComponent("New Order: A laser of light has been primed."), true);
   }

   /**
    * Runs just before each shot, so every further shot needs a new chat order.
    */
   private static void clearLaserPrime(PlayerEntity player) {
      UUID id = player.func_110124_au();
      LASER_PRIMED.remove(id);
      LASER_LAST_SWINGING.remove(id);
      LASER_PRIME_TICK.remove(id);
   }

   // ------------------------------------------------------------
   // Suffocation zone management
   // ------------------------------------------------------------

   private static class SuffocationZone {
      /**
       * The centre is fixed at the caster's position when the zone is cast. Unlike the other
       * fields it does not follow the caster, and no tick code removes it when the caster dies.
       */
      final ServerWorld world;
      final double x;
      final double y;
      final double z;
      /**
       * ticksRemaining counts down to expiry; tickCounter counts up and limits pulses to every
       * SUFFOCATION_TICK_STEP ticks.
       */
      int ticksRemaining;
      int tickCounter;
      final UUID casterId;

      SuffocationZone(ServerWorld world, PlayerEntity caster, double x, double y, double z, int durationTicks) {
         this.world = world;
         this.casterId = caster.func_110124_au();
         this.x = x;
         this.y = y;
         this.z = z;
         this.ticksRemaining = durationTicks;
         this.tickCounter = 0;
      }
   }

   /**
    * Active suffocation zones in every world. createSuffocationZone adds them, and only the expiry
    * check in onWorldTick removes them.
    */
   private static final List<SuffocationZone> SUFFOCATION_ZONES = new ArrayList<>();

   /**
    * Does nothing on a client world. Earlier zones are never replaced, so repeated orders stack
    * overlapping zones.
    */
   private static void createSuffocationZone(PlayerEntity player) {
      if(!(player.field_70170_p instanceof ServerWorld)) {
         return;
      } else {
         ServerWorld sw = (ServerWorld) player.field_70170_p;
         SuffocationZone zone = new SuffocationZone(sw, player, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SUFFOCATION_DURATION);
         SUFFOCATION_ZONES.add(zone);
         player.func_146105_b(new StringTextComponent("New Order: Suffocation zone has been created."), true);
      }
   }

   // ------------------------------------------------------------
   // Freeze aura management (20-second cold area of frost damage)
   // ------------------------------------------------------------

   private static class FreezeAura {
      /**
       * The UUID is resolved again on every tick. The aura therefore centres on the caster's
       * current position and ends early if the caster is not found in its world or is dead.
       */
      final UUID casterId;
      final ServerWorld world;
      int ticksRemaining;
      /**
       * Each aura owns its Interval objects, so separate auras pulse independently of each other.
       */
      final Interval particleInterval;
      final Interval damageInterval;

      /**
       * Casts the caster's world to ServerWorld; createFreezeAura checks the type before
       * constructing.
       */
      FreezeAura(PlayerEntity caster, int durationTicks) {
         this.casterId = caster.func_110124_au();
         this.world = (ServerWorld) caster.field_70170_p;
         this.ticksRemaining = durationTicks;
         this.particleInterval = new Interval(FREEZE_PARTICLE_STEP);
         this.damageInterval = new Interval(FREEZE_DAMAGE_STEP);
      }
   }

   /**
    * Active freeze auras in every world, removed by onWorldTick on expiry or when the caster is
    * missing.
    */
   private static final List<FreezeAura> FREEZE_AURAS = new ArrayList<>();

   /**
    * Adds a new 400-tick aura each time. Repeating the order stacks auras rather than refreshing
    * one.
    */
   private static void createFreezeAura(PlayerEntity player) {
      if(!(player.field_70170_p instanceof ServerWorld)) {
         return;
      } else {
         FREEZE_AURAS.add(new FreezeAura(player, FREEZE_DURATION));
         player.func_146105_b(new StringTextComponent("New Order: The air around you freezes into a blizzard."), true);
      }
   }

   // ------------------------------------------------------------
   // Time / temperature / related local effects
   // ------------------------------------------------------------

   private static class TimeField {
      final UUID casterId;
      final boolean speedUp; // true = faster, false = slower
      final ServerWorld world;
      int ticksRemaining;

      TimeField(PlayerEntity caster, boolean speedUp, int durationTicks) {
         this.casterId = caster.func_110124_au();
         this.speedUp = speedUp;
         this.world = (ServerWorld) caster.field_70170_p;
         this.ticksRemaining = durationTicks;
      }
   }

   /**
    * Holds at most one field per caster, because createTimeField removes the caster's older field
    * before adding a new one.
    */
   private static final List<TimeField> TIME_FIELDS = new ArrayList<>();

   private static void createTimeField(PlayerEntity player, boolean speedUp) {
      if(!(player.field_70170_p instanceof ServerWorld)) {
         return;
      } else {
         // Replace any existing time field for this player
         TIME_FIELDS.removeIf(f -> f.casterId.equals(player.func_110124_au()));

         // Because of the removeIf above, a second time order switches direction and restarts the
         // 300-tick duration instead of stacking.
         TIME_FIELDS.add(new TimeField(player, speedUp, TIME_FIELD_DURATION));
         player.func_146105_b(new StringTextComponent(speedUp
                 ? "New Order: Time around you accelerates."
                 : "New Order: Time around you slows down."), true);
      }
   }

   /**
    * Chosen by keywords in the air/atmosphere/temperature branch; onWorldTick switches on it to
    * decide what each pulse does.
    */
   private enum TemperatureMode {
      HEAT,
      FREEZE,
      EXPLODE
   }

   /**
    * Unlike TimeField, older fields are never replaced, so two orders from one caster give two
    * pulses per interval.
    */
   private static class TemperatureField {
      final UUID casterId;
      final TemperatureMode mode;
      final ServerWorld world;
      int ticksRemaining;
      /**
       * The per-field Interval that gates pulses to TEMP_DAMAGE_STEP spacing.
       */
      final Interval damageInterval;

      TemperatureField(PlayerEntity caster, TemperatureMode mode, int durationTicks) {
         this.casterId = caster.func_110124_au();
         this.mode = mode;
         this.world = (ServerWorld) caster.field_70170_p;
         this.ticksRemaining = durationTicks;
         this.damageInterval = new Interval(TEMP_DAMAGE_STEP);
      }
   }

   /**
    * Active temperature fields in every world, dropped on expiry or when the caster is missing.
    */
   private static final List<TemperatureField> TEMPERATURE_FIELDS = new ArrayList<>();

   /**
    * Adds the field before choosing the message. The switch's default shares the EXPLODE text,
    * although every enum value has its own case.
    */
   private static void createTemperatureField(PlayerEntity player, TemperatureMode mode) {
      if(!(player.field_70170_p instanceof ServerWorld)) {
         return;
      } else {
         TEMPERATURE_FIELDS.add(new TemperatureField(player, mode, TEMP_FIELD_DURATION));
         String msg;
         switch(mode) {
            case HEAT:
               msg = "The air around you heats up violently.";
               break;
            case FREEZE:
               msg = "The air around you drops below freezing.";
               break;
            case EXPLODE:
            default:
               msg = "The air around you becomes explosive.";
               break;
         }
         player.func_146105_b(new StringTextComponent("New Order: " + msg), true);
      }
   }

   // ------------------------------------------------------------
   // Immortality field (body becomes untouchable)
   // ------------------------------------------------------------

   private static class ImmortalityField {
      /**
       * The only link between a field and the protected entity; onLivingHurt compares it with the
       * UUID of whoever is being hurt.
       */
      final UUID casterId;
      /**
       * Used only so that the countdown runs while this world ticks.
       */
      final ServerWorld world;
      int ticksRemaining;

      /**
       * Duration is always IMMORTALITY_DURATION, 200 ticks, matching the 10 seconds in the
       * caster's message.
       */
      ImmortalityField(ServerWorld world, PlayerEntity caster) {
         this.casterId = caster.func_110124_au();
         this.world = world;
         this.ticksRemaining = IMMORTALITY_DURATION;
      }
   }

   /**
    * Counted down by onWorldTick and read by onLivingHurt. A caster with two entries stays
    * protected until the later one expires.
    */
   private static final List<ImmortalityField> IMMORTALITY_FIELDS = new ArrayList<>();

   /**
    * Each call adds an entry, so repeated orders extend protection through overlapping fields.
    */
   private static void createImmortalityField(PlayerEntity player) {
      if(!(player.field_70170_p instanceof ServerWorld)) {
         return;
      } else {
         ServerWorld sw = (ServerWorld) player.field_70170_p;
         IMMORTALITY_FIELDS.add(new ImmortalityField(sw, player));
         player.func_146105_b(new StringTextComponent("New Order: Your body becomes untouchable for 10 seconds."), true);
      }
   }

   // ------------------------------------------------------------
   // Force field (20-second barrier around caster)
   // ------------------------------------------------------------

   private static class ForceFieldInstance {
      /**
       * Force-field state; the caster is looked up by UUID each tick so the barrier moves with
       * them.
       */
      final UUID casterId;
      final ServerWorld world;
      int ticksRemaining;
      /**
       * Advanced only after the expiry and caster checks pass; it drives the damage interval and
       * the particle cadence.
       */
      int tickCounter;

      ForceFieldInstance(ServerWorld world, PlayerEntity caster, int durationTicks) {
         this.casterId = caster.func_110124_au();
         this.world = world;
         this.ticksRemaining = durationTicks;
         this.tickCounter = 0;
      }
   }

   /**
    * Active force fields in every world; several per caster can exist and each pushes and damages
    * on its own.
    */
   private static final List<ForceFieldInstance> FORCE_FIELDS = new ArrayList<>();

   /**
    * Adds a 400-tick field without touching the caster's existing fields.
    */
   private static void createForceFieldOrder(PlayerEntity player) {
      if(!(player.field_70170_p instanceof ServerWorld)) {
         return;
      } else {
         ServerWorld sw = (ServerWorld) player.field_70170_p;
         FORCE_FIELDS.add(new ForceFieldInstance(sw, player, FORCEFIELD_DURATION));
         player.func_146105_b(new StringTextComponent("New Order: A force field surrounds you."), true);
      }
   }

   // ------------------------------------------------------------
   // Battlefield manipulation field (floating terrain)
   // ------------------------------------------------------------

   private static class BattlefieldField {
      /**
       * The UUID ties lifted blocks back to this field through BattleBlockData, and it is used to
       * find the caster each tick.
       */
      final UUID casterId;
      final ServerWorld world;
      int ticksRemaining;
      int tickCounter;
      /**
       * A per-field Random that picks sample positions and launch speeds.
       */
      final Random random = new Random();

      BattlefieldField(ServerWorld world, PlayerEntity caster, int durationTicks) {
         this.casterId = caster.func_110124_au();
         this.world = world;
         this.ticksRemaining = durationTicks;
         this.tickCounter = 0;
      }
   }

   /**
    * Active battlefield fields in every world, removed on expiry or when the caster is missing.
    */
   private static final List<BattlefieldField> BATTLEFIELD_FIELDS = new ArrayList<>();

   /**
    * Adds a 300-tick field; multiple fields from one caster lift blocks independently.
    */
   private static void createBattlefieldField(PlayerEntity player) {
      if(!(player.field_70170_p instanceof ServerWorld)) {
         return;
      } else {
         ServerWorld sw = (ServerWorld) player.field_70170_p;
         BATTLEFIELD_FIELDS.add(new BattlefieldField(sw, player, BATTLEFIELD_DURATION));
         player.func_146105_b(new StringTextComponent("New Order: The battlefield twists and the ground begins to float."), true);
      }
   }

   // Tracks TaktBlockEntity instances created by this ability so they can be dropped when the field ends
   private static class BattleBlockData {
      /**
       * Records one lifted block. casterId lets startFallingBattleBlocks release only that
       * caster's blocks, and entityId is resolved each tick because the entity may already be
       * gone.
       */
      final UUID casterId;
      final UUID entityId;
      final ServerWorld world;
      /**
       * Flips to true once, when the block is released. Until then onWorldTick keeps the entry but
       * ignores collisions.
       */
      boolean falling;

      BattleBlockData(ServerWorld world, UUID casterId, UUID entityId) {
         this.world = world;
         this.casterId = casterId;
         this.entityId = entityId;
         this.falling = false;
      }
   }

   /**
    * Lifted blocks across every world. Entries leave only when their entity is missing or when a
    * falling block hits something.
    */
   private static final List<BattleBlockData> BATTLE_BLOCKS = new ArrayList<>();

   /**
    * Releases every floating block of one caster in the given world. Entries that are already
    * falling, or whose entity is missing or of another type, are skipped. Nothing is removed from
    * the list here; the impact check in onWorldTick removes entries later.
    */
   private static void startFallingBattleBlocks(ServerWorld world, UUID casterId) {
      for (BattleBlockData data : BATTLE_BLOCKS) {
         if (data.world != world) continue;
         if (!data.casterId.equals(casterId)) continue;
         if (data.falling) continue;

         // Resolves the stored UUID in this world; anything that is not a TaktBlockEntity is left
         // untouched.
         Entity e = world.func_217461_a(data.entityId);
         if (!(e instanceof TaktBlockEntity)) continue;

         TaktBlockEntity block = (TaktBlockEntity) e;
         // Enable gravity again and give it a downward push
         block.func_189654_d(false);
         // Keeps the horizontal speed and sets vertical speed to -1.5, so released blocks head
         // downward at once.
         Vector3d v = block.func_213322_ci();
         AbilityHelper.setDeltaMovement(block, v.field_72450_a, -1.5D, v.field_72449_c);
         data.falling = true;
      }
   }

   // ------------------------------------------------------------
   // Guided meteor
   // ------------------------------------------------------------

   private static class MeteorOrder {
      /**
       * Links a spawned meteor to its caster, whose current aim steers it on every tick.
       */
      final UUID casterId;
      final ServerWorld world;
      /**
       * A direct reference to the projectile. The order is dropped as soon as it is null or no
       * longer alive.
       */
      SagariNoRyuseiProjectile meteor;

      MeteorOrder(ServerWorld world, PlayerEntity caster, SagariNoRyuseiProjectile meteor) {
         this.world = world;
         this.casterId = caster.func_110124_au();
         this.meteor = meteor;
      }
   }

   /**
    * Guided meteors in every world, steered and expired in onWorldTick.
    */
   private static final List<MeteorOrder> METEOR_ORDERS = new ArrayList<>();

   /**
    * Spawns the meteor above the point the caster is looking at and registers it for steering.
    */
   private static void createMeteorOrder(PlayerEntity player) {
      if(!(player.field_70170_p instanceof ServerWorld)) {
         return;
      } else {
         ServerWorld sw = (ServerWorld) player.field_70170_p;
         // Aims once here for the spawn point; every later tick re-aims from wherever the caster
         // looks.
         Vector3d aim = getBlocksOnlyAimPoint(player); // blocks layer destination
         double tx = aim.field_72450_a;
         // Example: looking at ground at y = 64 spawns the meteor at y = 154, directly above the
         // hit point.
         double ty = aim.field_72448_b + METEOR_SPAWN_ALTITUDE;
         double tz = aim.field_72449_c;

         SagariNoRyuseiProjectile proj = new SagariNoRyuseiProjectile(sw, player);
         proj.setSize(METEOR_SIZE);
         // Gravity is turned off, so the steering in onWorldTick controls all of the meteor's
         // motion.
         proj.func_189654_d(true);
         proj.setMaxLife(METEOR_MAX_LIFE_TICKS);
         proj.func_70107_b(tx, ty, tz);
         proj.field_70125_A = 0f;
         proj.field_70177_z = 0f;
         // Starts the meteor falling at 0.6 per tick, so the first steering blend begins from
         // straight-down motion.
         AbilityHelper.setDeltaMovement(proj, 0.0, -0.6, 0.0);
         sw.func_217376_c(proj);

         // Tracked so onWorldTick can steer it until it dies, its caster is gone, or it reaches
         // METEOR_MAX_LIFE_TICKS.
         METEOR_ORDERS.add(new MeteorOrder(sw, player, proj));
         player.func_146105_b(new StringTextComponent("New Order: A guided meteor answers your command."), true);
      }
   }

   // ------------------------------------------------------------
   // Weather helper
   // ------------------------------------------------------------

   private enum WeatherMode {
      /**
       * detectWeatherMode returns one of these from keywords, and applyWeatherOrder maps each one
       * to weather settings.
       */
      CLEAR,
      RAIN,
      THUNDER,
      SNOW,
      WINDY
   }

   // ------------------------------------------------------------
   // Ability core
   // ------------------------------------------------------------

   public NewOrder(AbilityCore<NewOrder> core) {
      // The passive registers an empty during-passive callback. All behaviour lives in the static
      // handlers, which only check that the passive is held.
      super(core);
      this.addDuringPassiveEvent(user -> {
      });
   }

   // ------------------------------------------------------------
   // Listener: catch chat commands
   // ------------------------------------------------------------

   @SubscribeEvent
   public static void onChat(ServerChatEvent event) {
      PlayerEntity player = event.getPlayer();
      // Only server-side messages are handled. The chat event is not cancelled here.
      if(player != null && !player.field_70170_p.field_72995_K) {
         String rawMsg = event.getMessage();
         handleNewOrderInput(player, rawMsg);
      }
   }

   /**
    * Public entry point that feeds "New Order" commands into this ability,
    * using the same logic as chat.
    */
   public static void handleNewOrderInput(PlayerEntity player, String rawMsg) {
      // Repeats the null and client checks, because callers other than onChat reach this method
      // directly.
      if(player == null || player.field_70170_p.field_72995_K) return;

      // Null capability data is treated the same as not holding the passive.
      IAbilityData data = AbilityDataCapability.get(player);
      if(data == null || !data.hasPassiveAbility(INSTANCE)) return;

      // Blank text is rejected here, so handleNewOrder can trim without null checks.
      if(rawMsg == null || rawMsg.trim().isEmpty()) return;
      handleNewOrder(player, rawMsg);
   }

   /**
    * Parses one message and runs at most one order. Branches are tried in this order: generic self
    * and target effects, immortality, force field, power seal, meteor, air temperature,
    * suffocation, freeze aura, laser, gravity, time, weather, battlefield, block replacement, and
    * finally "will explode". The first branch that acts returns, so a word matched early hides
    * later meanings.
    */
   private static void handleNewOrder(PlayerEntity player, String rawMsg) {
      String msg = rawMsg.trim();
      // msg keeps the original case for names and effect text; lower is used only for matching.
      // Substrings of msg are cut at offsets found in lower.
      String lower = msg.toLowerCase(Locale.ROOT);

      // Trigger: "new order," or "new order:" or "i decree"
      String body = null;
      // Prefixes match regardless of case. "New Order, lava will become water" gives the body
      // "lava will become water".
      if(lower.startsWith("new order,")) {
         body = msg.substring("new order,".length()).trim();
      } else if(lower.startsWith("new order:")) {
         body = msg.substring("new order:".length()).trim();
      } else if(lower.startsWith("i decree")) {
         body = msg.substring("i decree".length()).trim();
         if(!body.isEmpty() && (body.charAt(0) == ',' || body.charAt(0) == ':')) {
            body = body.substring(1).trim();
         }
      } else {
         return;
      }

      // Reached for a bare trigger such as "new order,", which gives an empty body and no action.
      if(body == null || body.isEmpty()) {
         return;
      }

      String bodyLower = body.toLowerCase(Locale.ROOT);

      // --------------------------------------------------------
      // 0) Generic self-effect orders:
      //    "i will <effect> for <N> second(s) [strength <L>]"
      // --------------------------------------------------------
      if(bodyLower.contains("i will")
              && bodyLower.contains(" for ")
              && bodyLower.contains("second")) {
         // A true result ends parsing even when the effect name was unknown and only a failure
         // message was sent. Only a structural mismatch returns false and falls through to later
         // branches.
         if(applySelfEffectOrder(player, body, bodyLower)) {
            return;
         }
      }

      // --------------------------------------------------------
      // 0b) Generic effect-on-target orders:
      //    "<name> will have <effect...> for <N> second(s)"
      // --------------------------------------------------------
      if((bodyLower.contains(" will have ") || bodyLower.contains(" will be "))
              && bodyLower.contains(" for ")
              && bodyLower.contains("second")) {
         // The same rule applies here. This branch also runs when the self-effect parser returned
         // false.
         if(applyTargetEffectOrder(player, body, bodyLower)) {
            return;
         }
      }

      // --------------------------------------------------------
      // 1) Special control commands by meaning
      // --------------------------------------------------------

      // Immortality: "i will be immortal/invincible/invulnerable/..."
      if(bodyLower.contains("immortal")
              || bodyLower.contains("invincible")
              || bodyLower.contains("invulnerable")
              || bodyLower.contains("no damage")
              || bodyLower.contains("cannot be hurt")
              || bodyLower.contains("can't be hurt")) {
         // Matched anywhere in the body, so any sentence containing one of these phrases grants
         // immortality. It is checked before every other special command.
         createImmortalityField(player);
         return;
      }

      // Force field: "i will have a force field", "force field", "shield around me", etc.
      if(bodyLower.contains("force field")
              || bodyLower.contains("forcefield")
              || bodyLower.contains("shield around me")
              || bodyLower.contains("barrier around me")) {
         // Any body containing one of these phrases makes a new field, even when the caster
         // already has one.
         createForceFieldOrder(player);
         return;
      }

      // Power sealing: "all powers will be disabled" / "no one can use abilities"
      if(bodyLower.contains("disable all abilities")
              || bodyLower.contains("no one can use abilities")
              || bodyLower.contains("no one can use powers")
              || bodyLower.contains("everyone is powerless")
              || bodyLower.contains("powers will be disabled")) {
         // A single keyword hit seals abilities for all nearby players, the caster included.
         applyPowerSealOrder(player);
         return;
      }

      // Guided meteor: "i summon a meteor"
      if(bodyLower.contains("i summon a meteor")) {
         // Needs the exact phrase "i summon a meteor" somewhere in the body.
         createMeteorOrder(player);
         return;
      }

      // --------------------------------------------------------
      // 1b) Air temperature orders
      //    heat / freeze / make air explosive
      // --------------------------------------------------------
      if(bodyLower.contains("air")
              || bodyLower.contains("atmosphere")
              || bodyLower.contains("temperature")) {

         // Only bodies that mention air, atmosphere or temperature reach this group, and "air"
         // also matches inside longer words. Heat wins over freeze, and freeze over explode. If no
         // mode word appears, the body falls through to the branches below.
         TemperatureMode mode = null;

         if(bodyLower.contains("heat")
                 || bodyLower.contains("hot")
                 || bodyLower.contains("burn")
                 || bodyLower.contains("heat up")) {
            mode = TemperatureMode.HEAT;
         } else if(bodyLower.contains("freeze")
                 || bodyLower.contains("freezing")
                 || bodyLower.contains("cold")
                 || bodyLower.contains("chill")) {
            mode = TemperatureMode.FREEZE;
         } else if(bodyLower.contains("explode")
                 || bodyLower.contains("explosive")
                 || bodyLower.contains("combust")) {
            mode = TemperatureMode.EXPLODE;
         }

         if(mode != null) {
            createTemperatureField(player, mode);
            return;
         }
      }

      // Suffocation zone
      if(bodyLower.contains("suffocation")
              || bodyLower.contains("no one can breathe")
              || bodyLower.contains("no one can breath")) {
         // Checked before the freeze aura. "no one can breathe in the cold" therefore makes a
         // suffocation zone and no aura.
         createSuffocationZone(player);
         return;
      }

      // Freeze aura: "i freeze", "freeze", "i will have freezing aura", etc.
      if(bodyLower.contains("freeze")
              || bodyLower.contains("freezing")
              || bodyLower.contains("cold")) {
         // Because the air branch runs first, "freeze the air" makes a FREEZE temperature field,
         // while "i freeze" makes this caster-centred aura.
         createFreezeAura(player);
         return;
      }

      // Laser: primed now, fired on the next swing
      if(bodyLower.contains("laser")) {
         // The laser is only primed here; onPlayerTick fires it on the next swing.
         primeLaserHand(player);
         return;
      }

      // Gravity orders: "gravity lighter" / "gravity heavier"
      if(bodyLower.contains("gravity") || bodyLower.contains("weight")) {
         // If both words appear, makeLighter is true, so the order makes gravity lighter.
         boolean makeLighter = bodyLower.contains("lighter");
         boolean makeHeavier = bodyLower.contains("heavier");
         if(makeLighter || makeHeavier) {
            applyGravityOrder(player, makeLighter);
            return;
         }
      }

      // Time orders: "time field(s) faster/slower"
      if(bodyLower.contains("time") || bodyLower.contains("ticks")) {
         // "fast" already covers "faster". "time will be slower" sets only slower and creates a
         // slowing field, while a body with both words sets neither field.
         boolean faster = bodyLower.contains("faster")
                 || bodyLower.contains("fast")
                 || bodyLower.contains("speed up")
                 || bodyLower.contains("speedup")
                 || bodyLower.contains("accelerate");
         boolean slower = bodyLower.contains("slower")
                 || bodyLower.contains("slow down")
                 || bodyLower.contains("slowed")
                 || bodyLower.contains("decelerate");
         if(faster ^ slower) { // exactly one
            createTimeField(player, faster);
            return;
         }
      }

      // Weather orders: "weather storms", "weather clear", etc.
      WeatherMode weatherMode = detectWeatherMode(bodyLower);
      // Reached only when no earlier branch acted; a null mode means no weather word was found.
      if(weatherMode != null) {
         applyWeatherOrder(player, weatherMode);
         return;
      }

      // Battlefield manipulation
      if((bodyLower.contains("battlefield")
              || bodyLower.contains("terrain")
              || bodyLower.contains("ground around me")
              || bodyLower.contains("area around me")
              || bodyLower.contains("field around me"))
              && (bodyLower.contains("distort")
              || bodyLower.contains("warp")
              || bodyLower.contains("float")
              || bodyLower.contains("fly")
              || bodyLower.contains("rise")
              || bodyLower.contains("break apart")
              || bodyLower.contains("crater"))) {
         // Needs one subject word and one action word together. "the terrain will float"
         // qualifies, while "the terrain" alone does not.
         createBattlefieldField(player);
         return;
      }

      // --------------------------------------------------------
      // 2) Block replacement orders:
      //    "<source block> will become <target block>"
      //    e.g.
      //      "new order, lava around me will become water"
      // --------------------------------------------------------
      String becomePhrase = " will become ";
      int becomeIdx = bodyLower.indexOf(becomePhrase);
      // An index above zero means some subject text comes before the phrase. "will become water"
      // with nothing in front is not a replacement order and goes on to the explode check.
      if(becomeIdx > 0) {
         String subjectRaw = body.substring(0, becomeIdx).trim();
         String targetRaw  = body.substring(becomeIdx + becomePhrase.length()).trim();
         // An empty target after the phrase skips replacement, and the body is then tried as an
         // explode order.
         if(!targetRaw.isEmpty()) {
            applyBlockReplaceOrder(player, subjectRaw, targetRaw);
            return;
         }
      }

      // --------------------------------------------------------
      // 3) "<target> will explode"
      // --------------------------------------------------------
      String explodePhrase = " will explode";
      int idx = bodyLower.indexOf(explodePhrase);
      // No explode phrase, or no name before it, ends parsing silently: no message is sent.
      if(idx <= 0) {
         return; // not a valid command
      }

      String targetNameRaw = body.substring(0, idx).trim();
      if(targetNameRaw.isEmpty()) return;

      // Strip leading articles
      String tnLower = targetNameRaw.toLowerCase(Locale.ROOT);
      // Strips at most one leading article, so "the zombie will explode" searches for "zombie".
      if(tnLower.startsWith("the ")) {
         targetNameRaw = targetNameRaw.substring(4).trim();
      } else if(tnLower.startsWith("a ")) {
         targetNameRaw = targetNameRaw.substring(2).trim();
      } else if(tnLower.startsWith("an ")) {
         targetNameRaw = targetNameRaw.substring(3).trim();
      }

      if(targetNameRaw.isEmpty()) return;

      World world = player.field_70170_p;
      if(!(world instanceof ServerWorld)) {
         return;
      }

      ServerWorld sw = (ServerWorld) world;
      // Names are matched as a case-insensitive substring of each entity's display name.
      final String searchName = targetNameRaw.toLowerCase(Locale.ROOT);

      double r = ORDER_RADIUS;
      // The caster's bounding box grown by 30 on every side, so the search area is a cube, not a
      // sphere.
      AxisAlignedBB box = player.func_174813_aQ().func_186662_g(r);

      // The caster is excluded, so an order naming themselves cannot hit them.
      List<LivingEntity> candidates = sw.func_175647_a(LivingEntity.class, box, e -> e.func_70089_S() && e != player);
      boolean matchedAtLeastOne = false;

      for (LivingEntity target : candidates) {
         String entityName = target.func_200200_C_().getString().toLowerCase(Locale.ROOT);
         // "zombie" also matches any other name that contains it, and every matching entity gets
         // its own explosion.
         if(!entityName.contains(searchName)) continue;

         matchedAtLeastOne = true;
         executeExplodeOrder(sw, player, target);
      }

      // The confirmation echoes the full raw message. With no match nothing is sent.
      if(matchedAtLeastOne) {
         player.func_146105_b(new StringTextComponent("New Order: \"" + rawMsg + "\" has been enforced."), true);
      }
   }

   // ------------------------------------------------------------
   // Generic effect orders
   // ------------------------------------------------------------

   private static boolean applySelfEffectOrder(PlayerEntity player, String body, String bodyLower) {
      // Handles "i will <effect> for <N> seconds [strength|level <L>]". Example: "i will have
      // regeneration for 10 seconds strength 2" gives the effect text "regeneration", 200 ticks
      // and amplifier 1. It returns false only when the text between the markers cannot be cut
      // out; otherwise it returns true, even if it only sends a failure message.
      int idxIWill = bodyLower.indexOf("i will");
      if(idxIWill < 0) return false;

      // " for " is searched after "i will", so an earlier " for " in the body is ignored.
      int idxFor = bodyLower.indexOf(" for ", idxIWill);
      if(idxFor < 0) return false;

      // Search after " for " so the duration text between them is never negative-length
      int idxSec = bodyLower.indexOf(" second", idxFor + " for ".length());
      if(idxSec < 0) return false;

      // The effect text lies between "i will" and " for ", cut from the original-case body.
      String mid = body.substring(idxIWill + "i will".length(), idxFor).trim();
      if(mid.isEmpty()) return false;

      String lowerMid = mid.toLowerCase(Locale.ROOT);
      // Only the first matching verb is removed. "become " does not start with "be " because its
      // third character is not a space, so both words are handled.
      String[] verbs = {"get ", "gain ", "have ", "receive ", "be ", "become "};
      for(String v : verbs) {
         if(lowerMid.startsWith(v)) {
            mid = mid.substring(v.length()).trim();
            lowerMid = mid.toLowerCase(Locale.ROOT);
            break;
         }
      }

      if(mid.isEmpty()) return false;

      String durPart = bodyLower.substring(idxFor + " for ".length(), idxSec).trim();
      // Defaults to 10 seconds when the duration holds no digits. A parsed 0 becomes 1, the
      // shortest allowed.
      int seconds = parseIntFromText(durPart, 10);
      if(seconds <= 0) seconds = 1;
      // Seconds are converted at 20 ticks each, so 10 seconds gives 200 ticks.
      int durationTicks = seconds * 20;

      int amplifier = 0;
      // The strength or level word is searched only after " second". An effect named "strength"
      // before the duration is not mistaken for a level.
      int idxStrength = bodyLower.indexOf("strength", idxSec);
      if(idxStrength < 0) idxStrength = bodyLower.indexOf("level", idxSec);
      if(idxStrength >= 0) {
         String after = bodyLower.substring(idxStrength);
         int lvl = parseIntFromText(after, 1);
         if(lvl <= 0) lvl = 1;
         // Levels are clamped to 1..5, so amplifier runs from 0 to 4. "level 7" gives amplifier 4.
         if(lvl > 5) lvl = 5;
         amplifier = lvl - 1;
      }

      Effect eff = resolveEffectFromText(mid);
      if(eff == null) {
         player.func_146105_b(new StringTextComponent("New Order failed: unknown effect \"" + mid + "\"."), true);
         // Returning true stops later branches, so a failed name does not fall through to other
         // orders.
         return true;
      }

      // Amplifier 0 is the effect's first level. The effect is not ambient and shows particles.
      player.func_195064_c(new EffectInstance(eff, durationTicks, amplifier, false, true));

      player.func_146105_b(new StringTextComponent(
              "New Order: You are now under " + mid + " for " + seconds + "s."), true);
      return true;
   }

   /**
    * Handles "<name> will have|be <effect> for <N> seconds [strength|level <L>]" on nearby living
    * entities. Example: "zombie will have poison for 5 seconds" gives the name "zombie", the
    * effect text "poison" and 100 ticks. Like the self form, it returns true once the structure
    * parses, whether or not anything was applied.
    */
   private static boolean applyTargetEffectOrder(PlayerEntity player, String body, String bodyLower) {
      String phrase = " will have ";
      // " will have " is preferred. " will be " is used only when the first phrase is absent.
      int idx = bodyLower.indexOf(phrase);
      if(idx < 0) {
         phrase = " will be ";
         idx = bodyLower.indexOf(phrase);
      }
      // An index of 0 or below means no name precedes the phrase, so this is not a target order.
      if(idx <= 0) return false;

      String targetNameRaw = body.substring(0, idx).trim();
      if(targetNameRaw.isEmpty()) return false;

      String rest = body.substring(idx + phrase.length()).trim();
      String restLower = rest.toLowerCase(Locale.ROOT);

      int idxFor = restLower.indexOf(" for ");
      int idxSec = restLower.indexOf(" second");
      // Both markers are searched from the start of the rest. " second" must come after " for ",
      // or the order is rejected as malformed.
      if(idxFor < 0 || idxSec < 0 || idxSec < idxFor + " for ".length()) return false;

      String effectPart = rest.substring(0, idxFor).trim();
      String timePart = restLower.substring(idxFor + " for ".length(), idxSec).trim();

      if(effectPart.isEmpty()) return false;

      // Defaults to 5 seconds here, unlike 10 for self orders. A parsed 0 becomes 1.
      int seconds = parseIntFromText(timePart, 5);
      if(seconds <= 0) seconds = 1;
      int durationTicks = seconds * 20;

      int amplifier = 0;
      // The level is searched only in the tail that starts at " second".
      String tail = restLower.substring(idxSec);
      int idxStrength = tail.indexOf("strength");
      if(idxStrength < 0) idxStrength = tail.indexOf("level");
      if(idxStrength >= 0) {
         String after = tail.substring(idxStrength);
         int lvl = parseIntFromText(after, 1);
         if(lvl <= 0) lvl = 1;
         if(lvl > 5) lvl = 5;
         amplifier = lvl - 1;
      }

      Effect eff = resolveEffectFromText(effectPart);
      if(eff == null) {
         player.func_146105_b(new StringTextComponent("New Order failed: unknown effect \"" + effectPart + "\"."), true);
         return true;
      }

      // On a non-server world the method still returns true, so no later branch runs.
      if(!(player.field_70170_p instanceof ServerWorld)) return true;
      ServerWorld sw = (ServerWorld) player.field_70170_p;

      double r = ORDER_RADIUS;
      AxisAlignedBB box = player.func_174813_aQ().func_186662_g(r);

      String searchName = targetNameRaw.toLowerCase(Locale.ROOT);

      // Only liveness is filtered, so the caster is included when their own name contains the
      // search text.
      List<LivingEntity> candidates = sw.func_175647_a(LivingEntity.class, box, LivingEntity::func_70089_S);

      boolean applied = false;
      for(LivingEntity target : candidates) {
         String entityName = target.func_200200_C_().getString().toLowerCase(Locale.ROOT);
         if(!entityName.contains(searchName)) continue;

         target.func_195064_c(new EffectInstance(eff, durationTicks, amplifier, false, true));
         applied = true;
      }

      // Reports success if any entity was affected, and otherwise names the target that was not
      // found.
      if(applied) {
         player.func_146105_b(new StringTextComponent(
                 "New Order: " + targetNameRaw + " now suffers " + effectPart + " for " + seconds + "s."), true);
      } else {
         player.func_146105_b(new StringTextComponent(
                 "New Order failed: no matching target \"" + targetNameRaw + "\" nearby."), true);
      }

      return true;
   }

   /**
    * Joins every digit in the text, wherever it appears. "1 minute 30" gives 130 and "ten" gives
    * def. A digit run too long for int makes parseInt throw, which also gives def.
    */
   private static int parseIntFromText(String text, int def) {
      if(text == null) return def;
      StringBuilder digits = new StringBuilder();
      for(int i = 0; i < text.length(); i++) {
         char c = text.charAt(i);
         if(Character.isDigit(c)) {
            digits.append(c);
         }
      }
      if(digits.length() == 0) return def;
      try {
         return Integer.parseInt(digits.toString());
      } catch (NumberFormatException e) {
         return def;
      }
   }

   /**
    * Tries three lookups in turn: an explicit namespace:path in the first word, then "minecraft:"
    * plus the text with spaces turned to underscores, then the first registered effect whose path
    * contains that text. Returns null only if all three fail.
    */
   private static Effect resolveEffectFromText(String text) {
      if(text == null) return null;
      String s = text.trim().toLowerCase(Locale.ROOT);
      if(s.isEmpty()) return null;

      if(s.contains(":")) {
         // Only the first word is parsed, so "namespace:path with extra words" uses
         // "namespace:path".
         String[] parts = s.split("\\s+", 2);
         ResourceLocation rl = ResourceLocation.func_208304_a(parts[0]);
         if(rl != null) {
            Effect eff = ForgeRegistries.POTIONS.getValue(rl);
            if(eff != null) return eff;
         }
      }

      // "fire resistance" becomes "fire_resistance" and is looked up under the minecraft
      // namespace.
      String path = s.replace(' ', '_');
      Effect eff = ForgeRegistries.POTIONS.getValue(new ResourceLocation("minecraft", path));
      if(eff != null) return eff;

      for(Effect candidate : ForgeRegistries.POTIONS.getValues()) {
         ResourceLocation rl = ForgeRegistries.POTIONS.getKey(candidate);
         if(rl == null) continue;
         String p = rl.func_110623_a();
         // Registry iteration order decides ties, so short text that several paths contain returns
         // whichever comes first.
         if(p.equals(path) || p.contains(path)) {
            return candidate;
         }
      }

      return null;
   }

   /**
    * Blows up each matched target. The explosion has power 5, is credited to the caster, starts no
    * fire, and uses DESTROY mode at the target's feet. The target then also takes 15 direct damage
    * from a fixed damage source.
    */
   private static void executeExplodeOrder(ServerWorld world, PlayerEntity caster, LivingEntity target) {
      double x = target.func_226277_ct_();
      double y = target.func_226278_cu_();
      double z = target.func_226281_cx_();

      // Block damage and damage to bystanders come from this explosion; only the target takes the
      // extra 15.
      world.func_217398_a((Entity) caster, x, y, z, 5.0F, false, Explosion.Mode.DESTROY);

      DamageSource src = DamageSource.field_76376_m;
      target.func_70097_a(src, 15.0F);
   }

   // ------------------------------------------------------------
   // Player tick: laser firing
   // ------------------------------------------------------------

   @SubscribeEvent
   public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
      PlayerEntity player = event.player;
      if(player == null || player.field_70170_p.field_72995_K) return;
      // Runs once per server player tick, in the END phase only.
      if(event.phase != TickEvent.Phase.END) return;

      IAbilityData data = AbilityDataCapability.get(player);
      if(data == null || !data.hasPassiveAbility(INSTANCE)) return;

      // Laser: detect swing and fire a Pika projectile (Amaterasu)
      if(!isLaserPrimed(player)) {
         // Swing memory is cleared while unprimed, so the first primed tick compares against "not
         // swinging". A swing already under way on that tick fires at once.
         LASER_LAST_SWINGING.remove(player.func_110124_au());
         return;
      }

      boolean swingingNow = player.field_82175_bq;
      boolean swingingBefore = Boolean.TRUE.equals(LASER_LAST_SWINGING.get(player.func_110124_au()));

      // Fires only on the tick the swing flag rises from false to true, so holding a swing fires
      // just once.
      if(swingingNow && !swingingBefore) {
         clearLaserPrime(player);
         fireLaserProjectile(player);
      }

      // Stored after firing as well. The flag therefore reflects this tick when the next tick
      // compares.
      LASER_LAST_SWINGING.put(player.func_110124_au(), swingingNow);
   }

   /**
    * Spawns a light projectile from the caster's eyes. Its damage grows with the time spent
    * primed, and it is followed by a sound and a status message.
    */
   private static void fireLaserProjectile(PlayerEntity caster) {
      if(!(caster.field_70170_p instanceof ServerWorld)) return;
      World world = caster.field_70170_p;

      // Scale damage with time spent primed.
      float damage = 40.0F;
      // Elapsed time is read before clearLaserPrime removes it: onPlayerTick clears first, but
      // this lookup happens after. Without a stored tick the bonus is zero.
      int elapsedTicks = 0;
      Integer startTick = LASER_PRIME_TICK.get(caster.func_110124_au());
      if(startTick != null) {
         elapsedTicks = Math.max(0, caster.field_70173_aa - startTick);
      }
      // The bonus is 1 damage per 20 ticks primed. A hand primed 100 ticks earlier gives 40 + 5 =
      // 45, and Math.max stops a stored tick above the current count from giving a negative bonus.
      damage += elapsedTicks / 20.0F;

      AmaterasuProjectile proj = new AmaterasuProjectile(world, caster);
      proj.setDamage(damage);
      proj.setArmorPiercing(0.5F);
      // The shot ignores half of armour and lives for at most 30 ticks.
      proj.setMaxLife(30);
      world.func_217376_c(proj);
      // Fire forward along the caster's view direction
      proj.func_234612_a_(caster, caster.field_70125_A, caster.field_70177_z, 0.0F, 5.0F, 1.0F);

      // Any failure in getting or playing the sound is swallowed, so the laser still fires and the
      // message is still sent.
      try {
         SoundEvent sfx = (SoundEvent)(Object)ModSounds.PIKA_SFX.get();
         world.func_184133_a(null, caster.func_233580_cy_(), sfx, SoundCategory.PLAYERS, 2F, 1.0F);
      } catch (Throwable ignored) {}

      caster.func_146105_b(new StringTextComponent("New Order: Laser fired."), true);
   }

   // ------------------------------------------------------------
   // World tick: maintain zones, apply local effects, launch blocks
   // ------------------------------------------------------------

   @SubscribeEvent
   public static void onWorldTick(TickEvent.WorldTickEvent event) {
      // Runs once per ServerWorld per tick, in the END phase. Every entry carries its world and is
      // skipped while another world ticks.
      if(event.phase != TickEvent.Phase.END) return;
      // Client worlds are skipped; the cast is needed for the entity queries and the identity
      // checks against stored worlds.
      if(!(event.world instanceof ServerWorld)) return;
      ServerWorld sw = (ServerWorld) event.world;

      // Suffocation zones
      if(!SUFFOCATION_ZONES.isEmpty()) {
         // Explicit iterators let entries be removed mid-loop through it.remove() without a
         // ConcurrentModificationException.
         Iterator<SuffocationZone> it = SUFFOCATION_ZONES.iterator();
         while(it.hasNext()) {
            SuffocationZone zone = it.next();
            // Identity comparison: a zone is updated only while the exact world it was cast in
            // ticks.
            if(zone.world != sw) continue;

            // Expiry is checked before the pulse. A 200-tick zone pulses at counter 2, 4, up to
            // 198, which is 99 pulses, and is removed on its 200th tick.
            zone.ticksRemaining--;
            if(zone.ticksRemaining <= 0) {
               it.remove();
               continue;
            }

            zone.tickCounter++;
            if(zone.tickCounter % SUFFOCATION_TICK_STEP != 0) continue;

            // A cube 60 blocks wide centred on the fixed cast position.
            AxisAlignedBB aabb = new AxisAlignedBB(
                    zone.x - SUFFOCATION_RADIUS, zone.y - SUFFOCATION_RADIUS, zone.z - SUFFOCATION_RADIUS,
                    zone.x + SUFFOCATION_RADIUS, zone.y + SUFFOCATION_RADIUS, zone.z + SUFFOCATION_RADIUS
            );

            // Only living entities are kept. The caster is not excluded, so standing inside their
            // own zone affects them too.
            List<LivingEntity> victims = sw.func_175647_a(LivingEntity.class, aabb, LivingEntity::func_70089_S);
            for(LivingEntity target : victims) {
               // Entities for which func_70648_aU() is true are exempt from every part of the
               // zone.
               if(target.func_70648_aU()) {
                  continue;
               }
               // Both effects last 100 ticks and are renewed every pulse, so they persist up to 5
               // seconds after the zone ends.
               target.func_195064_c(new EffectInstance(Effects.field_76421_d, 100, 2, false, false));
               target.func_195064_c(new EffectInstance(Effects.field_76437_t, 100, 1, false, false));

               // Air drops by 50 per pulse, 25 per tick on average. An entity at 300 air reaches 0
               // after six pulses, and the value keeps falling below zero because it is not
               // clamped.
               int newAir = target.func_70086_ai() - 50;
               target.func_70050_g(newAir);

               // Every pulse at or below zero air reapplies UNCONSCIOUS for 200 ticks at amplifier
               // 1, provided that effect is registered.
               if(newAir <= 0 && ModEffects.UNCONSCIOUS.get() != null) {
                  target.func_195064_c(new EffectInstance((Effect)ModEffects.UNCONSCIOUS.get(), 200, 1));
               }

               // Burning victims have their fire put out.
               if(target.func_70027_ad()) {
                  target.func_70066_B();
               }
            }
         }
      }

      // Freeze aura tick update
      if(!FREEZE_AURAS.isEmpty()) {
         Iterator<FreezeAura> itF = FREEZE_AURAS.iterator();
         while(itF.hasNext()) {
            FreezeAura aura = itF.next();
            // Expiry and the caster check come before any particle or damage work.
            if(aura.world != sw) continue;
            aura.ticksRemaining--;
            if(aura.ticksRemaining <= 0) {
               itF.remove();
               continue;
            }

            // The caster is looked up in this world by UUID. A null or dead result ends the aura
            // immediately.
            PlayerEntity caster = (PlayerEntity) sw.func_217371_b(aura.casterId);
            if(caster == null || !caster.func_70089_S()) {
               itF.remove();
               continue;
            }

            double cx = caster.func_226277_ct_();
            double cy = caster.func_226278_cu_();
            double cz = caster.func_226281_cx_();

            // Particles are centred on the caster's current position, so they move with them.
            if(aura.particleInterval.canTick()) {
               WyHelper.spawnParticleEffect((ParticleEffect)ModParticleEffects.FUBUKI.get(), caster, cx, cy, cz);
            }

            if(aura.damageInterval.canTick()) {
               AxisAlignedBB aabb = new AxisAlignedBB(
                       cx - FREEZE_RANGE, cy - FREEZE_RANGE, cz - FREEZE_RANGE,
                       cx + FREEZE_RANGE, cy + FREEZE_RANGE, cz + FREEZE_RANGE
               );
               // A cube 50 blocks wide around the caster, excluding the caster.
               List<LivingEntity> victims = sw.func_175647_a(LivingEntity.class, aabb, LivingEntity::func_70089_S);
               for(LivingEntity target : victims) {
                  if(target == caster) continue;

                  // Apply Frostbite build-up first, using the player as the source
                  AbilityHelper.addFrostbiteStacks(target, caster, 5);

                  // Frostbite stacks are added first. Only targets that then have FROSTBITE or
                  // FROZEN take the 4 damage, so stacks alone may leave some untouched.
                  boolean hasFrostbite = target.func_70644_a((Effect)ModEffects.FROSTBITE.get());
                  boolean isFrozen     = target.func_70644_a((Effect)ModEffects.FROZEN.get());

                  if(!hasFrostbite && !isFrozen) continue;

                  target.func_70097_a(DamageSource.field_76376_m, FREEZE_DAMAGE_PER_TICK);
               }
            }
         }
      }

      // Time field tick update
      if(!TIME_FIELDS.isEmpty()) {
         Iterator<TimeField> itT = TIME_FIELDS.iterator();
         while(itT.hasNext()) {
            TimeField field = itT.next();
            if(field.world != sw) continue;
            // The countdown runs before the caster check, so the field still expires on schedule.
            field.ticksRemaining--;

            if(field.ticksRemaining <= 0) {
               itT.remove();
               continue;
            }

            PlayerEntity caster = (PlayerEntity) sw.func_217371_b(field.casterId);
            if(caster == null || !caster.func_70089_S()) {
               itT.remove();
               continue;
            }

            double cx = caster.func_226277_ct_();
            double cy = caster.func_226278_cu_();
            double cz = caster.func_226281_cx_();

            // Speed up world time for "faster" field
            if(field.speedUp) {
               // This changes the whole world's day time, not a local area. Every player in the
               // world sees time advance 4 extra ticks per field per tick.
               long dayTime = sw.func_72820_D();
               sw.func_241114_a_(dayTime + TIME_SPEEDUP_DAYSTEP);
            }

            // Apply buffs/debuffs approximating time flow
            AxisAlignedBB aabb = new AxisAlignedBB(
                    cx - TIME_FIELD_RADIUS, cy - TIME_FIELD_RADIUS, cz - TIME_FIELD_RADIUS,
                    cx + TIME_FIELD_RADIUS, cy + TIME_FIELD_RADIUS, cz + TIME_FIELD_RADIUS
            );
            // A cube 60 blocks wide around the caster's current position; the caster gets neither
            // buffs nor debuffs.
            List<LivingEntity> victims = sw.func_175647_a(LivingEntity.class, aabb, LivingEntity::func_70089_S);

            for(LivingEntity target : victims) {
               if(target == caster) continue;

               // Effects last only 10 ticks and are renewed every tick, so they fade within half a
               // second after the field ends or the target leaves. Amplifier 2 is level III; the
               // slowing pair uses 3.
               if(field.speedUp) {
                  // Acting faster
                  target.func_195064_c(new EffectInstance(Effects.field_76424_c, 10, 2, false, true));
                  target.func_195064_c(new EffectInstance(Effects.field_76422_e, 10, 2, false, true));
               } else {
                  // Acting slower
                  target.func_195064_c(new EffectInstance(Effects.field_76421_d, 10, 3, false, true));
                  target.func_195064_c(new EffectInstance(Effects.field_76419_f, 10, 3, false, true));
               }
            }
         }
      }

      // Temperature fields tick update
      if(!TEMPERATURE_FIELDS.isEmpty()) {
         Iterator<TemperatureField> itTemp = TEMPERATURE_FIELDS.iterator();
         while(itTemp.hasNext()) {
            TemperatureField field = itTemp.next();
            if(field.world != sw) continue;
            field.ticksRemaining--;
            if(field.ticksRemaining <= 0) {
               itTemp.remove();
               continue;
            }

            // A missing or dead caster ends the field before the interval check, so no further
            // pulse can fire.
            PlayerEntity caster = (PlayerEntity) sw.func_217371_b(field.casterId);
            if(caster == null || !caster.func_70089_S()) {
               itTemp.remove();
               continue;
            }

            // Pulses at most once per TEMP_DAMAGE_STEP ticks. Non-pulse ticks skip the entity scan
            // entirely.
            if(!field.damageInterval.canTick()) {
               continue;
            }

            double cx = caster.func_226277_ct_();
            double cy = caster.func_226278_cu_();
            double cz = caster.func_226281_cx_();

            AxisAlignedBB aabb = new AxisAlignedBB(
                    cx - TEMP_FIELD_RADIUS, cy - TEMP_FIELD_RADIUS, cz - TEMP_FIELD_RADIUS,
                    cx + TEMP_FIELD_RADIUS, cy + TEMP_FIELD_RADIUS, cz + TEMP_FIELD_RADIUS
            );
            List<LivingEntity> victims = sw.func_175647_a(LivingEntity.class, aabb, LivingEntity::func_70089_S);

            for(LivingEntity target : victims) {
               if(target == caster) continue;

               // One pulse per target: HEAT sets fire, weakens and deals 2; FREEZE adds FROSTBITE
               // if registered, slows and deals 4; EXPLODE places a separate explosion at each
               // target.
               switch(field.mode) {
                  case HEAT:
                     target.func_70015_d(3); // stay lit a while
                     target.func_195064_c(new EffectInstance(Effects.field_76437_t, 40, 1, false, true));
                     target.func_70097_a(DamageSource.field_76370_b, 2.0F);
                     break;
                  case FREEZE:
                     if(ModEffects.FROSTBITE.get() != null) {
                        target.func_195064_c(new EffectInstance((Effect) ModEffects.FROSTBITE.get(), 60, 1, false, true));
                     }
                     target.func_195064_c(new EffectInstance(Effects.field_76421_d, 40, 2, false, true));
                     target.func_70097_a(DamageSource.field_76376_m, 4.0F);
                     break;
                  case EXPLODE:
                     // An explosion of power 2.5, half a block above the target, credited to the
                     // caster, with no fire and block destruction. Crowded targets each trigger
                     // their own blast.
                     sw.func_217398_a(caster,
                             target.func_226277_ct_(),
                             target.func_226278_cu_() + 0.5,
                             target.func_226281_cx_(),
                             2.5F,
                             false,
                             Explosion.Mode.DESTROY);
                     target.func_70097_a(DamageSource.field_76376_m, 8.0F);
                     break;
               }
            }
         }
      }

      // Battlefield manipulation field tick update (floating blocks)
      if(!BATTLEFIELD_FIELDS.isEmpty()) {
         Iterator<BattlefieldField> itBF = BATTLEFIELD_FIELDS.iterator();
         while(itBF.hasNext()) {
            BattlefieldField field = itBF.next();
            if(field.world != sw) continue;

            // Both counters advance before the checks, so the tick on which the field expires
            // still counts.
            field.ticksRemaining--;
            field.tickCounter++;

            // Only normal expiry releases the floating blocks. The missing-caster removal below
            // does not call startFallingBattleBlocks, so those blocks keep falling = false.
            if(field.ticksRemaining <= 0) {
               // Time to drop all battlefield blocks
               startFallingBattleBlocks(sw, field.casterId);
               itBF.remove();
               continue;
            }

            PlayerEntity caster = (PlayerEntity) sw.func_217371_b(field.casterId);
            if(caster == null || !caster.func_70089_S()) {
               itBF.remove();
               continue;
            }

            double cx = caster.func_226277_ct_();
            double cy = caster.func_226278_cu_();
            double cz = caster.func_226281_cx_();

            // Periodically push nearby entities outward and into the sky
            if(field.tickCounter % 10 == 0) {
               // A cube 100 blocks wide around the caster. Pushes happen on every tenth tick of
               // the field.
               AxisAlignedBB aabb = new AxisAlignedBB(
                       cx - BATTLEFIELD_RADIUS, cy - BATTLEFIELD_RADIUS, cz - BATTLEFIELD_RADIUS,
                       cx + BATTLEFIELD_RADIUS, cy + BATTLEFIELD_RADIUS, cz + BATTLEFIELD_RADIUS
               );
               List<LivingEntity> victims = sw.func_175647_a(LivingEntity.class, aabb, LivingEntity::func_70089_S);
               for(LivingEntity target : victims) {
                  if(target == caster) continue;

                  // The direction runs away from the caster. Entities almost exactly on the caster
                  // are pushed straight up instead.
                  Vector3d push = target.func_213303_ch().func_178788_d(caster.func_213303_ch());
                  if(push.func_189985_c() < 1e-3) {
                     push = new Vector3d(0.0D, 1.0D, 0.0D);
                  }
                  // The full 3D direction is scaled to length 0.4, but only its x and z parts are
                  // added. For a target 3 blocks east and 4 above, the unit vector (0.6, 0.8, 0)
                  // gives +0.24 on x.
                  push = push.func_72432_b().func_186678_a(0.4D);
                  // A fixed 0.5 is added to vertical speed on every push, separate from the
                  // direction.
                  double vy = 0.5D;
                  AbilityHelper.setDeltaMovement(target,
                          target.func_213322_ci().field_72450_a + push.field_72450_a,
                          target.func_213322_ci().field_72448_b + vy,
                          target.func_213322_ci().field_72449_c + push.field_72449_c);
                  // 2 damage per push, so a target that stays in range takes 2 every 10 ticks.
                  target.func_70097_a(DamageSource.field_76376_m, 2.0F);
               }
            }

            // Periodically pull random blocks around the caster into gravity-free TaktBlockEntities
            if(field.tickCounter % BATTLEFIELD_TICK_STEP == 0) {
               BlockPos center = caster.func_233580_cy_();
               // r is 50, so dx and dz range over -50..50 while dy only spans -2..2 around the
               // caster's block.
               int r = (int) Math.floor(BATTLEFIELD_RADIUS);

               // 30 samples per round. A full 300-tick field runs 149 rounds, up to 4470 converted
               // blocks.
               for(int n = 0; n < 30; n++) {
                  int dx = field.random.nextInt(2 * r + 1) - r;
                  int dy = field.random.nextInt(5) - 2;  // near feet/head level
                  int dz = field.random.nextInt(2 * r + 1) - r;

                  BlockPos pos = center.func_177982_a(dx, dy, dz);
                  BlockState state = sw.func_180495_p(pos);
                  Block currentBlock = state.func_177230_c();
                  // Air and the blocks in isProtectedBlock are never lifted; samples that hit them
                  // are simply wasted.
                  if(currentBlock == Blocks.field_150350_a) continue;
                  if(isProtectedBlock(currentBlock)) continue;

                  // Create a floating TaktBlockEntity from the block
                  TaktBlockEntity taktBlock = new TaktBlockEntity(sw,
                          pos.func_177958_n(),
                          pos.func_177956_o(),
                          pos.func_177952_p(),
                          state);

                  // Initial upward speed is random between 0.3 and 0.6, so lifted blocks spread
                  // out vertically.
                  AbilityHelper.setDeltaMovement(taktBlock, 0.0D, 0.3D + field.random.nextDouble() * 0.3D, 0.0D);
                  taktBlock.time = 5;
                  taktBlock.func_189654_d(true); // gravity disabled while we control it
                  // dropItem is cleared before spawning.
                  taktBlock.dropItem = false;
                  sw.func_217376_c(taktBlock);

                  // Remove the original block from the world
                  sw.func_217377_a(pos, false);

                  // Recorded so that expiry can release this caster's blocks and the impact check
                  // can find them later.
                  BATTLE_BLOCKS.add(new BattleBlockData(sw, field.casterId, taktBlock.func_110124_au()));
               }
            }
         }
      }

      // Guided meteor orders tick (move toward blocks-only raytrace point)
      if(!METEOR_ORDERS.isEmpty()) {
         Iterator<MeteorOrder> itM = METEOR_ORDERS.iterator();
         while(itM.hasNext()) {
            MeteorOrder order = itM.next();
            // Updated only while its own world ticks.
            if(order.world != sw) continue;

            SagariNoRyuseiProjectile meteor = order.meteor;
            if(meteor == null || !meteor.func_70089_S()) {
               itM.remove();
               continue;
            }

            PlayerEntity caster = (PlayerEntity) sw.func_217371_b(order.casterId);
            if(caster == null || !caster.func_70089_S()) {
               // If the caster is gone, the meteor is discarded along with its order, so it never
               // falls unguided.
               meteor.func_70106_y();
               itM.remove();
               continue;
            }

            // Re-aimed every tick from the caster's current view.
            Vector3d aim = getBlocksOnlyAimPoint(caster);
            Vector3d pos = meteor.func_213303_ch();
            Vector3d to = aim.func_178788_d(pos);
            // A floor of 1e-6 avoids dividing by zero when the meteor sits exactly on the aim
            // point.
            double dist = Math.max(1e-6, to.func_72433_c());
            // Desired velocity is a unit vector toward the aim point, scaled to METEOR_SPEED.
            Vector3d desired = to.func_186678_a(1.0D / dist).func_186678_a(METEOR_SPEED);

            // Each tick moves 30% of the way from current to desired velocity. Starting at (0,
            // -0.6, 0) and aiming straight down, vy becomes -0.6 + (-1.95 + 0.6) × 0.3 = -1.005.
            Vector3d v = meteor.func_213322_ci();
            Vector3d newV = new Vector3d(
                    v.field_72450_a + (desired.field_72450_a - v.field_72450_a) * METEOR_LERP,
                    v.field_72448_b + (desired.field_72448_b - v.field_72448_b) * METEOR_LERP,
                    v.field_72449_c + (desired.field_72449_c - v.field_72449_c) * METEOR_LERP
            );
            AbilityHelper.setDeltaMovement(meteor, newV.field_72450_a, newV.field_72448_b, newV.field_72449_c);

            // The meteor's own tick count caps its life at 800 ticks, on top of the max life set
            // when it was spawned.
            if(meteor.field_70173_aa >= METEOR_MAX_LIFE_TICKS) {
               meteor.func_70106_y();
               itM.remove();
            }
         }
      }

      // Keep battlefield blocks alive; only damage / remove on impact
      if(!BATTLE_BLOCKS.isEmpty()) {
         Iterator<BattleBlockData> itBB = BATTLE_BLOCKS.iterator();
         while(itBB.hasNext()) {
            BattleBlockData data = itBB.next();
            if(data.world != sw) continue;

            Entity e = sw.func_217461_a(data.entityId);
            // A missing or replaced entity drops the entry, whether or not it was falling.
            if(!(e instanceof TaktBlockEntity)) {
               itBB.remove();
               continue;
            }

            TaktBlockEntity block = (TaktBlockEntity) e;
            // Floating blocks are kept untouched; only released ones are tested for impact.
            if(!data.falling) {
               continue;
            }

            // Impact means the block is on the ground or blocked vertically or horizontally.
            if(block.func_233570_aj_() || block.field_70124_G || block.field_70123_F) {
               // Heavy impact damage and explosion when they finally hit ground / obstacles
               double bx = block.func_226277_ct_();
               double by = block.func_226278_cu_();
               double bz = block.func_226281_cx_();

               // Every living entity in a 6-block cube around the block takes 20 damage; the
               // caster is not excluded.
               AxisAlignedBB dmgBox = new AxisAlignedBB(bx - 3.0, by - 3.0, bz - 3.0, bx + 3.0, by + 3.0, bz + 3.0);
               List<LivingEntity> victims = sw.func_175647_a(LivingEntity.class, dmgBox, LivingEntity::func_70089_S);
               for(LivingEntity target : victims) {
                  target.func_70097_a(DamageSource.field_76376_m, 20.0F);
               }

               // A power-4 explosion with no source entity and no fire. It destroys blocks, and
               // the block entity is then discarded.
               sw.func_217398_a(null, bx, by, bz, 4.0F, false, Explosion.Mode.DESTROY);
               block.func_70106_y();
               itBB.remove();
            }
         }
      }
      // Immortality field tick update
      if(!IMMORTALITY_FIELDS.isEmpty()) {
         Iterator<ImmortalityField> itImm = IMMORTALITY_FIELDS.iterator();
         while(itImm.hasNext()) {
            ImmortalityField field = itImm.next();
            if(field.world != sw) continue;

            // Only a countdown happens here; onLivingHurt does the protecting. There is no caster
            // check, so protection runs its full 200 ticks.
            field.ticksRemaining--;
            if(field.ticksRemaining <= 0) {
               itImm.remove();
            }
         }
      }

      // Force field tick update
      if(!FORCE_FIELDS.isEmpty()) {
         Iterator<ForceFieldInstance> itFF = FORCE_FIELDS.iterator();
         while(itFF.hasNext()) {
            ForceFieldInstance ff = itFF.next();
            // Updated only while its own world ticks.
            if(ff.world != sw) continue;

            ff.ticksRemaining--;
            if(ff.ticksRemaining <= 0) {
               itFF.remove();
               continue;
            }

            // A missing or dead caster ends the field immediately.
            PlayerEntity caster = (PlayerEntity) sw.func_217371_b(ff.casterId);
            if(caster == null || !caster.func_70089_S()) {
               itFF.remove();
               continue;
            }

            ff.tickCounter++;

            double cx = caster.func_226277_ct_();
            double cy = caster.func_226278_cu_();
            double cz = caster.func_226281_cx_();

            // Deflect nearby projectiles (from other sources) back toward their origin
            for(Object obj : WyHelper.getNearbyEntities(caster.func_213303_ch(), sw, FF_RADIUS, null, new Class[0])) {
               // Only projectiles are handled in this loop; the caster and all other entities are
               // skipped.
               if(obj == caster) continue;
               if(!(obj instanceof ProjectileEntity)) continue;

               ProjectileEntity proj = (ProjectileEntity) obj;

               // Leave the caster's own projectiles alone
               Entity owner = proj.func_234616_v_();
               // Projectiles owned by the caster pass through untouched. Ownerless projectiles are
               // treated as foreign.
               if(owner != null && owner.func_110124_au().equals(caster.func_110124_au())) {
                  continue;
               }

               // Direction is measured to the middle of the caster's height, not to their feet.
               Vector3d userCenter = caster.func_213303_ch().func_72441_c(0.0D, caster.func_213302_cg() * 0.5D, 0.0D);
               Vector3d toUser = userCenter.func_178788_d(proj.func_213303_ch());
               Vector3d v = proj.func_213322_ci();
               // A positive dot product means the projectile's velocity points at least partly
               // toward the caster; receding projectiles are left alone.
               if(toUser.func_72430_b(v) > 0.0D) {
                  // Velocity is fully reversed. The projectile is also moved 0.3 blocks
                  // horizontally away from the caster and 0.02 up.
                  AbilityHelper.setDeltaMovement(proj, -v.field_72450_a, -v.field_72448_b, -v.field_72449_c);
                  Vector3d out = toUser.func_72432_b().func_186678_a(-0.3D);
                  proj.func_70107_b(
                          proj.func_226277_ct_() + out.field_72450_a,
                          proj.func_226278_cu_() + 0.02D,
                          proj.func_226281_cx_() + out.field_72449_c
                  );
               }
            }

            AxisAlignedBB aabb = new AxisAlignedBB(
                    cx - FF_RADIUS, cy - FF_RADIUS, cz - FF_RADIUS,
                    cx + FF_RADIUS, cy + FF_RADIUS, cz + FF_RADIUS
            );

            // Living entities in a cube 8 blocks wide; every one except the caster is pushed each
            // tick.
            List<LivingEntity> targets = sw.func_175647_a(LivingEntity.class, aabb, LivingEntity::func_70089_S);
            for(LivingEntity target : targets) {
               if(target == caster) continue;

               Vector3d away = target.func_213303_ch().func_178788_d(caster.func_213303_ch());
               // An entity at exactly the caster's position has no direction, so it is skipped.
               if(away.func_189985_c() < 1e-6) continue;
               // The horizontal unit direction is scaled by 1.1. A target 2 blocks east gets (1.1,
               // 0, 0), replacing its old horizontal speed.
               Vector3d dir = away.func_72432_b().func_216372_d(FF_H_FORCE, 0.0D, FF_H_FORCE);
               // Keeps any existing upward speed but never lets it fall below 0.1, which lifts the
               // target slightly.
               double y = Math.max(target.func_213322_ci().field_72448_b, FF_MIN_Y_PUSH);
               AbilityHelper.setDeltaMovement(target, dir.field_72450_a, y, dir.field_72449_c);

               // DIZZY lasts 20 ticks and is renewed every tick while the target stays inside.
               if(ModEffects.DIZZY.get() != null) {
                  target.func_195064_c(new EffectInstance((Effect) ModEffects.DIZZY.get(), 20, 0, false, false));
               }

               if(ff.tickCounter % FF_DAMAGE_INTERVAL == 0) {
                  // Measured at the moment of the damage tick. In the cube's corners distance can
                  // reach about 6.9, which still counts as the far case.
                  float dist = caster.func_70032_d(target);
                  float dmg;
                  if(dist < FF_CLOSE_THR) {
                     dmg = FF_DMG_CLOSE;
                  } else if(dist < FF_MID_THR) {
                     dmg = FF_DMG_MED;
                  } else {
                     dmg = FF_DMG_FAR;
                  }
                  // Damage is credited to the caster as a mob attack.
                  target.func_70097_a(DamageSource.func_76358_a(caster), dmg);
               }
            }

            // Particle bursts run on every second tick of the field.
            if(ff.tickCounter % 2 == 0) {
               List<Vector3d> positions = new ArrayList<>();
               int r = (int) Math.ceil(FF_RADIUS);
               Random rand = caster.func_70681_au();
               // Cells span -4..3 on x and z, 64 in all, one block below the caster. Each has a
               // 1-in-50 chance, about 1.3 positions per burst on average.
               for(int x = -r; x < r; x++) {
                  for(int z = -r; z < r; z++) {
                     if(rand.nextInt(50) == 0) {
                        positions.add(new Vector3d(cx + (double) x, cy - 1.0D, cz + (double) z));
                     }
                  }
               }

               // Bursts with no chosen cell are skipped.
               if(!positions.isEmpty()) {
                  BreakingBlocksParticleEffect.Details details =
                          new BreakingBlocksParticleEffect.Details(40);
                  details.setVecPositions(positions);
                  WyHelper.spawnParticleEffect((ParticleEffect)ModParticleEffects.BREAKING_BLOCKS.get(),
                          caster,
                          0.0D, 0.0D, 0.0D,
                          details);
               }
            }
         }
      }
   }

   // ------------------------------------------------------------
   // Gravity orders
   // ------------------------------------------------------------

   private static void applyGravityOrder(PlayerEntity player, boolean makeLighter) {
      if(!(player.field_70170_p instanceof ServerWorld)) return;
      ServerWorld sw = (ServerWorld) player.field_70170_p;

      // A cube 60 blocks wide, and the caster is included.
      double r = ORDER_RADIUS;
      AxisAlignedBB box = player.func_174813_aQ().func_186662_g(r);

      List<LivingEntity> targets = sw.func_175647_a(LivingEntity.class, box, LivingEntity::func_70089_S);

      // Acts once: velocities are changed immediately and no field is stored.
      for(LivingEntity target : targets) {
         double mx = target.func_213322_ci().field_72450_a;
         double my = target.func_213322_ci().field_72448_b;
         double mz = target.func_213322_ci().field_72449_c;

         // Lighter adds 1.8 to vertical speed and gives 80 ticks of slow falling. Heavier
         // subtracts 1.8 and gives 80 ticks of Slowness at amplifier 2.
         if(makeLighter) {
            target.func_213293_j(mx, my + 1.8D, mz);
            // Marks the changed motion so it takes effect for the entity, not only on the server
            // copy.
            target.field_70133_I = true;
            target.func_195064_c(new EffectInstance(Effects.field_204839_B, 80, 0, false, true)); // Slow Falling
         } else {
            target.func_213293_j(mx, my - 1.8D, mz);
            target.field_70133_I = true;
            target.func_195064_c(new EffectInstance(Effects.field_76421_d, 80, 2, false, true)); // Slowness
         }
      }

      player.func_146105_b(new StringTextComponent(
              makeLighter ? "New Order: Gravity grows lighter around you."
                      : "New Order: Gravity grows heavier around you."), true);
   }

   // ------------------------------------------------------------
   // Weather orders
   // ------------------------------------------------------------

   private static WeatherMode detectWeatherMode(String bodyLower) {
      // Thunder words are checked first, so "snowstorm" gives THUNDER because it contains "storm".
      if(bodyLower.contains("thunder")
              || bodyLower.contains("lightning")
              || bodyLower.contains("storm")
              || bodyLower.contains("thunderstorm")) {
         return WeatherMode.THUNDER;
      }
      // "snow" already covers "snowy"; "blizzard" is the only extra word.
      if(bodyLower.contains("snow") || bodyLower.contains("snowy") || bodyLower.contains("blizzard")) {
         return WeatherMode.SNOW;
      }
      // "terrain" is removed before looking for "rain", so "the terrain will float" does not
      // become a rain order.
      if(bodyLower.replace("terrain", "").contains("rain") || bodyLower.contains("raining") || bodyLower.contains("drizzle")) {
         return WeatherMode.RAIN;
      }
      // Reached only when no storm, snow or rain word matched.
      if(bodyLower.contains("clear") || bodyLower.contains("sunny") || bodyLower.contains("sunshine") || bodyLower.contains("no clouds")) {
         return WeatherMode.CLEAR;
      }
      // "wind" already covers "windy".
      if(bodyLower.contains("windy") || bodyLower.contains("wind")) {
         return WeatherMode.WINDY;
      }
      // Null tells handleNewOrder to go on to the battlefield and block branches.
      return null;
   }

   /**
    * Sets whole-world weather for 6000 ticks. CLEAR passes a clear time with rain and thunder off.
    * RAIN and SNOW pass identical rainy settings, and WINDY passes the same settings as THUNDER,
    * so only the message differs.
    */
   private static void applyWeatherOrder(PlayerEntity player, WeatherMode mode) {
      if(!(player.field_70170_p instanceof ServerWorld)) return;
      ServerWorld sw = (ServerWorld) player.field_70170_p;

      String msg;
      switch(mode) {
         case CLEAR:
            sw.func_241113_a_(6000, 0, false, false);
            msg = "Skies clear above.";
            break;
         case RAIN:
            sw.func_241113_a_(0, 6000, true, false);
            msg = "Rain begins to fall.";
            break;
         case SNOW:
            sw.func_241113_a_(0, 6000, true, false);
            msg = "Snow begins to fall.";
            break;
         case THUNDER:
            sw.func_241113_a_(0, 6000, true, true);
            msg = "Thunderstorms roar across the sky.";
            break;
         case WINDY:
         default:
            sw.func_241113_a_(0, 6000, true, true);
            msg = "Wind howls as the storm rolls in.";
            break;
      }

      player.func_146105_b(new StringTextComponent("New Order: " + msg), true);
   }

   // ------------------------------------------------------------
   // Block replacement orders
   // ------------------------------------------------------------

   private static void applyBlockReplaceOrder(PlayerEntity player, String subjectRaw, String targetBlockRaw) {
      // Replacement needs a server world; on a client it silently does nothing.
      if(!(player.field_70170_p instanceof ServerWorld)) return;
      ServerWorld sw = (ServerWorld) player.field_70170_p;

      // The target is resolved first, so an unknown target fails before the subject is parsed.
      Block targetBlock = resolveBlockFromText(targetBlockRaw);
      if(targetBlock == null) {
         player.func_146105_b(new StringTextComponent(
                 "New Order failed: unknown target block \"" + targetBlockRaw + "\"."), true);
         return;
      }

      // Subject describes which blocks to convert; the order fails if it is not recognizable.
      Block subjectBlock = null;
      if(subjectRaw != null && !subjectRaw.trim().isEmpty()) {
         String s = subjectRaw.trim();
         String lower = s.toLowerCase(Locale.ROOT);

         // Strip "around me/us" if present
         int idxAround = lower.indexOf(" around me");
         // Cuts the subject at " around me" and drops everything after it. "lava around me"
         // becomes "lava".
         if(idxAround >= 0) {
            s = s.substring(0, idxAround).trim();
            lower = s.toLowerCase(Locale.ROOT);
         }
         idxAround = lower.indexOf(" around us");
         if(idxAround >= 0) {
            s = s.substring(0, idxAround).trim();
            lower = s.toLowerCase(Locale.ROOT);
         }

         // Strip leading article or quantifier
         if(lower.startsWith("the ")) {
            // Only one leading word is stripped, so "all the stone" keeps "the stone".
            s = s.substring(4).trim();
            lower = s.toLowerCase(Locale.ROOT);
         } else if(lower.startsWith("all ")) {
            s = s.substring(4).trim();
            lower = s.toLowerCase(Locale.ROOT);
         } else if(lower.startsWith("any ")) {
            s = s.substring(4).trim();
            lower = s.toLowerCase(Locale.ROOT);
         }

         // Strip trailing " blocks", or " block" unless it is part of the name ("grass block")
         lower = s.toLowerCase(Locale.ROOT);
         // " blocks" is always stripped. " block" is stripped only when the whole text does not
         // already resolve, so "grass block" stays as it is while "stone block" becomes "stone".
         if(lower.endsWith(" blocks")) {
            s = s.substring(0, lower.length() - " blocks".length()).trim();
         } else if(lower.endsWith(" block") && resolveBlockFromText(s) == null) {
            s = s.substring(0, lower.length() - " block".length()).trim();
         }

         if(!s.isEmpty()) {
            subjectBlock = resolveBlockFromText(s);
         }
      }

      // An unresolved subject fails without changing any block.
      if(subjectBlock == null) {
         player.func_146105_b(new StringTextComponent(
                 "New Order failed: unknown source block in \"" + subjectRaw + "\"."), true);
         return;
      }

      BlockPos center = player.func_233580_cy_();
      int radius = (int)Math.floor(ORDER_RADIUS);
      // Radius 30 gives a squared limit of 900. The loops visit 61³ = 226,981 positions and keep
      // those inside the sphere.
      int radiusSq = radius * radius;

      for(int dx = -radius; dx <= radius; dx++) {
         for(int dy = -radius; dy <= radius; dy++) {
            for(int dz = -radius; dz <= radius; dz++) {
               int distSq = dx * dx + dy * dy + dz * dz;
               if(distSq > radiusSq) continue;

               BlockPos pos = center.func_177982_a(dx, dy, dz);
               BlockState state = sw.func_180495_p(pos);
               Block currentBlock = state.func_177230_c();
               // Only blocks of exactly the subject type are replaced, whatever their state. The
               // replacement always uses the target's default state.
               if(currentBlock == Blocks.field_150350_a) continue;
               if(currentBlock != subjectBlock) continue;
               // Protected blocks are skipped even when they match the subject.
               if(isProtectedBlock(currentBlock)) continue;

               // Replace the block in place
               sw.func_180501_a(pos, targetBlock.func_176223_P(), 3);
            }
         }
      }

      // The success message is sent even when no block in range matched.
      player.func_146105_b(new StringTextComponent(
              "New Order: " + subjectRaw + " have become " + targetBlockRaw + "."), true);
   }

   /**
    * Resolves block text in three steps: a namespace:path in the first word, then "minecraft:"
    * plus the text with spaces turned to underscores, then the underscored text parsed as a
    * resource location on its own. Air is never returned.
    */
   private static Block resolveBlockFromText(String text) {
      if(text == null) return null;
      String s = text.trim().toLowerCase(Locale.ROOT);
      if(s.isEmpty()) return null;

      // namespace:path form
      if(s.contains(":")) {
         String[] parts = s.split("\\s+", 2);
         String rlStr = parts[0];
         ResourceLocation rl = ResourceLocation.func_208304_a(rlStr);
         if(rl != null) {
            Block b = ForgeRegistries.BLOCKS.getValue(rl);
            // An air result is treated as "not found", so the next lookup is tried.
            if(b != null && b != Blocks.field_150350_a) {
               return b;
            }
         }
      }

      String path = s.replace(' ', '_');
      // Try vanilla
      ResourceLocation vanilla = new ResourceLocation("minecraft", path);
      Block b = ForgeRegistries.BLOCKS.getValue(vanilla);
      if(b != null && b != Blocks.field_150350_a) {
         return b;
      }

      // Fallback: parse the path directly as a resource location
      ResourceLocation direct = ResourceLocation.func_208304_a(path);
      // Covers text that parses as a resource location but was not found by the earlier lookups.
      if(direct != null) {
         Block b2 = ForgeRegistries.BLOCKS.getValue(direct);
         if(b2 != null && b2 != Blocks.field_150350_a) {
            return b2;
         }
      }

      return null;
   }

   /**
    * Returns true for eight fixed block constants. Replacement and battlefield lifting both skip
    * those blocks.
    */
   private static boolean isProtectedBlock(Block block) {
      // Keep this list very small, just a guard for obviously critical blocks.
      return block == Blocks.field_150357_h
              || block == Blocks.field_150483_bI
              || block == Blocks.field_185777_dd
              || block == Blocks.field_185776_dc
              || block == Blocks.field_185779_df
              || block == Blocks.field_189881_dj
              || block == Blocks.field_226904_lY_
              || block == Blocks.field_180401_cv;
   }

   // ------------------------------------------------------------
   // Power sealing order
   // ------------------------------------------------------------

   private static void applyPowerSealOrder(PlayerEntity player) {
      if(!(player.field_70170_p instanceof ServerWorld)) return;
      ServerWorld sw = (ServerWorld) player.field_70170_p;

      // The caster's bounding box grown by 40 blocks on each side.
      AxisAlignedBB box = player.func_174813_aQ().func_186662_g(POWER_SEAL_RADIUS);
      List<LivingEntity> targets = sw.func_175647_a(LivingEntity.class, box, LivingEntity::func_70089_S);

      for(LivingEntity target : targets) {
         // Only players are sealed. The caster is not excluded, so they seal their own abilities
         // too.
         if(!(target instanceof PlayerEntity)) continue;
         // The predicate accepts every ability, so all of them are disabled for 100 ticks,
         // alongside Slowness and Mining Fatigue for the same time.
         AbilityHelper.disableAbilities(target, POWER_SEAL_DURATION, abl -> true);
         target.func_195064_c(new EffectInstance(Effects.field_76421_d, POWER_SEAL_DURATION, 1, false, true)); // Slowness
         target.func_195064_c(new EffectInstance(Effects.field_76419_f, POWER_SEAL_DURATION, 1, false, true)); // Mining Fatigue
      }

      player.func_146105_b(new StringTextComponent(
              "New Order: All powers in the area are sealed for 5 seconds."), true);
   }

   // ------------------------------------------------------------
   // Direct hurt blocking for immortality
   // ------------------------------------------------------------

   @SubscribeEvent
   public static void onLivingHurt(LivingHurtEvent event) {
      LivingEntity target = event.getEntityLiving();
      // Client-side hurt events are ignored.
      if(target == null || target.field_70170_p.field_72995_K) return;

      UUID id = target.func_110124_au();
      // A linear scan over all fields in every world. Any active field whose caster UUID matches
      // cancels this hurt event, whatever world either one is in.
      for(ImmortalityField field : IMMORTALITY_FIELDS) {
         if(field.casterId.equals(id)) {
            // Cancelling the event stops the damage, and one match is enough.
            event.setCanceled(true);
            return;
         }
      }
   }

   // ------------------------------------------------------------
   // Aiming helper: blocks-only raytrace
   // ------------------------------------------------------------

   private static Vector3d getBlocksOnlyAimPoint(LivingEntity user) {
      // The ray starts at the eye position and follows the look vector, both taken at partial tick
      // 1.0.
      Vector3d eye = user.func_174824_e(1.0F);
      Vector3d dir = user.func_70040_Z();
      // The end point lies 256 blocks along the look direction.
      Vector3d end = eye.func_72441_c(dir.field_72450_a * METEOR_RAY_RANGE,
              dir.field_72448_b * METEOR_RAY_RANGE,
              dir.field_72449_c * METEOR_RAY_RANGE);
      // Outline shapes and any fluid stop the ray, so water and lava surfaces count as hits.
      RayTraceContext ctx = new RayTraceContext(
              eye,
              end,
              RayTraceContext.BlockMode.OUTLINE,
              RayTraceContext.FluidMode.ANY,
              user);
      RayTraceResult hit = user.field_70170_p.func_217299_a(ctx);
      // Entities never stop this ray trace, so aiming at a mob targets the block behind it.
      if(hit != null && hit.func_216346_c() != RayTraceResult.Type.MISS) {
         return hit.func_216347_e();
      }
      // On a miss, the far end point is returned. A meteor aimed at open sky homes on a point 256
      // blocks out.
      return end;
   }
}
