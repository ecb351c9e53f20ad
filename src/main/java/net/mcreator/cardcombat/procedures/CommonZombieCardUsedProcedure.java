/*
 * Summons zombies for an entity using the zombie card and puts them on a scoreboard team named
 * after the user's display name plus "_team". A CARD_BLOCK effect stops the summon and loses one
 * level instead. Otherwise the user joins the team, and a SUMMON_CARD_BOOST effect loses one level
 * and adds a zombie spawned at once. One more zombie is queued two ticks later through the mod's
 * server work queue. Each new zombie is found again by a search near the spawn point, joined to
 * the team, strengthened at night and given a chainmail helmet. Friendly fire on the team is then
 * turned off.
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
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

public class CommonZombieCardUsedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double card = 0;
		if (world instanceof ServerLevel _level) {
			// A display name "Name" gives the team "Name_team". It is created here, only on a
			// server level, before any addPlayerToTeam call below looks it up.
			String _teamName = entity.getDisplayName().getString() + "_team";
			if (_level.getScoreboard().getPlayerTeam(_teamName) == null)
				_level.getScoreboard().addPlayerTeam(_teamName);
		}
		{
			// The main hand is emptied even when a block charge cancels the summon.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			if (entity instanceof LivingEntity _entity)
				_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
			if (entity instanceof Player _player)
				_player.getInventory().setChanged();
		}
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.CARD_BLOCK) : false)) {
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.CARD_BLOCK) : false)
					? (entity instanceof LivingEntity _livingEntity ? _livingEntity.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0) > 0
					: false) {
				// Amplifier n counts as n+1 charges: amplifier 1 is re-added as amplifier 0, and
				// at amplifier 0 the else branch removes the effect outright.
				card = (entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.CARD_BLOCK) : false)
						? (entity instanceof LivingEntity _livingEntity ? _livingEntity.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0)
						: 0;
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BLOCK, 999999, (int) (card - 1), false, true));
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
			}
			card = 0;
		} else {
			// The user and the summoned zombies share a team so the zombies leave their owner alone
			{
				// Players are keyed by profile name and other entities by UUID string, the same
				// keys used for the zombies below.
				PlayerTeam pt = entity.level().getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
				if (pt != null) {
					if (entity instanceof Player _plr) {
						entity.level().getScoreboard().addPlayerToTeam(_plr.getGameProfile().getName(), pt);
					} else {
						entity.level().getScoreboard().addPlayerToTeam(entity.getStringUUID(), pt);
					}
				}
			}
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST) : false)) {
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST) : false)
						? (entity instanceof LivingEntity _livingEntity ? _livingEntity.getEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST).getAmplifier() : 0) > 0
						: false) {
					// A boost charge is spent the same way, and in this branch it only adds the
					// immediate zombie below.
					card = (entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST) : false)
							? (entity instanceof LivingEntity _livingEntity ? _livingEntity.getEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST).getAmplifier() : 0)
							: 0;
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST);
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.SUMMON_CARD_BOOST, 999999, (int) (card - 1), false, true));
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST);
				}
				if (world instanceof ServerLevel _level) {
					// BlockPos.containing floors each coordinate, e.g. x 10.7 gives block 10, and
					// the spawned zombie's motion is then set to zero.
					Entity entityToSpawn = EntityType.ZOMBIE.spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.setDeltaMovement(0, 0, 0);
					}
				}
				// The checked box is the point inflated by 2, the same ±2 cube that
				// findEntityInWorldRange searches with range 4. So the lookups inside find a
				// zombie.
				if (!world
						.getEntitiesOfClass(Zombie.class,
								new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(2), e -> true)
						.isEmpty()) {
					{
						// This takes the newest zombie around the point, the one just spawned,
						// not an older zombie there. Each lookup re-queries.
						Entity _ent = findEntityInWorldRange(world, Zombie.class, x, y, z, 4);
						PlayerTeam pt = _ent.level().getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
						if (pt != null) {
							if (_ent instanceof Player _plr) {
								_ent.level().getScoreboard().addPlayerToTeam(_plr.getGameProfile().getName(), pt);
							} else {
								_ent.level().getScoreboard().addPlayerToTeam(_ent.getStringUUID(), pt);
							}
						}
					}
					// dayTime modulo 24000 is the tick within the day, and above 12000 counts as
					// night. At 37000 the result is 13000, so the zombie gets Strength at
					// amplifier 0 for 99999 ticks. At 30000 it is 6000, and the zombie gets none.
					if ((findEntityInWorldRange(world, Zombie.class, x, y, z, 4)) instanceof LivingEntity livingEntity
							&& (world.dayTime() % 24000 > 12000)) {
						if (!livingEntity.level().isClientSide()) {
							livingEntity.addEffect(
									new MobEffectInstance(MobEffects.DAMAGE_BOOST, 99999, 0, false, true));
						}
					}
					{
						// This is a fresh lookup. A zombie takes the LivingEntity branch and gets
						// the helmet in its head slot.
						Entity _ent = findEntityInWorldRange(world, Zombie.class, x, y, z, 4);
						if (_ent instanceof Player _player) {
							_player.getInventory().armor.set(3, new ItemStack(Items.CHAINMAIL_HELMET));
							_player.getInventory().setChanged();
						} else if (_ent instanceof LivingEntity _living) {
							_living.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.CHAINMAIL_HELMET));
						}
					}
				}
			}
			// This runs two ticks later whether or not a boost was used, so an unboosted use gives
			// one zombie and a boosted use gives two. The lambda reads the user's display name
			// when it runs, to find the team.
			CardCombatMod.queueServerWork(2, () -> {
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = EntityType.ZOMBIE.spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.setDeltaMovement(0, 0, 0);
					}
				}
				if (!world
						.getEntitiesOfClass(Zombie.class,
								new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(2), e -> true)
						.isEmpty()) {
					{
						Entity _ent = findEntityInWorldRange(world, Zombie.class, x, y, z, 4);
						PlayerTeam pt = _ent.level().getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
						if (pt != null) {
							if (_ent instanceof Player _plr) {
								_ent.level().getScoreboard().addPlayerToTeam(_plr.getGameProfile().getName(), pt);
							} else {
								_ent.level().getScoreboard().addPlayerToTeam(_ent.getStringUUID(), pt);
							}
						}
					}
					// This is the same night test as above, done here before the lookup rather
					// than after it.
					if ((world.dayTime() % 24000 > 12000)) {
						if ((findEntityInWorldRange(world, Zombie.class, x, y, z, 4)) instanceof LivingEntity _entity) {
							if (!_entity.level().isClientSide())
								_entity.addEffect(
										new MobEffectInstance(MobEffects.DAMAGE_BOOST, 99999, 0, false, true));
						}
					}
					{
						Entity _ent = findEntityInWorldRange(world, Zombie.class, x, y, z, 4);
						if (_ent instanceof Player _player) {
							_player.getInventory().armor.set(3, new ItemStack(Items.CHAINMAIL_HELMET));
							_player.getInventory().setChanged();
						} else if (_ent instanceof LivingEntity _living) {
							_living.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.CHAINMAIL_HELMET));
						}
					}
				}
			});
			// Friendly fire is turned off for the team, so its members can't hurt each other. It
			// is set on every use, before the queued zombie joins.
			if (world instanceof ServerLevel _level) {
				PlayerTeam _team = _level.getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
				if (_team != null)
					_team.setAllowFriendlyFire(false);
			}
		}
	}

	/**
	 * AABB.ofSize takes full edge lengths, so range 4 means ±2 on each axis. The newest match (highest
	 * id) comes first, right after a spawn the one spawned, and the result is null when there are
	 * none.
	 */
	private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> clazz, double x, double y, double z, double range) {
		return world.getEntitiesOfClass(clazz, AABB.ofSize(new Vec3(x, y, z), range, range, range), e -> true).stream()
				.sorted(Comparator.comparingInt(Entity::getId).reversed()).findFirst().orElse(null);
	}
}
