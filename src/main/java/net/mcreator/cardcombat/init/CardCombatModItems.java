/*
 * Registers the mod's items under namespace card_combat: entries whose names mark card packs and
 * cards, a blank item, and the block item for the teeth trap block. Each field holds a deferred
 * handle whose item is built from its constructor reference only when the item registry is
 * populated, so other classes may hold these fields from class load but must call get() only after
 * registration. The two block helpers derive a block item's ID from the block it wraps, so the
 * item and block paths stay equal.
 */
package net.mcreator.cardcombat.init;

import net.mcreator.cardcombat.item.BlankItem;
import net.mcreator.cardcombat.item.CommonBedCardItem;
import net.mcreator.cardcombat.item.CommonBowCardItem;
import net.mcreator.cardcombat.item.CommonCardPackItem;
import net.mcreator.cardcombat.item.CommonClearSkysCardItem;
import net.mcreator.cardcombat.item.CommonCreeperCardItem;
import net.mcreator.cardcombat.item.CommonFireCardItem;
import net.mcreator.cardcombat.item.CommonFireResitanceCardItem;
import net.mcreator.cardcombat.item.CommonFireballCardItem;
import net.mcreator.cardcombat.item.CommonHealCardItem;
import net.mcreator.cardcombat.item.CommonLightningCardItem;
import net.mcreator.cardcombat.item.CommonMoonCardItem;
import net.mcreator.cardcombat.item.CommonOminousCardItem;
import net.mcreator.cardcombat.item.CommonPearlCardItem;
import net.mcreator.cardcombat.item.CommonPotionBoostCardItem;
import net.mcreator.cardcombat.item.CommonProjectileBoostCardItem;
import net.mcreator.cardcombat.item.CommonResitanceCardItem;
import net.mcreator.cardcombat.item.CommonSaturationCardItem;
import net.mcreator.cardcombat.item.CommonSkeletonCardItem;
import net.mcreator.cardcombat.item.CommonSnowCardItem;
import net.mcreator.cardcombat.item.CommonSpeedCardItem;
import net.mcreator.cardcombat.item.CommonStormCardItem;
import net.mcreator.cardcombat.item.CommonStrenghtCardItem;
import net.mcreator.cardcombat.item.CommonSummonBoostCardItem;
import net.mcreator.cardcombat.item.CommonSunCardItem;
import net.mcreator.cardcombat.item.CommonTntCardItem;
import net.mcreator.cardcombat.item.CommonTotemCardItem;
import net.mcreator.cardcombat.item.CommonVillagerCardItem;
import net.mcreator.cardcombat.item.CommonWallCardItem;
import net.mcreator.cardcombat.item.CommonZombieCardItem;
import net.mcreator.cardcombat.item.EpicDragonCardItem;
import net.mcreator.cardcombat.item.EpicGaurdianCardItem;
import net.mcreator.cardcombat.item.EpicPlayerCardItem;
import net.mcreator.cardcombat.item.EpicWardenCardItem;
import net.mcreator.cardcombat.item.EpicWitherCardItem;
import net.mcreator.cardcombat.item.GrassCardItem;
import net.mcreator.cardcombat.item.RareBlockCardItem;
import net.mcreator.cardcombat.item.RareBoostCardItem;
import net.mcreator.cardcombat.item.RareCardPackItem;
import net.mcreator.cardcombat.item.RareGemCardItem;
import net.mcreator.cardcombat.item.RareHealthBoostCardItem;
import net.mcreator.cardcombat.item.RareIronGolemCardItem;
import net.mcreator.cardcombat.item.RareMysteryCardItem;
import net.mcreator.cardcombat.item.RareRavengerCardItem;
import net.mcreator.cardcombat.item.RareSkeletonCardItem;
import net.mcreator.cardcombat.item.RareVillagerCardItem;
import net.mcreator.cardcombat.item.RareZombieCardItem;
import net.mcreator.cardcombat.item.UncommonBlockCardItem;
import net.mcreator.cardcombat.item.UncommonBoostCardItem;
import net.mcreator.cardcombat.item.UncommonCardPackItem;
import net.mcreator.cardcombat.item.UncommonCrossbowCardItem;
import net.mcreator.cardcombat.item.UncommonFangCardItem;
import net.mcreator.cardcombat.item.UncommonFireballCardItem;
import net.mcreator.cardcombat.item.UncommonHealCardItem;
import net.mcreator.cardcombat.item.UncommonHealthBoostCardItem;
import net.mcreator.cardcombat.item.UncommonIronGolemCardItem;
import net.mcreator.cardcombat.item.UncommonOminousCardItem;
import net.mcreator.cardcombat.item.UncommonPotionBoostCardItem;
import net.mcreator.cardcombat.item.UncommonProjectileBoostCardItem;
import net.mcreator.cardcombat.item.UncommonRavengerCardItem;
import net.mcreator.cardcombat.item.UncommonResitanceCardItem;
import net.mcreator.cardcombat.item.UncommonSkeletonCardItem;
import net.mcreator.cardcombat.item.UncommonSpeedCardItem;
import net.mcreator.cardcombat.item.UncommonStrenghtCardItem;
import net.mcreator.cardcombat.item.UncommonSummonBoostCardItem;
import net.mcreator.cardcombat.item.UncommonVillagerCardItem;
import net.mcreator.cardcombat.item.UncommonZombieCardItem;
import net.mcreator.cardcombat.item.UuncommonSaturationCardItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static registration fields; their initialisers run in declaration order when the
 * class is first loaded, and that is when each register call queues its entry.
 */
public class CardCombatModItems {
	/**
	 * Every entry below is queued on this one register, so each ID must be unique within it,
	 * because the register rejects a second entry with the same name. Entries become real items
	 * only once this register has been attached to the mod event bus.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("card_combat");
	/**
	 * The ID string, not the field name, is the item's identity: this one becomes
	 * card_combat:common_card_pack, and saved worlds store item stacks by that ID, so changing the
	 * string leaves existing stacks without a matching item.
	 */
	public static final DeferredItem<Item> COMMON_CARD_PACK = REGISTRY.register("common_card_pack", CommonCardPackItem::new);
	/**
	 * Each constructor reference here is used as a supplier that takes no arguments, so any item
	 * settings such as stack size must be set inside the item class itself.
	 */
	public static final DeferredItem<Item> GRASS_CARD = REGISTRY.register("grass_card", GrassCardItem::new);
	public static final DeferredItem<Item> COMMON_ZOMBIE_CARD = REGISTRY.register("common_zombie_card", CommonZombieCardItem::new);
	public static final DeferredItem<Item> COMMON_SKELETON_CARD = REGISTRY.register("common_skeleton_card", CommonSkeletonCardItem::new);
	public static final DeferredItem<Item> COMMON_BOW_CARD = REGISTRY.register("common_bow_card", CommonBowCardItem::new);
	public static final DeferredItem<Item> COMMON_LIGHTNING_CARD = REGISTRY.register("common_lightning_card", CommonLightningCardItem::new);
	/**
	 * The ID blank carries no tier prefix, unlike the card and pack entries around it.
	 */
	public static final DeferredItem<Item> BLANK = REGISTRY.register("blank", BlankItem::new);
	public static final DeferredItem<Item> COMMON_FIREBALL_CARD = REGISTRY.register("common_fireball_card", CommonFireballCardItem::new);
	public static final DeferredItem<Item> COMMON_FIRE_CARD = REGISTRY.register("common_fire_card", CommonFireCardItem::new);
	public static final DeferredItem<Item> COMMON_OMINOUS_CARD = REGISTRY.register("common_ominous_card", CommonOminousCardItem::new);
	public static final DeferredItem<Item> COMMON_VILLAGER_CARD = REGISTRY.register("common_villager_card", CommonVillagerCardItem::new);
	public static final DeferredItem<Item> COMMON_CREEPER_CARD = REGISTRY.register("common_creeper_card", CommonCreeperCardItem::new);
	public static final DeferredItem<Item> COMMON_TNT_CARD = REGISTRY.register("common_tnt_card", CommonTntCardItem::new);
	public static final DeferredItem<Item> COMMON_BED_CARD = REGISTRY.register("common_bed_card", CommonBedCardItem::new);

	public static final DeferredItem<Item> COMMON_SUN_CARD = REGISTRY.register("common_sun_card", CommonSunCardItem::new);
	public static final DeferredItem<Item> COMMON_MOON_CARD = REGISTRY.register("common_moon_card", CommonMoonCardItem::new);
	public static final DeferredItem<Item> COMMON_CLEAR_SKYS_CARD = REGISTRY.register("common_clear_skys_card", CommonClearSkysCardItem::new);
	public static final DeferredItem<Item> COMMON_STORM_CARD = REGISTRY.register("common_storm_card", CommonStormCardItem::new);
	public static final DeferredItem<Item> COMMON_TOTEM_CARD = REGISTRY.register("common_totem_card", CommonTotemCardItem::new);
	public static final DeferredItem<Item> COMMON_HEAL_CARD = REGISTRY.register("common_heal_card", CommonHealCardItem::new);
	public static final DeferredItem<Item> COMMON_SPEED_CARD = REGISTRY.register("common_speed_card", CommonSpeedCardItem::new);
	/**
	 * The IDs common_strenght_card and common_resitance_card, like the other IDs here, must be
	 * matched exactly by anything that refers to these items by ID.
	 */
	public static final DeferredItem<Item> COMMON_STRENGHT_CARD = REGISTRY.register("common_strenght_card", CommonStrenghtCardItem::new);
	public static final DeferredItem<Item> COMMON_RESITANCE_CARD = REGISTRY.register("common_resitance_card", CommonResitanceCardItem::new);
	public static final DeferredItem<Item> COMMON_FIRE_RESITANCE_CARD = REGISTRY.register("common_fire_resitance_card", CommonFireResitanceCardItem::new);
	public static final DeferredItem<Item> COMMON_SATURATION_CARD = REGISTRY.register("common_saturation_card", CommonSaturationCardItem::new);
	public static final DeferredItem<Item> COMMON_PEARL_CARD = REGISTRY.register("common_pearl_card", CommonPearlCardItem::new);
	public static final DeferredItem<Item> COMMON_SUMMON_BOOST_CARD = REGISTRY.register("common_summon_boost_card", CommonSummonBoostCardItem::new);
	public static final DeferredItem<Item> COMMON_POTION_BOOST_CARD = REGISTRY.register("common_potion_boost_card", CommonPotionBoostCardItem::new);
	public static final DeferredItem<Item> COMMON_PROJECTILE_BOOST_CARD = REGISTRY.register("common_projectile_boost_card", CommonProjectileBoostCardItem::new);
	public static final DeferredItem<Item> COMMON_WALL_CARD = REGISTRY.register("common_wall_card", CommonWallCardItem::new);
	public static final DeferredItem<Item> COMMON_SNOW_CARD = REGISTRY.register("common_snow_card", CommonSnowCardItem::new);
	
	/**
	 * Entries from here carry the uncommon_ prefix, with the teeth trap block item placed among
	 * them; this group starts with its own card pack item.
	 */
	public static final DeferredItem<Item> UNCOMMON_CARD_PACK = REGISTRY.register("uncommon_card_pack", UncommonCardPackItem::new);
	public static final DeferredItem<Item> UNCOMMON_ZOMBIE_CARD = REGISTRY.register("uncommon_zombie_card", UncommonZombieCardItem::new);
	public static final DeferredItem<Item> UNCOMMON_SKELETON_CARD = REGISTRY.register("uncommon_skeleton_card", UncommonSkeletonCardItem::new);
	public static final DeferredItem<Item> UNCOMMON_CROSSBOW_CARD = REGISTRY.register("uncommon_crossbow_card", UncommonCrossbowCardItem::new);
	public static final DeferredItem<Item> UNCOMMON_FIREBALL_CARD = REGISTRY.register("uncommon_fireball_card", UncommonFireballCardItem::new);
	public static final DeferredItem<Item> UNCOMMON_OMINOUS_CARD = REGISTRY.register("uncommon_ominous_card", UncommonOminousCardItem::new);
	public static final DeferredItem<Item> UNCOMMON_VILLAGER_CARD = REGISTRY.register("uncommon_villager_card", UncommonVillagerCardItem::new);
	public static final DeferredItem<Item> UNCOMMON_RAVENGER_CARD = REGISTRY.register("uncommon_ravenger_card", UncommonRavengerCardItem::new);
	public static final DeferredItem<Item> UNCOMMON_IRON_GOLEM_CARD = REGISTRY.register("uncommon_iron_golem_card", UncommonIronGolemCardItem::new);
	/**
	 * Uses the block helper instead of a constructor reference, so the item ID is taken from the
	 * block's ID: teeth_trap_block, giving card_combat:teeth_trap_block in the item registry.
	 * Reading CardCombatModBlocks.TEETH_TRAP_BLOCK runs that class's static initialisation if it
	 * has not run yet, which queues the block entry before this item entry.
	 */
	public static final DeferredItem<Item> TEETH_TRAP_BLOCK = block(CardCombatModBlocks.TEETH_TRAP_BLOCK);
	public static final DeferredItem<Item> UNCOMMON_FANG_CARD = REGISTRY.register("uncommon_fang_card", UncommonFangCardItem::new);

	public static final DeferredItem<Item> UNCOMMON_HEAL_CARD = REGISTRY.register("uncommon_heal_card", UncommonHealCardItem::new);
	public static final DeferredItem<Item> UNCOMMON_SPEED_CARD = REGISTRY.register("uncommon_speed_card", UncommonSpeedCardItem::new);
	public static final DeferredItem<Item> UNCOMMON_STRENGHT_CARD = REGISTRY.register("uncommon_strenght_card", UncommonStrenghtCardItem::new);
	public static final DeferredItem<Item> UNCOMMON_RESITANCE_CARD = REGISTRY.register("uncommon_resitance_card", UncommonResitanceCardItem::new);
	/**
	 * The field UUNCOMMON_SATURATION_CARD, the ID uuncommon_saturation_card and the class
	 * UuncommonSaturationCardItem are used exactly as written; renaming the ID changes the item's
	 * identity, and renaming the class breaks this reference.
	 */
	public static final DeferredItem<Item> UUNCOMMON_SATURATION_CARD = REGISTRY.register("uuncommon_saturation_card", UuncommonSaturationCardItem::new);
	public static final DeferredItem<Item> UNCOMMON_HEALTH_BOOST_CARD = REGISTRY.register("uncommon_health_boost_card", UncommonHealthBoostCardItem::new);
	public static final DeferredItem<Item> UNCOMMON_SUMMON_BOOST_CARD = REGISTRY.register("uncommon_summon_boost_card", UncommonSummonBoostCardItem::new);
	public static final DeferredItem<Item> UNCOMMON_POTION_BOOST_CARD = REGISTRY.register("uncommon_potion_boost_card", UncommonPotionBoostCardItem::new);
	public static final DeferredItem<Item> UNCOMMON_PROJECTILE_BOOST_CARD = REGISTRY.register("uncommon_projectile_boost_card", UncommonProjectileBoostCardItem::new);
	/**
	 * uncommon_boost_card and uncommon_block_card have rare counterparts, rare_boost_card and
	 * rare_block_card, and each of the four is a separate item with its own class.
	 */
	public static final DeferredItem<Item> UNCOMMON_BOOST_CARD = REGISTRY.register("uncommon_boost_card", UncommonBoostCardItem::new);
	public static final DeferredItem<Item> UNCOMMON_BLOCK_CARD = REGISTRY.register("uncommon_block_card", UncommonBlockCardItem::new);

	/**
	 * The rare_ group opens with its own card pack item, as the common_ and uncommon_ groups do.
	 */
	public static final DeferredItem<Item> RARE_CARD_PACK = REGISTRY.register("rare_card_pack", RareCardPackItem::new);
	public static final DeferredItem<Item> RARE_ZOMBIE_CARD = REGISTRY.register("rare_zombie_card", RareZombieCardItem::new);
	public static final DeferredItem<Item> RARE_SKELETON_CARD = REGISTRY.register("rare_skeleton_card", RareSkeletonCardItem::new);
	public static final DeferredItem<Item> RARE_IRON_GOLEM_CARD = REGISTRY.register("rare_iron_golem_card", RareIronGolemCardItem::new);
	public static final DeferredItem<Item> RARE_RAVENGER_CARD = REGISTRY.register("rare_ravenger_card", RareRavengerCardItem::new);
	/**
	 * rare_mystery_card has no common_ or uncommon_ counterpart among these IDs.
	 */
	public static final DeferredItem<Item> RARE_MYSTERY_CARD = REGISTRY.register("rare_mystery_card", RareMysteryCardItem::new);
	public static final DeferredItem<Item> RARE_VILLAGER_CARD = REGISTRY.register("rare_villager_card", RareVillagerCardItem::new);
	public static final DeferredItem<Item> RARE_HEALTH_BOOST_CARD = REGISTRY.register("rare_health_boost_card", RareHealthBoostCardItem::new);
	public static final DeferredItem<Item> RARE_BOOST_CARD = REGISTRY.register("rare_boost_card", RareBoostCardItem::new);
	public static final DeferredItem<Item> RARE_BLOCK_CARD = REGISTRY.register("rare_block_card", RareBlockCardItem::new);
	public static final DeferredItem<Item> RARE_GEM_CARD = REGISTRY.register("rare_gem_card", RareGemCardItem::new);
	
	/**
	 * The epic_ group has no card pack field here, unlike the other three prefixes.
	 */
	public static final DeferredItem<Item> EPIC_DRAGON_CARD = REGISTRY.register("epic_dragon_card", EpicDragonCardItem::new);
	public static final DeferredItem<Item> EPIC_WITHER_CARD = REGISTRY.register("epic_wither_card", EpicWitherCardItem::new);
	public static final DeferredItem<Item> EPIC_GAURDIAN_CARD = REGISTRY.register("epic_gaurdian_card", EpicGaurdianCardItem::new);
	public static final DeferredItem<Item> EPIC_WARDEN_CARD = REGISTRY.register("epic_warden_card", EpicWardenCardItem::new);
	/**
	 * epic_player_card is the last field queued; a field added below it is registered the same
	 * way, as long as its ID is new.
	 */
	public static final DeferredItem<Item> EPIC_PLAYER_CARD = REGISTRY.register("epic_player_card", EpicPlayerCardItem::new);

	/**
	 * Shorthand for a block item with default Item.Properties; each call creates its own
	 * properties object, so items made through this overload never share one.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
		return block(block, new Item.Properties());
	}

	/**
	 * Registers a BlockItem whose path copies the block's path. getId() works before registration
	 * because the holder knows its ID from creation, while block.get() waits inside the supplier
	 * until items are built, after the block registry has been filled. Example: block
	 * card_combat:teeth_trap_block yields item path teeth_trap_block.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block, Item.Properties properties) {
		// The supplier captures the properties object it was given, so passing one object to two
		// calls makes both items use that same object.
		return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), properties));
	}
}
