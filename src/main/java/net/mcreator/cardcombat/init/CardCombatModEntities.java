/*
 * Declares the mod's one entity type, the lightning card projectile, built from its (type, level)
 * constructor in the MISC category.
 */
package net.mcreator.cardcombat.init;

import net.mcreator.cardcombat.entity.LightningBoltProjectile1Entity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Entity type ids live under card_combat; the types exist only once the registry event has fired.
 */
public class CardCombatModEntities {
	/**
	 * Takes effect only once registered on the mod bus, which CardCombatMod's constructor does.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "card_combat");
	/**
	 * The holder resolves to the type after registration; the id given to build repeats the
	 * registry path.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<LightningBoltProjectile1Entity>> LIGHTNING_BOLT_PROJECTILE_1 = REGISTRY.register("lightning_bolt_projectile_1",
			() -> EntityType.Builder.<LightningBoltProjectile1Entity>of(LightningBoltProjectile1Entity::new, MobCategory.MISC).build("lightning_bolt_projectile_1"));
}
