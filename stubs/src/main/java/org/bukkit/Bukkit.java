// Stand-in for a Minecraft server's Bukkit/Spigot API.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit { // the server, its scheduler and plug-in manager

    private static Bukkit server;
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>(); // ticks to wait, period
    private final JavaPlugin plugin;

    public static Bukkit getServer() {
        return server;
    }

    /**
     * Returns the server itself, as getPluginManager does; Bukkit returns separate scheduler and
     * plug-in manager objects.
     */
    public static Bukkit getScheduler() {
        return server;
    }

    public static Bukkit getPluginManager() {
        return server;
    }

    public static CommandSender getConsoleSender() {
        return new CommandSender("CONSOLE", null);
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players.values();
    }

    /**
     * Matches only the exact name, ignoring case; Bukkit's getPlayer also accepts a unique name
     * prefix.
     */
    public static Player getPlayer(String name) {
        return server.players.get(name.toLowerCase());
    }

    public Bukkit() throws Exception {
        server = this;
        plugin = JavaPlugin.load();
        plugin.onEnable();
    }

    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" +");
        Command command = plugin.getCommand(words[0]);
        if (command != null) {
            return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        // Commands the plug-in does not own are only printed, not run as a real server would.
        System.out.println(sender.getName() + " issued server command: /" + line);
        return true;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    /**
     * Handlers run in registration order, without the event priorities or cancellation handling
     * Bukkit applies.
     */
    public void callEvent(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.put(task, new long[] {delay, period});
        return tasks.size();
    }

    public boolean run(String line) throws Exception { // a console line; false at stop
        String[] words = (line = line.trim()).split(" +");
        if (words[0].equals("stop")) {
            plugin.onDisable();
            return false;
        } else if (words[0].equals("join")) {
            players.put(words[1].toLowerCase(), new Player(words[1], Arrays.asList(words).subList(2, words.length)));
        } else if (words[0].matches("left|right")) {
            for (int i = words.length > 2 ? Integer.parseInt(words[2]) : 1; i > 0; i--) {
                callEvent(new PlayerInteractEvent(getPlayer(words[1]), Action.valueOf(words[0].toUpperCase() + "_CLICK_AIR")));
            }
        } else if (words[0].equals("tick")) {
            for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 20; i > 0; i--) {
                tasks.forEach((task, time) -> {
                    if (--time[0] <= 0) {
                        time[0] = time[1];
                        task.run();
                    }
                });
            }
        } else if (words[0].equals("as")) {
            dispatchCommand(getPlayer(words[1]), line.split(" +", 3)[2]);
        } else {
            dispatchCommand(getConsoleSender(), line);
        }
        return true;
    }

    public static void main(String[] args) throws Exception {
        Bukkit server = new Bukkit();
        Scanner in = new Scanner(System.in);
        while (server.run(in.hasNextLine() ? in.nextLine() : "stop")) {
        }
    }
}
