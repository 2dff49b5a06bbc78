// Stand-in for Minecraft's CraftingContainer: a crafting grid.
package net.minecraft.world.inventory;

import java.util.Arrays;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class CraftingContainer implements Container {

	private final ItemStack[] items;

	public CraftingContainer(int width, int height) {
		items = new ItemStack[width * height];
		Arrays.fill(items, ItemStack.EMPTY);
	}

	@Override
	public int m_6643_() {
		return items.length;
	}

	@Override
	public ItemStack m_8020_(int index) {
		return items[index];
	}

	/** setItem */
	public void m_6836_(int index, ItemStack stack) {
		// Only stores it; Minecraft's also notifies its menu of the change.
		items[index] = stack;
	}
}
