package me.norrodex.inventoryedit.commands;

import me.norrodex.inventoryedit.InventoryEdit;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class setInventoryCommand implements CommandExecutor {

    /**
     * getPlugin requires the plugin instance to exist. The executor is created in onEnable, so
     * this holds at that point.
     */
    private Plugin plugin = InventoryEdit.getPlugin(InventoryEdit.class);
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player) {
            Player p = (Player) sender;
            if(p.hasPermission("inventoryedit.setinventory")) {
                // This only works after /getinventory added the sender. The target and saved
                // contents are the sender's own, kept by that command.
                if (getInventoryCommand.editing.contains(p)) {
                    Player target = getInventoryCommand.targets.remove(p);
                    ItemStack[] prevPlayerInv = getInventoryCommand.playercontents.remove(p);
                    ItemStack[] nowPlayerInv = p.getInventory().getContents();

                    if (target.isOnline()) {
                        target.getInventory().setContents(nowPlayerInv);
                        p.sendMessage("§aYou set §2" + target.getDisplayName() + "'s §aInventory");
                    } else {
                        p.sendMessage("§cPlayer is not online!");
                    }

                    getInventoryCommand.editing.remove(p);
                    // The sender's own items are restored 10 ticks later, which is half a second
                    // at 20 ticks per second. The target's inventory, if online, has already been
                    // set from what the sender held.
                    Bukkit.getScheduler().runTaskLater(plugin, () -> p.getInventory().setContents(prevPlayerInv), 10L);

                } else {
                    p.sendMessage("§cYou do not have anyones inventory");
                }
            } else {
                p.sendMessage("§cYou do not have permission to execute this command!");
            }
            return true;
        }
        return false;
    }
}
