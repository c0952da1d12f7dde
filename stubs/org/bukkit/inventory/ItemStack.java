// Stands in for the Bukkit server API: an item is its material name.
package org.bukkit.inventory;

public class ItemStack {
    private final String type;

    public ItemStack(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type;
    }
}
