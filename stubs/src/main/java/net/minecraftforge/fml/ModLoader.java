// Plain stand-in for Forge's mod loader, written for this project: it loads the mods found on the
// class path the way Forge would, in one process that plays both client and server.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;

import de.maxhenkel.voicechat.Voicechat;
import de.maxhenkel.voicechat.api.ForgeVoicechatPlugin;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.potion.Effects;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.registries.RegistryManager;

public class ModLoader {
    private static final List<Object> MODS = new ArrayList<>();

    /**
     * Constructs every @Mod class on the class path, registers its @Mod.EventBusSubscriber classes
     * on the bus each names, fires the registry events, common and client setup, particle factory
     * registration and entity attribute creation, then lets the voice chat load its plug-ins. Runs
     * once; later calls return the same mods.
     */
    public static synchronized List<Object> load() {
        if (!MODS.isEmpty())
            return MODS;
        // As in the game, the vanilla blocks, items and effects are registered before any mod loads.
        for (Class<?> vanilla : List.of(Blocks.class, Items.class, Effects.class))
            try {
                Class.forName(vanilla.getName(), true, vanilla.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        List<Class<?>> classes = scan();
        for (Class<?> modClass : classes) {
            Mod mod = modClass.getAnnotation(Mod.class);
            if (mod == null)
                continue;
            FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(mod.value());
            FMLJavaModLoadingContext.setCurrent(context);
            try {
                MODS.add(modClass.getConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("could not construct " + modClass.getName(), e);
            }
            ModList.get().addLoaded(mod.value());
            IEventBus modBus = context.getModEventBus();
            for (Class<?> subscriber : classes) {
                Mod.EventBusSubscriber sub = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                String modid = sub == null || sub.modid().isEmpty() ? mod.value() : sub.modid();
                // Forge registers a subscriber only for the mod it names. This process is client and
                // server at once, so subscribers of either side are registered.
                if (sub == null || !modid.equals(mod.value()))
                    continue;
                // Like Forge, the subscriber class is initialised as it is registered.
                try {
                    Class.forName(subscriber.getName(), true, subscriber.getClassLoader());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
            }
            // The host mod's registers listen on the game bus; the mod's own on its mod bus.
            RegistryManager.ACTIVE.postRegisterEvents(modBus);
            RegistryManager.ACTIVE.postRegisterEvents(MinecraftForge.EVENT_BUS);
            modBus.post(new FMLCommonSetupEvent());
            modBus.post(new FMLClientSetupEvent());
            modBus.post(new ParticleFactoryRegisterEvent());
            Map<EntityType<? extends LivingEntity>, AttributeModifierMap> attributes = new HashMap<>();
            modBus.post(new EntityAttributeCreationEvent(attributes));
            attributes.forEach(GlobalEntityTypeAttributes::put);
        }
        // Simple Voice Chat loads with the mods and finds its plug-ins in the same scan.
        Voicechat.loadPlugins(classes);
        return MODS;
    }

    /** A server with its worlds, whose commands the mods have registered. */
    public static MinecraftServer startServer() {
        load();
        MinecraftServer server = new MinecraftServer();
        ServerLifecycleHooks.setCurrentServer(server);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.func_195571_aL().func_197054_a()));
        return server;
    }

    /** A player standing on the ground of the server's overworld at x, z, looking along +z. */
    public static ServerPlayerEntity join(MinecraftServer server, String name, double x, double z) {
        ServerWorld world = server.func_71218_a(World.field_234918_g_);
        ServerPlayerEntity player = new ServerPlayerEntity(server, world, new GameProfile(java.util.UUID.randomUUID(), name));
        player.func_70107_b(x, 64, z);
        world.func_217376_c(player);
        return player;
    }

    private static List<Class<?>> scan() {
        List<Class<?>> found = new ArrayList<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<URL> roots;
        try {
            roots = Collections.list(loader.getResources(""));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (URL url : roots) {
            if (!"file".equals(url.getProtocol()))
                continue;
            Path root = Path.of(URI.create(url.toString()));
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                    name = name.substring(0, name.length() - ".class".length());
                    Class<?> type = Class.forName(name, false, loader);
                    if (type.isAnnotationPresent(Mod.class) || type.isAnnotationPresent(Mod.EventBusSubscriber.class)
                            || type.isAnnotationPresent(ForgeVoicechatPlugin.class))
                        found.add(type);
                }
            } catch (IOException | ClassNotFoundException | LinkageError e) {
                throw new IllegalStateException("could not scan " + root, e);
            }
        }
        return found;
    }
}
