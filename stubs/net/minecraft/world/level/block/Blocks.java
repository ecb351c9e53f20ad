// Stand-in for Minecraft's Blocks: the vanilla blocks of the stand-in's world. Bone meal makes
// short grass on a grass block with air above, turns short grass into tall grass, and ages wheat by
// 2 to 5 up to 7.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Blocks {
	public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of()));
	public static final Block BRICK_WALL = register("brick_wall", new Block(BlockBehaviour.Properties.of()));
	public static final Block TALL_GRASS = register("tall_grass", new Block(BlockBehaviour.Properties.of()));
	public static final Block SHORT_GRASS = register("short_grass", new Growing() {
		@Override
		public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
			// Both positions get plain tall grass with no half, while Minecraft places a lower
			// half and an upper half.
			level.setBlock(pos, TALL_GRASS.defaultBlockState(), 3);
			level.setBlock(pos.above(), TALL_GRASS.defaultBlockState(), 3);
		}
	});
	public static final Block GRASS_BLOCK = register("grass_block", new Growing() {
		@Override
		public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
			// Only places short grass above, while Minecraft scatters grass and flowers over
			// nearby grass blocks.
			level.setBlock(pos.above(), SHORT_GRASS.defaultBlockState(), 3);
		}
	});
	public static final Block WHEAT = register("wheat", new Growing() {
		@Override
		public boolean isValidBonemealTarget(Level level, BlockPos pos, BlockState state) {
			return state.age() < 7;
		}

		@Override
		public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
			level.setBlock(pos, new BlockState(this, Math.min(7, state.age() + Mth.nextInt(random, 2, 5))), 2);
		}
	});

	private static Block register(String name, Block block) {
		BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), block);
		return block;
	}

	/** Grass grows where it has air above it. */
	private abstract static class Growing extends Block implements BonemealableBlock {
		Growing() {
			super(BlockBehaviour.Properties.of());
		}

		@Override
		public boolean isValidBonemealTarget(Level level, BlockPos pos, BlockState state) {
			return level.getBlockState(pos.above()).isAir();
		}
	}
}
