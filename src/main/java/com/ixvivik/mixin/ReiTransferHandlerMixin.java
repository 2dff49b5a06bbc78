package com.ixvivik.mixin;

import com.ixvivik.FuzzyStorageMatch;
import com.ixvivik.duck.AutoFillTerminalDuck;

import java.util.List;
import java.util.Set;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Redirect;

// REI recipe transfer for storage terminals: the stored-items check uses fuzzy
// matching, and the stored-items list comes from the terminal's collected
// available items instead of getStoredItems().
@Mixin(targets = "com.tom.storagemod.rei.ReiTransferHandler", remap = false)
public class ReiTransferHandlerMixin {

    /**
     * Replaces every Set.contains call inside handle, not only the stored-items check.
     */
    @Redirect(
        method = "handle",
        at = @At(value = "INVOKE",
                 target = "Ljava/util/Set;contains(Ljava/lang/Object;)Z"),
        remap = false)
    private boolean ixvivik$fuzzyContains(Set<?> stored, Object key) {
        return FuzzyStorageMatch.contains(stored, key);
    }

    // Every terminal is treated as the duck and answers with its collected available items.
    @Redirect(
        method = "handle",
        at = @At(value = "INVOKE",
                 target = "Lcom/tom/storagemod/util/IAutoFillTerminal;getStoredItems()Ljava/util/List;"),
        remap = false)
    private List<?> ixvivik$availableItems(@Coerce Object term) {
        // Throws ClassCastException for any terminal the duck interface was not mixed into;
        // @Coerce lets the parameter stay Object.
        return ((AutoFillTerminalDuck) term).ixvivik$collectAvailable();
    }
}
