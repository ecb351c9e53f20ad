/*
 * Adds emerald-for-card trades to cartographer and librarian villagers when the game builds each
 * profession's trade tables. The handler runs once per profession, checks the profession type, and
 * appends listings to the per-level lists so they join the pool villagers draw from as they level
 * up.
 */
package net.mcreator.cardcombat.init;

import java.util.List;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.BasicItemListing;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;

@EventBusSubscriber
public class CardCombatModTrades {
	@SubscribeEvent
	public static void registerTrades(VillagerTradesEvent event) {
		// getTrades() maps villager level (1 novice to 5 master) to its list of listings; the
		// blocks here target levels 1 to 4, and their order does not matter because each appends
		// to the list for its own key.
		if (event.getType() == VillagerProfession.CARTOGRAPHER) {
			{
				List<ItemListing> trades = event.getTrades().get(1);
				// Reads as: 5 emeralds buy one common card pack, the offer can be used 10 times
				// before the villager restocks, each trade gives the villager 4 experience, and
				// 0.05 is the price multiplier applied to demand and reputation changes.
				trades.add(new BasicItemListing(new ItemStack(Items.EMERALD, 5), new ItemStack(CardCombatModItems.COMMON_CARD_PACK.get()), 10, 4, 0.05F));
			}
			{
				List<ItemListing> trades = event.getTrades().get(2);
				trades.add(new BasicItemListing(new ItemStack(Items.EMERALD, 12), new ItemStack(CardCombatModItems.UNCOMMON_CARD_PACK.get()), 10, 6, 0.05F));
			}
			{
				List<ItemListing> trades = event.getTrades().get(4);
				trades.add(new BasicItemListing(new ItemStack(Items.EMERALD, 22), new ItemStack(CardCombatModItems.RARE_CARD_PACK.get()), 10, 10, 0.05F));
			}
			{
				// Level 3 gets three listings from this and the following blocks; all go into the
				// same list, so a level 3 cartographer can roll any of them alongside the vanilla
				// trades.
				List<ItemListing> trades = event.getTrades().get(3);
				trades.add(new BasicItemListing(new ItemStack(Items.EMERALD, 15), new ItemStack(CardCombatModItems.COMMON_VILLAGER_CARD.get()), 10, 10, 0.05F));
			}
			{
				List<ItemListing> trades = event.getTrades().get(3);
				trades.add(new BasicItemListing(new ItemStack(Items.EMERALD, 15), new ItemStack(CardCombatModItems.COMMON_SKELETON_CARD.get()), 10, 5, 0.05F));
			}
			{
				List<ItemListing> trades = event.getTrades().get(4);
				trades.add(new BasicItemListing(new ItemStack(Items.EMERALD, 25), new ItemStack(CardCombatModItems.UNCOMMON_IRON_GOLEM_CARD.get()), 10, 15, 0.05F));
			}
			{
				List<ItemListing> trades = event.getTrades().get(3);
				trades.add(new BasicItemListing(new ItemStack(Items.EMERALD, 20), new ItemStack(CardCombatModItems.UNCOMMON_HEAL_CARD.get()), 10, 13, 0.05F));
			}

		}

		// Librarians get pricier versions of the three card pack trades at the same levels.
		if (event.getType() == VillagerProfession.LIBRARIAN) {
			{
				List<ItemListing> trades = event.getTrades().get(1);
				trades.add(new BasicItemListing(new ItemStack(Items.EMERALD, 10), new ItemStack(CardCombatModItems.COMMON_CARD_PACK.get()), 10, 5, 0.05F));
			}
			{
				List<ItemListing> trades = event.getTrades().get(2);
				trades.add(new BasicItemListing(new ItemStack(Items.EMERALD, 16), new ItemStack(CardCombatModItems.UNCOMMON_CARD_PACK.get()), 10, 7, 0.05F));
			}
			{
				List<ItemListing> trades = event.getTrades().get(4);
				trades.add(new BasicItemListing(new ItemStack(Items.EMERALD, 25), new ItemStack(CardCombatModItems.RARE_CARD_PACK.get()), 10, 10, 0.05F));
			}
		}
	}
}
