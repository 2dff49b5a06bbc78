// Stand-in for EMI's EmiIngredient: what a recipe slot accepts.
package dev.emi.emi.api.stack;

import java.util.List;

public interface EmiIngredient {

	List<EmiStack> getEmiStacks();
}
