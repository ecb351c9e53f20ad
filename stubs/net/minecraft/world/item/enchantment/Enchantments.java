// Stand-in for Minecraft's Enchantments: keys of the vanilla enchantments the mod names, and the
// registry a world builds from them.
package net.minecraft.world.item.enchantment;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Enchantments {
	public static final ResourceKey<Enchantment> POWER = key("power");
	public static final ResourceKey<Enchantment> PUNCH = key("punch");

	private static ResourceKey<Enchantment> key(String name) {
		return ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
	}

	public static Registry<Enchantment> bootstrap() {
		Registry<Enchantment> registry = new Registry<>(Registries.ENCHANTMENT);
		for (ResourceKey<Enchantment> key : List.of(POWER, PUNCH))
			registry.register(key.location(), new Enchantment());
		return registry;
	}
}
