/*
 * Shoots a rocket entity built from a firework item stack with a fixed explosion pattern, aimed
 * along the user's look direction. useEvent splits by field_72995_K: when it is set, only the
 * aiming animation starts. Otherwise it builds the stack, spawns and aims the rocket, plays the
 * animation, sends a hand-animation packet and starts the cooldown. createFireworkComboStack
 * builds a new stack and NBT on every call, so shots share no state.
 */
package net.galririx.crazy.abilities.ban;

import net.galririx.crazy.entities.projectiles.ban.AbilityFireworkRocketEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.IntArrayNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

public class FireworkBullet extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "firework_bullet",
            ImmutablePair.of("Shoots a firework rocket bullet that detonates forward or on impact.", null));

    private static final float COOLDOWN = 60.0F;
    private static final double SPEED = 1.7D;

    public static final AbilityCore<FireworkBullet> INSTANCE =
            new AbilityCore.Builder<>("Firework Bullet", AbilityCategory.DEVIL_FRUITS, FireworkBullet::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(
                            AbilityDescriptionLine.NEW_LINE,
                            CooldownComponent.getTooltip(COOLDOWN)
                    )
                    .setSourceHakiNature(SourceHakiNature.IMBUING)
                    .build();

    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public FireworkBullet(AbilityCore<FireworkBullet> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.animationComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Both branches start the same 7-tick AIM_SNIPER animation, so it runs on either side.
        if(entity.field_70170_p.field_72995_K) {
            this.animationComponent.start(entity, ModAnimations.AIM_SNIPER, 7);
            return;
        }

        ItemStack rocketStack = createFireworkComboStack();

        AbilityFireworkRocketEntity rocket = new AbilityFireworkRocketEntity(entity.field_70170_p, rocketStack, entity);

        // The rocket starts at the entity's position with height taken from func_226280_cw_ minus
        // 0.1.
        rocket.func_70107_b(entity.func_226277_ct_(), entity.func_226280_cw_() - 0.1D, entity.func_226281_cx_());

        Vector3d look = entity.func_70040_Z().func_72432_b();
        // Velocity is the normalised look vector times 1.7; looking straight along +z gives (0, 0,
        // 1.7), and looking up gives a steeper shot.
        rocket.func_213293_j(look.field_72450_a * SPEED, look.field_72448_b * SPEED, look.field_72449_c * SPEED);
        rocket.field_70160_al = true;

        entity.field_70170_p.func_217376_c(rocket);

        this.animationComponent.start(entity, ModAnimations.AIM_SNIPER, 7);
        ((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));

        // Cooldown begins right after spawning, so the 60-tick wait starts with the shot.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private static ItemStack createFireworkComboStack() {
        // Uses the standard firework NBT layout: a Fireworks compound holding Flight and an
        // Explosions list of explosion compounds.
        ItemStack stack = new ItemStack(Items.field_196152_dE);

        int RED     = 0xFF0000;
        int BLUE    = 0x0000FF;
        int PURPLE  = 0x800080;
        int YELLOW  = 0xFFFF00;
        int ORANGE  = 0xFFA500;
        int LIME  = 0x00FF00;

        CompoundNBT fireworks = new CompoundNBT();
        fireworks.func_74774_a("Flight", (byte)2);

        CompoundNBT explosion = new CompoundNBT();
        explosion.func_74774_a("Type", (byte)1);

        // Colors are packed 0xRRGGBB ints; FadeColors has six entries, adding LIME, which the
        // burst colours do not include.
        explosion.func_218657_a("Colors", new IntArrayNBT(new int[]{RED, BLUE, PURPLE, YELLOW, ORANGE}));
        explosion.func_218657_a("FadeColors", new IntArrayNBT(new int[]{RED, ORANGE, YELLOW, LIME, BLUE, PURPLE}));
        explosion.func_74757_a("Trail", true);
        explosion.func_74757_a("Flicker", true);

        ListNBT explosions = new ListNBT();
        explosions.add(explosion);
        fireworks.func_218657_a("Explosions", explosions);

        // The compound returned by func_196082_o receives the Fireworks tag and is passed back
        // through func_77982_d before the stack is returned.
        CompoundNBT root = stack.func_196082_o();
        root.func_218657_a("Fireworks", fireworks);
        stack.func_77982_d(root);

        return stack;
    }
}
