// Stands in for the Bukkit server API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class Player implements CommandSender, InventoryHolder {
    public final List<String> messages = new ArrayList<>();
    private final String name;
    private final boolean op;
    private final Inventory inventory = new Inventory(36, "Inventory");
    public Inventory open = inventory;

    public Player(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getDisplayName() {
        return name;
    }

    public boolean isOnline() {
        return Bukkit.getPlayerExact(name) == this;
    }

    /**
     * The node is ignored and the op flag returned; Bukkit checks the named permission, whose
     * default need not be op-only.
     */
    public boolean hasPermission(String node) {
        return op;
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public Player spigot() {
        return this;
    }

    public void sendMessage(BaseComponent component) {
        sendMessage(component.toPlainText());
    }

    public void openInventory(Inventory inventory) {
        open = inventory;
        System.out.println("[" + name + "] opened " + inventory);
    }
}
