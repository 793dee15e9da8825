/*
 * Gathers living targets around the user on a ServerWorld and opens a timed domain through
 * CrazyDomainManager that holds them. It then gives the user a POCKET_DOMAIN item bound to that
 * domain's id. The whole flow is the use event: gather targets, create the domain for
 * DOMAIN_DURATION, bind and give the item, then start the cooldown. The cooldown starts only when
 * at least one target was found.
 */
package net.galririx.crazy.abilities.genjitsu;

import java.util.ArrayList;
import java.util.List;

import net.galririx.crazy.helpers.CrazyDomainManager;
import net.galririx.crazy.init.CrazyItems;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class WorldEnderAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crazyfruits", "world_ender",
            ImmutablePair.of("Traps nearby enemies in a temporary overworld domain expansion.", null));
    private static final float COOLDOWN = 900.0F;
    /**
     * Duration handed to createDomain for every domain this ability opens.
     */
    private static final int DOMAIN_DURATION = 600;

    public WorldEnderAbility(AbilityCore<WorldEnderAbility> core) {
        super(core);
        this.isNew = true;
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Work proceeds only on a ServerWorld, because createDomain takes the ServerWorld cast
        // below as its world argument.
        if(!(entity.field_70170_p instanceof ServerWorld)) {
            return;
        }

        ServerWorld world = (ServerWorld)entity.field_70170_p;
        // The search box is the user's func_174813_aQ result passed through func_72314_b with 15.0
        // for each of its three arguments.
        AxisAlignedBB box = entity.func_174813_aQ().func_72314_b(15.0D, 15.0D, 15.0D);
        // The filter drops the user and any entity that fails func_70089_S, and the result is
        // copied into a new ArrayList before it is handed on.
        List<LivingEntity> targets = new ArrayList<>(world.func_175647_a(LivingEntity.class, box, target -> target != entity && target.func_70089_S()));
        // With no targets, no domain, item or cooldown is produced, so the ability can be used
        // again at once.
        if(targets.isEmpty()) {
            return;
        }

        CrazyDomainManager.DomainInstance domain = CrazyDomainManager.createDomain(world, entity, targets, DOMAIN_DURATION);
        ItemStack pocketDomain = new ItemStack(CrazyItems.POCKET_DOMAIN.get());
        // The domain id is written into the stack before the stack is given to the user, so the
        // item refers to this exact domain.
        CrazyDomainManager.bindDomainToItem(pocketDomain, domain.id);
        entity.func_199701_a_(pocketDomain);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    public static final AbilityCore<WorldEnderAbility> INSTANCE = new AbilityCore.Builder<WorldEnderAbility>("World Ender", AbilityCategory.DEVIL_FRUITS, WorldEnderAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .build();
}
