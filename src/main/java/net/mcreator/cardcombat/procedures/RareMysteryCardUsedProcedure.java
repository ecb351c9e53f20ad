/*
 * Spends a rare mystery card: the user's main hand is emptied, then either one level of a
 * CARD_BLOCK effect absorbs the card, or the card rolls for an explosion at the given point. Each
 * roll has a 1 in 10 chance of a power-7 explosion that breaks blocks as TNT would; a failed roll
 * tells a player "Nothing happened". Holding CARD_BOOST uses up one boost level and gives two
 * rolls instead of one.
 */
package net.mcreator.cardcombat.procedures;

import net.mcreator.cardcombat.init.CardCombatModMobEffects;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class RareMysteryCardUsedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double boost = 0;
		// The main hand is set to an air stack, which clears it whatever its count.
		if (entity instanceof LivingEntity _entity) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
			if (_entity instanceof Player _player)
				_player.getInventory().setChanged();
		}
		// One CARD_BLOCK level is used up and nothing else happens, e.g. amplifier 1 is re-added
		// as 0, while amplifier 0 removes the effect.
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
			// A boost level is spent by the same remove-and-re-add step, and it only sets the roll
			// count to 2; without the effect the count is 1.
			if (entity instanceof LivingEntity _livEnt14 && _livEnt14.hasEffect(CardCombatModMobEffects.CARD_BOOST)) {
				if ((entity instanceof LivingEntity _livEnt16 && _livEnt16.hasEffect(CardCombatModMobEffects.CARD_BOOST) ? _livEnt16.getEffect(CardCombatModMobEffects.CARD_BOOST).getAmplifier() : 0) > 0) {
					boost = entity instanceof LivingEntity _livEnt18 && _livEnt18.hasEffect(CardCombatModMobEffects.CARD_BOOST) ? _livEnt18.getEffect(CardCombatModMobEffects.CARD_BOOST).getAmplifier() : 0;
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.CARD_BOOST);
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BOOST, 999999, (int) (boost - 1), false, true));
				} else if (entity instanceof LivingEntity _entity) {
					_entity.removeEffect(CardCombatModMobEffects.CARD_BOOST);
				}
				boost = 2;
			} else {
				boost = 1;
			}
			// Rolls are independent, so with two rolls both can explode, and the chance of at
			// least one explosion is 1 - 0.9 * 0.9 = 19%.
			for (int index0 = 0; index0 < (int) boost; index0++) {
				// Mth.nextInt includes both bounds, so it returns 1 to 10 and matches 1 with
				// probability 1/10; a fresh RandomSource is created for each roll.
				if (Mth.nextInt(RandomSource.create(), 1, 10) == 1) {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// The explosion has no source entity and is made only on the server
							// side.
							_level.explode(null, x, y, z, 7, Level.ExplosionInteraction.TNT);
						}
					}
				} else {
					// Only players get this message, shown in chat rather than the action bar
					// because the flag is false.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Nothing happened"), false);
				}
			}
		}
	}
}
