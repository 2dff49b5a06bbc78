package com.ixvivik;

import com.ixvivik.duck.AutoFillTerminalDuck;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * Recipe-slot availability for EMI recipe previews.
 *
 * <p>A slot counts as available when any of its candidate stacks is in the player's
 * inventory or in the items reported by the open terminal menu. EMI types are reached
 * through reflection so nothing here links against EMI directly.</p>
 */
public final class EmiPreviewAvailability {

    private EmiPreviewAvailability() {}

    private static final class Refl {
        static final Class<?> SLOT_WIDGET;
        static final Method GET_STACK;
        static final Method GET_EMI_STACKS;
        static final Method GET_ITEM_STACK;

        static {
            Class<?> sw = null;
            // If any lookup fails, the fields after it stay null; a non-null SLOT_WIDGET with a
            // null method still ends in a null answer, because the resulting invoke error is
            // caught below.
            Method st = null, es = null, iis = null;
            try {
                sw = Class.forName("dev.emi.emi.api.widget.SlotWidget");
                st = sw.getMethod("getStack");
                es = Class.forName("dev.emi.emi.api.stack.EmiIngredient").getMethod("getEmiStacks");
                iis = Class.forName("dev.emi.emi.api.stack.EmiStack").getMethod("getItemStack");
            } catch (Throwable ignored) {}
            SLOT_WIDGET = sw; GET_STACK = st; GET_EMI_STACKS = es; GET_ITEM_STACK = iis;
        }
    }

    // Per-frame cache of the available-items set: reused while the same non-null
    // frame token is passed in, rebuilt when it changes.
    private static Object frameKey;
    private static Set<Object> framePool;

    /**
     * Is ANY of the slot's candidate stacks available to the player, either in the
     * player's inventory or in the items the terminal menu reports?
     * {@code null} = can't tell (no matching slot widget or reflection failed);
     * a slot with no item candidates counts as available.
     */
    public static Boolean slotAvailable(
        List<?> widgets,
        int slotIndex,
        Object frameToken,
        Object context
    ) {
        List<ItemStack> candidates = candidateStacksForSlot(widgets, slotIndex);
        if (candidates == null) return null;
        if (candidates.isEmpty()) return Boolean.TRUE;

        LocalPlayer lp = Minecraft.getInstance().player;
        // Built before the loop so one pool serves every candidate; the inventory check needs a
        // player, the pool check does not.
        Set<Object> pool = poolFor(frameToken, context);
        for (ItemStack stack : candidates) {
            if (lp != null && lp.getInventory().findSlotMatchingItem(stack) != -1) return Boolean.TRUE;
            if (FuzzyStorageMatch.contains(pool, stack)) return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    private static List<ItemStack> candidateStacksForSlot(List<?> widgets, int slotIndex) {
        try {
            if (Refl.SLOT_WIDGET == null || widgets == null) return null;
            Object slot = null;
            int seen = 0;
            for (Object w : widgets) {
                // slotIndex counts slot widgets only; other widget types are skipped without
                // advancing the count.
                if (!Refl.SLOT_WIDGET.isInstance(w)) continue;
                if (seen == slotIndex) { slot = w; break; }
                seen++;
            }
            if (slot == null) return null;
            Object ing = Refl.GET_STACK.invoke(slot);
            if (ing == null) return null;
            Object emiStacks = Refl.GET_EMI_STACKS.invoke(ing);
            if (!(emiStacks instanceof List<?> list)) return null;
            List<ItemStack> out = new ArrayList<>(list.size());
            for (Object es : list) {
                Object is = Refl.GET_ITEM_STACK.invoke(es);
                // Empty item stacks are dropped, so a slot whose candidates are all empty yields
                // an empty list and counts as available.
                if (is instanceof ItemStack stack && !stack.isEmpty()) out.add(stack);
            }
            return out;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Set<Object> poolFor(Object frameToken, Object context) {
        // The token is compared by identity; a null token never hits the cache, so each such call
        // rebuilds the pool. On a hit, context is ignored.
        if (frameToken != null && frameToken == frameKey && framePool != null) {
            return framePool;
        }
        Set<Object> pool = new HashSet<>();
        AbstractContainerMenu menu = terminalMenu(context);
        // Menus that are not the duck leave the pool empty, so only the player's inventory can
        // satisfy a slot.
        if (menu instanceof AutoFillTerminalDuck duck) pool.addAll(duck.ixvivik$collectAvailable());
        frameKey = frameToken;
        framePool = pool;
        return pool;
    }

    // Menu of the context's screen if it has one, otherwise the player's open container.
    private static AbstractContainerMenu terminalMenu(Object context) {
        // Any reflection failure, or a context without getScreen, falls back to the player's open
        // container.
        try {
            if (context != null) {
                Object screen = context.getClass().getMethod("getScreen").invoke(context);
                if (screen instanceof AbstractContainerScreen<?> acs) return acs.getMenu();
            }
        } catch (Throwable ignored) {}
        LocalPlayer lp = Minecraft.getInstance().player;
        return lp != null ? lp.containerMenu : null;
    }
}
