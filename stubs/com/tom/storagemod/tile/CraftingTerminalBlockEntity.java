// Stand-in for the storage mod's CraftingTerminalBlockEntity: stored items and a 3x3 crafting grid.
package com.tom.storagemod.tile;

import com.tom.storagemod.util.StoredItemStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;

public class CraftingTerminalBlockEntity {

	private final CraftingContainer craftingInv = new CraftingContainer(3, 3);
	private final List<StoredItemStack> storage = new ArrayList<>();

	public CraftingContainer getCraftingInv() {
		return craftingInv;
	}

	public List<StoredItemStack> getStorage() {
		return storage;
	}

	/** Moves every grid stack back into storage and leaves the grid empty. */
	public void clear(Player player) {
		for (int i = 0; i < craftingInv.m_6643_(); i++) {
			ItemStack stack = craftingInv.m_8020_(i);
			if (!stack.m_41619_()) storage.add(new StoredItemStack(stack));
			craftingInv.m_6836_(i, ItemStack.EMPTY);
		}
	}
}
