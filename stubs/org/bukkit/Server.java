// Stands in for the Bukkit server API: loads the plug-in from plugin.yml, then reads console lines.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface, and its plugin manager and scheduler are separate objects; this
 * class fills all three roles and adds a console-line driver.
 */
public class Server implements PluginManager, BukkitScheduler {
    public final Map<String, Player> players = new HashMap<>();
    public final Map<String, Command> commands = new HashMap<>();
    public JavaPlugin plugin;
    private final CommandSender console = message -> System.out.println(message);
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private long ticks;

    @SuppressWarnings("unchecked")
    public Server() throws Exception {
        Bukkit.server = this;
        Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) yml.get("commands");
        declared.forEach((name, keys) -> commands.put(name, new Command(keys.get("usage"))));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            try {
                server.run(in.nextLine());
            } catch (Exception e) {
                System.out.println(e);
            }
        }
    }

    public void run(String line) throws Exception {
        String[] words = line.trim().split(" +");
        Player player = players.get(words[words.length > 1 ? 1 : 0]);
        switch (words[0]) {
            case "join":
            case "op":
                player = new Player(words[1], words[0].equals("op"));
                player.getInventory().setContents(Arrays.stream(words, 2, words.length).map(ItemStack::new).toArray(ItemStack[]::new));
                players.put(words[1], player);
                break;
            case "quit":
                players.remove(words[1]);
                break;
            case "tick":
                ticks += Long.parseLong(words[1]);
                for (Runnable task : new ArrayList<>(tasks.keySet())) {
                    if (tasks.get(task) <= ticks) {
                        tasks.remove(task);
                        task.run();
                    }
                }
                break;
            case "inv":
                System.out.println(player.getInventory());
                break;
            case "click":
                click(player.open, Integer.parseInt(words[2]));
                break;
            default:
                CommandSender sender = words[0].equals("console") ? console : players.get(words[0]);
                String label = words[1].substring(1);
                Command command = commands.get(label);
                if (command == null) {
                    sender.sendMessage("Unknown command.");
                } else {
                    command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
                }
        }
    }

    private void click(Inventory inventory, int slot) throws Exception {
        InventoryClickEvent event = new InventoryClickEvent(inventory);
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
        if (event.isCancelled()) {
            System.out.println("Click cancelled");
        } else {
            ItemStack[] contents = inventory.getContents();
            System.out.println("Took " + contents[slot]);
            contents[slot] = null;
            inventory.setContents(contents);
        }
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    /**
     * Returns no BukkitTask, and scheduling the same Runnable again replaces its earlier entry
     * where Bukkit would queue two tasks; due tasks run only when a "tick" line advances the
     * count.
     */
    @Override
    public void runTaskLater(Plugin plugin, Runnable task, long delay) {
        tasks.put(task, ticks + delay);
    }
}
