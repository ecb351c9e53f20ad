/*
 * Consumes the held card and, unless one level of CARD_BLOCK cancels it, puts the user on a
 * scoreboard team named after its display name plus "_team". It then summons a level 5 librarian
 * villager trading a mending book, joins it to that team, equips it with an iron chestplate, and
 * turns off friendly fire for the team. With SUMMON_CARD_BOOST one level is spent and a second
 * villager is summoned the same way. Each summon runs a server command at (x, y, z), then
 * findEntityInWorldRange finds the new villager as the highest entity id in a 4-block cube around
 * that point.
 */
package net.mcreator.cardcombat.procedures;

import java.util.Comparator;

import net.mcreator.cardcombat.init.CardCombatModMobEffects;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

public class UncommonVillagerCardUsedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double extraLevels = 0;
		// The team is created only when missing, so repeated uses reuse one team per display name.
		if (world instanceof ServerLevel _level) {
			String _teamName = entity.getDisplayName().getString() + "_team";
			if (_level.getScoreboard().getPlayerTeam(_teamName) == null)
				_level.getScoreboard().addPlayerTeam(_teamName);
		}
		if (entity instanceof LivingEntity livingEntity) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			livingEntity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
			if (livingEntity instanceof Player player)
				player.getInventory().setChanged();
		}
		// CARD_BLOCK cancels the whole card: a level is spent, and no omen removal, team join or
		// summon happens.
		if (entity instanceof LivingEntity _livEnt66 && _livEnt66.hasEffect(CardCombatModMobEffects.CARD_BLOCK)) {
			if ((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(CardCombatModMobEffects.CARD_BLOCK) ? _livEnt1.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0) > 0) {
				extraLevels = (entity instanceof LivingEntity _livEntGetEff3 && _livEntGetEff3.hasEffect(CardCombatModMobEffects.CARD_BLOCK)
						? _livEntGetEff3.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier()
						: 0);
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(
							new MobEffectInstance(CardCombatModMobEffects.CARD_BLOCK, 999999, (int) (extraLevels - 1), false, true));
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
			}
			extraLevels = 0;
		} else {
			// Bad Omen and Raid Omen are cleared from the user before any villager appears.
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(MobEffects.BAD_OMEN);
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(MobEffects.RAID_OMEN);
			// Players join by profile name and other entities by UUID string. If no team with this
			// name exists, the join is skipped.
			PlayerTeam ownTeam = entity.level().getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
			if (ownTeam != null) {
				if (entity instanceof Player _player)
					entity.level().getScoreboard().addPlayerToTeam(_player.getGameProfile().getName(), ownTeam);
				else
					entity.level().getScoreboard().addPlayerToTeam(entity.getStringUUID(), ownTeam);
			}
			// The boost branch sits inside the normal path, so a boosted use summons two villagers
			// in total: this extra one, then the one below.
			if (entity instanceof LivingEntity _livEnt28 && _livEnt28.hasEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST)) {
				if ((entity instanceof LivingEntity _livEnt13 && _livEnt13.hasEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST) ? _livEnt13.getEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST).getAmplifier() : 0) > 0) {
					extraLevels = (entity instanceof LivingEntity _livEntGetEff15 && _livEntGetEff15.hasEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST)
							? _livEntGetEff15.getEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST).getAmplifier()
							: 0);
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST);
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(
								new MobEffectInstance(CardCombatModMobEffects.SUMMON_CARD_BOOST, 999999, (int) (extraLevels - 1), false, true));
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST);
				}
				extraLevels = Mth.nextInt(RandomSource.create(), 1, 5);
				// The command source sits at (x, y, z) with permission level 4 and suppressed
				// output, so ~ ~1 ~ places the villager one block above that point. It runs only
				// on a ServerLevel.
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							("summon villager ~ ~1 ~ {VillagerData:{type:plains,profession:librarian,level:5},Offers:{Recipes:[{buy:{id:emerald,count:5},buyB:{id:book},sell:{id:enchanted_book,components:{stored_enchantments:{levels:{mending:1}}}}}]}}"));
				// The check box is a point inflated by 2 on each side, a 4-block cube centred on
				// (x, y, z). This is the same cube findEntityInWorldRange builds from range 4, so
				// a villager at y + 1 falls inside both.
				if (!world
						.getEntitiesOfClass(Villager.class,
								new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(4 / 2d),
								e -> true)
						.isEmpty()) {
					// Takes the newest villager, the one just summoned, even if another is
					// closer.
					Entity villager = findEntityInWorldRange(world, Villager.class, x, y, z, 4);
					// Because the same search was just non-empty, findEntityInWorldRange cannot
					// return null here.
					PlayerTeam team = villager.level().getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
					if (team != null) {
						if (villager instanceof Player _player)
							villager.level().getScoreboard().addPlayerToTeam(_player.getGameProfile().getName(), team);
						else
							villager.level().getScoreboard().addPlayerToTeam(villager.getStringUUID(), team);
					}
					// The same query again returns the same newest villager.
					Entity villagerToArm = findEntityInWorldRange(world, Villager.class, x, y, z, 4);
					if (villagerToArm instanceof Player _player) {
						ItemStack _setstack = new ItemStack(Items.IRON_CHESTPLATE).copy();
						_setstack.setCount(1);
						_player.getInventory().armor.set(2, _setstack);
						_player.getInventory().setChanged();
					} else {
						// A new iron chestplate stack fills the CHEST slot, replacing whatever the
						// villager wore there.
						if (villagerToArm instanceof LivingEntity _entity)
							_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.IRON_CHESTPLATE));
					}
				}
			}
			extraLevels = Mth.nextInt(RandomSource.create(), 1, 5);
			// This summon runs on every use not cancelled by CARD_BLOCK, boosted or not.
			if (world instanceof ServerLevel _level)
				_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
						("summon villager ~ ~1 ~ {VillagerData:{type:plains,profession:librarian,level:5},Offers:{Recipes:[{buy:{id:emerald,count:5},buyB:{id:book},sell:{id:enchanted_book,components:{stored_enchantments:{levels:{mending:1}}}}}]}}"));
			if (!world
					.getEntitiesOfClass(Villager.class,
							new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(4 / 2d),
							e -> true)
					.isEmpty()) {
				// Without a boost this is the only villager summoned. With one, the sort by id
				// still picks this newest villager over the one summoned just above.
				Entity villager = findEntityInWorldRange(world, Villager.class, x, y, z, 4);
				PlayerTeam team = villager.level().getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
				if (team != null) {
					if (villager instanceof Player _player)
						villager.level().getScoreboard().addPlayerToTeam(_player.getGameProfile().getName(), team);
					else
						villager.level().getScoreboard().addPlayerToTeam(villager.getStringUUID(), team);
				}
				Entity villagerToArm = findEntityInWorldRange(world, Villager.class, x, y, z, 4);
				if (villagerToArm instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Items.IRON_CHESTPLATE).copy();
					_setstack.setCount(1);
					_player.getInventory().armor.set(2, _setstack);
					_player.getInventory().setChanged();
				} else {
					if (villagerToArm instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.IRON_CHESTPLATE));
				}
			}
			// Disabling friendly fire keeps team members, here the user and its summoned
			// villagers, from harming one another.
			if (world instanceof ServerLevel _level) {
				PlayerTeam _team = _level.getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
				if (_team != null)
					_team.setAllowFriendlyFire(false);
			}
		}
	}

	/**
	 * Returns the newest entity (highest id) of the class inside a cube of side range centred on
	 * (x, y, z), right after a summon the one summoned, or null when there is none.
	 */
	private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> entityClass, double x, double y, double z, double range) {
		// Sorting by id in reverse puts the highest first: with villagers of ids 40 and 57 in the
		// cube, 57 is returned, and an empty cube yields null through orElse.
		return world.getEntitiesOfClass(entityClass, AABB.ofSize(new Vec3(x, y, z), range, range, range), e -> true).stream()
				.sorted(Comparator.comparingInt(Entity::getId).reversed()).findFirst().orElse(null);
	}
}
