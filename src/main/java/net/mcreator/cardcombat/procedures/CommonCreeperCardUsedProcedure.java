/*
 * Handles playing a creeper card. The card in the main hand is used up, and a card block effect
 * cancels it. Otherwise a creeper is summoned one block above the given position and put on a
 * scoreboard team named after the user's display name plus "_team", which the user also joins. A
 * summon card boost, lowered one amplifier level per use, adds a second creeper spawned at once,
 * while the base creeper is spawned through queued server work. Friendly fire is then turned off
 * for that team.
 */
package net.mcreator.cardcombat.procedures;

import java.util.Comparator;

import net.mcreator.cardcombat.CardCombatMod;
import net.mcreator.cardcombat.init.CardCombatModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

public class CommonCreeperCardUsedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double doubleMultiplyer = 0;
		// The team is created only on a server level and only if it is missing; later steps look
		// it up by the same name and skip joining when it is null.
		if (world instanceof ServerLevel _level) {
			String _teamName = entity.getDisplayName().getString() + "_team";
			if (_level.getScoreboard().getPlayerTeam(_teamName) == null)
				_level.getScoreboard().addPlayerTeam(_teamName);
		}
		if (entity instanceof LivingEntity _entityUsedItem) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_entityUsedItem.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
			if (_entityUsedItem instanceof Player _player)
				_player.getInventory().setChanged();
		}
		// A card block cancels the card and uses up one level of the block effect
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.CARD_BLOCK) : false)) {
			// Same level bookkeeping as the boost below: amplifier 3 comes back as 2, and
			// amplifier 0 is removed outright.
			if ((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(CardCombatModMobEffects.CARD_BLOCK)
					? _livEnt1.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier()
					: 0) > 0) {
				doubleMultiplyer = (entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(CardCombatModMobEffects.CARD_BLOCK)
						? _livEnt3.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier()
						: 0);
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
				if (entity instanceof LivingEntity _entity)
					if (!_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BLOCK, 999999, (int) (doubleMultiplyer - 1), false, true));
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
			}
			doubleMultiplyer = 0;
		} else {
			// The user joins its own team before any creeper spawns; a player is entered by
			// profile name, any other entity by its UUID string.
			if (entity.level().getScoreboard().getPlayerTeam((entity.getDisplayName().getString() + "_team")) != null) {
				if (entity instanceof Player)
					entity.level().getScoreboard().addPlayerToTeam(((entity instanceof Player _playerHasTeam ? _playerHasTeam.getGameProfile().getName() : "")),
							entity.level().getScoreboard().getPlayerTeam((entity.getDisplayName().getString() + "_team")));
				else
					entity.level().getScoreboard().addPlayerToTeam((entity.getStringUUID()), entity.level().getScoreboard().getPlayerTeam((entity.getDisplayName().getString() + "_team")));
			}
			// A summon boost adds an extra creeper and uses up one level of the boost effect
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST) : false)) {
				// Only SUMMON_CARD_BOOST is checked here, so a plain card boost adds no creeper;
				// an amplifier above 0 leaves one level behind.
				if ((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST)
						? _livEnt1.getEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST).getAmplifier()
						: 0) > 0) {
					doubleMultiplyer = (entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST)
							? _livEnt3.getEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST).getAmplifier()
							: 0);
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST);
					if (entity instanceof LivingEntity _entity)
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.SUMMON_CARD_BOOST, 999999, (int) (doubleMultiplyer - 1), false, true));
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST);
				}
				if (world instanceof ServerLevel _level) {
					// The boost creeper spawns right away, one block above the point, and is
					// pushed along the user's horizontal look direction with an upward speed of
					// 0.5.
					Entity entityToSpawn = EntityType.CREEPER.spawn(_level, BlockPos.containing(x, y + 1, z), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.setDeltaMovement(entity.getLookAngle().x(), 0.5, entity.getLookAngle().z());
					}
				}
				// This box reaches 2 each way, the same as the 4-wide search below, so that search
				// cannot return null once a creeper is found here. The newest creeper, the one just
				// spawned, joins the team.
				if (!(world.getEntitiesOfClass(Creeper.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y + 1, z)).inflate(2.0), e -> true).isEmpty())) {
					// If the spawn returned null, any other creeper already in the box with the
					// highest id joins the team instead.
					Entity _entityTeam = findEntityInWorldRange(world, Creeper.class, x, y + 1, z, 4);
					PlayerTeam _pt = _entityTeam.level().getScoreboard().getPlayerTeam((entity.getDisplayName().getString() + "_team"));
					if (_pt != null) {
						if (_entityTeam instanceof Player _playerHasTeam)
							_entityTeam.level().getScoreboard().addPlayerToTeam(_playerHasTeam.getGameProfile().getName(), _pt);
						else
							_entityTeam.level().getScoreboard().addPlayerToTeam(_entityTeam.getStringUUID(), _pt);
					}
				}
			}
			// The base creeper is spawned in work queued with a delay of 2, so it comes after the
			// boost creeper and has the higher id when the later search picks the newest one.
			CardCombatMod.queueServerWork(2, () -> {
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = EntityType.CREEPER.spawn(_level, BlockPos.containing(x, y + 1, z), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						// The look direction is read when the queued work runs, not when the card
						// was used.
						entityToSpawn.setDeltaMovement(entity.getLookAngle().x(), 0.5, entity.getLookAngle().z());
					}
				}
				if (!(world.getEntitiesOfClass(Creeper.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y + 1, z)).inflate(2.0), e -> true).isEmpty())) {
					Entity _entityTeam = findEntityInWorldRange(world, Creeper.class, x, y + 1, z, 4);
					// The team is looked up again by the user's display name at run time, so a
					// changed name finds a different team or none, and then nothing joins.
					PlayerTeam _pt = _entityTeam.level().getScoreboard().getPlayerTeam((entity.getDisplayName().getString() + "_team"));
					if (_pt != null) {
						if (_entityTeam instanceof Player _playerHasTeam)
							_entityTeam.level().getScoreboard().addPlayerToTeam(_playerHasTeam.getGameProfile().getName(), _pt);
						else
							_entityTeam.level().getScoreboard().addPlayerToTeam(_entityTeam.getStringUUID(), _pt);
					}
				}
			});
			// This runs right away, before the queued spawn, but friendly fire is a team setting,
			// so it also covers the creeper that joins later.
			if (world instanceof ServerLevel _level) {
				PlayerTeam _ownTeam = _level.getScoreboard().getPlayerTeam((entity.getDisplayName().getString() + "_team"));
				if (_ownTeam != null)
					_ownTeam.setAllowFriendlyFire(false);
			}
		}
	}

	/**
	 * Returns the newest entity (highest id) of the given class in a cube of side range centred on
	 * the point, right after a spawn the one spawned, or null if there is none. For example, range
	 * 4 reaches 2 each way.
	 */
	private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> entityClass, double x, double y, double z, double range) {
		return world.getEntitiesOfClass(entityClass, AABB.ofSize(new Vec3(x, y, z), range, range, range), e -> true).stream().sorted(Comparator.comparingInt(Entity::getId).reversed()).findFirst().orElse(null);
	}
}
