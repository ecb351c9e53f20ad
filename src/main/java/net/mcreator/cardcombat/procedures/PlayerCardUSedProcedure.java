package net.mcreator.cardcombat.procedures;

import net.mcreator.cardcombat.CardCombatMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Puts a server player into creative for 40 ticks, then restores the game mode it had before.
 */
public class PlayerCardUSedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		{
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			if (entity instanceof LivingEntity _entity)
				_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
			if (entity instanceof Player _player)
				_player.getInventory().setChanged();
		}
		// The mode is saved as a code in persistent data: 1 survival, 2 creative, 3 adventure, 4
		// spectator. If no mode is found, nothing is written and any older value stays. While an
		// earlier use's restore is still queued the code is not 0, and creative is not saved over it.
		if (getEntityGameType(entity) == GameType.SURVIVAL) {
			if (entity instanceof LivingEntity _entity)
				_entity.getPersistentData().putDouble("gamemode", 1);
		}
		if (getEntityGameType(entity) == GameType.CREATIVE && entity.getPersistentData().getDouble("gamemode") == 0) {
			if (entity instanceof LivingEntity _entity)
				_entity.getPersistentData().putDouble("gamemode", 2);
		}
		if (getEntityGameType(entity) == GameType.ADVENTURE) {
			if (entity instanceof LivingEntity _entity)
				_entity.getPersistentData().putDouble("gamemode", 3);
		}
		if (getEntityGameType(entity) == GameType.SPECTATOR) {
			if (entity instanceof LivingEntity _entity)
				_entity.getPersistentData().putDouble("gamemode", 4);
		}
		// Only a ServerPlayer is switched. Clients and non-players keep their mode.
		if (entity instanceof ServerPlayer _serverPlayer)
			_serverPlayer.setGameMode(GameType.CREATIVE);
		// Restore the remembered game mode after 40 ticks
		CardCombatMod.queueServerWork(40, () -> {
			// The code is read when the task runs and then cleared to 0, so after a second use
			// within 40 ticks the first task restores the saved mode and the second does nothing.
			// Code 0 leaves the mode unchanged.
			if (entity.getPersistentData().getDouble("gamemode") == 1) {
				if (entity instanceof ServerPlayer _serverPlayer)
					_serverPlayer.setGameMode(GameType.SURVIVAL);
			} else {
				if (entity.getPersistentData().getDouble("gamemode") == 2) {
					if (entity instanceof ServerPlayer _serverPlayer)
						_serverPlayer.setGameMode(GameType.CREATIVE);
				} else {
					if (entity.getPersistentData().getDouble("gamemode") == 3) {
						if (entity instanceof ServerPlayer _serverPlayer)
							_serverPlayer.setGameMode(GameType.ADVENTURE);
					} else if (entity.getPersistentData().getDouble("gamemode") == 4) {
						if (entity instanceof ServerPlayer _serverPlayer)
							_serverPlayer.setGameMode(GameType.SPECTATOR);
					}
				}
			}
			entity.getPersistentData().putDouble("gamemode", 0);
		});
	}

	/**
	 * The server reads the player's game mode manager, and the client reads the connection's
	 * player info. Anything else, or missing player info, gives null.
	 */
	private static GameType getEntityGameType(Entity entity) {
		if (entity instanceof ServerPlayer _entGetGamemode)
			return _entGetGamemode.gameMode.getGameModeForPlayer();
		else if (entity instanceof Player _entGetGamemode && _entGetGamemode.level().isClientSide()) {
			PlayerInfo playerInfoMap = Minecraft.getInstance().getConnection().getPlayerInfo(_entGetGamemode.getGameProfile().getId());
			if (playerInfoMap != null)
				return playerInfoMap.getGameMode();
		}
		return null;
	}
}
