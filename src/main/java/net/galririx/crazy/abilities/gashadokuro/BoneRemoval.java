/*
 * Trades health for an item for a user in the skeleton morph. On use it spawns one stack from
 * createItemStack, starts a 7-tick animation, hurts the user for 20 points and starts a cooldown
 * of 30. All work happens in the single use handler registered at priority 200. The components
 * added in the constructor supply item spawning, animation and the morph requirement.
 */
package net.galririx.crazy.abilities.gashadokuro;

import net.galririx.crazy.init.CrazyItems;
import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ItemSpawnComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

public class BoneRemoval extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "bone_removal",
            Pair.of("The user claps their hand, creating a cursed bone at the cost of their own life force.", null));

    /**
     * Protected, unlike the other components, so subclasses can reach it.
     */
    protected final ItemSpawnComponent itemSpawnComponent;
    private final AnimationComponent animationComponent;

    private static final float COOLDOWN = 30;

    public BoneRemoval(AbilityCore<BoneRemoval> core) {
        super(core);
        this.itemSpawnComponent = new ItemSpawnComponent(this);
        this.isNew = true;
        this.animationComponent = new AnimationComponent(this);
        // requireMorphComponent is declared at the end of the class, but as an instance field
        // initializer it is assigned after super(core) returns and before this line runs, so it is
        // not null here.
        this.addComponents(this.itemSpawnComponent, this.animationComponent, requireMorphComponent);
        this.addUseEvent(200, this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {

            // createItemStack is public and builds a new stack on every call, so each use spawns
            // its own single item.
            this.itemSpawnComponent.spawnItem(entity, this.createItemStack(entity));

            this.animationComponent.start(entity, ModAnimations.BON, 7);

            AbilityDataCapability.get(entity);

            // The user hurts itself for 20.0 points through the given DamageSource before the
            // cooldown starts.
            entity.func_70097_a(DamageSource.field_76376_m, 20.0F);
            this.cooldownComponent.startCooldown(entity, COOLDOWN);
        }

    public ItemStack createItemStack(LivingEntity entity) {
        return new ItemStack(CrazyItems.CURSED_BONE.get());
    }

    /**
     * Static fields initialize in textual order, so DESCRIPTION above is already set when this
     * builder runs, and COOLDOWN is a compile-time constant.
     */
    public static final AbilityCore<BoneRemoval> INSTANCE = new AbilityCore.Builder<BoneRemoval>("Bone Removal", AbilityCategory.DEVIL_FRUITS, BoneRemoval::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN))
            .build();
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CrazyMorphs.SKELETON.get());
}
