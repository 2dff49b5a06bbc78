// Stand-in for EMI's EmiStack: one candidate, a Minecraft stack.
package dev.emi.emi.api.stack;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class EmiStack implements EmiIngredient {

	private final ItemStack stack;

	public EmiStack(ItemStack stack) {
		this.stack = stack;
	}

	public ItemStack getItemStack() {
		return stack;
	}

	@Override
	public List<EmiStack> getEmiStacks() {
		return List.of(this);
	}
}
