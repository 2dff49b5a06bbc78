// Stand-in for EMI's SlotWidget: a recipe slot and its ingredient.
package dev.emi.emi.api.widget;

import dev.emi.emi.api.stack.EmiIngredient;

public class SlotWidget {

	private final EmiIngredient stack;

	public SlotWidget(EmiIngredient stack) {
		this.stack = stack;
	}

	public EmiIngredient getStack() {
		return stack;
	}
}
