// Stands in for the Bukkit server API.
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
