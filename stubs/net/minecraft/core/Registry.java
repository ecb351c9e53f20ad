// Stand-in for Minecraft's Registry: values by id, in the order they were registered, and the item
// tags that the classpath's data/<namespace>/tags/<registry>/<path>.json files give.
package net.minecraft.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
	private final Map<T, Holder<T>> holders = new IdentityHashMap<>();
	private final Map<TagKey<T>, HolderSet.Named<T>> tags = new HashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	/** The game's Registry.register: adds a value under a new id. */
	public Holder<T> register(ResourceLocation id, T value) {
		// This stub never freezes, so values can be registered at any time, unlike the game's
		// registries, which throw once frozen.
		if (byId.containsKey(id) || byValue.containsKey(value))
			throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + key.location());
		byId.put(id, value);
		byValue.put(value, id);
		holders.put(value, Holder.direct(value));
		return holders.get(value);
	}

	public T get(ResourceLocation id) {
		return byId.get(id);
	}

	public ResourceLocation getKey(T value) {
		return byValue.get(value);
	}

	public Set<ResourceLocation> keySet() {
		return byId.keySet();
	}

	public Holder<T> wrapAsHolder(T value) {
		return holders.getOrDefault(value, Holder.direct(value));
	}

	public Holder<T> getOrThrow(ResourceKey<T> valueKey) {
		T value = byId.get(valueKey.location());
		if (value == null)
			throw new IllegalStateException("Missing key in " + key.location() + ": " + valueKey.location());
		return holders.get(value);
	}

	public HolderSet.Named<T> getOrCreateTag(TagKey<T> tagKey) {
		// A tag is read from the classpath the first time it is asked for and then kept, where the
		// game binds tags when data packs load.
		return tags.computeIfAbsent(tagKey, this::loadTag);
	}

	// A tag naming an id that is not registered fails to load and stays empty, as in the game.
	private HolderSet.Named<T> loadTag(TagKey<T> tagKey) {
		ResourceLocation tag = tagKey.location();
		String file = "data/" + tag.getNamespace() + "/tags/" + key.location().getPath() + "/" + tag.getPath() + ".json";
		List<Holder<T>> contents = new ArrayList<>();
		try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(file)) {
			if (in == null)
				return new HolderSet.Named<>(tagKey, List.of());
			try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
				// Entries must be plain ids: a #tag reference fails to parse and an object entry
				// throws, where the game resolves nested tags and optional entries.
				for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
					T entry = byId.get(ResourceLocation.parse(value.getAsString()));
					if (entry == null) {
						System.err.println("Couldn't load tag " + tag + " as it is missing following references: " + value.getAsString());
						return new HolderSet.Named<>(tagKey, List.of());
					}
					contents.add(holders.get(entry));
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("Couldn't read tag " + file, e);
		}
		return new HolderSet.Named<>(tagKey, List.copyOf(contents));
	}
}
