// The host's start, standing in for the game's client main: opens a single-player world with the
// mods loaded, prints what loaded, then reads console lines from standard input until it ends:
//   /<command>          runs as the server console
//   <name> use <item>   player <name> (joining on first mention) uses one <item> from the main hand;
//                       a bare item name means card_combat:<item>
//   tick <n>            runs n server ticks
//   show                prints the world
// At the end of input it prints the world.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.scores.PlayerTeam;
import net.neoforged.fml.loading.ModLoader;

public class Main {
	private static final String MOD_NAMESPACE = "card_combat";

	/**
	 * The game's client main parses args as launch options and opens the game window; here args
	 * are ignored.
	 */
	public static void main(String[] args) throws IOException {
		ModLoader.load();
		MinecraftServer server = new MinecraftServer();
		PrintStream out = System.out;
		printLoadReport(server, out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			try {
				runLine(server, line.trim(), out);
			} catch (RuntimeException e) {
				out.println("error: " + line.trim() + ": " + e.getMessage());
			}
		}
		printWorld(server, out);
	}

	private static void runLine(MinecraftServer server, String line, PrintStream out) {
		String[] words = line.split(" +");
		if (line.isEmpty())
			return;
		if (line.startsWith("/"))
			server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), line);
		else if (line.equals("show"))
			printWorld(server, out);
		else if (words.length == 2 && words[0].equals("tick"))
			for (int i = Integer.parseInt(words[1]); i > 0; i--)
				server.tickServer();
		else if (words.length == 3 && words[1].equals("use"))
			use(server, words[0], words[2]);
		else
			throw new IllegalArgumentException("cannot read this line");
	}

	/** The player takes one of the item into the main hand and uses it, as a right click does. */
	public static void use(MinecraftServer server, String playerName, String itemName) {
		Item item = BuiltInRegistries.ITEM.get(itemName.contains(":") ? ResourceLocation.parse(itemName) : ResourceLocation.fromNamespaceAndPath(MOD_NAMESPACE, itemName));
		if (item == null)
			throw new IllegalArgumentException("unknown item " + itemName);
		ServerPlayer player = server.getPlayerByName(playerName);
		if (player == null)
			player = server.placeNewPlayer(playerName);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
		player.gameMode.useItem(player, player.level(), player.getItemInHand(InteractionHand.MAIN_HAND), InteractionHand.MAIN_HAND);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void printLoadReport(MinecraftServer server, PrintStream out) {
		out.println("loaded under " + MOD_NAMESPACE + ":");
		for (ResourceLocation registryId : BuiltInRegistries.REGISTRY.keySet()) {
			long count = BuiltInRegistries.REGISTRY.get(registryId).keySet().stream().filter(id -> id.getNamespace().equals(MOD_NAMESPACE)).count();
			if (count > 0)
				out.println("  " + registryId.getPath() + ": " + count);
		}
		for (ResourceLocation tabId : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
			CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(tabId);
			List<ItemStack> entries = tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true));
			out.println("creative tab " + tabId + ": title " + tab.getDisplayName().getString() + ", icon " + itemId(tab.getIconItem()) + ", " + entries.size() + " entries:");
			for (int i = 0; i < entries.size(); i++)
				out.println("  " + (i + 1) + " " + itemId(entries.get(i)));
		}
		Map<EntityType<?>, EntityRenderer<?>> renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
		renderers.forEach((type, renderer) -> out.println("renderer of " + BuiltInRegistries.ENTITY_TYPE.getKey(type) + ": " + renderer.getClass().getSimpleName() + ", draws "
				+ ((EntityRenderer) renderer).render(type.create(server.overworld()))));
		VillagerTrades.TRADES.forEach((profession, trades) -> trades.int2ObjectEntrySet().stream().sorted((a, b) -> a.getIntKey() - b.getIntKey()).forEach(level -> {
			for (VillagerTrades.ItemListing listing : level.getValue()) {
				MerchantOffer offer = listing.getOffer(null, RandomSource.create());
				out.println("offer of " + profession.name() + " level " + level.getIntKey() + ": " + offer.costA().getCount() + " " + itemId(offer.costA()) + " for " + offer.result().getCount() + " "
						+ itemId(offer.result()) + ", " + offer.maxUses() + " uses, " + offer.xp() + " xp, price multiplier " + offer.priceMultiplier());
			}
		}));
	}

	public static void printWorld(MinecraftServer server, PrintStream out) {
		ServerLevel level = server.overworld();
		LevelData data = level.getLevelData();
		out.println("world: day time " + data.getDayTime() + ", weather " + (data.isThundering() ? "thunder" : data.isRaining() ? "rain" : "clear"));
		for (Map.Entry<GameRules.Key<?>, GameRules.Value<?>> rule : data.getGameRules().getRules().entrySet())
			if (!rule.getValue().isDefault())
				out.println("game rule " + rule.getKey().getId() + " = " + rule.getValue().serialize());
		for (PlayerTeam team : server.getScoreboard().getPlayerTeams()) {
			List<String> members = new ArrayList<>();
			for (String entry : team.getPlayers())
				members.add(level.getAllEntities().stream().filter(e -> e.getScoreboardName().equals(entry) && !(e instanceof Player)).findFirst()
						.map(e -> BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()) + " #" + e.getId()).orElse(entry));
			out.println("team " + team.getName() + ": friendly fire " + (team.isAllowFriendlyFire() ? "on" : "off") + ", members " + String.join(", ", members));
		}
		Map<String, Integer> dropped = new TreeMap<>();
		for (Entity entity : level.getAllEntities()) {
			if (entity instanceof ItemEntity item) {
				dropped.merge(itemId(item.getItem()), item.getItem().getCount(), Integer::sum);
				continue;
			}
			PlayerTeam team = server.getScoreboard().getPlayersTeam(entity.getScoreboardName());
			out.println("entity #" + entity.getId() + " " + BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()) + (entity instanceof Player ? " " + entity.getName().getString() : "") + " at "
					+ entity.position() + ", motion " + entity.getDeltaMovement() + (entity instanceof Projectile p && p.getOwner() != null ? ", owner " + p.getOwner().getName().getString() : "")
					+ (team != null ? ", team " + team.getName() : ""));
			if (entity instanceof ServerPlayer player)
				out.println("  game mode " + player.gameMode.getGameModeForPlayer().name().toLowerCase() + ", respawn point "
						+ (player.getRespawnPosition() == null ? "none" : player.getRespawnPosition()) + ", main hand " + describe(server, player.getMainHandItem()));
			if (entity instanceof LivingEntity living) {
				List<String> effects = new ArrayList<>();
				for (MobEffectInstance effect : living.getActiveEffects())
					effects.add(BuiltInRegistries.MOB_EFFECT.getKey(effect.getEffect().value()) + " " + effect.getAmplifier());
				if (!effects.isEmpty())
					out.println("  effects: " + String.join(", ", effects));
				List<String> equipment = new ArrayList<>();
				for (EquipmentSlot slot : EquipmentSlot.values())
					if (!living.getItemBySlot(slot).isEmpty() && !(slot == EquipmentSlot.MAINHAND && entity instanceof Player))
						equipment.add(slot.name().toLowerCase() + " " + describe(server, living.getItemBySlot(slot)));
				if (!equipment.isEmpty())
					out.println("  equipment: " + String.join(", ", equipment));
			}
			if (entity instanceof Player player) {
				List<String> inventory = new ArrayList<>();
				for (int slot = 0; slot < player.getInventory().items.size(); slot++)
					if (!player.getInventory().items.get(slot).isEmpty())
						inventory.add("slot " + slot + " " + describe(server, player.getInventory().items.get(slot)));
				out.println("  inventory: " + (inventory.isEmpty() ? "empty" : String.join(", ", inventory)));
				if (!player.getMessages().isEmpty())
					out.println("  messages: " + String.join(" | ", player.getMessages()));
			}
		}
		dropped.forEach((item, count) -> out.println("dropped " + item + " x" + count));
		Map<String, Integer> blocks = new TreeMap<>();
		level.getChangedBlocks().values().forEach(state -> blocks.merge(state.toString(), 1, Integer::sum));
		blocks.forEach((block, count) -> out.println("blocks changed to " + block + ": " + count));
		for (Level.Explosion explosion : level.getExplosions())
			out.println("explosion at " + explosion.center() + ", power " + explosion.radius());
		for (Level.LevelEvent event : level.getLevelEvents())
			out.println("level event " + event.type() + " at " + event.pos());
	}

	private static String itemId(ItemStack stack) {
		return BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
	}

	private static String describe(MinecraftServer server, ItemStack stack) {
		if (stack.isEmpty())
			return "empty";
		StringBuilder text = new StringBuilder(itemId(stack) + " x" + stack.getCount());
		Registry<Enchantment> enchantments = server.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
		for (Map.Entry<Holder<Enchantment>, Integer> enchantment : stack.getEnchantments().entrySet())
			text.append(" ").append(enchantments.getKey(enchantment.getKey().value())).append(" ").append(enchantment.getValue());
		return text.toString();
	}
}
