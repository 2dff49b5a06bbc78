// Stand-in for the storage mod's CraftingTerminalMenu: slots over the grid and the player's inventory.
package com.tom.storagemod.gui;

import com.tom.storagemod.tile.CraftingTerminalBlockEntity;
import com.tom.storagemod.util.IAutoFillTerminal;
import com.tom.storagemod.util.StoredItemStack;

import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public class CraftingTerminalMenu extends AbstractContainerMenu implements IAutoFillTerminal {

	private final CraftingTerminalBlockEntity te;

	public CraftingTerminalMenu(int id, Inventory playerInv, CraftingTerminalBlockEntity te) {
		super(null, id);
		this.te = te;
		addSlots(te.getCraftingInv());
		addSlots(playerInv);
	}

	private void addSlots(Container container) {
		for (int i = 0; i < container.m_6643_(); i++) f_38839_.add(new Slot(container, i));
	}

	@Override
	public List<StoredItemStack> getStoredItems() {
		return te.getStorage();
	}
}
