/*
 * Consumes the pack in the main hand and hands the player seven cards, drawn at random from item
 * tags in three timed batches. The three rare cards come at once. Two uncommon cards follow after
 * a delay of 3 through CardCombatMod.queueServerWork, then two more cards after a delay of 4. A
 * non-player living entity loses the held item but receives no cards.
 */
package net.mcreator.cardcombat.procedures;

import net.mcreator.cardcombat.CardCombatMod;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class RareCardPackOpenedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double hand_amount = 0;
		// the opened pack is replaced by an empty main hand
		if (entity instanceof LivingEntity _entity) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
		}
		if (entity instanceof Player _player)
			_player.getInventory().setChanged();
		// The loop count is a double cast to int, so 3 gives exactly three rare draws.
		hand_amount = 3;
		for (int index0 = 0; index0 < (int) (hand_amount); index0++) {
			if (entity instanceof Player _player) {
				// Each draw takes a random member of the card_combat:rare_cards tag with a fresh
				// RandomSource. If the tag has no members, the Optional is empty and an air stack
				// is used instead.
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("card_combat:rare_cards"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
								.copy();
				_setstack.setCount(1);
				// giveItemToPlayer places the card in the inventory and drops it near the player
				// if there is no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// The queued lambdas capture entity, so the same player receives the later batches. The
		// delays 3 and 4 make the uncommon batch come before the last one.
		CardCombatMod.queueServerWork(3, () -> {
			for (int index1 = 0; index1 < 2; index1++) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("card_combat:uncommon_cards"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
									.copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			}
		});
		CardCombatMod.queueServerWork(4, () -> {
			for (int index2 = 0; index2 < 2; index2++) {
				// Mth.nextInt(1, 3) includes both ends, so each of the two slots is an epic card
				// with a chance of 1 in 3 and a common card otherwise.
				if (Mth.nextInt(RandomSource.create(), 1, 3) == 1) {
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("card_combat:epic_cards"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
										.copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				} else {
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("card_combat:common_cards"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value())
										.copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
			}
		});
	}
}
