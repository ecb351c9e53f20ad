/*
 * Runs when a player (or any entity) uses this summon item: it makes sure a scoreboard team named
 * after the user's display name exists, empties the user's main hand and puts the user on that
 * team. A wither skeleton is then spawned at (x, y, z), placed on the same team and given iron
 * armour, a bow with Power III and Punch I, and Strength during the second half of the day cycle.
 * A second, identical spawn and setup is queued with CardCombatMod.queueServerWork. An extra
 * immediate spawn happens only while the user has the SUMMON_CARD_BOOST effect, and each such use
 * lowers that effect by one level. Friendly fire is turned off for the team at the end.
 */
package net.mcreator.cardcombat.procedures;

import java.util.Comparator;

import net.mcreator.cardcombat.CardCombatMod;
import net.mcreator.cardcombat.init.CardCombatModMobEffects;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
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
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

public class RareSkeletonCardUsedProcedure {
	/**
	 * Entry point; x, y, z is the spawn point and entity is the user whose display name keys the
	 * team for every summoned skeleton.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Holds the boost amplifier read in the boost branch; it stays 0 when the user has no
		// boost.
		double summonBoost = 0;
		// The team is named "<display name>_team" and is only created on the server; later lookups
		// on the user's own level can find nothing on the client, hence the null checks.
		if (world instanceof ServerLevel _level) {
			String _teamName = entity.getDisplayName().getString() + "_team";
			if (_level.getScoreboard().getPlayerTeam(_teamName) == null)
				_level.getScoreboard().addPlayerTeam(_teamName);
		}
		if (entity instanceof LivingEntity _entity) {
			// Replaces whatever the user holds in the main hand with an air stack, which empties
			// the hand.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
			if (_entity instanceof Player _player)
				_player.getInventory().setChanged();
		}
		{
			// Players join the team by profile name, other entities by their UUID string, matching
			// how the scoreboard identifies each kind.
			PlayerTeam _tm = entity.level().getScoreboard().getPlayerTeam((entity.getDisplayName().getString() + "_team"));
			if (_tm != null) {
				if (entity instanceof Player _plyr)
					entity.level().getScoreboard().addPlayerToTeam(_plyr.getGameProfile().getName(), _tm);
				else
					entity.level().getScoreboard().addPlayerToTeam(entity.getStringUUID(), _tm);
			}
		}
		// The immediate spawn below runs only while the user has SUMMON_CARD_BOOST; the queued
		// spawn at the end runs either way, so a boosted use gives two skeletons and a plain use
		// gives one.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST) : false)) {
			// Inside this branch the effect is present, so the condition reduces to amplifier ==
			// 0: a level-0 boost is simply removed.
			if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST) : false) && (entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST).getAmplifier() : 0) > 0)) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST);
			} else {
				// The effect is removed and re-added one level lower, e.g. amplifier 2 becomes 1,
				// so the boost lasts for as many boosted uses as its level plus one.
				summonBoost = entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST) ? _livEnt.getEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST).getAmplifier() : 0;
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST);
				// The re-added boost lasts 999999 ticks, is not ambient and shows its particles.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.SUMMON_CARD_BOOST, 999999, (int) (summonBoost - 1), false, true));
			}
			if (world instanceof ServerLevel _level) {
				// BlockPos.containing floors each coordinate to the block holding the point;
				// motion is zeroed so the new mob starts still.
				Entity entityToSpawn = EntityType.WITHER_SKELETON.spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					entityToSpawn.setDeltaMovement(0, 0, 0);
				}
			}
			// The zero-size box inflated by 2 spans 2 blocks each way, the same 4-block cube that
			// findEntityInWorldRange searches with range 4, so when this check passes each lookup
			// below finds a skeleton.
			if (!world.getEntitiesOfClass(WitherSkeleton.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(2), e -> true).isEmpty()) {
				{
					// Every step looks up the newest wither skeleton around the point again, so
					// each setup goes to the one just spawned, not one that was already there.
					Entity _ent = findEntityInWorldRange(world, WitherSkeleton.class, x, y, z, 4);
					// The team is looked up by the user's display name, not the skeleton's, so the
					// summon joins its user's team.
					PlayerTeam _tm = _ent.level().getScoreboard().getPlayerTeam((entity.getDisplayName().getString() + "_team"));
					if (_tm != null) {
						if (_ent instanceof Player _plyr)
							_ent.level().getScoreboard().addPlayerToTeam(_plyr.getGameProfile().getName(), _tm);
						else
							_ent.level().getScoreboard().addPlayerToTeam(_ent.getStringUUID(), _tm);
					}
				}
				if (world.dayTime() % 24000 > 12000) {
					if (findEntityInWorldRange(world, WitherSkeleton.class, x, y, z, 4) instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 99999, 0, false, true));
				}
				{
					Entity _ent = findEntityInWorldRange(world, WitherSkeleton.class, x, y, z, 4);
					if (_ent instanceof Player _player) {
						ItemStack _setstack = new ItemStack(Items.IRON_HELMET);
						_setstack.setCount(1);
						// For players the armour list is indexed 0 feet, 1 legs, 2 chest, 3 head,
						// which is why each piece below uses a different index.
						_player.getInventory().armor.set(3, _setstack);
						_player.getInventory().setChanged();
					} else {
						if (_ent instanceof LivingEntity _living)
							_living.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
					}
				}
				{
					Entity _ent = findEntityInWorldRange(world, WitherSkeleton.class, x, y, z, 4);
					if (_ent instanceof Player _player) {
						ItemStack _setstack = new ItemStack(Items.IRON_CHESTPLATE);
						_setstack.setCount(1);
						_player.getInventory().armor.set(2, _setstack);
						_player.getInventory().setChanged();
					} else {
						if (_ent instanceof LivingEntity _living)
							_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.IRON_CHESTPLATE));
					}
				}
				{
					Entity _ent = findEntityInWorldRange(world, WitherSkeleton.class, x, y, z, 4);
					if (_ent instanceof Player _player) {
						ItemStack _setstack = new ItemStack(Items.IRON_LEGGINGS);
						_setstack.setCount(1);
						_player.getInventory().armor.set(1, _setstack);
						_player.getInventory().setChanged();
					} else {
						if (_ent instanceof LivingEntity _living)
							_living.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Items.IRON_LEGGINGS));
					}
				}
				{
					Entity _ent = findEntityInWorldRange(world, WitherSkeleton.class, x, y, z, 4);
					if (_ent instanceof Player _player) {
						ItemStack _setstack = new ItemStack(Items.IRON_BOOTS);
						_setstack.setCount(1);
						_player.getInventory().armor.set(0, _setstack);
						_player.getInventory().setChanged();
					} else {
						if (_ent instanceof LivingEntity _living)
							_living.setItemSlot(EquipmentSlot.FEET, new ItemStack(Items.IRON_BOOTS));
					}
				}
				// The bow must be put in the main hand first, because the two enchant calls after
				// this block apply to whatever main-hand item the newest skeleton holds;
				// lookupOrThrow and getOrThrow throw if the enchantment registry or entry is
				// absent.
				if (findEntityInWorldRange(world, WitherSkeleton.class, x, y, z, 4) instanceof LivingEntity _entity) {
					ItemStack _setstack = new ItemStack(Items.BOW).copy();
					_setstack.setCount(1);
					_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.getInventory().setChanged();
				}
				(findEntityInWorldRange(world, WitherSkeleton.class, x, y, z, 4) instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
						.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.POWER), 3);
				(findEntityInWorldRange(world, WitherSkeleton.class, x, y, z, 4) instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
						.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PUNCH), 1);
			}
		}
		// Repeats the spawn and full setup after a delay of 2, with world, x, y, z and entity
		// captured by the lambda, so the second skeleton is set up with the same team, gear and
		// night check as the first.
		CardCombatMod.queueServerWork(2, () -> {
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = EntityType.WITHER_SKELETON.spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					entityToSpawn.setDeltaMovement(0, 0, 0);
				}
			}
			// Uses the same 4-block cube test as the immediate spawn; only if a wither skeleton is
			// found there do the lookups below run.
			if (!world.getEntitiesOfClass(WitherSkeleton.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(2), e -> true).isEmpty()) {
				{
					Entity _ent = findEntityInWorldRange(world, WitherSkeleton.class, x, y, z, 4);
					PlayerTeam _tm = _ent.level().getScoreboard().getPlayerTeam((entity.getDisplayName().getString() + "_team"));
					if (_tm != null) {
						if (_ent instanceof Player _plyr)
							_ent.level().getScoreboard().addPlayerToTeam(_plyr.getGameProfile().getName(), _tm);
						else
							_ent.level().getScoreboard().addPlayerToTeam(_ent.getStringUUID(), _tm);
					}
				}
				// The time of day is read again when the queued work runs, so this skeleton's
				// Strength can differ from the first one's near the cycle boundary.
				if (world.dayTime() % 24000 > 12000) {
					if (findEntityInWorldRange(world, WitherSkeleton.class, x, y, z, 4) instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 99999, 0, false, true));
				}
				{
					Entity _ent = findEntityInWorldRange(world, WitherSkeleton.class, x, y, z, 4);
					if (_ent instanceof Player _player) {
						ItemStack _setstack = new ItemStack(Items.IRON_HELMET);
						_setstack.setCount(1);
						_player.getInventory().armor.set(3, _setstack);
						_player.getInventory().setChanged();
					} else {
						if (_ent instanceof LivingEntity _living)
							_living.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
					}
				}
				{
					Entity _ent = findEntityInWorldRange(world, WitherSkeleton.class, x, y, z, 4);
					if (_ent instanceof Player _player) {
						ItemStack _setstack = new ItemStack(Items.IRON_CHESTPLATE);
						_setstack.setCount(1);
						_player.getInventory().armor.set(2, _setstack);
						_player.getInventory().setChanged();
					} else {
						if (_ent instanceof LivingEntity _living)
							_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.IRON_CHESTPLATE));
					}
				}
				{
					Entity _ent = findEntityInWorldRange(world, WitherSkeleton.class, x, y, z, 4);
					if (_ent instanceof Player _player) {
						ItemStack _setstack = new ItemStack(Items.IRON_LEGGINGS);
						_setstack.setCount(1);
						_player.getInventory().armor.set(1, _setstack);
						_player.getInventory().setChanged();
					} else {
						if (_ent instanceof LivingEntity _living)
							_living.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Items.IRON_LEGGINGS));
					}
				}
				{
					Entity _ent = findEntityInWorldRange(world, WitherSkeleton.class, x, y, z, 4);
					if (_ent instanceof Player _player) {
						ItemStack _setstack = new ItemStack(Items.IRON_BOOTS);
						_setstack.setCount(1);
						_player.getInventory().armor.set(0, _setstack);
						_player.getInventory().setChanged();
					} else {
						if (_ent instanceof LivingEntity _living)
							_living.setItemSlot(EquipmentSlot.FEET, new ItemStack(Items.IRON_BOOTS));
					}
				}
				if (findEntityInWorldRange(world, WitherSkeleton.class, x, y, z, 4) instanceof LivingEntity _entity) {
					ItemStack _setstack = new ItemStack(Items.BOW).copy();
					_setstack.setCount(1);
					_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.getInventory().setChanged();
				}
				(findEntityInWorldRange(world, WitherSkeleton.class, x, y, z, 4) instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
						.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.POWER), 3);
				(findEntityInWorldRange(world, WitherSkeleton.class, x, y, z, 4) instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
						.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PUNCH), 1);
			}
		});
		// Runs right away, before the queued spawn, so both skeletons and the user share a team
		// that already has friendly fire off.
		if (world instanceof ServerLevel _level) {
			PlayerTeam _tm = _level.getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
			if (_tm != null)
				_tm.setAllowFriendlyFire(false);
		}
	}

	/**
	 * Returns the newest entity (highest id) of the given class around (x, y, z), right after a
	 * spawn the one spawned, or null when there is none. The box has side length range, so range 4
	 * covers 2 blocks each way. Candidates are ordered by id, newest first.
	 */
	private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> entityClass, double x, double y, double z, double range) {
		// An empty match list leaves the stream empty, so findFirst yields nothing and the method
		// returns null.
		return world.getEntitiesOfClass(entityClass, AABB.ofSize(new Vec3(x, y, z), range, range, range), e -> true).stream().sorted(Comparator.comparingInt(Entity::getId).reversed())
				.findFirst().orElse(null);
	}
}
