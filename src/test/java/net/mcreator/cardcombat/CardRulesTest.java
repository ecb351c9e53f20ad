/*
 * Drives cards through CardGame and checks the rules they share, using effect amplifiers, day
 * time, entity counts and logged level events; -1 stands for an absent effect. Block and boost
 * effects act as counters, where each card they touch spends one amplifier level until the effect
 * is gone. A summon or potion boost at amplifier 0 is used up by a single card. The grass card's
 * consumption depends on the consumeCards game rule.
 */
package net.mcreator.cardcombat;

import static net.mcreator.cardcombat.CardGame.amplifier;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.cardcombat.entity.LightningBoltProjectile1Entity;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The rules the cards share, through the cards that give boosts and blocks, and the grass and
 * lightning cards with the game rule and weather they depend on.
 */
class CardRulesTest {
	/**
	 * JUnit makes a new instance for each test method by default, so every test starts in its own
	 * fresh world at time 0 with no entities.
	 */
	private final CardGame game = new CardGame();

	@Test
	void rareBlockCardBlocksOthersAndABlockCancelsEachCardSpendingOneLevel() {
		// p1 joins first by using the blank card, so it is already in the world to be blocked when
		// p2 plays the block card.
		ServerPlayer p1 = game.use("p1", "blank");
		game.use("p2", "rare_block_card");
		assertEquals(2, amplifier(p1, "card_combat:card_block"));
		assertEquals(-1, amplifier(game.player("p2"), "card_combat:card_block"), "the user keeps no block");
		// Three blocked uses walk the block down from 2: after each one the amplifier left is 1,
		// then 0, then -1, which means the effect is gone.
		for (int left = 1; left >= -1; left--) {
			game.use("p1", "common_sun_card");
			assertEquals(0, game.level.dayTime(), "a blocked card does nothing");
			assertTrue(p1.getMainHandItem().isEmpty(), "a blocked card is still used up");
			assertEquals(left, amplifier(p1, "card_combat:card_block"));
		}
		// With the block gone, the fourth sun card works and sets the time to 1000.
		game.use("p1", "common_sun_card");
		assertEquals(1000, game.level.dayTime());
	}

	@Test
	void rareBoostCardGivesABoostThatDoublesEachCardSpendingOneLevel() {
		ServerPlayer p1 = game.use("p1", "rare_boost_card");
		assertEquals(2, amplifier(p1, "card_combat:card_boost"));
		// Boosted at 2, each of three lightning cards fires two bolts instead of one, while the
		// boost falls to 1, then 0, then off.
		for (int left = 1; left >= -1; left--) {
			int before = game.all(LightningBoltProjectile1Entity.class).size();
			game.use("p1", "common_lightning_card");
			assertEquals(2, game.all(LightningBoltProjectile1Entity.class).size() - before);
			assertEquals(left, amplifier(p1, "card_combat:card_boost"));
		}
		// Unboosted and in clear weather, the fourth card adds a single bolt: 3 × 2 + 1 = 7.
		game.use("p1", "common_lightning_card");
		assertEquals(7, game.all(LightningBoltProjectile1Entity.class).size());
	}

	@Test
	void commonSummonBoostCardGivesABoostThatAddsAMobAtOnce() {
		assertEquals(0, amplifier(game.use("p1", "common_summon_boost_card"), "card_combat:summon_card_boost"));
		// With the summon boost, one zombie appears at once and the boost is gone; the normal
		// zombie still comes two ticks later, making two.
		game.use("p1", "common_zombie_card");
		assertEquals(1, game.all(Zombie.class).size());
		assertEquals(-1, amplifier(game.player("p1"), "card_combat:summon_card_boost"));
		game.tick(2);
		assertEquals(2, game.all(Zombie.class).size());
	}

	@Test
	void potionBoostCardsGiveABoostThatRaisesTheEffectSpendingOneLevel() {
		// A potion boost raises the next potion card by its own amplifier plus one: heal at base 0
		// becomes 0 + (0 + 1) = 1, and speed at base 1 becomes 1 + (2 + 1) = 4.
		ServerPlayer p1 = game.use("p1", "common_potion_boost_card");
		assertEquals(0, amplifier(p1, "card_combat:potion_card_boost"));
		game.use("p1", "common_heal_card");
		assertEquals(1, amplifier(p1, "minecraft:instant_health"));
		assertEquals(-1, amplifier(p1, "card_combat:potion_card_boost"));
		game.use("p1", "uncommon_potion_boost_card");
		assertEquals(2, amplifier(p1, "card_combat:potion_card_boost"));
		game.use("p1", "common_speed_card");
		assertEquals(4, amplifier(p1, "minecraft:speed"));
		// The boost at 2 only drops to 1, so a following potion card would still be raised.
		assertEquals(1, amplifier(p1, "card_combat:potion_card_boost"));
	}

	@Test
	void grassCardGrowsTheGrassAndIsUsedUpOnlyWhileConsumeCardsIsOn() {
		// consumeCards is on by default, so the first use empties the hand and plants short grass
		// at (0, 64, 0).
		ServerPlayer p1 = game.use("p1", "grass_card");
		assertTrue(p1.getMainHandItem().isEmpty());
		assertEquals("minecraft:short_grass", game.block(0, 64, 0));
		// With the rule off, the card stays in the hand after use.
		game.command("/gamerule consumeCards false");
		game.use("p1", "grass_card");
		assertEquals("card_combat:grass_card", CardGame.id(p1.getMainHandItem()));
		// The two uses log exactly two events of one type, with nothing else logged between them.
		List<Level.LevelEvent> growth = game.level.getLevelEvents();
		assertEquals(List.of(2005, 2005), growth.stream().map(Level.LevelEvent::type).toList());
		assertEquals(Level.FLOOR_Y + 1, growth.get(1).pos().getY(), "the second use grows the short grass the first made");
	}

	@Test
	void lightningCardFiresOneBoltOrThreeInThunderAndTwiceThatBoosted() {
		// In clear weather one bolt leaves p1, owned by it and moving 10 blocks per tick along +z,
		// the way p1 faces.
		game.use("p1", "common_lightning_card");
		List<LightningBoltProjectile1Entity> bolts = game.all(LightningBoltProjectile1Entity.class);
		assertEquals(1, bolts.size());
		assertEquals(game.player("p1"), bolts.get(0).getOwner());
		assertEquals(new Vec3(0, 0, 10), bolts.get(0).getDeltaMovement());
		// Thunder makes it three bolts, so the total is 1 + 3 = 4.
		game.command("/weather thunder");
		game.use("p1", "common_lightning_card");
		assertEquals(4, game.all(LightningBoltProjectile1Entity.class).size());
		// The uncommon boost at amplifier 0 doubles the next card: six bolts in thunder, which
		// brings the total to 10.
		assertEquals(0, amplifier(game.use("p1", "uncommon_boost_card"), "card_combat:card_boost"));
		game.use("p1", "common_lightning_card");
		assertEquals(10, game.all(LightningBoltProjectile1Entity.class).size());
	}
}
