/*
 * Handles use of the ominous card: it makes sure a scoreboard team named after the user's display
 * name plus "_team" exists, empties the main hand, and then either spends a CARD_BLOCK charge or
 * summons pillagers on the user's side. On the summon path the user gets Bad Omen and joins the
 * team, and each pillager spawned at x, y, z is found again by findEntityInWorldRange and put on
 * that team. A SUMMON_CARD_BOOST charge adds an immediate pillager on top of the delayed one, and
 * the delayed task turns off friendly fire for the team. Every team lookup uses that same
 * display-name key.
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
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

public class CommonOminousCardUsedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double multiplier = 0;
		// The team is created only on a ServerLevel; elsewhere the later lookups can return null,
		// and the joins are skipped.
		if (world instanceof ServerLevel _level) {
			String teamName = entity.getDisplayName().getString() + "_team";
			if (_level.getScoreboard().getPlayerTeam(teamName) == null)
				_level.getScoreboard().addPlayerTeam(teamName);
		}
		if (entity instanceof LivingEntity _entity) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
			if (_entity instanceof Player _player)
				_player.getInventory().setChanged();
		}
		// a card block cancels this card and uses up one level of the block effect
		if ((entity instanceof LivingEntity _livEnt6 && _livEnt6.hasEffect(CardCombatModMobEffects.CARD_BLOCK))) {
			// A block at amplifier 2 is re-added on the server at 1, and at 0 it is removed, so
			// amplifier n cancels n + 1 uses; no omen, team join or summon follows.
			if ((((entity instanceof LivingEntity _livEnt7 && _livEnt7.hasEffect(CardCombatModMobEffects.CARD_BLOCK)) ? _livEnt7.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0)) > 0) {
				multiplier = (entity instanceof LivingEntity _livEnt8 && _livEnt8.hasEffect(CardCombatModMobEffects.CARD_BLOCK)) ? _livEnt8.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0;
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
				if (entity instanceof LivingEntity _entity)
					if (!_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BLOCK, 999999, (int) (multiplier - 1), false, true));
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
			}
			multiplier = 0;
		} else {
			// Bad Omen at amplifier 0 with a very long duration is given on the server before any
			// pillager is spawned.
			if (entity instanceof LivingEntity _entity)
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.BAD_OMEN, 9999999, 0, false, true));
			PlayerTeam team = entity.level().getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
			if (team != null) {
				// Players join under their profile name and other entities under their UUID
				// string, since scoreboard entries are keyed by those strings.
				if (entity instanceof Player _pl)
					entity.level().getScoreboard().addPlayerToTeam(_pl.getGameProfile().getName(), team);
				else
					entity.level().getScoreboard().addPlayerToTeam(entity.getStringUUID(), team);
			}
			// With a boost, one charge level is spent (amplifier 1 becomes 0, amplifier 0 removes
			// it), and two pillagers result: one now and one in the delayed task. Without a boost,
			// only the delayed one is summoned.
			if (entity instanceof LivingEntity _livEnt15 && _livEnt15.hasEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST)) {
				if ((((entity instanceof LivingEntity _livEnt16 && _livEnt16.hasEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST)) ? _livEnt16.getEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST)
						.getAmplifier() : 0)) > 0) {
					multiplier = (entity instanceof LivingEntity _livEnt17 && _livEnt17.hasEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST))
							? _livEnt17.getEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST).getAmplifier()
							: 0;
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST);
					if (entity instanceof LivingEntity _entity)
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.SUMMON_CARD_BOOST, 999999, (int) (multiplier - 1), false, true));
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST);
				}
				if (world instanceof ServerLevel _level) {
					// Spawns with MOB_SUMMONED in the block containing x, y, z and zeroes its
					// motion so it starts at rest.
					Entity entityToSpawn = EntityType.PILLAGER.spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.setDeltaMovement(0, 0, 0);
					}
				}
				// The check covers a 4-block cube around x, y, z, the same extent
				// findEntityInWorldRange searches with size 4. The newest pillager in that cube,
				// the one just summoned, joins the team.
				if (!world.getEntitiesOfClass(net.minecraft.world.entity.monster.Pillager.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(2), e -> true).isEmpty()) {
					// Each findEntityInWorldRange call sorts the cube's pillagers by id and
					// returns the highest, so the repeated calls pick the same pillager as long as
					// none spawns in between.
					PlayerTeam team_2 = findEntityInWorldRange(world, net.minecraft.world.entity.monster.Pillager.class, x, y, z, 4).level().getScoreboard()
							.getPlayerTeam(entity.getDisplayName().getString() + "_team");
					if (team_2 != null) {
						if (findEntityInWorldRange(world, net.minecraft.world.entity.monster.Pillager.class, x, y, z, 4) instanceof Player _pl)
							findEntityInWorldRange(world, net.minecraft.world.entity.monster.Pillager.class, x, y, z, 4).level().getScoreboard()
									.addPlayerToTeam(_pl.getGameProfile().getName(), team_2);
						else
							findEntityInWorldRange(world, net.minecraft.world.entity.monster.Pillager.class, x, y, z, 4).level().getScoreboard()
									.addPlayerToTeam(findEntityInWorldRange(world, net.minecraft.world.entity.monster.Pillager.class, x, y, z, 4).getStringUUID(), team_2);
					}
				}
				{
					// The second summon and the friendly-fire change are handed to
					// CardCombatMod.queueServerWork with a delay of 2 instead of running now; the
					// lambda uses world, x, y, z and entity as captured here.
					CardCombatMod.queueServerWork(2, () -> {
						if (world instanceof ServerLevel _level) {
							Entity entityToSpawn = EntityType.PILLAGER.spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn != null) {
								entityToSpawn.setDeltaMovement(0, 0, 0);
							}
						}
						if (!world.getEntitiesOfClass(net.minecraft.world.entity.monster.Pillager.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(2), e -> true).isEmpty()) {
							PlayerTeam team_2 = findEntityInWorldRange(world, net.minecraft.world.entity.monster.Pillager.class, x, y, z, 4).level().getScoreboard()
									.getPlayerTeam(entity.getDisplayName().getString() + "_team");
							if (team_2 != null) {
								if (findEntityInWorldRange(world, net.minecraft.world.entity.monster.Pillager.class, x, y, z, 4) instanceof Player _pl)
									findEntityInWorldRange(world, net.minecraft.world.entity.monster.Pillager.class, x, y, z, 4).level().getScoreboard()
											.addPlayerToTeam(_pl.getGameProfile().getName(), team_2);
								else
									findEntityInWorldRange(world, net.minecraft.world.entity.monster.Pillager.class, x, y, z, 4).level().getScoreboard()
											.addPlayerToTeam(findEntityInWorldRange(world, net.minecraft.world.entity.monster.Pillager.class, x, y, z, 4).getStringUUID(), team_2);
							}
						}
						// Friendly fire is switched off only after this pillager's team join, and
						// only if the team exists on this ServerLevel.
						if (world instanceof ServerLevel _level) {
							PlayerTeam friendlyTeam = _level.getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
							if (friendlyTeam != null)
								friendlyTeam.setAllowFriendlyFire(false);
						}
					});
				}
			} else {
				{
					// Unboosted path: only this delayed pillager is summoned, with the same team
					// join and friendly-fire step as the boosted path.
					CardCombatMod.queueServerWork(2, () -> {
						if (world instanceof ServerLevel _level) {
							Entity entityToSpawn = EntityType.PILLAGER.spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn != null) {
								entityToSpawn.setDeltaMovement(0, 0, 0);
							}
						}
						if (!world.getEntitiesOfClass(net.minecraft.world.entity.monster.Pillager.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(2), e -> true).isEmpty()) {
							PlayerTeam team_2 = findEntityInWorldRange(world, net.minecraft.world.entity.monster.Pillager.class, x, y, z, 4).level().getScoreboard()
									.getPlayerTeam(entity.getDisplayName().getString() + "_team");
							if (team_2 != null) {
								if (findEntityInWorldRange(world, net.minecraft.world.entity.monster.Pillager.class, x, y, z, 4) instanceof Player _pl)
									findEntityInWorldRange(world, net.minecraft.world.entity.monster.Pillager.class, x, y, z, 4).level().getScoreboard()
											.addPlayerToTeam(_pl.getGameProfile().getName(), team_2);
								else
									findEntityInWorldRange(world, net.minecraft.world.entity.monster.Pillager.class, x, y, z, 4).level().getScoreboard()
											.addPlayerToTeam(findEntityInWorldRange(world, net.minecraft.world.entity.monster.Pillager.class, x, y, z, 4).getStringUUID(), team_2);
							}
						}
						if (world instanceof ServerLevel _level) {
							PlayerTeam friendlyTeam = _level.getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
							if (friendlyTeam != null)
								friendlyTeam.setAllowFriendlyFire(false);
						}
					});
				}
			}
		}
	}

	/**
	 * Returns the newest entity (highest id) of the given class within a cube of side size centred
	 * on x, y, z, right after a summon the one summoned, or null if there is none. The callers here
	 * check first that a cube of the same extent holds a pillager.
	 */
	private static Entity findEntityInWorldRange(LevelAccessor levelAccessor, Class<? extends Entity> entityClass, double x, double y, double z, double size) {
		return levelAccessor.getEntitiesOfClass(entityClass, AABB.ofSize(new Vec3(x, y, z), size, size, size), e -> true).stream().sorted(Comparator.comparingInt(Entity::getId).reversed()).findFirst().orElse(null);
	}
}
