/*
 * Redirects two calls inside the recipe handler. The stored-items lookup returns the
 * grid-inclusive list, and the set-membership check becomes a fuzzy match that also accepts the
 * same item with different tags when the candidate is unenchanted.
 */
package com.ixvivik.mixin;

import com.ixvivik.FuzzyStorageMatch;
import com.ixvivik.duck.AutoFillTerminalDuck;

import java.util.List;
import java.util.Set;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(targets = "com.tom.storagemod.emi.EmiTransferHandler", remap = false)
public class EmiTransferHandlerMixin {

	@Redirect(method = "handleRecipe", remap = false,
			at = @At(value = "INVOKE", target = "Ljava/util/Set;contains(Ljava/lang/Object;)Z"))
	private static boolean ixvivik$fuzzyContains(Set<?> stored, Object key) {
		return FuzzyStorageMatch.contains(stored, key);
	}

	@Redirect(method = "handleRecipe", remap = false,
			at = @At(value = "INVOKE", target = "Lcom/tom/storagemod/util/IAutoFillTerminal;getStoredItems()Ljava/util/List;"))
	private static List<?> ixvivik$availableItems(@Coerce Object term) {
		// The terminal is cast to the interface that the menu mixin adds, and that mixin builds
		// the widened list.
		return ((AutoFillTerminalDuck) term).ixvivik$collectAvailable();
	}
}
