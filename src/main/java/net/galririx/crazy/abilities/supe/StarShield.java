/*
 * Keeps a low-health shield that zeroes incoming damage while its holder is at or below 10% of max
 * health. duringPassiveEvent stamps the current tick and clears the shield once health is back
 * above the threshold. It also shows particles while the shield is active and arms it with five
 * charges when health drops to the threshold. The static onHurt handler, subscribed to the Forge
 * event bus, reads the same persistent-data keys, can arm the shield itself, sets each hit to 0
 * while active and spends one charge per hit of 50 or more. The state runs in a cycle: armed,
 * charges spent, then locked out until health rises above 10%.
 */
package net.galririx.crazy.abilities.supe;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Star Shield
 * - Passive ability: full immunity to damage when hp is ≤ 10%. Works until all 5 charges are broken by big hits
 *   or hp rises above 10%.
 */
@Mod.EventBusSubscriber(modid = "crazyfruits", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class StarShield extends PassiveAbility2
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crimszsaddon", "star_shield",
            ImmutablePair.of(
                    "At ≤10% HP, enter StarShield: all damage is nullified. "
                            + "You have 5 charges; a hit of 50+ breaks one (no damage). "
                            + "When all charges break, you can be damaged again. "
                            + "Deactivates if HP rises above 10%.",
                    null)
    );

    public static final AbilityCore<StarShield> INSTANCE =
            new AbilityCore.Builder<>("Star Shield", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, StarShield::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
                    .build();

    // thresholds & config
    private static final float TRIGGER_HEALTH_FRAC = 0.10f;  // ≤10%
    private static final int   MAX_CHARGES = 5;              // stars
    private static final float BIG_HIT_THRESHOLD = 50.0f;    // one stack consumed when we cancel this or bigger

    // persistent keys
    private static final String NBT_ACTIVE        = "crimszsaddon_starshield_active";
    /**
     * All shield state lives in the entity's persistent data rather than in fields. This lets the
     * static onHurt handler, which has no ability instance, read what duringPassiveEvent writes.
     */
    private static final String NBT_CHARGES     = "crimszsaddon_starshield_charges";
    private static final String NBT_LAST_TICK   = "crimszsaddon_starshield_last_tick";
    /**
     * Set when the shield arms and cleared only by the healed branch of duringPassiveEvent. This
     * blocks re-arming after the last charge breaks until the entity heals past 10%.
     */
    private static final String NBT_ARMED_BURST = "crimszsaddon_starshield_armed_burst";

    private final boolean isNew;

    public StarShield(AbilityCore<StarShield> core)
    {
        super(core);
        this.isNew = true;
        this.addDuringPassiveEvent(this::duringPassiveEvent);
    }

    // ----- MAIN PASSIVE LOOP -----
    private void duringPassiveEvent(LivingEntity entity)
    {
        if (entity.field_70170_p.field_72995_K) return;

        // onHurt ignores hits unless this stamp is within 5 ticks, so the shield works only while
        // this passive keeps running.
        entity.getPersistentData().func_74768_a(NBT_LAST_TICK, entity.field_70173_aa);

        float max = entity.func_110138_aP();
        float hp  = entity.func_110143_aJ();
        boolean active = isActive(entity);

        // Deactivate if healed above threshold
        if ((active || entity.getPersistentData().func_74767_n(NBT_ARMED_BURST)) && max > 0 && hp > max * TRIGGER_HEALTH_FRAC)
        {
            // Example: max 20 gives a threshold of 2.0, so hp 2.5 lands here and hp 2.0 does not.
            // The return skips the arming check on this tick.
            setActive(entity, false);
            setCharges(entity, 0);
            entity.getPersistentData().func_82580_o(NBT_ARMED_BURST);
            return;
        }

        // Visuals while active
        if (isActive(entity))
        {
            emitStarParticles(entity);
        }

        // Arm when crossing down to ≤10%
        if (!isActive(entity) && !entity.getPersistentData().func_74767_n(NBT_ARMED_BURST) && max > 0 && hp <= max * TRIGGER_HEALTH_FRAC)
        {
            // Runs once per dip below the threshold, since NBT_ARMED_BURST stays set until the
            // healed branch clears it.
            setActive(entity, true);
            setCharges(entity, MAX_CHARGES);
            spawnActivationBurst(entity);
            entity.getPersistentData().func_74757_a(NBT_ARMED_BURST, true);
        }
    }

    // ----- DAMAGE INTERCEPT -----
    // Runs before damage is applied; setting amount to 0 cancels it
    @SubscribeEvent
    public static void onHurt(LivingHurtEvent evt)
    {
        LivingEntity e = evt.getEntityLiving();
        if (e == null || !e.func_70089_S()) return;

        int last = e.getPersistentData().func_74762_e(NBT_LAST_TICK);
        // An entity the passive never ticked on has no stamp. Math.abs also covers a counter below
        // the stored tick. For example, last 100 and now 106 means the hit is ignored.
        if (!e.getPersistentData().func_74764_b(NBT_LAST_TICK) || Math.abs(e.field_70173_aa - last) > 5) return;  // passive not ticking recently

        float incoming = evt.getAmount();
        // Non-positive amounts are left alone and never arm the shield.
        if (incoming <= 0) return;

        boolean active = isActive(e);
        int charges = getCharges(e);
        float max = e.func_110138_aP();
        float hp  = e.func_110143_aJ();

        // If ≤10% but not armed yet, arm it now
        if (!active && !e.getPersistentData().func_74767_n(NBT_ARMED_BURST) && max > 0 && hp <= max * TRIGGER_HEALTH_FRAC)
        {
            // Arming here covers a hit that lands before the next passive tick has seen the low
            // health, so that hit is already blocked.
            active = true;
            charges = MAX_CHARGES;
            setActive(e, true);
            setCharges(e, charges);
            if (!e.getPersistentData().func_74767_n(NBT_ARMED_BURST))
            {
                spawnActivationBurst(e);
                e.getPersistentData().func_74757_a(NBT_ARMED_BURST, true);
            }
        }

        if (!active) return;

        // Fully block
        evt.setAmount(0f);

        // Impact feedback
        e.field_70133_I = true;
        // Raised to at least 10, never lowered.
        e.field_70172_ad = Math.max(e.field_70172_ad, 10);

        // Hits under 50 are blocked without using a charge. Each hit of 50 or more uses one.
        if (incoming >= BIG_HIT_THRESHOLD)
        {
            try
            {
                e.field_70170_p.func_184133_a(null, e.func_233580_cy_(),
                        SoundEvents.field_187769_eM,
                        SoundCategory.PLAYERS, 0.9f, 1.0f);
            } catch (Throwable ignored) {}

            // Trace from 5 charges: big hits leave 4, 3, 2 and 1, and the fifth takes the else
            // branch. All five are still zeroed because setAmount ran first, so the sixth big hit
            // is the first to land.
            if (charges > 1)
            {
                setCharges(e, charges - 1);
            }
            else
            {
                // last star broke — vulnerable again
                setCharges(e, 0);
                setActive(e, false);
                // Keeping NBT_ARMED_BURST set stops both arming checks from restarting the shield
                // at low hp. Only healing above 10% clears it.
                e.getPersistentData().func_74757_a(NBT_ARMED_BURST, true);
            }
        }
    }

    // ----- VISUALS / UTILS -----
    private static void emitStarParticles(LivingEntity e)
    {
        // Particles are sent only through a ServerWorld; other worlds get none.
        if (!(e.field_70170_p instanceof ServerWorld)) return;
        ServerWorld sw = (ServerWorld) e.field_70170_p;

        // gentle constant sparkle at chest + small ring burst periodically
        double y = e.func_226278_cu_() + e.func_213302_cg() * 0.8;
        sw.func_195598_a(ParticleTypes.field_197624_q,
                e.func_226277_ct_(), y, e.func_226281_cx_(),
                6, // count
                0.25, 0.15, 0.25,
                0.0);

        if ((e.field_70173_aa & 0x3) == 0) // every 4 ticks
        {
            int pts = 12;
            double r = 0.7;
            for (int i = 0; i < pts; i++)
            {
                // 12 points at 30-degree steps on a circle of radius 0.7. For example, i = 3 gives
                // 90 degrees, so px is the entity's x and pz is z + 0.7.
                double angle = (i / (double) pts) * Math.PI * 2;
                double px = e.func_226277_ct_() + Math.cos(angle) * r;
                double pz = e.func_226281_cx_() + Math.sin(angle) * r;
                sw.func_195598_a(ParticleTypes.field_197614_g, px, y - 0.15, pz, 1, 0,0,0, 0.0);
            }
        }
    }

    /**
     * Called from both arming paths, and each of them sets NBT_ARMED_BURST right after, so the
     * burst fires once per arming.
     */
    private static void spawnActivationBurst(LivingEntity e)
    {
        if (!(e.field_70170_p instanceof ServerWorld)) return;
        ServerWorld sw = (ServerWorld) e.field_70170_p;

        double cx = e.func_226277_ct_();
        double cy = e.func_226278_cu_() + e.func_213302_cg() * 0.9;
        double cz = e.func_226281_cx_();

        sw.func_195598_a(ParticleTypes.field_218419_B, cx, cy, cz, 1, 0,0,0, 0.0);
        sw.func_195598_a(ParticleTypes.field_197624_q, cx, cy, cz, 24, 0.4,0.3,0.4, 0.0);
        // Any Throwable from the sound is dropped, so the caller still goes on to set
        // NBT_ARMED_BURST.
        try
        {
            e.field_70170_p.func_184133_a(null, e.func_233580_cy_(),
                    SoundEvents.field_187769_eM,
                    SoundCategory.PLAYERS, 0.9f, 1.2f);
        } catch (Throwable ignored) {}
    }

    // ----- STATE HELPERS -----
    private static boolean isActive(LivingEntity e)
    {
        return e.getPersistentData().func_74767_n(NBT_ACTIVE);
    }
    private static void setActive(LivingEntity e, boolean value)
    {
        e.getPersistentData().func_74757_a(NBT_ACTIVE, value);
    }
    private static int getCharges(LivingEntity e)
    {
        return e.getPersistentData().func_74762_e(NBT_CHARGES);
    }
    private static void setCharges(LivingEntity e, int value)
    {
        e.getPersistentData().func_74768_a(NBT_CHARGES, value);
    }
}
