// Stand-in for Minecraft's Level: a dimension with its blocks and entities. Explosions and level
// events are kept, not acted out, so that they can be shown.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Scoreboard;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
	/** The floor of the new world: grass blocks at this height, air above. */
	public static final int FLOOR_Y = 63;
	private final ResourceKey<Level> dimension;
	private final LevelData levelData;
	private final boolean isClientSide;
	private final RandomSource random = RandomSource.create();
	private final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> changedBlocks = new HashMap<>();
	private final List<Explosion> explosions = new ArrayList<>();
	private final List<LevelEvent> levelEvents = new ArrayList<>();

	protected Level(ResourceKey<Level> dimension, LevelData levelData, boolean isClientSide) {
		this.dimension = dimension;
		this.levelData = levelData;
		this.isClientSide = isClientSide;
	}

	public boolean isClientSide() {
		return isClientSide;
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	@Override
	public LevelData getLevelData() {
		return levelData;
	}

	public RandomSource getRandom() {
		return random;
	}

	public abstract MinecraftServer getServer();

	public abstract Scoreboard getScoreboard();

	public boolean addFreshEntity(Entity entity) {
		if (entities.contains(entity))
			return false;
		entities.add(entity);
		return true;
	}

	/** All entities, in the order they were added. */
	public List<Entity> getAllEntities() {
		return entities;
	}

	@Override
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> entityClass, AABB area, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		// Tests only each entity's position against the box; Minecraft takes any entity whose
		// bounding box touches it.
		for (Entity entity : entities)
			if (entityClass.isInstance(entity) && area.contains(entity.position()) && filter.test(entityClass.cast(entity)))
				found.add(entityClass.cast(entity));
		return found;
	}

	public BlockState getBlockState(BlockPos pos) {
		return changedBlocks.getOrDefault(pos, initialBlock(pos));
	}

	/**
	 * The flags are ignored, so no neighbours are updated, and any height is accepted, whereas
	 * Minecraft refuses positions outside the build limits.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		if (getBlockState(pos).equals(state))
			return false;
		if (initialBlock(pos).equals(state))
			changedBlocks.remove(pos);
		else
			changedBlocks.put(pos, state);
		return true;
	}

	/** The blocks that differ from the new world's. */
	public Map<BlockPos, BlockState> getChangedBlocks() {
		return changedBlocks;
	}

	private static BlockState initialBlock(BlockPos pos) {
		return (pos.getY() == FLOOR_Y ? Blocks.GRASS_BLOCK : Blocks.AIR).defaultBlockState();
	}

	public void explode(Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction interaction) {
		// The source entity is dropped, and no block or entity is touched, unlike Minecraft.
		explosions.add(new Explosion(new Vec3(x, y, z), radius, interaction));
	}

	public List<Explosion> getExplosions() {
		return explosions;
	}

	public void levelEvent(int type, BlockPos pos, int data) {
		levelEvents.add(new LevelEvent(type, pos, data));
	}

	public List<LevelEvent> getLevelEvents() {
		return levelEvents;
	}

	public record Explosion(Vec3 center, float radius, ExplosionInteraction interaction) {
	}

	public record LevelEvent(int type, BlockPos pos, int data) {
	}

	public enum ExplosionInteraction {
		NONE, BLOCK, MOB, TNT, TRIGGER
	}
}
