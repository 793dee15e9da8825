// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.Ability, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponentKey;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;

/**
 * A per-user ability: holds its components, runs its use events on a key press ({@link #use}) and
 * ticks its components every game tick ({@link #tick}).
 */
public class Ability implements IAbility {
    protected final CooldownComponent cooldownComponent;
    protected final Random random = new Random();
    protected boolean isNew;

    private final AbilityCore<?> core;
    private final List<AbilityComponent<?>> components = new ArrayList<>();
    private final List<Map.Entry<Integer, IOnUse>> useEvents = new ArrayList<>();
    private final List<ICanUseEvent> canUseChecks = new ArrayList<>();
    private final List<IOnUse> removeEvents = new ArrayList<>();
    @Nullable
    private ITextComponent displayName;
    @Nullable
    private ResourceLocation displayIcon;
    private boolean ogcd;
    @Nullable
    private LivingEntity lastUser;

    public Ability(AbilityCore core) {
        this.core = core;
        this.cooldownComponent = new CooldownComponent(this);
        this.addComponents(this.cooldownComponent);
    }

    @Override
    public AbilityCore<?> getCore() {
        return this.core;
    }

    public void addComponents(AbilityComponent<?>... components) {
        for (AbilityComponent<?> component : components) {
            if (component != null && !this.components.contains(component)) {
                this.components.add(component);
            }
        }
    }

    public List<AbilityComponent<?>> getComponents() {
        return this.components;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <C extends AbilityComponent<?>> Optional<C> getComponent(AbilityComponentKey<C> key) {
        for (AbilityComponent<?> component : this.components) {
            if (key.matches(component)) {
                return Optional.of((C) component);
            }
        }
        return Optional.empty();
    }

    public void addUseEvent(IOnUse event) {
        this.addUseEvent(100, event);
    }

    public void addUseEvent(int priority, IOnUse event) {
        this.useEvents.add(Map.entry(priority, event));
        this.useEvents.sort(Comparator.comparingInt(Map.Entry::getKey));
    }

    public void addRemoveEvent(IOnUse event) {
        this.removeEvents.add(event);
    }

    public void addCanUseCheck(ICanUseEvent<LivingEntity, IAbility> check) {
        this.canUseChecks.add(check);
    }

    /** The ability's own checks (cooldown, disabled, the added checks), without using it. */
    @SuppressWarnings("unchecked")
    public AbilityUseResult canUse(LivingEntity entity) {
        if (this.cooldownComponent.isOnCooldown()) {
            return AbilityUseResult.fail(new StringTextComponent(this.getDisplayName().getString() + " is on cooldown"));
        }
        if (AbilityDataCapability.get(entity).isAbilityDisabled(this)) {
            return AbilityUseResult.fail(new StringTextComponent(this.getDisplayName().getString() + " is disabled"));
        }
        for (ICanUseEvent check : this.canUseChecks) {
            AbilityUseResult result = check.canUse(entity, this);
            if (result != null && result.isFail()) {
                return result;
            }
        }
        return AbilityUseResult.success();
    }

    /** A key press: when the checks pass, the use events run in priority order. */
    @Override
    public void use(LivingEntity entity) {
        this.lastUser = entity;
        // Sneak + the ability key switches an alt-mode ability to its next mode instead of using it.
        if (entity.func_225608_bj_()) {
            for (AbilityComponent<?> component : this.components) {
                if (component instanceof AltModeComponent) {
                    ((AltModeComponent<?>) component).nextMode(entity);
                    return;
                }
            }
        }
        AbilityUseResult result = this.canUse(entity);
        if (result.isFail()) {
            if (result.getMessage() != null) {
                entity.func_145747_a(result.getMessage(), entity.func_110124_au());
            }
            return;
        }
        for (Map.Entry<Integer, IOnUse> event : new ArrayList<>(this.useEvents)) {
            event.getValue().onUse(entity, this);
        }
    }

    @Override
    public void tick(LivingEntity entity) {
        this.lastUser = entity;
        for (AbilityComponent<?> component : new ArrayList<>(this.components)) {
            component.doTick(entity);
        }
    }

    /** Called when the ability is taken from its user. */
    public void onRemove(LivingEntity entity) {
        for (AbilityComponent<?> component : new ArrayList<>(this.components)) {
            component.onRemove(entity);
        }
        for (IOnUse event : this.removeEvents) {
            event.onUse(entity, this);
        }
    }

    public boolean isClientSide() {
        return this.lastUser != null && this.lastUser.field_70170_p != null && this.lastUser.field_70170_p.field_72995_K;
    }

    @Override
    public ITextComponent getDisplayName() {
        return this.displayName != null ? this.displayName : new StringTextComponent(this.core.getName());
    }

    public void setDisplayName(ITextComponent name) {
        this.displayName = name;
    }

    @Nullable
    public ResourceLocation getDisplayIcon() {
        return this.displayIcon;
    }

    public void setDisplayIcon(ResourceLocation icon) {
        this.displayIcon = icon;
    }

    public void setOGCD() {
        this.ogcd = true;
    }

    public boolean isOGCD() {
        return this.ogcd;
    }

    public CompoundNBT save(CompoundNBT nbt) {
        nbt.func_74778_a("id", this.core.getName());
        nbt.func_74776_a("cooldown", this.cooldownComponent.getCooldown());
        return nbt;
    }

    public void load(CompoundNBT nbt) {
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "[" + this.core.getName() + "]";
    }

    @FunctionalInterface
    public interface IOnUse {
        void onUse(LivingEntity entity, IAbility ability);
    }

    @FunctionalInterface
    public interface ICanUseEvent<E extends LivingEntity, A extends IAbility> {
        AbilityUseResult canUse(E entity, A ability);
    }
}
