/*
 * Spends a rare iron golem card: the user's main hand is emptied, then either one level of a
 * CARD_BLOCK effect absorbs the card, or iron golems are summoned at the given point. Summoned
 * golems join a scoreboard team named after the user, which the user also joins, and get Strength
 * II and Resistance II. One golem is always queued for two ticks later; holding SUMMON_CARD_BOOST
 * adds a second golem spawned at once and uses up one boost level. The team is created first and
 * its friendly fire is switched off only in the delayed step, after the golems have joined it.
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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

public class RareIronGolemCardUsedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double boost = 0;
		if (world instanceof ServerLevel _level) {
			// The team name is the display name's text plus "_team", and every later lookup
			// rebuilds it the same way; it is created only once, and only on a server level.
			String _teamName = entity.getDisplayName().getString() + "_team";
			if (_level.getScoreboard().getPlayerTeam(_teamName) == null)
				_level.getScoreboard().addPlayerTeam(_teamName);
		}
		if (entity instanceof LivingEntity _entity) {
			// The main hand is set to an air stack, which clears it whatever its count.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
			if (_entity instanceof Player _player)
				_player.getInventory().setChanged();
		}
		// The card is spent but nothing is summoned: one level of CARD_BLOCK is used up by
		// removing the effect and re-adding it one amplifier lower, e.g. amplifier 2 comes back as
		// 1 for 999999 ticks, while amplifier 0 is just removed.
		if (entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(CardCombatModMobEffects.CARD_BLOCK)) {
			if ((entity instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(CardCombatModMobEffects.CARD_BLOCK) ? _livEnt4.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0) > 0) {
				boost = entity instanceof LivingEntity _livEnt6 && _livEnt6.hasEffect(CardCombatModMobEffects.CARD_BLOCK) ? _livEnt6.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0;
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BLOCK, 999999, (int) (boost - 1), false, true));
			} else if (entity instanceof LivingEntity _entity) {
				_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
			}
			boost = 0;
		} else {
			// Players are added to the team by profile name and other entities by UUID string; the
			// team can be null, for example on a client level where it was never created, and then
			// joining is skipped.
			PlayerTeam _team = entity.level().getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
			if (_team != null) {
				if (entity instanceof Player _player) {
					entity.level().getScoreboard().addPlayerToTeam(_player.getGameProfile().getName(), _team);
				} else {
					entity.level().getScoreboard().addPlayerToTeam(entity.getStringUUID(), _team);
				}
			}
			// A boost level is spent the same way as a block level, and one extra golem is spawned
			// right away, so a boosted use gives two golems in total.
			if (entity instanceof LivingEntity _livEnt15 && _livEnt15.hasEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST)) {
				if ((entity instanceof LivingEntity _livEnt17 && _livEnt17.hasEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST)
						? _livEnt17.getEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST).getAmplifier()
						: 0) > 0) {
					boost = entity instanceof LivingEntity _livEnt19 && _livEnt19.hasEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST)
							? _livEnt19.getEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST).getAmplifier()
							: 0;
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST);
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.SUMMON_CARD_BOOST, 999999, (int) (boost - 1), false, true));
				} else if (entity instanceof LivingEntity _entity) {
					_entity.removeEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST);
				}
				if (world instanceof ServerLevel _level) {
					// spawn can return null, and the null check keeps the motion reset from
					// failing then.
					Entity entitytospawn = EntityType.IRON_GOLEM.spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
					if (entitytospawn != null) {
						entitytospawn.setDeltaMovement(0, 0, 0);
					}
				}
				// Inflating the point by 2 gives the same 4-block cube that findEntityInWorldRange
				// searches with range 4, so when this list is not empty the lookup below returns a
				// golem rather than null.
				if (!world
						.getEntitiesOfClass(net.minecraft.world.entity.animal.IronGolem.class,
								(new AABB(Vec3.ZERO, Vec3.ZERO)).move(new Vec3(x, y, z)).inflate(2), e -> true)
						.isEmpty()) {
					// Team and effects go to the newest golem around the point, the new spawn, not
					// one already standing there.
					Entity _ent1 = findEntityInWorldRange(world, net.minecraft.world.entity.animal.IronGolem.class, x, y, z, 4);
					PlayerTeam _team1 = _ent1.level().getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
					if (_team1 != null) {
						if (_ent1 instanceof Player _player) {
							_ent1.level().getScoreboard().addPlayerToTeam(_player.getGameProfile().getName(), _team1);
						} else {
							_ent1.level().getScoreboard().addPlayerToTeam(_ent1.getStringUUID(), _team1);
						}
					}
					// Amplifier 1 is level II and lasts 9999 ticks; each effect call repeats the
					// search and picks the same highest-id golem.
					if (findEntityInWorldRange(world, net.minecraft.world.entity.animal.IronGolem.class, x, y, z, 4) instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 9999, 1, false, true));
					if (findEntityInWorldRange(world, net.minecraft.world.entity.animal.IronGolem.class, x, y, z, 4) instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 9999, 1, false, true));
				}
			}
			// Runs two ticks later, on the server work queue, and spawns the golem that every
			// unblocked use gets; the lambda reads the user's display name at that later time to
			// find the team.
			CardCombatMod.queueServerWork(2, () -> {
				if (world instanceof ServerLevel _level) {
					Entity entitytospawn = EntityType.IRON_GOLEM.spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
					if (entitytospawn != null) {
						entitytospawn.setDeltaMovement(0, 0, 0);
					}
				}
				if (!world
						.getEntitiesOfClass(net.minecraft.world.entity.animal.IronGolem.class,
								(new AABB(Vec3.ZERO, Vec3.ZERO)).move(new Vec3(x, y, z)).inflate(2), e -> true)
						.isEmpty()) {
					Entity _ent2 = findEntityInWorldRange(world, net.minecraft.world.entity.animal.IronGolem.class, x, y, z, 4);
					PlayerTeam _team2 = _ent2.level().getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
					if (_team2 != null) {
						if (_ent2 instanceof Player _player) {
							_ent2.level().getScoreboard().addPlayerToTeam(_player.getGameProfile().getName(), _team2);
						} else {
							_ent2.level().getScoreboard().addPlayerToTeam(_ent2.getStringUUID(), _team2);
						}
					}
					if (findEntityInWorldRange(world, net.minecraft.world.entity.animal.IronGolem.class, x, y, z, 4) instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 9999, 1, false, true));
					if (findEntityInWorldRange(world, net.minecraft.world.entity.animal.IronGolem.class, x, y, z, 4) instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 9999, 1, false, true));
				}
				if (world instanceof ServerLevel _level) {
					// Friendly fire is turned off only here, after the user and the golems are
					// already members of the shared team.
					PlayerTeam _ffTeam = _level.getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
					if (_ffTeam != null)
						_ffTeam.setAllowFriendlyFire(false);
				}
			});
		}
	}

	/**
	 * Returns the newest entity (highest id) of the given class within a cube of side range centred
	 * on the point, right after a spawn the one spawned, or null if there is none.
	 */
	private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> entityClass, double x, double y, double z, double range) {
		// Sorting by id in reverse puts the highest id first; an empty result gives null.
		return world.getEntitiesOfClass(entityClass, AABB.ofSize(new Vec3(x, y, z), range, range, range), e -> true).stream().sorted(Comparator.comparingInt(Entity::getId).reversed())
				.findFirst().orElse(null);
	}
}
