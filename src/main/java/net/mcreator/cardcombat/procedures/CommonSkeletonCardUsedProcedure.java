/*
 * Handles use of the skeleton card. It first makes sure a scoreboard team exists, named after the
 * user's display name plus "_team", and empties the main hand. The use then either spends a
 * CARD_BLOCK charge or summons skeletons for the user. On a summon, the user and each new skeleton
 * join that team, and friendly fire on the team is turned off. A SUMMON_CARD_BOOST charge adds one
 * skeleton at once, and another is always spawned two server ticks later through the server work
 * queue. Each new skeleton is found by searching near (x, y, z) for the skeleton with the highest
 * entity id.
 */
package net.mcreator.cardcombat.procedures;

import java.util.Comparator;

import net.mcreator.cardcombat.CardCombatMod;
import net.mcreator.cardcombat.init.CardCombatModMobEffects;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

public class CommonSkeletonCardUsedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double timesUntilRemoval = 0;
		// The team is only created on a ServerLevel. Because its name comes from the display name,
		// two entities shown under the same name share one team.
		if (world instanceof ServerLevel _level && _level.getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team") == null)
			_level.getScoreboard().addPlayerTeam(entity.getDisplayName().getString() + "_team");
		if (entity instanceof LivingEntity _entity) {
			// The hand is emptied before the block check, so a blocked card is still used up.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
			if (_entity instanceof Player _player)
				_player.getInventory().setChanged();
		}
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.CARD_BLOCK) : false)) {
			// CARD_BLOCK charges work as in the other cards. Amplifier 1 becomes 0 and then the
			// effect is removed, so it blocks two uses.
			if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(CardCombatModMobEffects.CARD_BLOCK) ? _livEnt.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0) > 0) {
				timesUntilRemoval = (entity instanceof LivingEntity _livEnt ? (_livEnt.hasEffect(CardCombatModMobEffects.CARD_BLOCK) ? _livEnt.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0) : 0) - 1;
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BLOCK, 999999, (int) timesUntilRemoval, false, true));
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
			}
			timesUntilRemoval = 0;
		} else {
			{
				// The user joins its own team: a player by profile name, anything else by its UUID
				// string, since scoreboard entries are keyed by these strings.
				PlayerTeam _tm = entity.level().getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
				if (_tm != null)
					if (entity instanceof Player _player) {
						entity.level().getScoreboard().addPlayerToTeam(_player.getGameProfile().getName(), _tm);
					} else {
						entity.level().getScoreboard().addPlayerToTeam(entity.getStringUUID(), _tm);
					}
			}
			// The boost is checked only on a summon, and each use spends one charge in the usual
			// way. An amplifier above 0 is re-added one lower; at 0 the effect is removed.
			if (entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST) : false) {
				if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST) ? _livEnt.getEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST).getAmplifier() : 0) > 0) {
					timesUntilRemoval = (entity instanceof LivingEntity _livEnt ? (_livEnt.hasEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST) ? _livEnt.getEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST).getAmplifier() : 0) : 0) - 1;
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST);
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.SUMMON_CARD_BOOST, 999999, (int) timesUntilRemoval, false, true));
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST);
				}
				if (world instanceof ServerLevel _level) {
					// The skeleton is spawned at the block containing (x, y, z) with its motion
					// zeroed. Spawning can return null; the search below then works on whatever
					// skeletons are already near that point.
					Entity entityToSpawn = EntityType.SKELETON.spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.setDeltaMovement(0, 0, 0);
					}
				}
				// Inflating a zero-size box by 2 gives the same cube as findEntityInWorldRange
				// with range 4, so the lookups below find a skeleton whenever this check passes.
				if (!world.getEntitiesOfClass(Skeleton.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(2), e -> true).isEmpty()) {
					{
						// Takes the newest skeleton around (x, y, z), the one just spawned, even
						// when another skeleton stands there.
						Entity _ent = findEntityInWorldRange(world, Skeleton.class, x, y, z, 4);
						PlayerTeam _tm = _ent.level().getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
						if (_tm != null)
							if (_ent instanceof Player _player) {
								_ent.level().getScoreboard().addPlayerToTeam(_player.getGameProfile().getName(), _tm);
							} else {
								_ent.level().getScoreboard().addPlayerToTeam(_ent.getStringUUID(), _tm);
							}
					}
					// Strength is added at amplifier 0 for 99999 ticks, and only when the time of
					// the current day (dayTime counts on across days) is above 12000.
					if (world.dayTime() % 24000 > 12000) {
						// Each step repeats the search. The same skeleton is found each time as
						// long as no newer one appears inside the box in between.
						if (findEntityInWorldRange(world, Skeleton.class, x, y, z, 4) instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 99999, 0, false, true));
					}
					// Puts a chainmail helmet in the head slot. For a player that is index 3 of
					// the armor list; for other living entities it goes through setItemSlot.
					if (findEntityInWorldRange(world, Skeleton.class, x, y, z, 4) instanceof Player _player) {
						_player.getInventory().armor.set(3, new ItemStack(Items.CHAINMAIL_HELMET));
						_player.getInventory().setChanged();
					} else if (findEntityInWorldRange(world, Skeleton.class, x, y, z, 4) instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.CHAINMAIL_HELMET));
				}
			}
			// This runs two server ticks later whether or not the boost applied, so a boosted use
			// gives two skeletons and a plain use gives one. The lambda captures the world, the
			// position and the user, and repeats the same team, night-strength and helmet setup on
			// the new skeleton.
			CardCombatMod.queueServerWork(2, () -> {
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = EntityType.SKELETON.spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.setDeltaMovement(0, 0, 0);
					}
				}
				if (!world.getEntitiesOfClass(Skeleton.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(2), e -> true).isEmpty()) {
					{
						Entity _ent = findEntityInWorldRange(world, Skeleton.class, x, y, z, 4);
						PlayerTeam _tm = _ent.level().getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
						if (_tm != null)
							if (_ent instanceof Player _player) {
								_ent.level().getScoreboard().addPlayerToTeam(_player.getGameProfile().getName(), _tm);
							} else {
								_ent.level().getScoreboard().addPlayerToTeam(_ent.getStringUUID(), _tm);
							}
					}
					if (world.dayTime() % 24000 > 12000) {
						if (findEntityInWorldRange(world, Skeleton.class, x, y, z, 4) instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 99999, 0, false, true));
					}
					if (findEntityInWorldRange(world, Skeleton.class, x, y, z, 4) instanceof Player _player) {
						_player.getInventory().armor.set(3, new ItemStack(Items.CHAINMAIL_HELMET));
						_player.getInventory().setChanged();
					} else if (findEntityInWorldRange(world, Skeleton.class, x, y, z, 4) instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.CHAINMAIL_HELMET));
				}
			});
			// Friendly fire is turned off at once, before the delayed skeleton exists. As a team
			// setting, it still covers that skeleton once it joins the team.
			if (world instanceof ServerLevel _level) {
				PlayerTeam _team = _level.getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
				if (_team != null)
					_team.setAllowFriendlyFire(false);
			}
		}
	}

	/**
	 * Returns the newest entity (highest id) of the given class inside a cube of side range centred
	 * on (x, y, z), right after a spawn the one spawned, or null if none is found. A range of 4
	 * reaches 2 blocks each way.
	 */
	private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> entityClass, double x, double y, double z, double range) {
		// Sorting ids in reverse order and taking the first gives the largest id. The predicate
		// accepts every entity, so only the box and the class narrow the search.
		return world.getEntitiesOfClass(entityClass, AABB.ofSize(new Vec3(x, y, z), range, range, range), e -> true).stream().sorted(Comparator.comparingInt(Entity::getId).reversed()).findFirst().orElse(null);
	}
}
