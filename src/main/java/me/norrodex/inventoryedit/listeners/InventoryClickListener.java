/*
 * Cancels each inventory click whose inventory title ends with "'s §aInventory"; a click in an
 * inventory with any other title goes through.
 */
package me.norrodex.inventoryedit.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Keeps the view that /seeinventory opens a read-only copy.
 */
public class InventoryClickListener implements Listener {
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (event.getInventory().getTitle().endsWith("'s §aInventory")) {
            event.setCancelled(true);
        }
    }
}
