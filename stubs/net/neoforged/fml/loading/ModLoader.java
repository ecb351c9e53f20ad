// Stand-in for NeoForge's mod loader (FML), the host's part that loads mods. It finds each mod by its
// META-INF/neoforge.mods.toml (in a classpath folder), constructs its @Mod class with a new mod
// bus, registers the @EventBusSubscriber classes for the client (this is a single-player game)
// with each listener on the bus its event belongs to, then posts the registry events, common
// setup and the renderer registration. Mods load once per run, as in the game.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Bootstrap;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
	private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
	/**
	 * Finds modId by regex anywhere in the text, so even a commented-out modId line counts, unlike
	 * NeoForge, which parses the file as TOML.
	 */
	private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
	private static final Dist DIST = Dist.CLIENT;
	private static boolean loaded;

	public static synchronized void load() {
		if (loaded)
			return;
		loaded = true;
		Bootstrap.bootStrap();
		List<IEventBus> modBuses = new ArrayList<>();
		try {
			Enumeration<URL> tomls = ModLoader.class.getClassLoader().getResources(MODS_TOML);
			while (tomls.hasMoreElements()) {
				URL toml = tomls.nextElement();
				if (!toml.getProtocol().equals("file"))
					throw new IllegalStateException("Only mods in classpath folders can be loaded here: " + toml);
				Path root = Path.of(toml.toURI()).getParent().getParent();
				List<String> modIds = new ArrayList<>();
				Matcher matcher = MOD_ID.matcher(Files.readString(root.resolve(MODS_TOML)));
				while (matcher.find())
					modIds.add(matcher.group(1));
				List<Class<?>> classes = classes(root);
				for (Class<?> modClass : classes) {
					Mod mod = modClass.getAnnotation(Mod.class);
					if (mod == null || !modIds.contains(mod.value()))
						continue;
					IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
					modBuses.add(modBus);
					// Needs a public constructor taking only the bus, whereas NeoForge also
					// accepts constructors taking a ModContainer or a Dist, or no arguments.
					modClass.getConstructor(IEventBus.class).newInstance(modBus);
					for (Class<?> subscriber : classes) {
						EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
						// Every subscriber in the folder is registered once for each @Mod class
						// found there, while NeoForge registers each subscriber once, for its own
						// mod.
						if (annotation != null && Arrays.asList(annotation.value()).contains(DIST))
							subscribe(subscriber, modBus);
					}
				}
			}
		} catch (IOException | URISyntaxException | ReflectiveOperationException e) {
			throw new IllegalStateException("Loading mods failed", e);
		}
		for (IEventBus modBus : modBuses)
			for (Registry<?> registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.MOB_EFFECT,
					BuiltInRegistries.CREATIVE_MODE_TAB))
				modBus.post(new RegisterEvent(registry.key(), registry));
		for (IEventBus modBus : modBuses)
			modBus.post(new FMLCommonSetupEvent());
		for (IEventBus modBus : modBuses)
			modBus.post(new EntityRenderersEvent.RegisterRenderers());
	}

	private static List<Class<?>> classes(Path root) throws IOException, ClassNotFoundException {
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
				String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
				classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, ModLoader.class.getClassLoader()));
			}
		}
		return classes;
	}

	private static void subscribe(Class<?> subscriber, IEventBus modBus) {
		for (Method method : subscriber.getDeclaredMethods()) {
			SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
			if (annotation == null || !Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 1)
				continue;
			Class<? extends Event> eventType = method.getParameterTypes()[0].asSubclass(Event.class);
			listen(IModBusEvent.class.isAssignableFrom(eventType) ? modBus : NeoForge.EVENT_BUS, annotation, eventType, method);
		}
	}

	private static <T extends Event> void listen(IEventBus bus, SubscribeEvent annotation, Class<T> eventType, Method method) {
		method.setAccessible(true);
		bus.addListener(annotation.priority(), annotation.receiveCanceled(), eventType, event -> {
			try {
				method.invoke(null, event);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			} catch (InvocationTargetException e) {
				throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
			}
		});
	}
}
