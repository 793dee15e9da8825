// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.registries.ForgeRegistryEntry;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/** The registry entry of one ability; {@link #createAbility} makes the per-user instance. */
public class AbilityCore<A extends IAbility> extends ForgeRegistryEntry<AbilityCore<?>> {
    private final String name;
    private final AbilityCategory category;
    private final AbilityType type;
    private final IFactory<A> factory;
    private final List<AbilityDescriptionLine.IDescriptionLine> descriptionLines = new ArrayList<>();
    private SourceHakiNature hakiNature = SourceHakiNature.SPECIAL;
    private SourceElement[] elements = new SourceElement[0];
    private SourceType[] types = new SourceType[0];
    private IUnlockCheck unlockCheck = entity -> true;
    private ResourceLocation icon;
    private boolean hidden;

    private AbilityCore(Builder<A> builder) {
        this.name = builder.name;
        this.category = builder.category;
        this.type = builder.type;
        this.factory = builder.factory;
        this.descriptionLines.addAll(builder.description);
        this.descriptionLines.addAll(builder.advancedDescription);
        this.hakiNature = builder.hakiNature;
        this.elements = builder.elements;
        this.types = builder.types;
        this.unlockCheck = builder.unlockCheck;
        this.icon = builder.icon;
        this.hidden = builder.hidden;
    }

    public A createAbility() {
        return this.factory.create(this);
    }

    public String getName() {
        return this.name;
    }

    public String getUnlocalizedName() {
        return "ability.mineminenomi." + WyHelper.getResourceName(this.name);
    }

    public AbilityCategory getCategory() {
        return this.category;
    }

    public AbilityType getType() {
        return this.type;
    }

    public List<AbilityDescriptionLine.IDescriptionLine> getDescription() {
        return Collections.unmodifiableList(this.descriptionLines);
    }

    public SourceHakiNature getSourceHakiNature() {
        return this.hakiNature;
    }

    public SourceElement[] getSourceElements() {
        return this.elements;
    }

    public SourceType[] getSourceTypes() {
        return this.types;
    }

    public boolean canUnlock(LivingEntity entity) {
        return this.unlockCheck.canUnlock(entity);
    }

    public ResourceLocation getIcon() {
        return this.icon;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    @Override
    public String toString() {
        return "AbilityCore[" + this.name + "]";
    }

    @FunctionalInterface
    public interface IFactory<A extends IAbility> {
        A create(AbilityCore<A> core);
    }

    @FunctionalInterface
    public interface IUnlockCheck {
        boolean canUnlock(LivingEntity entity);
    }

    public static class Builder<A extends IAbility> {
        private final String name;
        private final AbilityCategory category;
        private final AbilityType type;
        private final IFactory<A> factory;
        private final List<AbilityDescriptionLine.IDescriptionLine> description = new ArrayList<>();
        private final List<AbilityDescriptionLine.IDescriptionLine> advancedDescription = new ArrayList<>();
        private SourceHakiNature hakiNature = SourceHakiNature.SPECIAL;
        private SourceElement[] elements = new SourceElement[0];
        private SourceType[] types = new SourceType[0];
        private IUnlockCheck unlockCheck = entity -> true;
        private ResourceLocation icon;
        private boolean hidden;

        public Builder(String name, AbilityCategory category, IFactory<A> factory) {
            this(name, category, AbilityType.ACTION, factory);
        }

        public Builder(String name, AbilityCategory category, AbilityType type, IFactory<A> factory) {
            this.name = name;
            this.category = category;
            this.type = type;
            this.factory = factory;
        }

        public Builder<A> addDescriptionLine(String text) {
            this.description.add((entity, ability) -> new StringTextComponent(text));
            return this;
        }

        public Builder<A> addDescriptionLine(ITextComponent... lines) {
            for (ITextComponent line : lines) {
                this.description.add((entity, ability) -> line);
            }
            return this;
        }

        public Builder<A> addDescriptionLine(AbilityDescriptionLine.IDescriptionLine... lines) {
            this.description.addAll(Arrays.asList(lines));
            return this;
        }

        public Builder<A> addAdvancedDescriptionLine(AbilityDescriptionLine.IDescriptionLine... lines) {
            this.advancedDescription.addAll(Arrays.asList(lines));
            return this;
        }

        public Builder<A> setSourceHakiNature(SourceHakiNature nature) {
            this.hakiNature = nature;
            return this;
        }

        public Builder<A> setSourceElement(SourceElement... elements) {
            this.elements = elements;
            return this;
        }

        public Builder<A> setSourceType(SourceType... types) {
            this.types = types;
            return this;
        }

        public Builder<A> setUnlockCheck(IUnlockCheck check) {
            this.unlockCheck = check;
            return this;
        }

        public Builder<A> setIcon(ResourceLocation icon) {
            this.icon = icon;
            return this;
        }

        public Builder<A> setHidden() {
            this.hidden = true;
            return this;
        }

        public AbilityCore<A> build() {
            return new AbilityCore<>(this);
        }
    }
}
