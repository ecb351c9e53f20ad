/*
 * Creates the boolean game rule consumeCards, default true, in the updates category during common
 * setup, and keeps its key for later lookups.
 */
package net.mcreator.cardcombat.init;

import net.minecraft.world.level.GameRules;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@EventBusSubscriber
public class CardCombatModGameRules {
    /**
     * Stays null until registerGameRules runs, so rule lookups through this key must happen after
     * common setup.
     */
    public static GameRules.Key<GameRules.BooleanValue> CONSUME_CARDS;

    @SubscribeEvent
    public static void registerGameRules(FMLCommonSetupEvent event) {
        CONSUME_CARDS = GameRules.register(
                "consumeCards",
                GameRules.Category.UPDATES,
                GameRules.BooleanValue.create(true)
        );
    }
}
