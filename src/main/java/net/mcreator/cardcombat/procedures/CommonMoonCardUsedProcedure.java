/*
 * Handles use of the moon card: after emptying the user's main hand it either spends a CARD_BLOCK
 * charge and does nothing else, or runs the night command once, or twice if a CARD_BOOST charge is
 * present. Each effect loses one amplifier level per use and is removed when used at amplifier 0.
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

public class CommonMoonCardUsedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double multiplier = 0;
		// Writing an air stack into the main hand empties it; for players the inventory is then
		// marked changed.
		if (entity instanceof LivingEntity _entity) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
			if (_entity instanceof Player _player)
				_player.getInventory().setChanged();
		}
		// a card block cancels this card and uses up one level of the block effect
		if ((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(CardCombatModMobEffects.CARD_BLOCK))) {
			// Example: a block at amplifier 1 is replaced on the server by one at amplifier 0, and
			// the next use removes it, so amplifier n cancels n + 1 uses.
			if ((((entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(CardCombatModMobEffects.CARD_BLOCK)) ? _livEnt2.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0)) > 0) {
				multiplier = (entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(CardCombatModMobEffects.CARD_BLOCK)) ? _livEnt3.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0;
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
			if (entity instanceof LivingEntity _livEnt5 && _livEnt5.hasEffect(CardCombatModMobEffects.CARD_BOOST)) {
				// A boost at amplifier 1 is re-added at 0, and at 0 it is removed; either way the
				// multiplier becomes 2.
				if ((((entity instanceof LivingEntity _livEnt6 && _livEnt6.hasEffect(CardCombatModMobEffects.CARD_BOOST)) ? _livEnt6.getEffect(CardCombatModMobEffects.CARD_BOOST).getAmplifier() : 0)) > 0) {
					multiplier = (entity instanceof LivingEntity _livEnt7 && _livEnt7.hasEffect(CardCombatModMobEffects.CARD_BOOST)) ? _livEnt7.getEffect(CardCombatModMobEffects.CARD_BOOST).getAmplifier() : 0;
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.CARD_BOOST);
					if (entity instanceof LivingEntity _entity)
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BOOST, 999999, (int) (multiplier - 1), false, true));
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.CARD_BOOST);
				}
				multiplier = 2;
			} else {
				multiplier = 1;
			}
			for (int index0 = 0; index0 < (int) (multiplier); index0++) {
				// Runs only on the server. The command source has the user's position, rotation,
				// name and entity, with permission level 4, and CommandSource.NULL discards the
				// command's feedback.
				if (!entity.level().isClientSide() && entity.getServer() != null)
					entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
							entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
							"time set night");
			}
		}
	}
}
