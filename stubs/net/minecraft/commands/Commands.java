// Stand-in for Minecraft's Commands: runs the commands the mod and the console give, with ~
// relative to the source: time set, weather, fill, summon (the entity data tag is not read) and
// gamerule. Feedback goes to the source unless its output is suppressed.
package net.minecraft.commands;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.Vec3;

public class Commands {
	private static final int MAX_FILL_AREA = 32768;

	public void performPrefixedCommand(CommandSourceStack source, String command) {
		String line = command.startsWith("/") ? command.substring(1) : command;
		try {
			if (!source.hasPermission(2))
				throw new IllegalArgumentException("Unknown or incomplete command: " + line);
			source.sendSuccess(Component.literal(execute(source, line.trim().split(" +"))));
		} catch (NumberFormatException e) {
			source.sendFailure(Component.literal("Expected a number: " + line));
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			source.sendFailure(Component.literal(e instanceof IndexOutOfBoundsException ? "Unknown or incomplete command: " + line : e.getMessage()));
		}
	}

	private static String execute(CommandSourceStack source, String[] args) {
		ServerLevel level = source.getLevel();
		LevelData data = level.getLevelData();
		switch (args[0]) {
			case "time" -> {
				// Only "time set" is read here. The game's time command also has add and query,
				// and it sets the time in every level, not just the source's.
				if (!args[1].equals("set"))
					break;
				long time = switch (args[2]) {
					case "day" -> 1000;
					case "noon" -> 6000;
					case "night" -> 13000;
					case "midnight" -> 18000;
					default -> Long.parseLong(args[2]);
				};
				data.setDayTime(time);
				return "Set the time to " + time;
			}
			case "weather" -> {
				if (!args[1].matches("clear|rain|thunder"))
					break;
				// Only the two flags change here; the game's weather command also sets how long
				// the weather lasts.
				data.setRaining(!args[1].equals("clear"));
				data.setThundering(args[1].equals("thunder"));
				return "Set the weather to " + args[1];
			}
			case "fill" -> {
				BlockPos from = blockPos(source, args, 1);
				BlockPos to = blockPos(source, args, 4);
				BlockState state = block(args[7]).defaultBlockState();
				Block filter = args.length > 8 && args[8].equals("replace") && args.length > 9 ? block(args[9]) : null;
				long area = (long) (Math.abs(to.getX() - from.getX()) + 1) * (Math.abs(to.getY() - from.getY()) + 1) * (Math.abs(to.getZ() - from.getZ()) + 1);
				if (area > MAX_FILL_AREA)
					throw new IllegalArgumentException("Too many blocks in the specified area (maximum " + MAX_FILL_AREA + ", specified " + area + ")");
				int count = 0;
				for (int x = Math.min(from.getX(), to.getX()); x <= Math.max(from.getX(), to.getX()); x++)
					for (int y = Math.min(from.getY(), to.getY()); y <= Math.max(from.getY(), to.getY()); y++)
						for (int z = Math.min(from.getZ(), to.getZ()); z <= Math.max(from.getZ(), to.getZ()); z++) {
							BlockPos pos = new BlockPos(x, y, z);
							if ((filter == null || level.getBlockState(pos).is(filter)) && level.setBlock(pos, state, 2))
								count++;
						}
				if (count == 0)
					throw new IllegalArgumentException("No blocks were filled");
				return "Successfully filled " + count + " block(s)";
			}
			case "summon" -> {
				EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(args[1]));
				Entity entity = type == null ? null : type.create(level);
				if (entity == null)
					throw new IllegalArgumentException("Unable to summon entity " + args[1]);
				Vec3 pos = source.getPosition();
				if (args.length > 4)
					pos = new Vec3(coordinate(args[2], pos.x), coordinate(args[3], pos.y), coordinate(args[4], pos.z));
				entity.setPos(pos.x, pos.y, pos.z);
				level.addFreshEntity(entity);
				return "Summoned new " + entity.getName().getString();
			}
			case "gamerule" -> {
				for (var rule : data.getGameRules().getRules().entrySet())
					if (rule.getKey().getId().equals(args[1])) {
						GameRules.Value<?> value = rule.getValue();
						if (args.length == 2)
							return "Gamerule " + args[1] + " is currently set to: " + value.serialize();
						if (!value.setFromString(args[2]))
							throw new IllegalArgumentException("Invalid value for gamerule " + args[1] + ": " + args[2]);
						return "Gamerule " + args[1] + " is now set to: " + value.serialize();
					}
				throw new IllegalArgumentException("Unknown game rule: " + args[1]);
			}
			default -> {
			}
		}
		throw new IllegalArgumentException("Unknown or incomplete command: " + String.join(" ", args));
	}

	private static Block block(String id) {
		Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(id));
		if (block == null)
			throw new IllegalArgumentException("Unknown block type '" + id + "'");
		return block;
	}

	private static BlockPos blockPos(CommandSourceStack source, String[] args, int first) {
		Vec3 base = source.getPosition();
		return BlockPos.containing(coordinate(args[first], base.x), coordinate(args[first + 1], base.y), coordinate(args[first + 2], base.z));
	}

	private static double coordinate(String text, double base) {
		if (!text.startsWith("~"))
			return Double.parseDouble(text);
		return base + (text.length() == 1 ? 0 : Double.parseDouble(text.substring(1)));
	}
}
