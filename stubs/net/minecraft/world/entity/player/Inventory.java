// Stand-in for Minecraft's Inventory: 36 slots (0 to 8 the hotbar), 4 armor slots and the offhand.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
	public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
	public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
	public int selected;
	private int timesChanged;

	public ItemStack getSelected() {
		return items.get(selected);
	}

	/**
	 * Stacks onto matching stacks first, then fills empty slots. True when all of it fit; what did
	 * not fit stays in the given stack.
	 */
	public boolean add(ItemStack stack) {
		for (ItemStack slot : items)
			if (!stack.isEmpty() && ItemStack.isSameItemSameComponents(slot, stack)) {
				int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
				slot.grow(moved);
				stack.shrink(moved);
			}
		for (int i = 0; i < items.size() && !stack.isEmpty(); i++)
			if (items.get(i).isEmpty()) {
				items.set(i, stack.copy());
				stack.setCount(0);
			}
		setChanged();
		return stack.isEmpty();
	}

	public void setChanged() {
		timesChanged++;
	}
}
