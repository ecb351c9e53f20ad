// Stand-in for Minecraft's Items: the vanilla items the mod names, registered under minecraft.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
	public static final Item AIR = registerBlock(Blocks.AIR);
	/**
	 * A plain Item, not Minecraft's BoneMealItem.
	 */
	public static final Item BONE_MEAL = register("bone_meal");
	/**
	 * A plain Item with no durability; Minecraft's bow is a BowItem whose durability keeps it to
	 * one per stack.
	 */
	public static final Item BOW = register("bow", 1);
	public static final Item CHAINMAIL_HELMET = register("chainmail_helmet", 1);
	public static final Item DIAMOND = register("diamond");
	public static final Item DIAMOND_BOOTS = register("diamond_boots", 1);
	public static final Item DIAMOND_HELMET = register("diamond_helmet", 1);
	public static final Item DIAMOND_LEGGINGS = register("diamond_leggings", 1);
	public static final Item EMERALD = register("emerald");
	public static final Item GOLD_INGOT = register("gold_ingot");
	public static final Item IRON_BOOTS = register("iron_boots", 1);
	public static final Item IRON_CHESTPLATE = register("iron_chestplate", 1);
	public static final Item IRON_HELMET = register("iron_helmet", 1);
	public static final Item IRON_INGOT = register("iron_ingot");
	public static final Item IRON_LEGGINGS = register("iron_leggings", 1);
	public static final Item IRON_SWORD = register("iron_sword", 1);
	public static final Item LAPIS_LAZULI = register("lapis_lazuli");
	public static final Item NETHERITE_INGOT = register("netherite_ingot");
	public static final Item REDSTONE = register("redstone");

	private static Item registerBlock(Block block) {
		Item item = new BlockItem(block, new Item.Properties());
		BuiltInRegistries.ITEM.register(BuiltInRegistries.BLOCK.getKey(block), item);
		return item;
	}

	private static Item register(String name) {
		return register(name, 64);
	}

	private static Item register(String name, int maxStackSize) {
		Item item = new Item(new Item.Properties().stacksTo(maxStackSize));
		BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
		return item;
	}
}
