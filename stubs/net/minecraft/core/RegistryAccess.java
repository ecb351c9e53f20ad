// Stand-in for Minecraft's RegistryAccess: the built-in registries plus a world's data-driven ones
// (here the enchantments).
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistryAccess {
	private final Map<ResourceLocation, Registry<?>> registries = new HashMap<>();

	/**
	 * The game's RegistryAccess has no with(); here it lets a registry shadow the built-in one.
	 */
	public <T> RegistryAccess with(Registry<T> registry) {
		registries.put(registry.key().location(), registry);
		return this;
	}

	@SuppressWarnings("unchecked")
	public <T> Registry<T> lookupOrThrow(ResourceKey<Registry<T>> key) {
		Registry<?> registry = registries.getOrDefault(key.location(), BuiltInRegistries.REGISTRY.get(key.location()));
		if (registry == null)
			throw new IllegalStateException("Missing registry: " + key.location());
		return (Registry<T>) registry;
	}
}
