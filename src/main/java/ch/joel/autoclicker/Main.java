/*
 * On enable, the plugin writes the default config, registers the clicktest executor and the click
 * listener, and applies any command aliases. It then copies config values into package-visible
 * static fields that CPSTester reads each second.
 */
package ch.joel.autoclicker;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {








    /**
     * Maps a player to the clicking periods left in their click test; ClicktestCommand sets the
     * value to 10 and CPSTester counts it down.
     */
    public static HashMap<Player, Integer> pleaseCheckThisPlayer = new HashMap<>();
    public static HashMap<Player, Integer> ueberschreitungen = new HashMap<>(); // Main.ueberschreitungen = anzahl ueberschreitungen


    ArrayList<String> aliases;

    static int clicksForMessage;
    static String MessageString;
    static String actionBarFormat;
    static boolean enableBans;
    static int minClicksForBan;
    static int numberOfMinClicksForBan;
    static boolean enableActionBar;
    static String banCommand;


    @Override
    public void onEnable() {


        loadConfig();

        getCommand("clicktest").setExecutor(new ClicktestCommand());

        Bukkit.getConsoleSender().sendMessage("§c[§6Autoclicker§c] §aGeladen!:)");

        // The Events constructor sets Events.plugin, and the config reads below depend on it, so
        // registration must come first.
        Bukkit.getPluginManager().registerEvents(new Events(this), this);


            if (getConfig().get("commandaliases") != null) {
            // The cast expects the config entry to load as a list.
            aliases = (ArrayList) getConfig().get("commandaliases");
            getCommand("clicktest").setAliases(aliases);
        }



        clicksForMessage = Events.plugin.getConfig().getInt("MinClicksForNotification");
        // Replacing & with § turns config colour codes into Minecraft formatting codes.
        MessageString = Events.plugin.getConfig().getString("NotificationMessage").replace('&', '§');

        enableBans = Events.plugin.getConfig().getBoolean("BanEnabled");
        minClicksForBan = Events.plugin.getConfig().getInt("MinClicksForBan");
        numberOfMinClicksForBan = Events.plugin.getConfig().getInt("NumberOfMinClicksForBan");
        enableActionBar = Events.plugin.getConfig().getBoolean("ActionBarEnabled");
        actionBarFormat = Events.plugin.getConfig().getString("ActionBarMessage").replace('&', '§');
        banCommand = Events.plugin.getConfig().getString("BanCommand").replace('&', '§');



    }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage("§c[§6Autoclicker§c] §aGestoppt!");
    }

    public void loadConfig () {
        // Missing keys are filled from the defaults bundled with the plugin, and saveConfig writes
        // the merged config to disk.
        getConfig().options().copyDefaults(true);
        saveConfig();

    }

}
