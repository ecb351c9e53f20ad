/*
 * A plain item with default properties and no use override of its own.
 */
package net.mcreator.cardcombat.item;

import net.minecraft.world.item.Item;

public class UncommonFangCardItem extends Item {
	public UncommonFangCardItem() {
		super(new Item.Properties());
	}
}
