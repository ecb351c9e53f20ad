/*
 * Handles one use of the wall card: the entity's main hand is emptied, then it either spends a
 * block charge or builds a brick wall ring around itself. A CARD_BLOCK effect takes the place of
 * the wall and loses one level instead. Otherwise a CARD_BOOST effect, if present, loses one level
 * and makes the build run twice, and without it the build runs once. The walls are placed by
 * server commands issued as the entity, so nothing is built on the client side.
 */
package net.mcreator.cardcombat.procedures;

import net.mcreator.cardcombat.init.CardCombatModMobEffects;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class CommonWallCardUsedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double card = 0;
		{
			// Putting an air stack in the main hand empties it, and for a player the inventory is
			// then marked changed.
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
				// Charges live in the amplifier: amplifier 2 is replaced by a CARD_BLOCK of
				// amplifier 1 lasting 999999 ticks, not ambient and visible.
				card = (entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.CARD_BLOCK) : false)
						? (entity instanceof LivingEntity _livingEntity ? _livingEntity.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0)
						: 0;
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BLOCK, 999999, (int) (card - 1), false, true));
			} else {
				// With amplifier 0 the last charge is used, so the effect is simply removed.
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
			}
			card = 0;
		} else {
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.CARD_BOOST) : false)) {
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.CARD_BOOST) : false)
						? (entity instanceof LivingEntity _livingEntity ? _livingEntity.getEffect(CardCombatModMobEffects.CARD_BOOST).getAmplifier() : 0) > 0
						: false) {
					card = (entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.CARD_BOOST) : false)
							? (entity instanceof LivingEntity _livingEntity ? _livingEntity.getEffect(CardCombatModMobEffects.CARD_BOOST).getAmplifier() : 0)
							: 0;
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.CARD_BOOST);
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BOOST, 999999, (int) (card - 1), false, true));
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.CARD_BOOST);
				}
				// A boost sets two build passes.
				card = 2;
			} else {
				card = 1;
			}
			// Fill a cube of brick walls around the entity, then hollow out its inside
			for (int index0 = 0; index0 < (int) card; index0++) {
				// The command runs at permission level 4 from the entity's position, so each ~
				// offset is relative to it. This step fills only air in the 7 by 7 box from -3 to
				// +3, 4 blocks tall (0 to 3 up), with brick walls.
				if (!entity.level().isClientSide() && entity.getServer() != null)
					entity.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
									entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(),
									entity.getDisplayName(), entity.level().getServer(), entity),
							"fill ~-3 ~ ~-3 ~3 ~3 ~3 brick_wall replace air");
				// Clearing only brick walls in the inner -2 to +2 box leaves a one-block ring at
				// the ±3 edge, open above. Blocks that were not air keep their place in both
				// steps.
				if (!entity.level().isClientSide() && entity.getServer() != null)
					entity.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
									entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(),
									entity.getDisplayName(), entity.level().getServer(), entity),
							"fill ~-2 ~ ~-2 ~2 ~3 ~2 air replace brick_wall");
			}
		}
	}
}
