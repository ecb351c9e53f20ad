/*
 * A plain item with default properties; using it falls back to the base Item.
 */
package net.mcreator.cardcombat.item;

import net.minecraft.world.item.Item;

public class UncommonFireballCardItem extends Item {
	public UncommonFireballCardItem() {
		super(new Item.Properties());
	}
}
