/*
 * Sets the plugin up when the server enables it: prints a colored startup line to the console,
 * binds the three command names to their executors, and registers the click listener with this
 * plugin as its owner.
 */
package me.norrodex.inventoryedit;

import me.norrodex.inventoryedit.commands.getInventoryCommand;
import me.norrodex.inventoryedit.commands.seeInventoryCommand;
import me.norrodex.inventoryedit.commands.setInventoryCommand;
import me.norrodex.inventoryedit.listeners.InventoryClickListener;

import org.bukkit.plugin.java.JavaPlugin;

public final class InventoryEdit extends JavaPlugin {


    @Override
    public void onEnable() {
        getServer().getConsoleSender().sendMessage("§8[§9§lInventoryEdit§8] §8§l>>> §aPlugin Has Enabled! v1.4");
        // getCommand returns null for a name not declared in the plugin's descriptor, so each of
        // these three names must be declared there or enabling stops with a NullPointerException.
        getCommand("getinventory").setExecutor(new getInventoryCommand());
        getCommand("setinventory").setExecutor(new setInventoryCommand());
        getCommand("seeinventory").setExecutor(new seeInventoryCommand());
        getServer().getPluginManager().registerEvents(new InventoryClickListener(), this);
    }
}
