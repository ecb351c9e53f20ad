/*
 * Boots the mod and runs delayed work. The constructor attaches each deferred registry to the mod
 * bus and subscribes this instance to the game bus. After every server tick, tick lowers each
 * queued entry by one and runs the entries that reach zero, so queueServerWork(1, a) runs a on the
 * next tick.
 */
package net.mcreator.cardcombat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.mcreator.cardcombat.init.CardCombatModBlocks;
import net.mcreator.cardcombat.init.CardCombatModEntities;
import net.mcreator.cardcombat.init.CardCombatModItems;
import net.mcreator.cardcombat.init.CardCombatModMobEffects;
import net.mcreator.cardcombat.init.CardCombatModTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@Mod("card_combat")
public class CardCombatMod {
	/**
	 * Work the procedures delay, each with the server ticks it still has to wait.
	 */
	private static final Collection<QueuedWork> workQueue = new ConcurrentLinkedQueue<>();

	public CardCombatMod(IEventBus modEventBus) {
		CardCombatModBlocks.REGISTRY.register(modEventBus);
		CardCombatModItems.REGISTRY.register(modEventBus);
		CardCombatModEntities.REGISTRY.register(modEventBus);
		CardCombatModTabs.REGISTRY.register(modEventBus);
		CardCombatModMobEffects.REGISTRY.register(modEventBus);
		// Subscribes tick to server tick events; without this line queued work would never run.
		NeoForge.EVENT_BUS.register(this);
	}

	/**
	 * Runs the action once, after the given number of server ticks.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new QueuedWork(action, tick));
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		List<QueuedWork> due = new ArrayList<>();
		// The concurrent queue's iterator tolerates work added from other threads during this loop
		// without throwing.
		for (QueuedWork work : workQueue) {
			work.ticksLeft--;
			if (work.ticksLeft == 0)
				due.add(work);
		}
		// Due work is removed before any of it runs, so work that an action queues now starts
		// counting on the next tick.
		workQueue.removeAll(due);
		due.forEach(work -> work.action.run());
	}

	private static class QueuedWork {
		private final Runnable action;
		private int ticksLeft;

		private QueuedWork(Runnable action, int ticksLeft) {
			this.action = action;
			this.ticksLeft = ticksLeft;
		}
	}
}
