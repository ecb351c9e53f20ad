/*
 * A plain item with default properties and no use override of its own.
 */
package net.mcreator.cardcombat.item;

import net.minecraft.world.item.Item;

public class UncommonCardPackItem extends Item {
	public UncommonCardPackItem() {
		super(new Item.Properties());
	}
}
