/*
 * Drives the plug-in through Server.run lines and checks inventories and chat afterwards. The
 * tests pin the get, edit and set cycle with its ten-tick restore, separate holds for two senders,
 * the read-only /seeinventory view and the exact error texts.
 */
package me.norrodex.inventoryedit;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.inventory.Inventory;
import org.junit.Before;
import org.junit.Test;

public class InventoryEditTest {
    private Server server;

    /**
     * Alice and Carl are ops and Bob and Dan are plain players; the words after a name fill that
     * player's first slots.
     */
    @Before
    public void start() throws Exception {
        server = new Server();
        server.run("op Alice stone dirt");
        server.run("op Carl wood");
        server.run("join Bob diamond gold");
        server.run("join Dan apple");
    }

    /**
     * Removing ", null" hides trailing empty slots: diamond, gold and 34 nulls give "[diamond,
     * gold]", but an emptied first slot stays as "[null, gold]".
     */
    private static String items(String name) {
        return Arrays.toString(Bukkit.getPlayerExact(name).getInventory().getContents()).replace(", null", "");
    }

    private static List<String> messages(String name) {
        return Bukkit.getPlayerExact(name).messages;
    }

    @Test
    public void getEditAndSetInventory() throws Exception {
        server.run("Alice /getinventory Bob");
        assertEquals("[diamond, gold]", items("Alice"));
        // The click is not cancelled, so slot 0's diamond is gone from what /setinventory sends
        // back to Bob.
        server.run("click Alice 0");
        server.run("Alice /setinventory");
        assertEquals("[null, gold]", items("Bob"));
        // Alice's own items return only once ten ticks have passed: at tick 9 she still holds
        // Bob's copy.
        server.run("tick 9");
        assertEquals("[null, gold]", items("Alice"));
        server.run("tick 1");
        assertEquals("[stone, dirt]", items("Alice"));

        server.run("Alice /getinventory Bob");
        server.run("quit Bob");
        // Cleared so only the next reply is compared.
        messages("Alice").clear();
        server.run("Alice /setinventory");
        assertEquals(Arrays.asList("§cPlayer is not online!"), messages("Alice"));
    }

    @Test
    public void twoSendersAtOnce() throws Exception {
        server.run("Alice /getinventory Bob");
        server.run("Carl /getinventory Dan");
        server.run("Alice /setinventory");
        server.run("Carl /setinventory");
        server.run("tick 10");
        assertEquals("[diamond, gold]", items("Bob"));
        assertEquals("[apple]", items("Dan"));
        assertEquals("[stone, dirt]", items("Alice"));
        assertEquals("[wood]", items("Carl"));
    }

    @Test
    public void seeInventoryIsAReadOnlyCopy() throws Exception {
        server.run("Alice /seeinventory Bob");
        Inventory view = Bukkit.getPlayerExact("Alice").open;
        assertEquals("§2§lBob's §aInventory", view.getTitle());
        assertEquals(45, view.getContents().length);
        // The view's title ends in "'s §aInventory", so the click is cancelled and nothing is
        // taken.
        server.run("click Alice 0");
        assertEquals("diamond", view.getContents()[0].toString());
        assertEquals("[diamond, gold]", items("Bob"));
    }

    @Test
    public void errorMessages() throws Exception {
        server.run("Alice /getinventory");
        server.run("Alice /seeinventory Zed");
        server.run("Alice /setinventory");
        server.run("Alice /getinventory Bob");
        // Alice already holds Bob's copy, so this request is refused.
        server.run("Alice /getinventory Dan");
        assertEquals(Arrays.asList("§cUsage: /getinventory <online-player>", "§cPlayer does not exist!",
                "§cYou do not have anyones inventory", "§aYou got §2Bob §ainventory!",
                "§3§lClick Here §bto set §3Bob's §bInventory", "§cYou already have §4Dan's §cinventory"), messages("Alice"));
        server.run("Bob /seeinventory Alice");
        assertEquals(Arrays.asList("§cYou do not have permission to execute this command!"), messages("Bob"));

        // The console's replies go to standard output, and a console /seeinventory gets only the
        // plugin.yml usage line.
        PrintStream stdout = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setOut(new PrintStream(console, true));
        server.run("console /seeinventory Bob");
        System.setOut(stdout);
        assertEquals("/seeinventory <online-player>" + System.lineSeparator(), console.toString());
    }
}
