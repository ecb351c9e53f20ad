// Stand-in for Minecraft's Enchantment: an entry of the world's enchantment registry.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
