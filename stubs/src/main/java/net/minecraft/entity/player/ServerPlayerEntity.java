// Plain stand-in for net.minecraft.entity.player.ServerPlayerEntity, written for this project.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.Entity;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;

public class ServerPlayerEntity extends PlayerEntity {
    public final MinecraftServer field_71133_b;
    public ServerPlayNetHandler field_71135_a;
    /** Operator level; a plain stand-in player is no operator. */
    private int permissionLevel;

    public ServerPlayerEntity(MinecraftServer server, ServerWorld world, GameProfile profile) {
        super(world, BlockPos.field_177992_a, 0.0F, profile);
        this.field_71133_b = server;
        this.field_71135_a = new ServerPlayNetHandler(server, this);
    }

    @Override
    protected int func_184840_I() {
        return this.permissionLevel;
    }

    @Override
    public MinecraftServer func_184102_h() {
        return this.field_71133_b;
    }

    public ServerWorld func_71121_q() {
        return (ServerWorld) this.field_70170_p;
    }

    public boolean func_211513_k(int level) {
        return this.permissionLevel >= level;
    }

    /** teleport: moves the player into the given world at the given place. */
    public void func_200619_a(ServerWorld world, double x, double y, double z, float yaw, float pitch) {
        if (world != this.field_70170_p) {
            this.moveToWorld(world);
        }
        this.func_70012_b(x, y, z, yaw, pitch);
    }

    public Entity changeDimension(ServerWorld destination, ITeleporter teleporter) {
        MinecraftForge.EVENT_BUS.post(new EntityTravelToDimensionEvent(this));
        ServerWorld current = this.func_71121_q();
        this.moveToWorld(destination);
        return teleporter.placeEntity(this, current, destination, this.field_70177_z, spawnPortal -> this);
    }

    /** The old world drops entities whose world is no longer itself; the new one adds the player. */
    private void moveToWorld(ServerWorld world) {
        this.func_70029_a(world);
        world.func_217376_c(this);
    }
}
