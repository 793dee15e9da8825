// Plain stand-in for net.minecraft.world.server.ServerWorld, written for this project.
package net.minecraft.world.server;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;

/** The server side world of a MinecraftServer; adds weather/time setters and particle sending. */
public class ServerWorld extends World {
    private final MinecraftServer server;
    private final ServerChunkProvider chunkProvider = new ServerChunkProvider();
    private int weatherTicksLeft;

    public ServerWorld(MinecraftServer server) {
        this(server, World.field_234918_g_);
    }

    public ServerWorld(MinecraftServer server, RegistryKey<World> dimension) {
        super(false, dimension);
        this.server = server;
    }

    @Override
    public MinecraftServer func_73046_m() {
        return server;
    }

    public ServerChunkProvider func_72863_F() {
        return chunkProvider;
    }

    /** addEntity; a player also joins the server's player list. */
    @Override
    public boolean func_217376_c(Entity entity) {
        boolean added = super.func_217376_c(entity);
        if (added && entity instanceof ServerPlayerEntity && server != null
                && !server.func_184103_al().func_181057_v().contains(entity)) {
            server.func_184103_al().func_181057_v().add((ServerPlayerEntity) entity);
        }
        return added;
    }

    public Entity func_217461_a(UUID uuid) {
        for (Entity e : entities) if (e.func_110124_au().equals(uuid)) return e;
        return null;
    }

    /** spawnParticle: records the particles; returns how many were sent. */
    public <T extends IParticleData> int func_195598_a(T data, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Returns the requested count, where the game returns how many players the particles went
        // to; nothing is sent here.
        recordParticle(data, x, y, z, count);
        return count;
    }

    public <T extends IParticleData> int sendParticles(T data, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return func_195598_a(data, x, y, z, count, dx, dy, dz, speed);
    }

    /** spawnParticle for one player. */
    public <T extends IParticleData> boolean func_195600_a(ServerPlayerEntity player, T data, boolean longDistance, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Always true and the player is ignored; the game returns false when the player is too far
        // away to be sent the particles.
        recordParticle(data, x, y, z, count);
        return true;
    }

    /** setWeather: rain/thunder on or off for weatherTime ticks (clear for clearTime ticks). */
    public void func_241113_a_(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        this.raining = raining;
        this.thundering = thundering;
        this.weatherTicksLeft = raining ? weatherTime : clearTime;
    }

    public void func_241114_a_(long time) {
        this.dayTime = time;
    }

    @Override
    public void tick() {
        if (weatherTicksLeft > 0 && --weatherTicksLeft == 0) {
            raining = false;
            thundering = false;
        }
        super.tick();
    }
}
