/*
 * Lets a Saiyan user toggle a form that multiplies stats and lets incoming damage be cancelled by
 * chance, with three tiers chosen from Saiyan Points. Using the ability runs the gate checks and
 * starts a continuous component. Its start, tick and end callbacks record the entity's UUID in
 * static sets, apply or strip a named multiplier set, drain Saiyan Energy each tick and set a
 * cooldown on burnout. The static sets are shared by every instance and are read by the static
 * query methods, which the nested hurt handler uses to decide dodges.
 */
package net.galririx.crazy.abilities.saiyan;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

public class UltraInstinct extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crazyfruits", "ultra_instinct", new Pair[] { ImmutablePair.of("The user enters Ultra Instinct, gaining massive stats and a chance to dodge incoming attacks.", (Object)null) });
    public static final AbilityCore<UltraInstinct> INSTANCE;
    /**
     * Saiyan Point thresholds for the three tiers. The checks below repeat these numbers as
     * literals, so changing a tier means changing both places.
     */
    public static final float ULTRA_INSTINCT_POINTS = 5000000.0f;
    public static final float PERFECT_ULTRA_INSTINCT_POINTS = 7500000.0f;
    public static final float TRUE_ULTRA_INSTINCT_POINTS = 10000000.0f;
    /**
     * Duration passed to startContinuity: 72000 ticks is one hour at 20 ticks per second.
     */
    private static final int MAX_DURATION_TICKS = 72000;
    private static final float MIN_ENERGY_TO_ACTIVATE = 1500.0f;
    /**
     * Energy taken on every server tick while the form runs; the true tier uses the larger value.
     */
    private static final float ENERGY_DRAIN_PER_TICK = 120.0f;
    private static final float TRUE_ENERGY_DRAIN_PER_TICK = 200.0f;
    private static final double ULTRA_INSTINCT_MULTIPLIER = 100.0;
    private static final double TRUE_ULTRA_INSTINCT_MULTIPLIER = 200.0;
    private static final float ULTRA_INSTINCT_DODGE_CHANCE = 0.75f;
    private static final float TRUE_ULTRA_INSTINCT_DODGE_CHANCE = 0.9f;
    private static final String UUID_PREFIX = "crazyfruits_ultra_instinct";
    /**
     * UUIDs of entities in any tier. True-tier entities are in both sets, so TRUE_ACTIVE is always
     * a subset of ACTIVE while the form runs.
     */
    private static final Set<UUID> ACTIVE;
    private static final Set<UUID> TRUE_ACTIVE;
    private final MorphComponent morphComponent;
    private final ContinuousComponent continuousComponent;
    /**
     * Counts ticks since the form started; it paces the stat refresh and sets the length of the
     * burnout cooldown.
     */
    private int activeTicks;
    /**
     * Chooses the branch in onEnd: true means burnout with a cooldown, false means a plain
     * deactivation.
     */
    private boolean ranOutOfEnergy;
    
    public UltraInstinct(final AbilityCore<UltraInstinct> core) {
        super((AbilityCore)core);
        this.morphComponent = new MorphComponent((IAbility)this);
        // The component calls onStart, onTick and onEnd, so all per-form state changes happen in
        // those callbacks rather than in onUse.
        this.continuousComponent = new ContinuousComponent((IAbility)this, true).addStartEvent(this::onStart).addTickEvent(this::onTick).addEndEvent(this::onEnd);
        this.activeTicks = 0;
        this.ranOutOfEnergy = false;
        this.isNew = true;
        this.addComponents(new AbilityComponent[] { (AbilityComponent)this.morphComponent, (AbilityComponent)this.continuousComponent });
        this.addUseEvent(this::onUse);
    }
    
    /**
     * Acts as a toggle. A second use while running clears the burnout flag before stopping, so a
     * voluntary stop never starts a cooldown.
     */
    private void onUse(final LivingEntity user, final IAbility ability) {
        if (this.continuousComponent.isContinuous()) {
            this.ranOutOfEnergy = false;
            this.continuousComponent.stopContinuity(user);
            return;
        }
        final SaiyanGenes genes = SaiyanGenes.getSaiyanGenes(user);
        if (genes == null) {
            this.message(user, "Ultra Instinct requires Saiyan Genes.");
            return;
        }
        if (!genes.hasSaiyanPoints(5000000.0f)) {
            this.message(user, "Ultra Instinct unlocks at 5,000,000 Saiyan Points.");
            return;
        }
        // At 10,000,000 points any other active form blocks activation. Between 7,500,000 and
        // 10,000,000 stacking is allowed. Below 7,500,000 any active form blocks it. For example,
        // 8,000,000 points with Kaioken on skips both rejections.
        if (genes.hasSaiyanPoints(1.0E7f)) {
            if (Kaioken.isKaiokenActive(user) || SuperSaiyan.isSuperSaiyanActive(user) || SuperSaiyanGod.isSuperSaiyanGodActive(user) || SuperSaiyanBlue.isSuperSaiyanBlueActive(user)) {
                this.message(user, "True Ultra Instinct cannot stack with Kaioken or other Saiyan forms.");
                return;
            }
        }
        else if (!genes.hasSaiyanPoints(7500000.0f) && (Kaioken.isKaiokenActive(user) || SuperSaiyan.isSuperSaiyanActive(user) || SuperSaiyanGod.isSuperSaiyanGodActive(user) || SuperSaiyanBlue.isSuperSaiyanBlueActive(user))) {
            this.message(user, "Ultra Instinct can stack with other forms at 7,500,000 Saiyan Points.");
            return;
        }
        if (genes.getSaiyanEnergy() < 1500.0f) {
            this.message(user, "Not enough Saiyan Energy.");
            return;
        }
        this.ranOutOfEnergy = false;
        this.activeTicks = 0;
        this.continuousComponent.startContinuity(user, 72000.0f);
    }
    
    private void onStart(final LivingEntity user, final IAbility ability) {
        // Both sets are filled before the stats are applied, because applyUltraInstinctStats picks
        // its multiplier from TRUE_ACTIVE.
        UltraInstinct.ACTIVE.add(user.func_110124_au());
        this.activeTicks = 0;
        this.ranOutOfEnergy = false;
        final SaiyanGenes genes = SaiyanGenes.getSaiyanGenes(user);
        if (genes != null && genes.hasSaiyanPoints(1.0E7f)) {
            UltraInstinct.TRUE_ACTIVE.add(user.func_110124_au());
        }
        this.applyUltraInstinctStats(user);
        // A failing morph is swallowed, so activation still completes without the model change.
        try {
            this.morphComponent.startMorph(user, CrazyMorphs.ULTRA_INSTINCT.get());
        }
        catch (Throwable t) {}
        user.field_70170_p.func_184133_a((PlayerEntity)null, user.func_233580_cy_(), SoundEvents.field_206938_K, SoundCategory.PLAYERS, 2.0f, 2.0f);
        if (isTrueUltraInstinctActive(user)) {
            this.message(user, "True Ultra Instinct activated.");
        }
        else if (genes != null && genes.hasSaiyanPoints(7500000.0f)) {
            this.message(user, "Perfect Ultra Instinct activated.");
        }
        else {
            this.message(user, "Ultra Instinct activated.");
        }
    }
    
    private void onTick(final LivingEntity user, final IAbility ability) {
        // Energy and tick counting run on one side only, so energy is drained once per tick.
        if (user.field_70170_p.field_72995_K) {
            return;
        }
        ++this.activeTicks;
        final SaiyanGenes genes = SaiyanGenes.getSaiyanGenes(user);
        if (genes == null) {
            this.ranOutOfEnergy = true;
            this.continuousComponent.stopContinuity(user);
            return;
        }
        // The UUID is re-added every tick, so reaching 10,000,000 mid-form switches to the true
        // drain at once and to the 200x multiplier at the next refresh. At that tier, starting any
        // other form ends this one with no cooldown.
        if (genes.hasSaiyanPoints(1.0E7f)) {
            UltraInstinct.TRUE_ACTIVE.add(user.func_110124_au());
            if (Kaioken.isKaiokenActive(user) || SuperSaiyan.isSuperSaiyanActive(user) || SuperSaiyanGod.isSuperSaiyanGodActive(user) || SuperSaiyanBlue.isSuperSaiyanBlueActive(user)) {
                this.ranOutOfEnergy = false;
                this.continuousComponent.stopContinuity(user);
                this.message(user, "True Ultra Instinct ended because it cannot stack.");
                return;
            }
        }
        final float drain = isTrueUltraInstinctActive(user) ? 200.0f : 120.0f;
        // A failed consume, or energy reaching zero, ends the form as a burnout.
        if (!genes.consumeSaiyanEnergy(user, drain) || genes.getSaiyanEnergy() <= 0.0f) {
            this.ranOutOfEnergy = true;
            this.continuousComponent.stopContinuity(user);
            return;
        }
        // Refresh the stat multipliers once per second
        if (this.activeTicks % 20 == 0) {
            this.applyUltraInstinctStats(user);
        }
    }
    
    private void onEnd(final LivingEntity user, final IAbility ability) {
        // The sets are cleared first, so dodges and queries stop before the stats are removed. The
        // removal uses the same key that applyUltraInstinctStats applies under.
        UltraInstinct.ACTIVE.remove(user.func_110124_au());
        UltraInstinct.TRUE_ACTIVE.remove(user.func_110124_au());
        SaiyanTransformationHelper.removeMultiplierSet(user, "crazyfruits_ultra_instinct");
        try {
            this.morphComponent.stopMorph(user);
        }
        catch (Throwable t) {}
        if (this.ranOutOfEnergy) {
            // Burning out costs a cooldown as long as the form was held
            final int cooldown = Math.max(20, this.activeTicks);
            this.cooldownComponent.startCooldown(user, (float)cooldown);
            this.message(user, "Ultra Instinct burned out. Cooldown: " + cooldown / 20 + "s.");
        }
        else {
            this.message(user, "Ultra Instinct deactivated.");
        }
        // Reset so the next activation starts clean even if the component skips onStart.
        this.activeTicks = 0;
        this.ranOutOfEnergy = false;
        // Once the multipliers are gone, health above the new maximum is lowered to that maximum.
        if (user.func_110143_aJ() > user.func_110138_aP()) {
            user.func_70606_j(user.func_110138_aP());
        }
    }
    
    private void applyUltraInstinctStats(final LivingEntity user) {
        // The display name follows the tier, but the key stays constant so onEnd can always remove
        // the set.
        final double multiplier = isTrueUltraInstinctActive(user) ? 200.0 : 100.0;
        final String name = isTrueUltraInstinctActive(user) ? "True Ultra Instinct" : "Ultra Instinct";
        SaiyanTransformationHelper.applyMultiplierSet(user, name, multiplier, "crazyfruits_ultra_instinct");
    }
    
    public static boolean isUltraInstinctActive(final LivingEntity entity) {
        return entity != null && UltraInstinct.ACTIVE.contains(entity.func_110124_au());
    }
    
    public static boolean isTrueUltraInstinctActive(final LivingEntity entity) {
        return entity != null && UltraInstinct.TRUE_ACTIVE.contains(entity.func_110124_au());
    }
    
    public static float getDodgeChance(final LivingEntity entity) {
        // The true tier is checked first because true-tier entities are also in ACTIVE and would
        // otherwise get 0.75.
        if (isTrueUltraInstinctActive(entity)) {
            return 0.9f;
        }
        if (isUltraInstinctActive(entity)) {
            return 0.75f;
        }
        return 0.0f;
    }
    
    private void message(final LivingEntity user, final String text) {
        if (user instanceof PlayerEntity && !user.field_70170_p.field_72995_K) {
            ((PlayerEntity)user).func_146105_b((ITextComponent)new StringTextComponent(text), true);
        }
    }
    
    /**
     * Unlock check for the ability list; it uses the same 5,000,000 threshold as onUse.
     */
    private static boolean canUnlock(final LivingEntity user) {
        final SaiyanGenes genes = SaiyanGenes.getSaiyanGenes(user);
        return genes != null && genes.hasSaiyanPoints(5000000.0f);
    }
    
    static {
        // The tooltip shows a 20-tick cooldown, which matches the minimum burnout cooldown set in
        // onEnd.
        INSTANCE = new AbilityCore.Builder("Ultra Instinct", AbilityCategory.DEVIL_FRUITS, UltraInstinct::new).addDescriptionLine(UltraInstinct.DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(20.0f), (ad, isE) -> new StringTextComponent("Unlocks at 5,000,000 Saiyan Points."), (ad, isE) -> new StringTextComponent("Ultra Instinct: 100x stats and 75% dodge chance."), (ad, isE) -> new StringTextComponent("Perfect Ultra Instinct at 7,500,000 allows stacking with forms and Kaioken."), (ad, isE) -> new StringTextComponent("True Ultra Instinct at 10,000,000 gives 200x stats and 90% dodge, but cannot stack.") }).setUnlockCheck(UltraInstinct::canUnlock).build();
        ACTIVE = new HashSet<UUID>();
        TRUE_ACTIVE = new HashSet<UUID>();
    }
    
    /**
     * Forge-bus listener that turns the dodge chance into cancelled hurt events.
     */
    @Mod.EventBusSubscriber(modid = "crazyfruits", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class Events
    {
        private static final Random RANDOM;
        
        @SubscribeEvent
        public static void onLivingHurt(final LivingHurtEvent event) {
            final LivingEntity entity = event.getEntityLiving();
            if (entity == null || entity.field_70170_p.field_72995_K) {
                return;
            }
            final float chance = UltraInstinct.getDodgeChance((LivingEntity)entity);
            if (chance <= 0.0f) {
                return;
            }
            // nextFloat returns a value in [0, 1). With a chance of 0.75, about three hits in four
            // are cancelled before any damage applies.
            if (Events.RANDOM.nextFloat() <= chance) {
                event.setCanceled(true);
                if (entity instanceof PlayerEntity) {
                    ((PlayerEntity)entity).func_146105_b((ITextComponent)new StringTextComponent("Ultra Instinct dodge!"), true);
                }
            }
        }
        
        static {
            RANDOM = new Random();
        }
    }
}
