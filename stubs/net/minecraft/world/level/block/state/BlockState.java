// Stand-in for Minecraft's BlockState: a block and, for crops, its age.
package net.minecraft.world.level.block.state;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public record BlockState(Block block, int age) {
	public Block getBlock() {
		return block;
	}

	public boolean is(Block other) {
		return block == other;
	}

	public boolean isAir() {
		return block == Blocks.AIR;
	}

	@Override
	public String toString() {
		String id = BuiltInRegistries.BLOCK.getKey(block).toString();
		// Gives the bare id, with the age only when nonzero, while Minecraft writes
		// Block{id}[properties].
		return age == 0 ? id : id + "[age=" + age + "]";
	}
}
