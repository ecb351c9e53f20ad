/*
 * Registers one creative inventory tab for the mod through a deferred register and fills it with
 * the mod's card packs, cards and one block item. The tab's title comes from a translation key,
 * its icon is built lazily from the grass card, and its contents come from a callback that the
 * game runs whenever it rebuilds tab contents. Every entry is fetched with get() on a registry
 * holder, so the items and the block must already be registered by the time the tab is filled.
 */
package net.mcreator.cardcombat.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CardCombatModTabs {
	/**
	 * Deferred register for creative tabs under the "card_combat" namespace; nothing in it is
	 * created until REGISTRY is registered with the mod event bus during mod construction, and the
	 * holder below cannot be resolved before that.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "card_combat");
	/**
	 * Holder for the tab with id card_combat:card_combat; the title uses a translatable key, so
	 * the visible name comes from the language files, and the icon is a supplier, so the grass
	 * card is looked up only when the icon is first needed, after item registration has finished.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CARD_COMBAT = REGISTRY.register("card_combat",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.card_combat.card_combat"))

					.icon(() ->

					new ItemStack(CardCombatModItems.GRASS_CARD.get())).displayItems((parameters, tabData) -> {
						// Entries appear in the tab in the exact order they are accepted here, so
						// moving a line moves that card in the inventory grid; each item should be
						// accepted only once, since the vanilla display builder rejects a stack
						// that is already in the tab.
						tabData.accept(CardCombatModItems.COMMON_CARD_PACK.get());
						tabData.accept(CardCombatModItems.GRASS_CARD.get());
						tabData.accept(CardCombatModItems.COMMON_ZOMBIE_CARD.get());
						tabData.accept(CardCombatModItems.COMMON_SKELETON_CARD.get());
						tabData.accept(CardCombatModItems.COMMON_BOW_CARD.get());
						tabData.accept(CardCombatModItems.COMMON_LIGHTNING_CARD.get());
						tabData.accept(CardCombatModItems.COMMON_FIREBALL_CARD.get());
						tabData.accept(CardCombatModItems.COMMON_FIRE_CARD.get());
						tabData.accept(CardCombatModItems.COMMON_OMINOUS_CARD.get());
						tabData.accept(CardCombatModItems.COMMON_VILLAGER_CARD.get());
						tabData.accept(CardCombatModItems.COMMON_CREEPER_CARD.get());
						tabData.accept(CardCombatModItems.COMMON_TNT_CARD.get());
						tabData.accept(CardCombatModItems.COMMON_BED_CARD.get());
						tabData.accept(CardCombatModItems.COMMON_SUN_CARD.get());
						tabData.accept(CardCombatModItems.COMMON_MOON_CARD.get());
						tabData.accept(CardCombatModItems.COMMON_CLEAR_SKYS_CARD.get());
						tabData.accept(CardCombatModItems.COMMON_STORM_CARD.get());
						tabData.accept(CardCombatModItems.COMMON_TOTEM_CARD.get());
						tabData.accept(CardCombatModItems.COMMON_HEAL_CARD.get());
						tabData.accept(CardCombatModItems.COMMON_SPEED_CARD.get());
						tabData.accept(CardCombatModItems.COMMON_STRENGHT_CARD.get());
						tabData.accept(CardCombatModItems.COMMON_RESITANCE_CARD.get());
						tabData.accept(CardCombatModItems.COMMON_FIRE_RESITANCE_CARD.get());
						tabData.accept(CardCombatModItems.COMMON_SATURATION_CARD.get());
						tabData.accept(CardCombatModItems.COMMON_PEARL_CARD.get());
						// Common Boost Cards
						tabData.accept(CardCombatModItems.COMMON_SUMMON_BOOST_CARD.get());
						tabData.accept(CardCombatModItems.COMMON_POTION_BOOST_CARD.get());
						tabData.accept(CardCombatModItems.COMMON_PROJECTILE_BOOST_CARD.get());
						tabData.accept(CardCombatModItems.COMMON_WALL_CARD.get());
						tabData.accept(CardCombatModItems.COMMON_SNOW_CARD.get());

						// Uncommon Card Pack
						tabData.accept(CardCombatModItems.UNCOMMON_CARD_PACK.get());
						tabData.accept(CardCombatModItems.UNCOMMON_ZOMBIE_CARD.get());
						tabData.accept(CardCombatModItems.UNCOMMON_SKELETON_CARD.get());
						tabData.accept(CardCombatModItems.UNCOMMON_CROSSBOW_CARD.get());
						tabData.accept(CardCombatModItems.UNCOMMON_FIREBALL_CARD.get());
						tabData.accept(CardCombatModItems.UNCOMMON_OMINOUS_CARD.get());
						tabData.accept(CardCombatModItems.UNCOMMON_VILLAGER_CARD.get());
						tabData.accept(CardCombatModItems.UNCOMMON_RAVENGER_CARD.get());
						tabData.accept(CardCombatModItems.UNCOMMON_IRON_GOLEM_CARD.get());
						// The block is added through asItem(), which gives its item form, so an
						// item must be registered for the block for the trap to appear here.
						tabData.accept(CardCombatModBlocks.TEETH_TRAP_BLOCK.get().asItem());
						tabData.accept(CardCombatModItems.UNCOMMON_FANG_CARD.get());
						tabData.accept(CardCombatModItems.UNCOMMON_HEAL_CARD.get());
						tabData.accept(CardCombatModItems.UNCOMMON_SPEED_CARD.get());
						tabData.accept(CardCombatModItems.UNCOMMON_STRENGHT_CARD.get());
						tabData.accept(CardCombatModItems.UNCOMMON_RESITANCE_CARD.get());
						tabData.accept(CardCombatModItems.UUNCOMMON_SATURATION_CARD.get());
						tabData.accept(CardCombatModItems.UNCOMMON_HEALTH_BOOST_CARD.get());
						// Uncommon Boost Cards
						tabData.accept(CardCombatModItems.UNCOMMON_SUMMON_BOOST_CARD.get());
						tabData.accept(CardCombatModItems.UNCOMMON_POTION_BOOST_CARD.get());
						tabData.accept(CardCombatModItems.UNCOMMON_PROJECTILE_BOOST_CARD.get());
						tabData.accept(CardCombatModItems.UNCOMMON_BOOST_CARD.get());
						// Uncommon Block Cards
						tabData.accept(CardCombatModItems.UNCOMMON_BLOCK_CARD.get());
						// Rare Card Pack
						tabData.accept(CardCombatModItems.RARE_CARD_PACK.get());
						tabData.accept(CardCombatModItems.RARE_ZOMBIE_CARD.get());
						tabData.accept(CardCombatModItems.RARE_SKELETON_CARD.get());
						tabData.accept(CardCombatModItems.RARE_IRON_GOLEM_CARD.get());
						tabData.accept(CardCombatModItems.RARE_RAVENGER_CARD.get());
						tabData.accept(CardCombatModItems.RARE_MYSTERY_CARD.get());
						tabData.accept(CardCombatModItems.RARE_VILLAGER_CARD.get());
						// Rare Boost Cards
						tabData.accept(CardCombatModItems.RARE_HEALTH_BOOST_CARD.get());
						tabData.accept(CardCombatModItems.RARE_BOOST_CARD.get());
						// Rare Block Cards
						tabData.accept(CardCombatModItems.RARE_BLOCK_CARD.get());
						// Rare Gem Cards
						tabData.accept(CardCombatModItems.RARE_GEM_CARD.get());
						// Epic Cards
						tabData.accept(CardCombatModItems.EPIC_DRAGON_CARD.get());
						tabData.accept(CardCombatModItems.EPIC_WITHER_CARD.get());
						tabData.accept(CardCombatModItems.EPIC_GAURDIAN_CARD.get());
						tabData.accept(CardCombatModItems.EPIC_WARDEN_CARD.get());
						// The epic cards close the list, so any card accepted after this line will
						// sort at the very end of the tab.
						tabData.accept(CardCombatModItems.EPIC_PLAYER_CARD.get());
					})

					.build());
}
