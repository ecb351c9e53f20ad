/*
 * Checks what the card_combat mod leaves behind once loaded: how many entries it adds to each
 * registry, the consumeCards rule default, the content and order of its creative tab, the emerald
 * offers it adds to villager trades, and which renderer draws its lightning bolt projectile. Every
 * test reads global registries and trade tables, and uses the CardGame fixture for a level and for
 * its id helper, which turns a stack into a "namespace:path" string. The offers helper flattens a
 * profession's trade table into "<emeralds> <item>" lists per level, so that a whole table is
 * compared in one assertion.
 */
package net.mcreator.cardcombat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

import net.mcreator.cardcombat.init.CardCombatModEntities;
import net.mcreator.cardcombat.init.CardCombatModGameRules;
import net.mcreator.cardcombat.init.CardCombatModTabs;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.trading.MerchantOffer;

class LoadingTest {
	/**
	 * JUnit Jupiter makes a new test instance for each test method by default, so each test gets
	 * its own CardGame; only its level is read here.
	 */
	private final CardGame game = new CardGame();

	/**
	 * Counts only the ids whose namespace is card_combat, so vanilla entries in the same registry
	 * do not affect the totals checked below.
	 */
	private static long underMod(Registry<?> registry) {
		return registry.keySet().stream().filter(id -> id.getNamespace().equals("card_combat")).count();
	}

	@Test
	void loadingRegistersEveryEntryUnderTheModId() {
		// 69 items against the 68 tab entries checked in the next test: the one item left out of
		// the tab is card_combat:blank.
		assertEquals(69, underMod(BuiltInRegistries.ITEM));
		assertEquals(1, underMod(BuiltInRegistries.BLOCK));
		assertEquals(5, underMod(BuiltInRegistries.MOB_EFFECT));
		assertEquals(1, underMod(BuiltInRegistries.ENTITY_TYPE));
		assertEquals(1, underMod(BuiltInRegistries.CREATIVE_MODE_TAB));
		assertTrue(game.level.getLevelData().getGameRules().getBoolean(CardCombatModGameRules.CONSUME_CARDS), "consumeCards defaults to true");
	}

	@Test
	void creativeTabListsEveryItemButBlankInTheCodedOrder() {
		CreativeModeTab tab = CardCombatModTabs.CARD_COMBAT.get();
		// The ids keep the order in which the tab builds its contents, and the index checks at 0,
		// 1, 39 and 67 below rely on that order.
		List<String> entries = tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true)).stream().map(CardGame::id).toList();
		assertEquals("item_group.card_combat.card_combat", tab.getDisplayName().getString());
		assertEquals("card_combat:grass_card", CardGame.id(tab.getIconItem()));
		// With 68 entries, index 67 is the last one, so the final assertion fixes which item ends
		// the tab.
		assertEquals(68, entries.size());
		assertFalse(entries.contains("card_combat:blank"));
		assertEquals(List.of("card_combat:common_card_pack", "card_combat:grass_card"), entries.subList(0, 2));
		assertEquals("card_combat:teeth_trap_block", entries.get(39));
		assertEquals("card_combat:epic_player_card", entries.get(67));
	}

	@Test
	void cartographersAndLibrariansGainTheCodedOffers() {
		// Map.of compares by content, so the ordering of the TreeMap from offers does not matter.
		// A level appears only if it holds at least one listing, which is why the librarian has no
		// level 3 key and the farmer's expected map is empty.
		assertEquals(Map.of(1, List.of("5 card_combat:common_card_pack"), 2, List.of("12 card_combat:uncommon_card_pack"),
				3, List.of("15 card_combat:common_villager_card", "15 card_combat:common_skeleton_card", "20 card_combat:uncommon_heal_card"),
				4, List.of("22 card_combat:rare_card_pack", "25 card_combat:uncommon_iron_golem_card")), offers(VillagerProfession.CARTOGRAPHER));
		assertEquals(Map.of(1, List.of("10 card_combat:common_card_pack"), 2, List.of("16 card_combat:uncommon_card_pack"), 4, List.of("25 card_combat:rare_card_pack")),
				offers(VillagerProfession.LIBRARIAN));
		assertEquals(Map.of(), offers(VillagerProfession.FARMER));
	}

	/** Each level's offers as "<emeralds> <item sold>". */
	private static Map<Integer, List<String>> offers(VillagerProfession profession) {
		Map<Integer, List<String>> offers = new TreeMap<>();
		VillagerTrades.TRADES.get(profession).forEach((level, listings) -> {
			for (VillagerTrades.ItemListing listing : listings) {
				// Passing null as the trader works only as long as these listings never read it. A
				// fresh RandomSource per call means the expected counts hold only for listings
				// whose price does not vary.
				MerchantOffer offer = listing.getOffer(null, RandomSource.create());
				// Every listing is required to cost emeralds, so the count alone can stand for the
				// price in the string built next.
				assertEquals("minecraft:emerald", CardGame.id(offer.costA()));
				// For example, a level 1 listing selling a common_card_pack for 5 emeralds becomes
				// "5 card_combat:common_card_pack" under key 1. computeIfAbsent creates a level's
				// list on its first listing.
				offers.computeIfAbsent(level, l -> new ArrayList<>()).add(offer.costA().getCount() + " " + CardGame.id(offer.result()));
			}
		});
		return offers;
	}

	@Test
	@SuppressWarnings({"unchecked", "rawtypes"})
	void lightningBoltIsDrawnByThrownItemRendererAsTheLightningCard() {
		EntityType<?> bolt = CardCombatModEntities.LIGHTNING_BOLT_PROJECTILE_1.get();
		// The map holds a renderer only for types that had a provider registered, so the lookups
		// below find one only if the mod registered the bolt type.
		Map<EntityType<?>, EntityRenderer<?>> renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
		assertTrue(renderers.get(bolt) instanceof ThrownItemRenderer);
		// The raw cast lets render accept the wildcard-typed entity. A bolt fresh from
		// create(game.level) is expected to supply the common lightning card as its item.
		assertEquals("item card_combat:common_lightning_card", ((EntityRenderer) renderers.get(bolt)).render(bolt.create(game.level)));
	}
}
