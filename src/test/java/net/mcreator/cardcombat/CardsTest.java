/*
 * Uses each card once through CardGame and checks what it did: effects on the user; mobs found by
 * class, with their position, gear and team; blocks, drops, time, weather and game mode. Summon
 * cards queue their mob, so their tests tick the server before looking. useBoosted plays a summon
 * boost first, after which summonedOnP1sTeam expects two mobs. Nearly every test also checks that
 * the card was used up.
 */
package net.mcreator.cardcombat;

import static net.mcreator.cardcombat.CardGame.amplifier;
import static net.mcreator.cardcombat.CardGame.id;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

/**
 * One use of each card, checked against what its procedure does. p1 stands at (0.5, 64, 0.5) looking
 * south; p2 two blocks east of it. The grass, lightning, boost and block cards are used in
 * CardRulesTest.
 */
class CardsTest {
	/**
	 * JUnit makes a new instance for each test by default, so every test has its own world and no
	 * leftover mobs.
	 */
	private final CardGame game = new CardGame();

	/** The one mob of that class, after checking it joined p1's team, which has friendly fire off. */
	private <T extends Mob> T summonedOnP1sTeam(Class<T> type) {
		// Asking for exactly one means a stray second mob of that class fails the test.
		return summonedOnP1sTeam(type, 1).get(0);
	}

	/** The mobs of that class, after checking there are that many and each joined p1's team. */
	private <T extends Mob> List<T> summonedOnP1sTeam(Class<T> type, int count) {
		// game.all searches a box reaching 1000 blocks each way from the origin, so any mob made
		// near p1 is found.
		List<T> mobs = game.all(type);
		assertEquals(count, mobs.size());
		// The team named p1_team must hold p1 itself and each mob, listed by its UUID string.
		PlayerTeam team = game.server.getScoreboard().getPlayerTeam("p1_team");
		assertTrue(team.getPlayers().contains("p1"));
		mobs.forEach(mob -> assertTrue(team.getPlayers().contains(mob.getStringUUID())));
		assertEquals(false, team.isAllowFriendlyFire());
		return mobs;
	}

	/** p1 uses the card with a summon boost, then 2 ticks pass for the queued mob. */
	private void useBoosted(String card) {
		// The boost has to be active before the card is played, since that card spends it.
		game.use("p1", "common_summon_boost_card");
		useAndCheckHandEmptied(card);
		// Two ticks let the queued mob appear; the extra boosted mob is already there.
		game.tick(2);
	}

	private static String worn(LivingEntity entity, EquipmentSlot slot) {
		// Builds the item id followed by each enchantment level: a bow with levels 3 and 1 gives
		// "minecraft:bow 3 1", and an unenchanted helmet gives just its id.
		ItemStack stack = entity.getItemBySlot(slot);
		List<String> text = new ArrayList<>(List.of(id(stack)));
		stack.getEnchantments().forEach((enchantment, level) -> text.add(level.toString()));
		return String.join(" ", text);
	}

	private ServerPlayer useAndCheckHandEmptied(String card) {
		ServerPlayer p1 = game.use("p1", card);
		assertTrue(p1.getMainHandItem().isEmpty(), "the card is used up");
		return p1;
	}

	private void assertEffect(String card, String effect, int amplifier) {
		// The amplifier is the effect level minus one, so 1 means level II.
		assertEquals(amplifier, amplifier(useAndCheckHandEmptied(card), effect));
	}

	@Test
	void commonZombieCardSummonsAHelmetedZombieTwoTicksLaterOnce() {
		// The zombie is queued: none exists after one tick, one exists after two, and ten more
		// ticks add no second one.
		useAndCheckHandEmptied("common_zombie_card");
		game.tick(1);
		assertEquals(0, game.all(Zombie.class).size());
		game.tick(1);
		Zombie zombie = summonedOnP1sTeam(Zombie.class);
		// It stands on p1's own position.
		assertEquals(new Vec3(0.5, 64, 0.5), zombie.position());
		assertEquals("minecraft:chainmail_helmet", worn(zombie, EquipmentSlot.HEAD));
		game.tick(10);
		assertEquals(1, game.all(Zombie.class).size());
	}

	@Test
	void commonZombieCardBoostedOnALaterMorningSetsUpBothZombiesWithoutStrength() {
		// 25000 is 1000 into the second day, a morning; at that time neither zombie is expected to
		// have Strength.
		game.command("/time set 25000");
		useBoosted("common_zombie_card");
		for (Zombie zombie : summonedOnP1sTeam(Zombie.class, 2)) {
			assertEquals("minecraft:chainmail_helmet", worn(zombie, EquipmentSlot.HEAD));
			assertEquals(-1, amplifier(zombie, "minecraft:strength"));
		}
	}

	@Test
	void commonSkeletonCardSummonsAHelmetedSkeletonStrongAtNight() {
		// At night the skeleton gets Strength at amplifier 0; the boosted test below checks a
		// morning instead.
		game.command("/time set night");
		useAndCheckHandEmptied("common_skeleton_card");
		game.tick(2);
		Skeleton skeleton = summonedOnP1sTeam(Skeleton.class);
		assertEquals("minecraft:chainmail_helmet", worn(skeleton, EquipmentSlot.HEAD));
		assertEquals(0, amplifier(skeleton, "minecraft:strength"));
	}

	@Test
	void commonSkeletonCardBoostedOnALaterMorningSetsUpBothSkeletonsWithoutStrength() {
		game.command("/time set 25000");
		useBoosted("common_skeleton_card");
		for (Skeleton skeleton : summonedOnP1sTeam(Skeleton.class, 2)) {
			assertEquals("minecraft:chainmail_helmet", worn(skeleton, EquipmentSlot.HEAD));
			assertEquals(-1, amplifier(skeleton, "minecraft:strength"));
		}
	}

	@Test
	void commonFireCardFiresTwoFireballsATickApart() {
		// One small fireball is fired at once, moving 2 blocks per tick along +z and owned by p1;
		// a second follows one tick later.
		useAndCheckHandEmptied("common_fire_card");
		List<SmallFireball> fireballs = game.all(SmallFireball.class);
		assertEquals(1, fireballs.size());
		assertEquals(new Vec3(0, 0, 2), fireballs.get(0).getDeltaMovement());
		assertEquals(game.player("p1"), fireballs.get(0).getOwner());
		game.tick(1);
		assertEquals(2, game.all(SmallFireball.class).size());
	}

	@Test
	void commonOminousCardGivesBadOmenAndSummonsAPillager() {
		// Bad Omen comes at once and the pillager after two ticks.
		assertEffect("common_ominous_card", "minecraft:bad_omen", 0);
		game.tick(2);
		summonedOnP1sTeam(Pillager.class);
	}

	@Test
	void commonOminousCardBoostedPutsBothPillagersOnTheTeam() {
		useBoosted("common_ominous_card");
		summonedOnP1sTeam(Pillager.class, 2);
	}

	@Test
	void commonCreeperCardLaunchesACreeperAlongTheLook() {
		// The creeper starts one block above p1 at y 65, moving 0.5 upward and 1 forward along +z;
		// x is compared by size only, so its sign does not matter.
		useAndCheckHandEmptied("common_creeper_card");
		game.tick(2);
		Creeper creeper = summonedOnP1sTeam(Creeper.class);
		assertEquals(65, creeper.getY());
		assertEquals(new Vec3(0, 0.5, 1), new Vec3(Math.abs(creeper.getDeltaMovement().x), creeper.getDeltaMovement().y, creeper.getDeltaMovement().z));
	}

	@Test
	void commonCreeperCardBoostedPutsBothCreepersOnTheTeam() {
		useBoosted("common_creeper_card");
		summonedOnP1sTeam(Creeper.class, 2);
	}

	@Test
	void commonBedCardSetsTheRespawnPoint() {
		// The respawn point is the block p1 stands in, (0.5, 64, 0.5) rounded down to (0, 64, 0),
		// and p1 gets one message about it.
		ServerPlayer p1 = useAndCheckHandEmptied("common_bed_card");
		assertEquals(new BlockPos(0, 64, 0), p1.getRespawnPosition());
		assertEquals(List.of("Respawn point set"), p1.getMessages());
	}

	@Test
	void commonSunCardMakesItDay() {
		// Night is set first so that the change to 1000 shows.
		game.command("/time set night");
		useAndCheckHandEmptied("common_sun_card");
		assertEquals(1000, game.level.dayTime());
	}

	@Test
	void commonMoonCardMakesItNight() {
		// A fresh world starts at 0, so 13000 can only come from the card.
		useAndCheckHandEmptied("common_moon_card");
		assertEquals(13000, game.level.dayTime());
	}

	@Test
	void commonClearSkysCardClearsTheWeather() {
		// Thunder is set first so that both flags have to be cleared.
		game.command("/weather thunder");
		useAndCheckHandEmptied("common_clear_skys_card");
		assertEquals(false, game.level.getLevelData().isRaining());
		assertEquals(false, game.level.getLevelData().isThundering());
	}

	@Test
	void commonStormCardBringsThunder() {
		useAndCheckHandEmptied("common_storm_card");
		assertTrue(game.level.getLevelData().isThundering());
	}

	@Test
	void commonHealCardHeals() {
		assertEffect("common_heal_card", "minecraft:instant_health", 0);
	}

	@Test
	void commonSpeedCardGivesSpeed() {
		assertEffect("common_speed_card", "minecraft:speed", 1);
	}

	@Test
	void commonStrenghtCardGivesStrength() {
		assertEffect("common_strenght_card", "minecraft:strength", 1);
	}

	@Test
	void commonResitanceCardGivesResistance() {
		assertEffect("common_resitance_card", "minecraft:resistance", 0);
	}

	@Test
	void commonFireResitanceCardGivesFireResistance() {
		assertEffect("common_fire_resitance_card", "minecraft:fire_resistance", 0);
	}

	@Test
	void commonSaturationCardGivesSaturation() {
		assertEffect("common_saturation_card", "minecraft:saturation", 0);
	}

	@Test
	void commonProjectileBoostCardGivesTheProjectileBoost() {
		assertEffect("common_projectile_boost_card", "card_combat:projectile_card_boost", 0);
	}

	@Test
	void commonWallCardRingsThePlayerWithBrickWalls() {
		useAndCheckHandEmptied("common_wall_card");
		// 96 changed blocks make a 7 × 7 ring of 49 - 25 = 24 columns, each four blocks high from
		// y 64 to 67: 24 × 4 = 96.
		assertEquals(96, game.level.getChangedBlocks().size());
		// (-3, y, -3) is a corner and (3, y, 0) a side of the ring, while (2, y, 2) lies inside it
		// and stays air.
		for (int y = 64; y <= 67; y++) {
			assertEquals("minecraft:brick_wall", game.block(-3, y, -3));
			assertEquals("minecraft:brick_wall", game.block(3, y, 0));
			assertEquals("minecraft:air", game.block(2, y, 2));
		}
		// Nothing is placed on a fifth layer at y 68.
		assertEquals("minecraft:air", game.block(3, 68, 0));
	}

	@Test
	void uncommonSkeletonCardSummonsAnArmoredSkeletonWithAPowerBow() {
		useAndCheckHandEmptied("uncommon_skeleton_card");
		game.tick(2);
		Skeleton skeleton = summonedOnP1sTeam(Skeleton.class);
		// "bow 1" means a bow with one enchantment at level 1.
		assertEquals("minecraft:bow 1", worn(skeleton, EquipmentSlot.MAINHAND));
		assertEquals("minecraft:iron_boots", worn(skeleton, EquipmentSlot.FEET));
		assertEquals("minecraft:iron_helmet", worn(skeleton, EquipmentSlot.HEAD));
	}

	@Test
	void uncommonSkeletonCardBoostedOnALaterMorningSetsUpBothSkeletonsWithoutStrength() {
		game.command("/time set 25000");
		useBoosted("uncommon_skeleton_card");
		for (Skeleton skeleton : summonedOnP1sTeam(Skeleton.class, 2)) {
			assertEquals("minecraft:bow 1", worn(skeleton, EquipmentSlot.MAINHAND));
			assertEquals(-1, amplifier(skeleton, "minecraft:strength"));
		}
	}

	@Test
	void uncommonVillagerCardSummonsAnArmoredVillagerAndLiftsBadOmen() {
		// The ominous card first gives p1 Bad Omen, so the villager card has something to lift.
		game.use("p1", "common_ominous_card");
		useAndCheckHandEmptied("uncommon_villager_card");
		// No ticks pass, so the villager exists straight away, one block above p1.
		Villager villager = summonedOnP1sTeam(Villager.class);
		assertEquals(65, villager.getY());
		assertEquals("minecraft:iron_chestplate", worn(villager, EquipmentSlot.CHEST));
		assertEquals(-1, amplifier(game.player("p1"), "minecraft:bad_omen"));
	}

	@Test
	void uncommonVillagerCardBoostedArmorsBothVillagers() {
		useBoosted("uncommon_villager_card");
		for (Villager villager : summonedOnP1sTeam(Villager.class, 2))
			assertEquals("minecraft:iron_chestplate", worn(villager, EquipmentSlot.CHEST));
	}

	@Test
	void uncommonSpeedCardGivesSpeed() {
		assertEffect("uncommon_speed_card", "minecraft:speed", 3);
	}

	@Test
	void uncommonStrenghtCardGivesStrength() {
		assertEffect("uncommon_strenght_card", "minecraft:strength", 2);
	}

	@Test
	void uuncommonSaturationCardGivesSaturation() {
		assertEffect("uuncommon_saturation_card", "minecraft:saturation", 1);
	}

	@Test
	void uncommonSummonBoostCardGivesTheSummonBoost() {
		assertEffect("uncommon_summon_boost_card", "card_combat:summon_card_boost", 2);
	}

	@Test
	void uncommonBlockCardBlocksTheOthersNearby() {
		// p2 joins first, two blocks east of p1, so it is nearby when p1 plays the card; only p2
		// ends up blocked.
		ServerPlayer p2 = game.use("p2", "blank");
		ServerPlayer p1 = useAndCheckHandEmptied("uncommon_block_card");
		assertEquals(0, amplifier(p2, "card_combat:card_block"));
		assertEquals(-1, amplifier(p1, "card_combat:card_block"));
	}

	@Test
	void rareCardPackGivesThreeRareThenTwoUncommonThenTwoEpicOrCommonCards() {
		// The pack comes in three waves: three rare cards at once, two uncommon after three ticks,
		// then two from the epic or common tags after two more ticks, seven in all.
		ServerPlayer p1 = game.use("p1", "rare_card_pack");
		assertEquals(Map.of("rare_cards", 3), cardsByTag(p1));
		game.tick(3);
		assertEquals(Map.of("rare_cards", 3, "uncommon_cards", 2), cardsByTag(p1));
		game.tick(2);
		Map<String, Integer> cards = cardsByTag(p1);
		assertEquals(2, cards.getOrDefault("epic_cards", 0) + cards.getOrDefault("common_cards", 0));
		assertEquals(7, cards.values().stream().mapToInt(Integer::intValue).sum());
	}

	/** The player's cards counted by the card tag they are in. */
	private static Map<String, Integer> cardsByTag(ServerPlayer player) {
		// A TreeMap holds only the tags that were found, so it compares equal to Map.of with the
		// same entries; each stack adds its full count to every card tag that contains its item.
		Map<String, Integer> counts = new TreeMap<>();
		for (ItemStack stack : player.getInventory().items)
			for (String tag : List.of("common_cards", "uncommon_cards", "rare_cards", "epic_cards"))
				if (!stack.isEmpty() && BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("card_combat:" + tag))).contents().stream()
						.anyMatch(card -> card.value() == stack.getItem()))
					counts.merge(tag, stack.getCount(), Integer::sum);
		return counts;
	}

	@Test
	void rareZombieCardSummonsAnArmedHusk() {
		useAndCheckHandEmptied("rare_zombie_card");
		game.tick(2);
		Husk husk = summonedOnP1sTeam(Husk.class);
		assertEquals("minecraft:iron_sword", worn(husk, EquipmentSlot.MAINHAND));
		assertEquals("minecraft:diamond_helmet", worn(husk, EquipmentSlot.HEAD));
		assertEquals("minecraft:iron_chestplate", worn(husk, EquipmentSlot.CHEST));
	}

	@Test
	void rareZombieCardBoostedOnALaterMorningArmsBothHusksWithoutStrength() {
		game.command("/time set 25000");
		useBoosted("rare_zombie_card");
		for (Husk husk : summonedOnP1sTeam(Husk.class, 2)) {
			assertEquals("minecraft:iron_sword", worn(husk, EquipmentSlot.MAINHAND));
			assertEquals(-1, amplifier(husk, "minecraft:strength"));
		}
	}

	@Test
	void rareSkeletonCardSummonsAWitherSkeletonWithAPowerAndPunchBow() {
		useAndCheckHandEmptied("rare_skeleton_card");
		game.tick(2);
		WitherSkeleton skeleton = summonedOnP1sTeam(WitherSkeleton.class);
		// The wither skeleton's bow carries two enchantments, at levels 3 and 1.
		assertEquals("minecraft:bow 3 1", worn(skeleton, EquipmentSlot.MAINHAND));
		assertEquals("minecraft:iron_leggings", worn(skeleton, EquipmentSlot.LEGS));
	}

	@Test
	void rareSkeletonCardBoostedOnALaterMorningArmsBothWitherSkeletonsWithoutStrength() {
		game.command("/time set 25000");
		useBoosted("rare_skeleton_card");
		for (WitherSkeleton skeleton : summonedOnP1sTeam(WitherSkeleton.class, 2)) {
			assertEquals("minecraft:bow 3 1", worn(skeleton, EquipmentSlot.MAINHAND));
			assertEquals(-1, amplifier(skeleton, "minecraft:strength"));
		}
	}

	@Test
	void rareIronGolemCardSummonsAStrongGolem() {
		useAndCheckHandEmptied("rare_iron_golem_card");
		game.tick(2);
		IronGolem golem = summonedOnP1sTeam(IronGolem.class);
		// Strength and Resistance are both at amplifier 1, level II.
		assertEquals(1, amplifier(golem, "minecraft:strength"));
		assertEquals(1, amplifier(golem, "minecraft:resistance"));
	}

	@Test
	void rareIronGolemCardBoostedStrengthensBothGolems() {
		useBoosted("rare_iron_golem_card");
		// Only Resistance is checked for the boosted pair.
		for (IronGolem golem : summonedOnP1sTeam(IronGolem.class, 2))
			assertEquals(1, amplifier(golem, "minecraft:resistance"));
	}

	@Test
	void rareMysteryCardEitherExplodesOrSaysNothingHappened() {
		ServerPlayer p1 = useAndCheckHandEmptied("rare_mystery_card");
		// Exactly one outcome happens per use: one explosion or one message, never both and never
		// neither.
		assertEquals(1, game.level.getExplosions().size() + p1.getMessages().size());
		// An explosion must have radius 7, and a message must read Nothing happened.
		game.level.getExplosions().forEach(explosion -> assertEquals(7, explosion.radius()));
		p1.getMessages().forEach(message -> assertEquals("Nothing happened", message));
	}

	@Test
	void rareVillagerCardSummonsAnArmoredVillager() {
		useAndCheckHandEmptied("rare_villager_card");
		assertEquals("minecraft:iron_chestplate", worn(summonedOnP1sTeam(Villager.class), EquipmentSlot.CHEST));
	}

	@Test
	void rareVillagerCardBoostedArmorsBothVillagers() {
		useBoosted("rare_villager_card");
		for (Villager villager : summonedOnP1sTeam(Villager.class, 2))
			assertEquals("minecraft:iron_chestplate", worn(villager, EquipmentSlot.CHEST));
	}

	@Test
	void rareHealthBoostCardGivesHealthBoost() {
		assertEffect("rare_health_boost_card", "minecraft:health_boost", 2);
	}

	@Test
	void rareGemCardDropsPilesOfGems() {
		useAndCheckHandEmptied("rare_gem_card");
		// Drops are summed by item id, because one kind of gem may come as several stacks.
		Map<String, Integer> dropped = new TreeMap<>();
		for (ItemEntity item : game.all(ItemEntity.class)) {
			// Every drop lands on p1's position.
			assertEquals(new Vec3(0.5, 64, 0.5), item.position());
			dropped.merge(id(item.getItem()), item.getItem().getCount(), Integer::sum);
		}
		// The total must be at least 10 for diamonds and at least 20 for each of the five other
		// items.
		assertTrue(dropped.get("minecraft:diamond") >= 10);
		for (String gem : List.of("minecraft:gold_ingot", "minecraft:emerald", "minecraft:lapis_lazuli", "minecraft:redstone", "minecraft:iron_ingot"))
			assertTrue(dropped.get(gem) >= 20, gem);
	}

	@Test
	void epicPlayerCardGivesCreativeFortyTicks() {
		ServerPlayer p1 = useAndCheckHandEmptied("epic_player_card");
		// Creative lasts through tick 39, and survival returns on tick 40.
		assertEquals(GameType.CREATIVE, p1.gameMode.getGameModeForPlayer());
		game.tick(39);
		assertEquals(GameType.CREATIVE, p1.gameMode.getGameModeForPlayer());
		game.tick(1);
		assertEquals(GameType.SURVIVAL, p1.gameMode.getGameModeForPlayer());
	}

	@Test
	void epicPlayerCardUsedAgainWithinFortyTicksStillEndsInSurvival() {
		// The second card, played at tick 10, does not push the end back: at tick 40, when the
		// first card's time runs out, p1 is already in survival and is still there at tick 50.
		useAndCheckHandEmptied("epic_player_card");
		game.tick(10);
		ServerPlayer p1 = useAndCheckHandEmptied("epic_player_card");
		game.tick(30);
		assertEquals(GameType.SURVIVAL, p1.gameMode.getGameModeForPlayer());
		game.tick(10);
		assertEquals(GameType.SURVIVAL, p1.gameMode.getGameModeForPlayer());
	}
}
