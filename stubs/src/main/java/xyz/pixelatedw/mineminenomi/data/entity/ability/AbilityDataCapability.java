// Plain stand-in for xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability, written for this project.
package xyz.pixelatedw.mineminenomi.data.entity.ability;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

/**
 * Ability data per living entity. Every game tick (LivingUpdateEvent) the entity's equipped and
 * passive abilities tick; its hits run its punch abilities and hit triggers, and the damage it
 * takes goes through its damage-taken components.
 */
public class AbilityDataCapability {
    public static final int SLOTS = 80;
    private static final Map<LivingEntity, IAbilityData> DATA = new WeakHashMap<>();

    static {
        MinecraftForge.EVENT_BUS.register(AbilityDataCapability.class);
    }

    public static IAbilityData get(LivingEntity entity) {
        return DATA.computeIfAbsent(entity, Data::new);
    }

    @SubscribeEvent
    public static void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        LivingEntity entity = event.getEntityLiving();
        IAbilityData data = DATA.get(entity);
        if (data == null) {
            return;
        }
        ((Data) data).tick(entity);
    }

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        Entity source = event.getSource().func_76346_g();
        if (!(source instanceof LivingEntity) || !DATA.containsKey(source) || event.getSource().func_76352_a()) {
            return;
        }
        LivingEntity attacker = (LivingEntity) source;
        ModDamageSource modSource = event.getSource() instanceof ModDamageSource ? (ModDamageSource) event.getSource() : null;
        boolean pass = true;
        for (IAbility ability : ((Data) DATA.get(source)).allAbilities()) {
            if (ability instanceof PunchAbility2 && modSource == null) {
                pass &= ((PunchAbility2) ability).onPunch(attacker, event.getEntityLiving(), new ModDamageSource("player"));
            }
            if (ability instanceof Ability) {
                for (AbilityComponent<?> component : ((Ability) ability).getComponents()) {
                    if (component instanceof HitTriggerComponent) {
                        pass &= ((HitTriggerComponent) component).onHit(attacker, event.getEntityLiving(), modSource != null ? modSource : new ModDamageSource("player"));
                    }
                }
            }
        }
        if (!pass) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        IAbilityData data = DATA.get(event.getEntityLiving());
        if (data == null) {
            return;
        }
        float amount = event.getAmount();
        for (IAbility ability : ((Data) data).allAbilities()) {
            if (ability instanceof Ability) {
                for (AbilityComponent<?> component : ((Ability) ability).getComponents()) {
                    if (component instanceof DamageTakenComponent) {
                        DamageTakenComponent taken = (DamageTakenComponent) component;
                        amount = taken.applyDamageTaken(event.getEntityLiving(), event.getSource(), amount, DamageTakenComponent.DamageState.ATTACK);
                        amount = taken.applyDamageTaken(event.getEntityLiving(), event.getSource(), amount, DamageTakenComponent.DamageState.HURT);
                    }
                }
            }
        }
        event.setAmount(amount);
    }

    // Public, as callers may reach its methods by reflection.
    public static final class Data implements IAbilityData {
        private final List<AbilityCore<?>> unlocked = new ArrayList<>();
        private final List<IAbility> equipped = new ArrayList<>();
        private final List<IAbility> passives = new ArrayList<>();
        private final List<Map.Entry<Predicate<IAbility>, int[]>> disabled = new ArrayList<>();

        private final WeakReference<LivingEntity> owner;

        Data(LivingEntity owner) {
            this.owner = new WeakReference<>(owner);
            for (int i = 0; i < SLOTS; i++) {
                this.equipped.add(null);
            }
        }

        List<IAbility> allAbilities() {
            List<IAbility> all = new ArrayList<>(this.passives);
            for (IAbility ability : this.equipped) {
                if (ability != null && !all.contains(ability)) {
                    all.add(ability);
                }
            }
            return all;
        }

        void tick(LivingEntity entity) {
            for (Iterator<Map.Entry<Predicate<IAbility>, int[]>> it = this.disabled.iterator(); it.hasNext();) {
                if (--it.next().getValue()[0] <= 0) {
                    it.remove();
                }
            }
            for (IAbility ability : this.allAbilities()) {
                ability.tick(entity);
            }
        }

        @Override
        public boolean addUnlockedAbility(AbilityCore<?> core) {
            if (core == null || this.unlocked.contains(core)) {
                return false;
            }
            this.unlocked.add(core);
            IAbility ability = core.createAbility();
            if (core.getType() == AbilityType.PASSIVE) {
                this.passives.add(ability);
            } else {
                int free = this.equipped.indexOf(null);
                if (free >= 0) {
                    this.equipped.set(free, ability);
                }
            }
            return true;
        }

        @Override
        public boolean removeUnlockedAbility(AbilityCore<?> core) {
            LivingEntity entity = this.owner.get();
            for (IAbility ability : this.allAbilities()) {
                if (ability.getCore() == core && ability instanceof Ability && entity != null) {
                    ((Ability) ability).onRemove(entity);
                }
            }
            this.passives.removeIf(a -> a.getCore() == core);
            for (int i = 0; i < this.equipped.size(); i++) {
                if (this.equipped.get(i) != null && this.equipped.get(i).getCore() == core) {
                    this.equipped.set(i, null);
                }
            }
            return this.unlocked.remove(core);
        }

        @Override
        public boolean hasUnlockedAbility(AbilityCore<?> core) {
            return this.unlocked.contains(core);
        }

        @Override
        public List<AbilityCore<?>> getUnlockedAbilities() {
            return this.unlocked;
        }

        @Override
        @Nullable
        public IAbility getEquippedAbility(int slot) {
            return slot >= 0 && slot < this.equipped.size() ? this.equipped.get(slot) : null;
        }

        @Override
        @Nullable
        @SuppressWarnings("unchecked")
        public <T extends IAbility> T getEquippedAbility(AbilityCore<T> core) {
            for (IAbility ability : this.equipped) {
                if (ability != null && ability.getCore() == core) {
                    return (T) ability;
                }
            }
            return null;
        }

        @Override
        public boolean setEquippedAbility(int slot, @Nullable IAbility ability) {
            if (slot < 0 || slot >= this.equipped.size()) {
                return false;
            }
            this.equipped.set(slot, ability);
            return true;
        }

        @Override
        public boolean hasEquippedAbility(AbilityCore<?> core) {
            return this.getEquippedAbility(core) != null;
        }

        @Override
        public List<IAbility> getRawEquippedAbilities() {
            return this.equipped;
        }

        @Override
        @Nullable
        @SuppressWarnings("unchecked")
        public <T extends IAbility> T getPassiveAbility(AbilityCore<T> core) {
            for (IAbility ability : this.passives) {
                if (ability.getCore() == core) {
                    return (T) ability;
                }
            }
            return null;
        }

        @Override
        public boolean hasPassiveAbility(AbilityCore<?> core) {
            return this.getPassiveAbility(core) != null;
        }

        @Override
        public List<IAbility> getPassiveAbilities() {
            return this.passives;
        }

        @Override
        @Nullable
        public <T extends IAbility> T getEquippedOrPassiveAbility(AbilityCore<T> core) {
            T ability = this.getEquippedAbility(core);
            return ability != null ? ability : this.getPassiveAbility(core);
        }

        @Override
        public void disableAbilities(int ticks, Predicate<IAbility> check) {
            this.disabled.add(Map.entry(check, new int[] { ticks }));
        }

        @Override
        public boolean isAbilityDisabled(IAbility ability) {
            for (Map.Entry<Predicate<IAbility>, int[]> e : this.disabled) {
                if (e.getKey().test(ability)) {
                    return true;
                }
            }
            return false;
        }
    }
}
