/*
 * Handles use of the uncommon skeleton card. It puts the user on a scoreboard team named after its
 * display name, spawns iron-armoured skeletons at x, y, z, adds them to the same team and then
 * turns off friendly fire on that team. One skeleton comes from work queued through
 * queueServerWork. When SUMMON_CARD_BOOST is active, one boost stack is spent and a second
 * skeleton is spawned at once. After each spawn, repeated lookups pick the newest skeleton near
 * the point, so the team, strength and equipment steps act on that spawn. The user's display name
 * is the only link between the user, the team and the skeletons.
 */
package net.mcreator.cardcombat.procedures;

import java.util.Comparator;

import net.mcreator.cardcombat.CardCombatMod;
import net.mcreator.cardcombat.init.CardCombatModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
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
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

public class UncommonSkeletonCardUsedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double stackIncrease = 0;
		if (world instanceof ServerLevel _level) {
			// A display name P gives the team P_team. The team is created only when missing and
			// only on the server, and every later lookup finds it by that same string.
			String _teamName = entity.getDisplayName().getString() + "_team";
			if (_level.getScoreboard().getPlayerTeam(_teamName) == null)
				_level.getScoreboard().addPlayerTeam(_teamName);
		}
		{
			if (entity instanceof LivingEntity _entity) {
				// An air stack in the main hand consumes the held card.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
				if (_entity instanceof Player _player)
					_player.getInventory().setChanged();
			}
		}
		{
			// A player joins the team under its profile name and any other entity under its UUID
			// string. The two blocks cover those two cases, and the null checks skip both when no
			// team is found.
			PlayerTeam _team = entity.level().getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
			if (entity instanceof Player _player && _team != null)
				entity.level().getScoreboard().addPlayerToTeam(_player.getGameProfile().getName(), _team);
		}
		{
			PlayerTeam _team = entity.level().getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
			if (!(entity instanceof Player) && _team != null)
				entity.level().getScoreboard().addPlayerToTeam(entity.getStringUUID(), _team);
		}
		// With the boost, an amplifier above 0 is re-added one lower (2 becomes 1) and amplifier 0
		// is removed. In either case an extra skeleton is spawned right away, ahead of the queued
		// one.
		if (entity instanceof LivingEntity _livEnt39 ? _livEnt39.hasEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST) : false) {
			if ((entity instanceof LivingEntity _livEnt41 && _livEnt41.hasEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST) ? _livEnt41.getEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST).getAmplifier() : 0) > 0) {
				stackIncrease = (entity instanceof LivingEntity _livEnt45 && _livEnt45.hasEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST)
						? _livEnt45.getEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST).getAmplifier()
						: 0);
				{
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST);
				}
				// The boost is re-added for 999999 ticks with its icon visible, on the server
				// only.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.SUMMON_CARD_BOOST, 999999, (int) (stackIncrease - 1), false, true));
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST);
			}
			if (world instanceof ServerLevel _level) {
				// BlockPos.containing floors the coordinates, so (3.7, 64.0, -1.2) becomes (3, 64,
				// -2). The new entity's velocity is then zeroed.
				Entity entityToSpawn = EntityType.SKELETON.spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					entityToSpawn.setDeltaMovement(0, 0, 0);
				}
			}
			// A zero-size box at x, y, z inflated by 2 reaches 2 blocks each way. That is a
			// 4-block cube, matching the one findEntityInWorldRange builds with range 4.
			if (!world
					.getEntitiesOfClass(Skeleton.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(2), e -> true)
					.isEmpty()) {
				{
					// Every call queries again and takes the newest skeleton around x,y,z, the
					// one just spawned.
					Entity _ent = findEntityInWorldRange(world, Skeleton.class, x, y, z, 4);
					// The team is looked up by the user's display name, not the skeleton's, so the
					// skeleton joins the user's team.
					PlayerTeam _team = _ent.level().getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
					if (_ent instanceof Player _player && _team != null)
						_ent.level().getScoreboard().addPlayerToTeam(_player.getGameProfile().getName(), _team);
				}
				{
					Entity _ent = findEntityInWorldRange(world, Skeleton.class, x, y, z, 4);
					PlayerTeam _team = _ent.level().getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
					if (!(_ent instanceof Player) && _team != null)
						_ent.level().getScoreboard().addPlayerToTeam(_ent.getStringUUID(), _team);
				}
				// dayTime modulo 24000 gives the time of day, and values above 12000 count as
				// night here. For example, 37000 gives 13000, so the skeleton gets Strength
				// amplifier 0 for 99999 ticks.
				if (world.dayTime() % 24000 > 12000) {
					if (findEntityInWorldRange(world, Skeleton.class, x, y, z, 4) instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 99999, 0, false, true));
				}
				if (findEntityInWorldRange(world, Skeleton.class, x, y, z, 4) instanceof Player _player) {
					// Each armour piece looks the skeleton up again. A non-player gets the piece
					// in the matching equipment slot, from HEAD down to FEET. The Player branch
					// writes armor index 3 for the helmet down to 0 for the boots.
					ItemStack _setstack = new ItemStack(Items.IRON_HELMET);
					_player.getInventory().armor.set(3, _setstack);
					_player.getInventory().setChanged();
				} else if (findEntityInWorldRange(world, Skeleton.class, x, y, z, 4) instanceof LivingEntity _entity) {
					_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
				}
				if (findEntityInWorldRange(world, Skeleton.class, x, y, z, 4) instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Items.IRON_CHESTPLATE);
					_player.getInventory().armor.set(2, _setstack);
					_player.getInventory().setChanged();
				} else if (findEntityInWorldRange(world, Skeleton.class, x, y, z, 4) instanceof LivingEntity _entity) {
					_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.IRON_CHESTPLATE));
				}
				if (findEntityInWorldRange(world, Skeleton.class, x, y, z, 4) instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Items.IRON_LEGGINGS);
					_player.getInventory().armor.set(1, _setstack);
					_player.getInventory().setChanged();
				} else if (findEntityInWorldRange(world, Skeleton.class, x, y, z, 4) instanceof LivingEntity _entity) {
					_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Items.IRON_LEGGINGS));
				}
				if (findEntityInWorldRange(world, Skeleton.class, x, y, z, 4) instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Items.IRON_BOOTS);
					_player.getInventory().armor.set(0, _setstack);
					_player.getInventory().setChanged();
				} else if (findEntityInWorldRange(world, Skeleton.class, x, y, z, 4) instanceof LivingEntity _entity) {
					_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(Items.IRON_BOOTS));
				}
				(findEntityInWorldRange(world, Skeleton.class, x, y, z, 4) instanceof LivingEntity _entity ? _entity.getMainHandItem() : ItemStack.EMPTY).enchant(
						world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.POWER), 1);
			}
		}
		// The queued work captures world, x, y, z and entity and runs later. It spawns the
		// skeleton that every use gets, boosted or not, and repeats the team, night-strength,
		// armour and Power steps on it.
		CardCombatMod.queueServerWork(2, () -> {
			if (world instanceof ServerLevel _level) {
				// This spawn uses the same floored x, y, z as the immediate one, so a boosted use
				// puts both skeletons on the same block.
				Entity entityToSpawn = EntityType.SKELETON.spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					entityToSpawn.setDeltaMovement(0, 0, 0);
				}
			}
			// Same non-empty check, so the skeleton lookups below do not return null.
			if (!world
					.getEntitiesOfClass(Skeleton.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(2), e -> true)
					.isEmpty()) {
				{
					Entity _ent = findEntityInWorldRange(world, Skeleton.class, x, y, z, 4);
					PlayerTeam _team = _ent.level().getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
					if (_ent instanceof Player _player && _team != null)
						_ent.level().getScoreboard().addPlayerToTeam(_player.getGameProfile().getName(), _team);
				}
				{
					Entity _ent = findEntityInWorldRange(world, Skeleton.class, x, y, z, 4);
					PlayerTeam _team = _ent.level().getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
					if (!(_ent instanceof Player) && _team != null)
						_ent.level().getScoreboard().addPlayerToTeam(_ent.getStringUUID(), _team);
				}
				// Time of day is read again when the queued work runs, so this skeleton can get
				// Strength even when the first did not.
				if (world.dayTime() % 24000 > 12000) {
					if (findEntityInWorldRange(world, Skeleton.class, x, y, z, 4) instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 99999, 0, false, true));
				}
				if (findEntityInWorldRange(world, Skeleton.class, x, y, z, 4) instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Items.IRON_HELMET);
					_player.getInventory().armor.set(3, _setstack);
					_player.getInventory().setChanged();
				} else if (findEntityInWorldRange(world, Skeleton.class, x, y, z, 4) instanceof LivingEntity _entity) {
					_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
				}
				if (findEntityInWorldRange(world, Skeleton.class, x, y, z, 4) instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Items.IRON_CHESTPLATE);
					_player.getInventory().armor.set(2, _setstack);
					_player.getInventory().setChanged();
				} else if (findEntityInWorldRange(world, Skeleton.class, x, y, z, 4) instanceof LivingEntity _entity) {
					_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.IRON_CHESTPLATE));
				}
				if (findEntityInWorldRange(world, Skeleton.class, x, y, z, 4) instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Items.IRON_LEGGINGS);
					_player.getInventory().armor.set(1, _setstack);
					_player.getInventory().setChanged();
				} else if (findEntityInWorldRange(world, Skeleton.class, x, y, z, 4) instanceof LivingEntity _entity) {
					_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Items.IRON_LEGGINGS));
				}
				if (findEntityInWorldRange(world, Skeleton.class, x, y, z, 4) instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Items.IRON_BOOTS);
					_player.getInventory().armor.set(0, _setstack);
					_player.getInventory().setChanged();
				} else if (findEntityInWorldRange(world, Skeleton.class, x, y, z, 4) instanceof LivingEntity _entity) {
					_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(Items.IRON_BOOTS));
				}
				(findEntityInWorldRange(world, Skeleton.class, x, y, z, 4) instanceof LivingEntity _entity ? _entity.getMainHandItem() : ItemStack.EMPTY).enchant(
						world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.POWER), 1);
			}
		});
		// Friendly fire is turned off right away, before the queued skeleton exists. Because the
		// setting belongs to the team, the later skeleton is covered once it joins.
		if (world instanceof ServerLevel _level) {
			PlayerTeam _team = _level.getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
			if (_team != null)
				_team.setAllowFriendlyFire(false);
		}
	}

	/**
	 * Returns the newest entity (highest id) of the given class inside a cube of side range centred
	 * on (x,y,z), right after a spawn the one spawned, or null when there is none.
	 */
	private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> entityClass, double x, double y, double z, double range) {
		// Sorts by id in descending order and keeps the first, so ids 41, 57 and 12 give the
		// entity with id 57.
		return world.getEntitiesOfClass(entityClass, AABB.ofSize(new Vec3(x, y, z), range, range, range), e -> true).stream()
				.sorted(Comparator.comparingInt(Entity::getId).reversed()).findFirst().orElse(null);
	}
}
