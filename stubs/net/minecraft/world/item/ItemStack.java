// Stand-in for Minecraft's ItemStack: an item, a count and tags, under the SRG names that the mod calls.
package net.minecraft.world.item;

import java.util.Map;

public final class ItemStack {

	public static final ItemStack EMPTY = new ItemStack(null, 0);

	private final Item item;
	private final int count;
	private final Map<String, Object> tag;

	public ItemStack(Item item, int count) {
		this(item, count, Map.of());
	}

	public ItemStack(Item item, int count, Map<String, Object> tag) {
		this.item = item;
		this.count = count;
		this.tag = Map.copyOf(tag);
	}

	/** isEmpty */
	public boolean m_41619_() { return item == null || count <= 0; }

	public boolean isEmpty() { return m_41619_(); }

	/** copy */
	public ItemStack m_41777_() { return new ItemStack(item, count, tag); }

	/** getItem */
	public Item m_41720_() { return item; }

	/** getTag */
	public Map<String, Object> m_41783_() { return tag; }

	/** isEnchanted */
	public boolean m_41793_() { return tag.containsKey("Enchantments"); }

	/** isSame */
	public static boolean m_41656_(ItemStack a, ItemStack b) { return a.item == b.item; }

	/** isSameItemSameTags */
	public static boolean m_150942_(ItemStack a, ItemStack b) { return a.item == b.item && a.tag.equals(b.tag); }
}
