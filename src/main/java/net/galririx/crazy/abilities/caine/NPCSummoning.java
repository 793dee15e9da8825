/*
 * Spawns a batch of NPCEntity clones for the user on each use and then starts a fixed cooldown.
 * The number of clones comes from the user's doriki in EntityStatsCapability, and each clone has
 * the user set as its owner. The cooldown and the tooltip use the same expression, so both show
 * 400.
 */
package net.galririx.crazy.abilities.caine;

import net.galririx.crazy.entities.projectiles.caine.NPCEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class NPCSummoning extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "npc_summoning",
            ImmutablePair.of("The user summons images of light that mimic them.", null));
    /**
     * Only a base value: the cooldown and its tooltip both use COOLDOWN-100, which is 400.
     */
    private static final float COOLDOWN = 500;

    public NPCSummoning(AbilityCore<NPCSummoning> core) {
        super(core);
        this.isNew = true;
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        IEntityStats props = EntityStatsCapability.get(entity);
        // Clone count scales with doriki, capped at 20
        int maxCount = 10;
        // Up to 8000 doriki the count is 10 plus whole multiples of 2000, so 5000 gives 12 and
        // 8000 gives 14; anything above 8000 jumps straight to 20.
        if(props.getDoriki() > 8000) maxCount = 20;
        else maxCount += ((int)(props.getDoriki()/2000));
        for(int i = 0; i < maxCount; i++) {
            // Built with the user's world and the user, and setOwner below links it to the user
            // again.
            NPCEntity pikaClone = new NPCEntity(entity.field_70170_p, entity);
            // Every clone takes the same five values from the user, so all clones start with
            // identical placement.
            pikaClone.func_70012_b(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
            pikaClone.setOwner(entity);
            // The clone is added to the user's world inside the loop, so the whole batch is added
            // in one use.
            entity.field_70170_p.func_217376_c(pikaClone);
        }
        // The float arithmetic passes 400 to startCooldown, matching the tooltip.
        this.cooldownComponent.startCooldown(entity, COOLDOWN-100);
    }

    public static final AbilityCore<NPCSummoning> INSTANCE =
            new AbilityCore.Builder<>("NPC Summoning", AbilityCategory.DEVIL_FRUITS, NPCSummoning::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                            CooldownComponent.getTooltip(COOLDOWN-100)
                    ).build();
}
