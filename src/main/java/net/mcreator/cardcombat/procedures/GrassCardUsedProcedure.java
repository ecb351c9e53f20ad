/*
 * Applies bone meal growth at a point for an entity using the grass card. The main hand is emptied
 * only under the consumeCards game rule. A CARD_BLOCK effect loses one level and stops the growth.
 * Otherwise a CARD_BOOST effect, if present, loses one level and raises the growth passes from one
 * to two. Each pass tries growth at the block containing the point and at the block below it.
 */
package net.mcreator.cardcombat.procedures;

import net.mcreator.cardcombat.init.CardCombatModGameRules;
import net.mcreator.cardcombat.init.CardCombatModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class GrassCardUsedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double card = 0;
		double loops = 0;
		// The card is removed only while the consumeCards game rule is on. Block and boost
		// charges are still spent either way.
		if (world.getLevelData().getGameRules().getBoolean(CardCombatModGameRules.CONSUME_CARDS)) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				if (entity instanceof LivingEntity _entity)
					_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
				if (entity instanceof Player _player)
					_player.getInventory().setChanged();
			}
		}
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.CARD_BLOCK) : false)) {
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.CARD_BLOCK) : false)
					? (entity instanceof LivingEntity _livingEntity ? _livingEntity.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0) > 0
					: false) {
				// Amplifier n stands for n+1 charges: amplifier 1 is re-added as amplifier 0 for
				// 999999 ticks, and at amplifier 0 the else branch removes the effect.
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
				// Two passes apply bone meal twice to each of the two blocks.
				card = 2;
			} else {
				card = 1;
			}
			for (int index0 = 0; index0 < (int) card; index0++) {
				// Nothing grows unless the accessor is a full Level.
				if (world instanceof Level _level) {
					BlockPos _bpos = BlockPos.containing(x, y, z);
					// Each call gets a new bone meal stack, so no held item is used up.
					// growWaterPlant runs only when growCrop fails, and it is given a null face.
					if (net.minecraft.world.item.BoneMealItem.growCrop(new ItemStack(Items.BONE_MEAL), _level, _bpos)
							|| net.minecraft.world.item.BoneMealItem
									.growWaterPlant(new ItemStack(Items.BONE_MEAL), _level, _bpos, null)) {
						// Level event 2005 is sent only on the server, and only when some growth
						// happened.
						if (!_level.isClientSide())
							_level.levelEvent(2005, _bpos, 0);
					}
				}
				if (world instanceof Level _level) {
					// The second target is one block lower: y 64.3 gives block 64 first and then
					// 63, since containing floors each value.
					BlockPos _bpos = BlockPos.containing(x, y - 1, z);
					if (net.minecraft.world.item.BoneMealItem.growCrop(new ItemStack(Items.BONE_MEAL), _level, _bpos)
							|| net.minecraft.world.item.BoneMealItem
									.growWaterPlant(new ItemStack(Items.BONE_MEAL), _level, _bpos, null)) {
						if (!_level.isClientSide())
							_level.levelEvent(2005, _bpos, 0);
					}
				}
			}
		}
	}
}
