/*
 * Client-side hook that binds the lightning bolt projectile entity type to a renderer when entity
 * renderers are being registered.
 */
package net.mcreator.cardcombat.init;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Dist.CLIENT keeps this subscriber off dedicated servers, which have no renderer classes to load.
 */
@EventBusSubscriber(Dist.CLIENT)
public class CardCombatModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// ThrownItemRenderer draws the projectile as a flat item sprite.
		event.registerEntityRenderer(CardCombatModEntities.LIGHTNING_BOLT_PROJECTILE_1.get(), ThrownItemRenderer::new);
	}
}
