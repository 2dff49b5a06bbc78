package com.ixvivik.duck;

import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Access to a crafting terminal's grid contents.
 */
public interface CraftingTerminalBlockEntityAccessor {

	/**
	 * Returns copies, so clearing the grid afterwards leaves them intact.
	 */
	List<ItemStack> ixvivik$collectGridCopies();

	void ixvivik$clearGrid(Player player);
}
