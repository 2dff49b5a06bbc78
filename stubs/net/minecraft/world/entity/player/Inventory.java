// Stand-in for Minecraft's player Inventory.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {

	public final List<ItemStack> items = Arrays.asList(new ItemStack[36]);

	public Inventory() {
		items.replaceAll(slot -> ItemStack.EMPTY);
	}

	/** The index of a stack with the same item and tags, else -1. */
	public int findSlotMatchingItem(ItemStack stack) {
		for (int i = 0; i < items.size(); i++)
			if (!items.get(i).m_41619_() && ItemStack.m_150942_(stack, items.get(i))) return i;
		return -1;
	}

	@Override
	public int m_6643_() {
		return items.size();
	}

	@Override
	public ItemStack m_8020_(int index) {
		return items.get(index);
	}
}
