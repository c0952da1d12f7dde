// Stands in for the Bukkit server API.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
    private final ItemStack[] slots;
    private final String title;

    public Inventory(int size, String title) {
        slots = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack[] getContents() {
        return slots.clone();
    }

    /**
     * Too-long arrays throw ArrayIndexOutOfBounds, not Bukkit's IllegalArgumentException.
     */
    public void setContents(ItemStack[] items) {
        Arrays.fill(slots, null);
        System.arraycopy(items, 0, slots, 0, items.length);
    }

    @Override
    public String toString() {
        return title + " " + Arrays.toString(slots);
    }
}
