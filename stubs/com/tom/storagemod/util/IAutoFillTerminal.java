// Stand-in for the storage mod's IAutoFillTerminal: a terminal that recipe transfer fills from.
package com.tom.storagemod.util;

import java.util.List;

public interface IAutoFillTerminal {

	List<StoredItemStack> getStoredItems();
}
