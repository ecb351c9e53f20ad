/*
 * Handles an entity using a villager card at a point. The held item is cleared first, and a
 * CARD_BLOCK effect on the user, if present, absorbs the use by losing one amplifier level or
 * being removed. Otherwise the user sheds BAD_OMEN and RAID_OMEN and joins a scoreboard team named
 * after its display name plus "_team". One plains librarian with fixed book trades is then
 * summoned above the point, or two when SUMMON_CARD_BOOST is present and spent. Each summoned
 * villager is found as the highest-id villager nearby, put on that team and given an iron
 * chestplate, and friendly fire on the team is then switched off.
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

public class RareVillagerCardUsedProcedure {
	/**
	 * Only a server-side world creates the team, runs the summon commands and disables friendly
	 * fire; on any other world only the hand, effect and team-join steps run, and the join is
	 * skipped while the team does not exist.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double cardpower = 0;
		if (world instanceof ServerLevel _level) {
			// Teams are keyed by display name, so two entities showing the same name share one
			// team; a null lookup is what triggers creation, so repeated uses reuse the existing
			// team.
			String _teamName = entity.getDisplayName().getString() + "_team";
			if (_level.getScoreboard().getPlayerTeam(_teamName) == null)
				_level.getScoreboard().addPlayerTeam(_teamName);
		}
		if (entity instanceof LivingEntity _entity) {
			// Putting an air stack in the main hand empties it whatever was held; for a player the
			// inventory is also marked changed.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
			if (_entity instanceof Player _player)
				_player.getInventory().setChanged();
		}
		// CARD_BLOCK acts as a stack of charges, where amplifier n means n + 1 blocks left. With
		// amplifier 2 the effect is re-added at 1, and with amplifier 0 it is removed. In both
		// cases nothing else happens, so the use is absorbed.
		if (entity instanceof LivingEntity _livEnt28 ? _livEnt28.hasEffect(CardCombatModMobEffects.CARD_BLOCK) : false) {
			if (((entity instanceof LivingEntity _livEnt1 ? _livEnt1.hasEffect(CardCombatModMobEffects.CARD_BLOCK) : false)
					? (entity instanceof LivingEntity _livEntGetEff1 ? _livEntGetEff1.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0)
					: 0) > 0) {
				cardpower = entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(CardCombatModMobEffects.CARD_BLOCK)
						? _livEnt2.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier()
						: 0;
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
				// Removal runs on either side, but the weaker effect is re-added only where the
				// level is not client-side, for 999999 ticks; the int cast turns 2.0 - 1 into
				// amplifier 1.
				if (!(entity instanceof LivingEntity _livEnt) || !_livEnt.level().isClientSide()) {
					if (entity instanceof LivingEntity _entity)
						_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BLOCK, 999999, (int) (cardpower - 1), false, true));
				}
				cardpower = 0;
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
				cardpower = 0;
			}
		} else {
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(MobEffects.BAD_OMEN);
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(MobEffects.RAID_OMEN);
			{
				// A player joins by game-profile name and any other entity by its UUID string, the
				// scoreboard's key for non-player entries; a missing team skips the step.
				PlayerTeam _pt = entity.level().getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
				if (_pt != null) {
					if (entity instanceof Player _player) {
						entity.level().getScoreboard().addPlayerToTeam(_player.getGameProfile().getName(), _pt);
					} else {
						entity.level().getScoreboard().addPlayerToTeam(entity.getStringUUID(), _pt);
					}
				}
			}
			// SUMMON_CARD_BOOST is spent with the same amplifier rule as CARD_BLOCK, but instead
			// of blocking it adds one summon before the normal one below, giving two villagers per
			// boosted use.
			if (entity instanceof LivingEntity _livEnt36 ? _livEnt36.hasEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST) : false) {
				if (((entity instanceof LivingEntity _livEnt3 ? _livEnt3.hasEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST) : false)
						? (entity instanceof LivingEntity _livEntGetEff2 ? _livEntGetEff2.getEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST).getAmplifier() : 0)
						: 0) > 0) {
					cardpower = entity instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST)
							? _livEnt4.getEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST).getAmplifier()
							: 0;
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST);
					if (!(entity instanceof LivingEntity _livEnt) || !_livEnt.level().isClientSide()) {
						if (entity instanceof LivingEntity _entity)
							_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.SUMMON_CARD_BOOST, 999999, (int) (cardpower - 1), false, true));
					}
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.SUMMON_CARD_BOOST);
				}
				cardpower = Mth.nextInt(RandomSource.create(), 1, 5);
				// The command runs from a source placed at the use point with permission level 4
				// and suppressed output, so ~ ~1 ~ resolves to (x, y + 1, z) and no feedback is
				// shown.
				if (world instanceof ServerLevel _level)
					_level.getServer()
							.getCommands()
							.performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
											.withSuppressedOutput(),
									"summon villager ~ ~1 ~ {VillagerData:{type:plains,profession:librarian,level:5},Offers:{Recipes:[{buy:{id:emerald,count:1},sell:{id:enchanted_book,components:{stored_enchantments:{levels:{mending:1}}}}},{buy:{id:emerald},sell:{id:enchanted_book,components:{stored_enchantments:{levels:{protection:4}}}}},{buy:{id:emerald},sell:{id:enchanted_book,components:{stored_enchantments:{levels:{sharpness:5}}}}},{buy:{id:emerald},sell:{id:enchanted_book,components:{stored_enchantments:{levels:{unbreaking:3}}}}},{buy:{id:emerald},sell:{id:enchanted_book,components:{stored_enchantments:{levels:{fortune:3}}}}}]}}");
				// This box is a 4-block cube centred on (x, y, z), the same region
				// findEntityInWorldRange scans with range 4, and a villager spawned at y + 1 lies
				// inside it. Checking it first keeps the lookups below from getting null.
				if (!world.getEntitiesOfClass(Villager.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(2), e -> true).isEmpty()) {
					{
						// Takes the newest villager around the point, the one just summoned, and it
						// inherits the user's team.
						Entity _ent = findEntityInWorldRange(world, Villager.class, x, y, z, 4);
						PlayerTeam _pt = _ent.level().getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
						if (_pt != null) {
							if (_ent instanceof Player _player) {
								_ent.level().getScoreboard().addPlayerToTeam(_player.getGameProfile().getName(), _pt);
							} else {
								_ent.level().getScoreboard().addPlayerToTeam(_ent.getStringUUID(), _pt);
							}
						}
					}
					{
						// Nothing between the two lookups creates an entity, so this returns the
						// same highest-id villager as the lookup above.
						Entity _ent = findEntityInWorldRange(world, Villager.class, x, y, z, 4);
						if (_ent instanceof Player _player) {
							// Index 2 of a player's armor list is the chest slot, matching
							// EquipmentSlot.CHEST for other living entities.
							_player.getInventory().armor.set(2, new ItemStack(Items.IRON_CHESTPLATE));
							_player.getInventory().setChanged();
						} else if (_ent instanceof LivingEntity _entity)
							_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.IRON_CHESTPLATE));
					}
				}
			}
			// This summon runs on every unblocked use, with or without the boost, and its villager
			// gets the team and chestplate the same way.
			cardpower = Mth.nextInt(RandomSource.create(), 1, 5);
			if (world instanceof ServerLevel _level)
				_level.getServer()
						.getCommands()
						.performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
										.withSuppressedOutput(),
								"summon villager ~ ~1 ~ {VillagerData:{type:plains,profession:librarian,level:5},Offers:{Recipes:[{buy:{id:emerald,count:1},sell:{id:enchanted_book,components:{stored_enchantments:{levels:{mending:1}}}}},{buy:{id:emerald},sell:{id:enchanted_book,components:{stored_enchantments:{levels:{protection:4}}}}},{buy:{id:emerald},sell:{id:enchanted_book,components:{stored_enchantments:{levels:{sharpness:5}}}}},{buy:{id:emerald},sell:{id:enchanted_book,components:{stored_enchantments:{levels:{unbreaking:3}}}}},{buy:{id:emerald},sell:{id:enchanted_book,components:{stored_enchantments:{levels:{fortune:3}}}}}]}}");
			// Same guard as for the boosted summon; the highest-id villager in range is now the
			// one spawned by the command just above.
			if (!world.getEntitiesOfClass(Villager.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(2), e -> true).isEmpty()) {
				{
					Entity _ent = findEntityInWorldRange(world, Villager.class, x, y, z, 4);
					PlayerTeam _pt = _ent.level().getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
					if (_pt != null) {
						if (_ent instanceof Player _player) {
							_ent.level().getScoreboard().addPlayerToTeam(_player.getGameProfile().getName(), _pt);
						} else {
							_ent.level().getScoreboard().addPlayerToTeam(_ent.getStringUUID(), _pt);
						}
					}
				}
				{
					Entity _ent = findEntityInWorldRange(world, Villager.class, x, y, z, 4);
					if (_ent instanceof Player _player) {
						_player.getInventory().armor.set(2, new ItemStack(Items.IRON_CHESTPLATE));
						_player.getInventory().setChanged();
					} else if (_ent instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.IRON_CHESTPLATE));
				}
			}
			// Friendly fire is switched off after the summons have joined the user's team, and
			// this happens on every unblocked use, not only when the team is first created.
			if (world instanceof ServerLevel _level) {
				PlayerTeam _pt = _level.getScoreboard().getPlayerTeam(entity.getDisplayName().getString() + "_team");
				if (_pt != null)
					_pt.setAllowFriendlyFire(false);
			}
		}
	}

	/**
	 * AABB.ofSize takes the full edge length, so a range of 4 reaches 2 blocks each way. Returns
	 * the newest match (highest id), right after a summon the one summoned, or null when none is
	 * found.
	 */
	private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> entityClass, double x, double y, double z, double range) {
		return world.getEntitiesOfClass(entityClass, AABB.ofSize(new Vec3(x, y, z), range, range, range), e -> true).stream()
				.sorted(Comparator.comparingInt(Entity::getId).reversed()).findFirst().orElse(null);
	}
}
