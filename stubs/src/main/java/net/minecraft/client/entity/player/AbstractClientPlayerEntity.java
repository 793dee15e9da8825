// Plain stand-in for net.minecraft.client.entity.player.AbstractClientPlayerEntity, written for this project.
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A player as the client sees it; without a skin server it wears the default skin its UUID picks. */
public abstract class AbstractClientPlayerEntity extends PlayerEntity {
    /** Starts above the world origin's ground, as the flat world's spawn. */
    public AbstractClientPlayerEntity(ClientWorld world, GameProfile profile) {
        super(world, new BlockPos(0, World.GROUND_Y + 1, 0), 0.0F, profile);
    }

    private boolean slimDefaultSkin() {
        return (this.func_110124_au().hashCode() & 1) == 1;
    }

    /** getLocationSkin */
    public ResourceLocation func_110306_p() {
        return new ResourceLocation("minecraft", this.slimDefaultSkin() ? "textures/entity/alex.png"
                : "textures/entity/steve.png");
    }

    /** getSkinType */
    public String func_175154_l() {
        return this.slimDefaultSkin() ? "slim" : "default";
    }
}
