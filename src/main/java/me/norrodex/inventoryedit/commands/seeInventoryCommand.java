/*
 * Shows a permitted player another online player's items. A new 45-slot inventory, owned by the
 * viewer and titled with the target's display name, is filled with the target's contents and
 * opened for the viewer. Nothing in this class writes changes made in that view back to the
 * target. It touches none of the static state shared by the get and set commands.
 */
package me.norrodex.inventoryedit.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class seeInventoryCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player) {
            Player p = (Player) sender;
            if(p.hasPermission("inventoryedit.seeinventory")) {
                if (args.length == 0) {
                    p.sendMessage("§cUsage: /seeinventory <online-player>");
                } else if (args.length >= 1) {
                    // A name that does not match an online player gives null here, which the
                    // instanceof test turns into the "does not exist" reply.
                    Player target = Bukkit.getPlayerExact(args[0]);
                    if(target instanceof Player) {
                        if (target.isOnline()) {

                            // 45 slots is five rows of nine, the space that setContents fills
                            // below from the target's contents array.
                            Inventory targetinv = Bukkit.createInventory(p,45,"§2§l" + target.getDisplayName() + "'s §aInventory");
                            ItemStack[] targetcontents = target.getInventory().getContents();
                            targetinv.setContents(targetcontents);
                            p.openInventory(targetinv);

                        } else {
                            p.sendMessage("§cPlayer is not online!");
                        }
                    } else {
                        p.sendMessage("§cPlayer does not exist!");
                    }
                }
            } else {
                p.sendMessage("§cYou do not have permission to execute this command!");
            }
            // True for every player sender, so Bukkit shows no usage text. A console sender gets
            // false.
            return true;
        }
        return false;
    }
}
