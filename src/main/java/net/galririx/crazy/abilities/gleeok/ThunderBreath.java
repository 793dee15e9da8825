/*
 * Active ability that can only be used through a RequireMorphComponent built from GLEEOK_HEAVY and
 * SEIRYU_FLY. A use traces up to 64 blocks along the user's look to find an aim point and measures
 * the distance to it. It then spawns a LightningEntity at a mouth offset, aimed with the user's
 * yaw and pitch. The bolt's length is that distance plus EXTRA_LENGTH, and its damage, explosion
 * and look are set before spawning. The cooldown starts right after spawning.
 */
package net.galririx.crazy.abilities.gleeok;

import java.awt.Color;

import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.mrmagicalcart.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.entities.projectiles.goro.LightningEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Breath beam of the Gleeok's thunder head: a yellow LightningEntity from the mouth to whatever
 * the user looks at, carrying the damage and a small explosion at its end.
 */
public class ThunderBreath extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "thunder_breath",
            new Pair[] {
                    ImmutablePair.of("Breathes a beam of lightning from the user's mouth, that explodes on impact.", (Object) null)
            });

    private static final float COOLDOWN = 300.0F;
    private static final float DAMAGE = 40.0F;
    private static final float SPEED = 6.0F;
    /**
     * Added to the measured distance to the aim point to get the bolt's full length.
     */
    private static final float EXTRA_LENGTH = 50.0F;

    public static final AbilityCore<ThunderBreath> INSTANCE = (new AbilityCore.Builder<ThunderBreath>("Thunder Breath", AbilityCategory.DEVIL_FRUITS, ThunderBreath::new))
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN)})
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.LIGHTNING)
            .build();

    /**
     * Registered in the constructor together with the use event.
     */
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CrazyMorphs.GLEEOK_HEAVY.get(), new MorphInfo[]{CartMorphs.SEIRYU_FLY.get()});

    public ThunderBreath(AbilityCore<ThunderBreath> core) {
        super(core);
        this.isNew = true;
        this.addComponents(new AbilityComponent[]{this.requireMorphComponent});
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // The beam runs to the first block within 64, or 64 blocks along the look on a miss, and
        // EXTRA_LENGTH beyond it.
        RayTraceResult mop = WyHelper.rayTraceBlocks(entity, 64.0D);
        // On a null result the aim point is the entity's position plus its look vector scaled by
        // 64, so hit is never null after this line.
        Vector3d hit = (mop != null)
                ? mop.func_216347_e()
                : entity.func_213303_ch().func_178787_e(entity.func_70040_Z().func_186678_a(64.0D));
        // Square root of func_70092_e at the aim point. A value of 400 gives a beamDistance of 20,
        // and the bolt's length becomes 20 + 50 = 70.
        double beamDistance = Math.sqrt(entity.func_70092_e(hit.field_72450_a, hit.field_72448_b, hit.field_72449_c));

        // Same mouth offset as Ice Breath, turned with the body yaw.
        Vector3d pos = VectorHelper.calculateRotationBasedOffsetPosition(entity.func_213303_ch(), entity.field_70761_aq, 0.5D, 1.15D, 0.8D);

        // Starts at the mouth point, 0.75 below func_70047_e above pos, and is aimed with
        // field_70177_z and field_70125_A instead of at hit. How far it reaches is therefore set
        // by the length passed here.
        LightningEntity bolt = new LightningEntity(entity, pos.field_72450_a, pos.field_72448_b + entity.func_70047_e() - 0.75D, pos.field_72449_c, entity.field_70177_z, entity.field_70125_A, EXTRA_LENGTH + (float) beamDistance, SPEED, this.getCore());
        // Every setting is applied before the bolt is passed to func_217376_c; the life of 40, the
        // explosion arguments, the size and the 3 branches of 4 segments are used as given.
        bolt.setMaxLife(40);
        bolt.setDamage(DAMAGE);
        bolt.setExplosion(3, false, 0.3F);
        bolt.setSize(0.3F);
        bolt.setColor(new Color(255, 230, 60));
        bolt.setBranches(3);
        bolt.setSegments(4);
        entity.field_70170_p.func_217376_c(bolt);

        // Starts right after the bolt is spawned, whether or not it hits anything.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
