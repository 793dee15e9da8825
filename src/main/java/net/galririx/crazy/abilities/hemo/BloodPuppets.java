/*
 * On use, spawns several BloodPuppetEntity copies at the user's position and rotation. Each copy
 * receives the item from func_184614_ca() after func_77946_l() is applied, and is set as owned by
 * the user. The count depends on the user's doriki stat, and a fixed cooldown starts after all
 * copies are spawned.
 */
package net.galririx.crazy.abilities.hemo;

import net.galririx.crazy.entities.abilities.BloodPuppetEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class BloodPuppets extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "blood_puppets",
            new Pair[]{ImmutablePair.of("The user summons images of light that mimic them.", null)});

    private static final float COOLDOWN = 500F;

    public BloodPuppets(AbilityCore<BloodPuppets> core) {
        super(core);
        this.isNew = true;

        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {

        IEntityStats props = EntityStatsCapability.get(entity);
        // The base count of 3 rises by one per full 2000 doriki, truncated by the int cast: 5000
        // gives 3 + 2 = 5, and 8000 gives 3 + 4 = 7. Anything above 8000 is pinned at 7, so the
        // count never exceeds 7 for doriki values of 0 or more.
        int maxCount = 3;

        if(props.getDoriki() > 8000) {
            maxCount = 7;
        } else
            maxCount += (int) (props.getDoriki()/2000);

        for (int i = 0; i < maxCount; i++) {

            // A new entity is created for every iteration, so the copies are independent of each
            // other.
            BloodPuppetEntity pikaClone = new BloodPuppetEntity(entity.field_70170_p, entity);

            ItemStack stack = entity.func_184614_ca();
            // func_77946_l() is called once per copy, each time on the user's current stack.
            pikaClone.func_184611_a(Hand.MAIN_HAND, stack.func_77946_l());

            // Each copy takes the user's three coordinates plus the user's two rotation fields, so
            // all copies start stacked on the user.
            pikaClone.func_70012_b(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
            pikaClone.setOwner(entity);
            entity.field_70170_p.func_217376_c(pikaClone);
        }

        // The cooldown starts once, after the whole loop has finished.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }


    public static final AbilityCore<BloodPuppets> INSTANCE = new AbilityCore.Builder<>("Blood Puppets", AbilityCategory.DEVIL_FRUITS, BloodPuppets::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN)
            )
            .build();
}
