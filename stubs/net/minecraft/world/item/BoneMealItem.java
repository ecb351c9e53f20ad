// Stand-in for Minecraft's BoneMealItem: grows the bonemealable block at a position.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BoneMealItem extends Item {
	public BoneMealItem(Item.Properties properties) {
		super(properties);
	}

	/** Grows the block at the position if it can grow; true when it did, using up one bone meal. */
	public static boolean growCrop(ItemStack stack, Level level, BlockPos pos) {
		BlockState state = level.getBlockState(pos);
		if (!(state.getBlock() instanceof BonemealableBlock block) || !block.isValidBonemealTarget(level, pos, state))
			return false;
		if (level instanceof ServerLevel serverLevel)
			block.performBonemeal(serverLevel, level.getRandom(), pos, state);
		stack.shrink(1);
		return true;
	}

	/** Seagrass and coral grow from bone meal only in water, and this stand-in's world has none. */
	public static boolean growWaterPlant(ItemStack stack, Level level, BlockPos pos, Direction clickedSide) {
		return false;
	}
}
