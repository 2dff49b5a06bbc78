// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractContainerMenu {

	/** slots */
	public final List<Slot> f_38839_ = new ArrayList<>();

	/**
	 * Ignores both arguments, unlike Minecraft, which stores the menu type and container id.
	 */
	protected AbstractContainerMenu(Object menuType, int containerId) {}
}
