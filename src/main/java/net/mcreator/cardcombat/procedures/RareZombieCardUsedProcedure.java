/*
 * Spends a summon card held in the main hand and summons armored husks on the user's own
 * scoreboard team. execute first makes sure a team exists whose name is the user's display name
 * plus "_team", and puts the user on it. It spawns one husk at once only while the user has
 * SUMMON_CARD_BOOST, and steps that effect down a level when it does. A second husk is always
 * queued through queueServerWork with the argument 2. Each husk is found again by
 * findEntityInWorldRange, which picks the highest id near the point; it then joins the team, gets
 * Strength at night and is equipped, and the team finally has friendly fire turned off.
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
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

public class RareZombieCardUsedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double summonBoost = 0;
		// Team names come from the display name text, so entities showing the same name share one
		// team; a display name "Card" gives "Card_team". The team is created only on a server
		// level, so elsewhere the later lookups can find no team and skip joining.
		if (world instanceof ServerLevel _level) {
			String _teamName = entity.getDisplayName().getString() + "_team";
			if (_level.getScoreboard().getPlayerTeam(_teamName) == null)
				_level.getScoreboard().addPlayerTeam(_teamName);
		}
		if (entity instanceof LivingEntity _owner) {
			// Replaces the whole main-hand stack with a one-item air stack, which empties the hand
			// whatever the card count was.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_owner.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
			if (_owner instanceof Player _player)
				_player.getInventory().setChanged();
		}
		{
			// Players join by their profile name and other entities by their UUID string, because
			// the scoreboard keys members by these strings; a null team skips joining.
			PlayerTeam _pt = entity.level().getScoreboard().getPlayerTeam((entity.getDisplayName().getString() + "_team"));
			if (_pt != null) {
				if (entity instanceof Player _player) {
					entity.level().getScoreboard().addPlayerToTeam(_player.getGameProfile().getName(), _pt);
				} else {
					entity.level().getScoreboard().addPlayerToTeam(entity.getStringUUID(), _pt);
				}
			}
		}
		// Only this branch spawns the immediate husk: with SUMMON_CARD_BOOST present, one use
		// spends a level of it for the extra husk, while without it the user gets only the queued
		// husk.
		if (entity instanceof LivingEntity _livingEntity0 && _livingEntity0.hasEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST)) {
			// Steps the boost down by removing it and re-adding it at amplifier minus one with
			// 999999 ticks, so amplifier 2 becomes 1 and 1 becomes 0. At amplifier 0 the else
			// branch removes it, so amplifier n pays for n+1 extra husks.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST) ? _livEnt.getEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST).getAmplifier() : 0 : 0) > 0) {
				summonBoost = entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST) ? _livEnt.getEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST).getAmplifier() : 0 : 0;
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST);
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.SUMMON_CARD_BOOST, 999999, (int) (summonBoost - 1), false, true));
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST);
			}
			// Spawning needs a ServerLevel. If spawn returns null, the box check below works on
			// whatever husk is already in the box.
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = EntityType.HUSK.spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					entityToSpawn.setDeltaMovement(0, 0, 0);
				}
			}
			// This emptiness test keeps the later lookups from returning null. Every lookup in
			// this call searches the same 4-wide box, so they all see the same newest husk.
			if (!world.getEntitiesOfClass(Husk.class, AABB.ofSize(new Vec3(x, y, z), 4, 4, 4), e -> true).isEmpty()) {
				{
					// Every step searches again and takes the newest husk around the point, the
					// new one, not a husk that was already there.
					Entity _ent = findEntityInWorldRange(world, Husk.class, x, y, z, 4);
					// The team is looked up by the summoner's display name, not the husk's, so the
					// husk joins its summoner's team by UUID string.
					PlayerTeam _pt = _ent.level().getScoreboard().getPlayerTeam((entity.getDisplayName().getString() + "_team"));
					if (_pt != null) {
						if (_ent instanceof Player _player) {
							_ent.level().getScoreboard().addPlayerToTeam(_player.getGameProfile().getName(), _pt);
						} else {
							_ent.level().getScoreboard().addPlayerToTeam(_ent.getStringUUID(), _pt);
						}
					}
				}
				// Strength I (amplifier 0) for 99999 ticks, only when the time of the current day
				// (the level's dayTime counts on across days) is above 12000.
				if (world.dayTime() % 24000 > 12000) {
					if (findEntityInWorldRange(world, Husk.class, x, y, z, 4) instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 99999, 0, false, true));
				}
				{
					// Armor list indexes 3, 2, 1 and 0 match head, chest, legs and feet. A husk is
					// never a Player, so only the setItemSlot branch runs for it.
					Entity _ent = findEntityInWorldRange(world, Husk.class, x, y, z, 4);
					if (_ent instanceof Player _player) {
						_player.getInventory().armor.set(3, new ItemStack(Items.DIAMOND_HELMET));
						_player.getInventory().setChanged();
					} else if (_ent instanceof LivingEntity _living) {
						_living.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.DIAMOND_HELMET));
					}
				}
				{
					Entity _ent = findEntityInWorldRange(world, Husk.class, x, y, z, 4);
					if (_ent instanceof Player _player) {
						_player.getInventory().armor.set(2, new ItemStack(Items.IRON_CHESTPLATE));
						_player.getInventory().setChanged();
					} else if (_ent instanceof LivingEntity _living) {
						_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.IRON_CHESTPLATE));
					}
				}
				{
					Entity _ent = findEntityInWorldRange(world, Husk.class, x, y, z, 4);
					if (_ent instanceof Player _player) {
						_player.getInventory().armor.set(1, new ItemStack(Items.DIAMOND_LEGGINGS));
						_player.getInventory().setChanged();
					} else if (_ent instanceof LivingEntity _living) {
						_living.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Items.DIAMOND_LEGGINGS));
					}
				}
				{
					Entity _ent = findEntityInWorldRange(world, Husk.class, x, y, z, 4);
					if (_ent instanceof Player _player) {
						_player.getInventory().armor.set(0, new ItemStack(Items.DIAMOND_BOOTS));
						_player.getInventory().setChanged();
					} else if (_ent instanceof LivingEntity _living) {
						_living.setItemSlot(EquipmentSlot.FEET, new ItemStack(Items.DIAMOND_BOOTS));
					}
				}
				// The iron sword goes in the husk's main hand; a new one-item stack is built for
				// each husk, so no two husks share an ItemStack.
				if (findEntityInWorldRange(world, Husk.class, x, y, z, 4) instanceof LivingEntity _entity) {
					ItemStack _setstack = new ItemStack(Items.IRON_SWORD).copy();
					_setstack.setCount(1);
					_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.getInventory().setChanged();
				}
			}
		}
		// The lambda captures world, x, y, z and entity and repeats the spawn-and-equip steps when
		// it runs. It searches the box again, so it picks the husk it just spawned, which has a
		// higher id than the earlier one.
		CardCombatMod.queueServerWork(2, () -> {
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = EntityType.HUSK.spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					entityToSpawn.setDeltaMovement(0, 0, 0);
				}
			}
			if (!world.getEntitiesOfClass(Husk.class, AABB.ofSize(new Vec3(x, y, z), 4, 4, 4), e -> true).isEmpty()) {
				{
					Entity _ent = findEntityInWorldRange(world, Husk.class, x, y, z, 4);
					PlayerTeam _pt = _ent.level().getScoreboard().getPlayerTeam((entity.getDisplayName().getString() + "_team"));
					if (_pt != null) {
						if (_ent instanceof Player _player) {
							_ent.level().getScoreboard().addPlayerToTeam(_player.getGameProfile().getName(), _pt);
						} else {
							_ent.level().getScoreboard().addPlayerToTeam(_ent.getStringUUID(), _pt);
						}
					}
				}
				// For example, dayTime 37000 gives 37000 % 24000 = 13000, which is above 12000, so
				// this husk gets Strength; 30000 gives 6000 and no Strength. The time is read when
				// the lambda runs, so the two husks can differ near the boundary.
				if (world.dayTime() % 24000 > 12000) {
					if (findEntityInWorldRange(world, Husk.class, x, y, z, 4) instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 99999, 0, false, true));
				}
				{
					Entity _ent = findEntityInWorldRange(world, Husk.class, x, y, z, 4);
					if (_ent instanceof Player _player) {
						_player.getInventory().armor.set(3, new ItemStack(Items.DIAMOND_HELMET));
						_player.getInventory().setChanged();
					} else if (_ent instanceof LivingEntity _living) {
						_living.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.DIAMOND_HELMET));
					}
				}
				{
					Entity _ent = findEntityInWorldRange(world, Husk.class, x, y, z, 4);
					if (_ent instanceof Player _player) {
						_player.getInventory().armor.set(2, new ItemStack(Items.IRON_CHESTPLATE));
						_player.getInventory().setChanged();
					} else if (_ent instanceof LivingEntity _living) {
						_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.IRON_CHESTPLATE));
					}
				}
				{
					Entity _ent = findEntityInWorldRange(world, Husk.class, x, y, z, 4);
					if (_ent instanceof Player _player) {
						_player.getInventory().armor.set(1, new ItemStack(Items.DIAMOND_LEGGINGS));
						_player.getInventory().setChanged();
					} else if (_ent instanceof LivingEntity _living) {
						_living.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Items.DIAMOND_LEGGINGS));
					}
				}
				{
					Entity _ent = findEntityInWorldRange(world, Husk.class, x, y, z, 4);
					if (_ent instanceof Player _player) {
						_player.getInventory().armor.set(0, new ItemStack(Items.DIAMOND_BOOTS));
						_player.getInventory().setChanged();
					} else if (_ent instanceof LivingEntity _living) {
						_living.setItemSlot(EquipmentSlot.FEET, new ItemStack(Items.DIAMOND_BOOTS));
					}
				}
				if (findEntityInWorldRange(world, Husk.class, x, y, z, 4) instanceof LivingEntity _entity) {
					ItemStack _setstack = new ItemStack(Items.IRON_SWORD).copy();
					_setstack.setCount(1);
					_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.getInventory().setChanged();
				}
			}
		});
		// Runs right after queuing, before the queued husk joins. The setting belongs to the team,
		// so it also covers that husk once it joins.
		if (world instanceof ServerLevel _level) {
			PlayerTeam _pt = _level.getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
			if (_pt != null)
				_pt.setAllowFriendlyFire(false);
		}
	}

	/**
	 * Builds a box of side `range` centered on the point and returns the newest entity inside
	 * (highest id), right after a spawn the one spawned, or null when none is inside.
	 */
	private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> entityClass, double x, double y, double z, double range) {
		// With range 4 the box reaches 2 blocks each way, so x = 10.5 covers 8.5 to 12.5. Sorting
		// by reversed id puts the largest id first.
		return world.getEntitiesOfClass(entityClass, AABB.ofSize(new Vec3(x, y, z), range, range, range), e -> true).stream()
				.sorted(Comparator.comparingInt(Entity::getId).reversed()).findFirst().orElse(null);
	}
}
