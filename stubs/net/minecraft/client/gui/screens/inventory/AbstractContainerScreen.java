// Stand-in for Minecraft's AbstractContainerScreen: a screen over a menu.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {

	private final T menu;

	protected AbstractContainerScreen(T menu) {
		this.menu = menu;
	}

	public T getMenu() {
		return menu;
	}
}
