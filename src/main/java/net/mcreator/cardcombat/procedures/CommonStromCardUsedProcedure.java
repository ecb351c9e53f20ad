/*
 * Spends the held card and, unless a CARD_BLOCK cancels it, runs the weather thunder command as
 * the server on the entity's behalf. A block loses one level and stops the command entirely.
 * Otherwise CARD_BOOST is checked: if present it loses one level and the command runs twice, or
 * else it runs once. Both counters are kept as effect amplifiers, stepped down by removing the
 * effect and re-adding it one lower. Commands and effect additions happen only when the level is
 * not client-side.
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

public class CommonStromCardUsedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double amplifier = 0;
		double count = 0;
		{
			if (entity instanceof LivingEntity _entity) {
				// The air stack replaces the card in the main hand before the block check, so
				// cancelled cards are consumed too.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
				if (entity instanceof Player _player)
					_player.getInventory().setChanged();
			}
		}
		// An active card block cancels this card and loses one level
		if ((entity instanceof LivingEntity _livEnt20 && _livEnt20.hasEffect(CardCombatModMobEffects.CARD_BLOCK))) {
			// Block amplifier 1 becomes 0 and block amplifier 0 is removed, so each block cancels
			// one card.
			if (((entity instanceof LivingEntity _livEnt21 && _livEnt21.hasEffect(CardCombatModMobEffects.CARD_BLOCK)) ? _livEnt21.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0) > 0) {
				amplifier = (entity instanceof LivingEntity _livEnt23 && _livEnt23.hasEffect(CardCombatModMobEffects.CARD_BLOCK))
						? _livEnt23.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier()
						: 0;
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
				{
					if (entity instanceof LivingEntity _entity) {
						if (!entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BLOCK, 999999, (int) (amplifier - 1), false, true));
					}
				}
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
			}
			amplifier = 0;
		} else {
			// A card boost is used up and makes the card run twice
			if ((entity instanceof LivingEntity _livEnt54 && _livEnt54.hasEffect(CardCombatModMobEffects.CARD_BOOST))) {
				// Boost amplifier 2 is re-added as 1, while amplifier 0 is removed; either way the
				// boost is present, so this use still gets count 2.
				if (((entity instanceof LivingEntity _livEnt55 && _livEnt55.hasEffect(CardCombatModMobEffects.CARD_BOOST)) ? _livEnt55.getEffect(CardCombatModMobEffects.CARD_BOOST).getAmplifier() : 0) > 0) {
					amplifier = (entity instanceof LivingEntity _livEnt57 && _livEnt57.hasEffect(CardCombatModMobEffects.CARD_BOOST))
							? _livEnt57.getEffect(CardCombatModMobEffects.CARD_BOOST).getAmplifier()
							: 0;
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.CARD_BOOST);
					{
						if (entity instanceof LivingEntity _entity) {
							if (!entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BOOST, 999999, (int) (amplifier - 1), false, true));
						}
					}
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.CARD_BOOST);
				}
				count = 2;
			} else {
				count = 1;
			}
			// count is a double cast to int, so the loop runs once or twice depending on the
			// boost.
			for (int index0 = 0; index0 < (int) count; index0++) {
				{
					// The command needs a server, so it is skipped on the client and when
					// getServer is null; the source carries permission level 4 plus the entity's
					// position, rotation, name and level.
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
								entity.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
								"weather thunder");
				}
			}
		}
	}
}
