// Plain stand-in for net.minecraft.entity.player.PlayerEntity, written for this project.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public abstract class PlayerEntity extends LivingEntity {
    // The inventory under both of its names: one object.
    public final PlayerInventory field_71071_by = new PlayerInventory(this);
    public final PlayerInventory inventory = this.field_71071_by;
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    public int field_71068_ca;
    /** Every chat and status message sent to this player, as plain text, in order. */
    public final List<String> receivedMessages = new ArrayList<>();
    private final GameProfile gameProfile;
    private final CooldownTracker cooldownTracker = new CooldownTracker();

    public PlayerEntity(World world, BlockPos pos, float yaw, GameProfile profile) {
        super(EntityType.field_200729_aH, world);
        this.gameProfile = profile;
        this.func_184221_a(profile.getId());
        this.func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, yaw, 0.0F);
    }

    @Override
    protected AttributeModifierMap.MutableAttribute defaultAttributes() {
        return LivingEntity.func_233639_cI_().func_233815_a_(Attributes.field_233823_f_, 1.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.1D).func_233814_a_(Attributes.field_233825_h_)
                .func_233814_a_(Attributes.field_233828_k_).func_233814_a_(ForgeMod.REACH_DISTANCE.get())
                // The host mod gives players its own attributes.
                .func_233814_a_(ModAttributes.ATTACK_RANGE.get()).func_233814_a_(ModAttributes.DAMAGE_REDUCTION.get())
                .func_233814_a_(ModAttributes.FALL_RESISTANCE.get()).func_233814_a_(ModAttributes.FAUX_PROTECTION.get())
                .func_233814_a_(ModAttributes.FLOATING_TIME.get()).func_233814_a_(ModAttributes.GCD.get())
                .func_233814_a_(ModAttributes.JUMP_HEIGHT.get()).func_233814_a_(ModAttributes.MINING_SPEED.get())
                .func_233814_a_(ModAttributes.PUNCH_DAMAGE.get()).func_233814_a_(ModAttributes.REGEN_RATE.get())
                .func_233814_a_(ModAttributes.STEP_HEIGHT.get()).func_233814_a_(ModAttributes.TIME_PROGRESSION.get())
                .func_233814_a_(ModAttributes.TOUGHNESS.get());
    }

    public GameProfile func_146103_bH() {
        return this.gameProfile;
    }

    @Override
    public ITextComponent func_200200_C_() {
        return new net.minecraft.util.text.StringTextComponent(this.gameProfile.getName());
    }

    @Override
    public void func_70071_h_() {
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.TickEvent.PlayerTickEvent(net.minecraftforge.event.TickEvent.Phase.START, this));
        super.func_70071_h_();
        this.cooldownTracker.tick();
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.TickEvent.PlayerTickEvent(net.minecraftforge.event.TickEvent.Phase.END, this));
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (this.field_71075_bZ.field_75102_a && source != DamageSource.field_76380_i) {
            return false;
        }
        // Damage is not scaled by difficulty here, unlike Minecraft's player.
        return super.func_70097_a(source, amount);
    }

    public boolean func_184812_l_() {
        return this.field_71075_bZ.field_75098_d;
    }

    @Override
    public boolean func_175149_v() {
        // This is always false in this stub, while Minecraft's players answer by their game mode.
        return false;
    }

    public CooldownTracker func_184811_cZ() {
        return this.cooldownTracker;
    }

    public void func_82242_a(int levels) {
        // Only the level moves here, while Minecraft also resets experience progress and total
        // when the level would go below zero.
        this.field_71068_ca = Math.max(0, this.field_71068_ca + levels);
    }

    // ---- messages ----

    @Override
    public void func_145747_a(ITextComponent message, UUID sender) {
        this.receivedMessages.add(message.getString());
    }

    public void func_146105_b(ITextComponent message, boolean actionBar) {
        // The actionBar flag is ignored, so chat and action-bar text land in the same list.
        this.receivedMessages.add(message.getString());
    }

    public void displayClientMessage(ITextComponent message, boolean actionBar) {
        this.func_146105_b(message, actionBar);
    }

    // ---- items ----

    @Override
    public ItemStack func_184582_a(EquipmentSlotType slot) {
        if (slot == EquipmentSlotType.MAINHAND) {
            return this.field_71071_by.func_70448_g();
        }
        if (slot == EquipmentSlotType.OFFHAND) {
            return this.field_71071_by.field_184439_c.get(0);
        }
        // Armor slots go to the superclass, not to the inventory's armor list as in Minecraft.
        return super.func_184582_a(slot);
    }

    @Override
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        if (slot == EquipmentSlotType.MAINHAND) {
            this.field_71071_by.field_70462_a.set(this.field_71071_by.field_70461_c, stack);
        } else if (slot == EquipmentSlotType.OFFHAND) {
            this.field_71071_by.field_184439_c.set(0, stack);
        } else {
            super.func_184201_a(slot, stack);
        }
    }

    /** dropItem: throws the stack in front of the player as an item entity. */
    public ItemEntity func_71019_a(ItemStack stack, boolean traceItem) {
        // Unlike Minecraft, no toss event is posted, traceItem is ignored and no pickup delay is
        // set.
        ItemEntity item = this.func_199701_a_(stack);
        if (item != null) {
            item.func_213317_d(this.func_70040_Z().func_186678_a(0.3D));
        }
        return item;
    }
}
