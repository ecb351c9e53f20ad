/*
 * Handles playing a clear-skies card. The card in the main hand is used up, and a card block
 * effect cancels it. Otherwise the server runs the weather clear command once, or twice under a
 * card boost. Block and boost each lose one amplifier level per use and are removed when already
 * at amplifier 0.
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

public class CommonClearSkysCardUsedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double doubleMultiplyer = 0;
		if (entity instanceof LivingEntity _entityUsedItem) {
			// The hand is emptied before the block check, so a blocked card is still spent.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_entityUsedItem.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
			if (_entityUsedItem instanceof Player _player)
				_player.getInventory().setChanged();
		}
		// A card block cancels the card and uses up one level of the block effect
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.CARD_BLOCK) : false)) {
			// Only an amplifier above 0 leaves a level behind: amplifier 1 comes back as 0, and
			// amplifier 0 is removed.
			if ((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(CardCombatModMobEffects.CARD_BLOCK)
					? _livEnt1.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier()
					: 0) > 0) {
				doubleMultiplyer = (entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(CardCombatModMobEffects.CARD_BLOCK)
						? _livEnt3.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier()
						: 0);
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
				if (entity instanceof LivingEntity _entity)
					if (!_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BLOCK, 999999, (int) (doubleMultiplyer - 1), false, true));
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
			}
			doubleMultiplyer = 0;
		} else {
			// A card boost makes the card act twice and uses up one level of the boost effect
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.CARD_BOOST) : false)) {
				if ((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(CardCombatModMobEffects.CARD_BOOST)
						? _livEnt1.getEffect(CardCombatModMobEffects.CARD_BOOST).getAmplifier()
						: 0) > 0) {
					doubleMultiplyer = (entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(CardCombatModMobEffects.CARD_BOOST)
							? _livEnt3.getEffect(CardCombatModMobEffects.CARD_BOOST).getAmplifier()
							: 0);
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.CARD_BOOST);
					if (entity instanceof LivingEntity _entity)
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BOOST, 999999, (int) (doubleMultiplyer - 1), false, true));
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.CARD_BOOST);
				}
				// The weather is clear after either run of the command, so the boost uses up a
				// level while giving the same visible result as a single run.
				doubleMultiplyer = 2;
			} else {
				doubleMultiplyer = 1;
			}
			for (int index0 = 0; index0 < (int) (doubleMultiplyer); index0++) {
				{
					// The command needs the server, so it only runs on the server side; on the
					// client the card is still spent and effects are removed, but the weather is
					// not touched.
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
								entity.level() instanceof ServerLevel ? (ServerLevel) entity.level() : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity), "weather clear");
				}
			}
		}
	}
}
