/*
 * Lets a permitted player load a copy of another online player's inventory into their own, after
 * saving their own items so the set command can give them back. The three static collections are
 * keyed by the sender and shared with setInventoryCommand. targets holds whom the sender copied,
 * playercontents holds the sender's saved items, and editing marks a sender who is mid-swap. A
 * marked sender is refused here until the set command clears the mark. The clickable chat line
 * runs /setinventory to finish the swap.
 */
package me.norrodex.inventoryedit.commands;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class getInventoryCommand implements CommandExecutor {
    public static Map<Player, Player> targets = new HashMap<>();
    public static Map<Player, ItemStack[]> playercontents = new HashMap<>();
    public static Set<Player> editing = new HashSet<>();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player) {
            Player p = (Player) sender;
            if(p.hasPermission("inventoryedit.getinventory")) {
                // Only args[0] is read, and any further arguments are ignored.
                if (args.length == 0) {
                    p.sendMessage("§cUsage: /getinventory <online-player>");
                } else if (args.length >= 1) {
                    // getPlayerExact matches only the full name of an online player and otherwise
                    // returns null. A null target fails the instanceof test below, so an unknown
                    // name ends at "does not exist".
                    Player target = Bukkit.getPlayerExact(args[0]);
                    if(target instanceof Player) {
                        if (target.isOnline()) {
                            // The check is on the sender, not the target, so a sender already
                            // mid-swap is refused even when naming a different player. The refusal
                            // message still names the newly requested target.
                            if (!editing.contains(p)) {
                                TextComponent main = new TextComponent("§3§lClick Here §bto set §3" + target.getDisplayName() + "'s §bInventory");
                                main.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/setinventory"));
                                main.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§5Click Here To Select Command").create()));

                                ItemStack[] targetinv = target.getInventory().getContents();
                                // The sender's items are read before setContents below replaces
                                // them, so the saved array holds what the sender had, not the
                                // copied items.
                                ItemStack[] playerinv = p.getInventory().getContents();

                                p.getInventory().setContents(targetinv);
                                p.sendMessage("§aYou got §2" + target.getDisplayName() + " §ainventory!");
                                p.spigot().sendMessage(main);

                                // Kept per sender, so two senders swapping at once keep their own.
                                targets.put(p, target);
                                playercontents.put(p, playerinv);
                                editing.add(p);
                            } else {
                                p.sendMessage("§cYou already have §4" + target.getDisplayName() + "'s §cinventory");
                            }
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
            // Every player sender gets true, even on wrong usage or missing permission, so Bukkit
            // shows no usage text. Only a non-player sender, such as the console, gets false.
            return true;
        }
        return false;
    }
}
