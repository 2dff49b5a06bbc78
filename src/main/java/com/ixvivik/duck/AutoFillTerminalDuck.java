package com.ixvivik.duck;

import java.util.List;

/**
 * Includes the crafting grid in the list of items available for auto-fill.
 */
public interface AutoFillTerminalDuck {

	/**
	 * The terminal's stored items plus the non-empty stacks in the menu's crafting grid slots.
	 */
	List<Object> ixvivik$collectAvailable();
}
