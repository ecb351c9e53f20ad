/*
 * A plain item with default properties; using it falls back to the base Item.
 */
package net.mcreator.cardcombat.item;

import net.minecraft.world.item.Item;

public class UncommonOminousCardItem extends Item {
	public UncommonOminousCardItem() {
		super(new Item.Properties());
	}
}
