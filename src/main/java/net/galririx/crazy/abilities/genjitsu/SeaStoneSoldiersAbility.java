/*
 * Summons four SeaStoneSoldierEntity instances near the user, on a ServerWorld only, then starts
 * the cooldown. Each soldier is owned by the user and given the user's field_70177_z. Positions
 * are random within a small square at the user's own block height.
 */
package net.galririx.crazy.abilities.genjitsu;

import net.galririx.crazy.entities.SeaStoneSoldierEntity;
import net.galririx.crazy.init.CrazyEntities;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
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

public class SeaStoneSoldiersAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crazyfruits", "sea_stone_soldiers",
            ImmutablePair.of("Summons friendly sea stone soldiers that disable fruit abilities on contact.", null));

    public SeaStoneSoldiersAbility(AbilityCore<SeaStoneSoldiersAbility> core) {
        super(core);
        this.isNew = true;
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (!(entity.field_70170_p instanceof ServerWorld))
            return;

        ServerWorld world = (ServerWorld) entity.field_70170_p;
        for (int i = 0; i < 4; i++) {
            // nextInt(7) - 3 gives offsets from -3 to 3 on x and z, with y unchanged. Two soldiers
            // can therefore be given the same position.
            BlockPos pos = entity.func_233580_cy_().func_177982_a(world.field_73012_v.nextInt(7) - 3, 0, world.field_73012_v.nextInt(7) - 3);
            SeaStoneSoldierEntity soldier = CrazyEntities.SEA_STONE_SOLDIER.get().func_200721_a(world);
            if (soldier == null)
                continue;

            // The owner is set before the soldier is added to the world.
            soldier.setOwner(entity);
            // The +0.5 centres the soldier on its block along x and z.
            soldier.func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, entity.field_70177_z, 0.0F);
            world.func_217376_c(soldier);
        }

        cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private static final float COOLDOWN = 300F;

    public static final AbilityCore<SeaStoneSoldiersAbility> INSTANCE = new AbilityCore.Builder<>("Sea Stone Soldiers", AbilityCategory.DEVIL_FRUITS, SeaStoneSoldiersAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .build();
}
