/*
 * Consumes the card in the main hand and scatters item drops at x, y, z, unless a CARD_BLOCK on
 * the user cancels it. The cancelling block loses one level. Without a block, a CARD_BOOST on the
 * user is spent one level and doubles the number of drop rounds from 1 to 2. Each round spawns
 * diamonds, gold, emeralds, lapis, redstone, iron and netherite in random amounts. Drops only
 * spawn when world is a ServerLevel.
 */
package net.mcreator.cardcombat.procedures;

import net.mcreator.cardcombat.init.CardCombatModMobEffects;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class RareGemCardUsedProcedure {
	/**
	 * x, y, z is where every drop spawns. The drops do not depend on where entity stands.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double strength = 0;
		// the used card is replaced by an empty main hand
		if (entity instanceof LivingEntity _entity) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
		}
		if (entity instanceof Player _player)
			_player.getInventory().setChanged();
		// An existing CARD_BLOCK absorbs the card. Amplifier 2 becomes 1 and amplifier 0 is
		// removed, and strength stays 0, so nothing is dropped.
		if (entity instanceof LivingEntity
				&& (((entity instanceof LivingEntity _livHasEff ? _livHasEff.hasEffect(CardCombatModMobEffects.CARD_BLOCK) : false)))) {
			if (((entity instanceof LivingEntity
					&& (((entity instanceof LivingEntity _livHasEff ? _livHasEff.hasEffect(CardCombatModMobEffects.CARD_BLOCK) : false))))
							? (entity instanceof LivingEntity _livEffGet ? _livEffGet.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0)
							: 0) > 0)
				{
				strength = (entity instanceof LivingEntity
						&& (((entity instanceof LivingEntity _livHasEff ? _livHasEff.hasEffect(CardCombatModMobEffects.CARD_BLOCK) : false)))
								? (entity instanceof LivingEntity _livEffGet ? _livEffGet.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0)
								: 0);
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BLOCK, 999999, (int) (strength - 1), false, true));
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
			}
			strength = 0;
		} else {
			// The boost is spent first, one level per use, with the same remove-then-re-add step,
			// and then strength is set to 2.
			if (entity instanceof LivingEntity
					&& (((entity instanceof LivingEntity _livHasEff ? _livHasEff.hasEffect(CardCombatModMobEffects.CARD_BOOST) : false)))) {
				if (((entity instanceof LivingEntity
						&& (((entity instanceof LivingEntity _livHasEff ? _livHasEff.hasEffect(CardCombatModMobEffects.CARD_BOOST) : false))))
								? (entity instanceof LivingEntity _livEffGet ? _livEffGet.getEffect(CardCombatModMobEffects.CARD_BOOST).getAmplifier() : 0)
								: 0) > 0)
					{
					strength = (entity instanceof LivingEntity
							&& (((entity instanceof LivingEntity _livHasEff ? _livHasEff.hasEffect(CardCombatModMobEffects.CARD_BOOST) : false)))
									? (entity instanceof LivingEntity _livEffGet ? _livEffGet.getEffect(CardCombatModMobEffects.CARD_BOOST).getAmplifier() : 0)
									: 0);
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.CARD_BOOST);
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BOOST, 999999, (int) (strength - 1), false, true));
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.CARD_BOOST);
				}
				strength = 2;
			} else {
				strength = 1;
			}
			// Each pass of this loop is one full round of drops, so a boosted use spawns two sets.
			for (int index0 = 0; index0 < (int) (strength); index0++) {
				// The bound is redrawn on every check, so the loop stops at the first index that
				// is not below a fresh draw. Every draw is at least 10, so indices 0 to 9 always
				// pass, and at least 10 diamonds spawn. Since no draw exceeds 32, at most 32
				// spawn.
				for (int index1 = 0; index1 < Mth.nextInt(RandomSource.create(), 10, 32); index1++) {
					if (world instanceof ServerLevel _level) {
						// Each drop is a separate single-item entity. A pickup delay of 0 lets it
						// be collected at once.
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(Items.DIAMOND));
						entityToSpawn.setPickUpDelay(0);
						_level.addFreshEntity(entityToSpawn);
					}
				}
				// The same redraw rule applies with a minimum of 20, so between 20 and 32 gold
				// ingots spawn. The next four loops behave the same way.
				for (int index2 = 0; index2 < Mth.nextInt(RandomSource.create(), 20, 32); index2++) {
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(Items.GOLD_INGOT));
						entityToSpawn.setPickUpDelay(0);
						_level.addFreshEntity(entityToSpawn);
					}
				}
				for (int index3 = 0; index3 < Mth.nextInt(RandomSource.create(), 20, 32); index3++) {
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(Items.EMERALD));
						entityToSpawn.setPickUpDelay(0);
						_level.addFreshEntity(entityToSpawn);
					}
				}
				for (int index4 = 0; index4 < Mth.nextInt(RandomSource.create(), 20, 32); index4++) {
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(Items.LAPIS_LAZULI));
						entityToSpawn.setPickUpDelay(0);
						_level.addFreshEntity(entityToSpawn);
					}
				}
				for (int index5 = 0; index5 < Mth.nextInt(RandomSource.create(), 20, 32); index5++) {
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(Items.REDSTONE));
						entityToSpawn.setPickUpDelay(0);
						_level.addFreshEntity(entityToSpawn);
					}
				}
				for (int index6 = 0; index6 < Mth.nextInt(RandomSource.create(), 20, 32); index6++) {
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(Items.IRON_INGOT));
						entityToSpawn.setPickUpDelay(0);
						_level.addFreshEntity(entityToSpawn);
					}
				}
				// Netherite draws start at 0, so a round can yield none. A first draw of 0 fails
				// at index 0, and at most 20 spawn.
				for (int index7 = 0; index7 < Mth.nextInt(RandomSource.create(), 0, 20); index7++) {
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(Items.NETHERITE_INGOT));
						entityToSpawn.setPickUpDelay(0);
						_level.addFreshEntity(entityToSpawn);
					}
				}
			}
		}
	}
}
