/*
 * A plain item with default properties and no use override of its own.
 */
package net.mcreator.cardcombat.item;

import net.minecraft.world.item.Item;

public class UncommonIronGolemCardItem extends Item {
	public UncommonIronGolemCardItem() {
		super(new Item.Properties());
	}
}
