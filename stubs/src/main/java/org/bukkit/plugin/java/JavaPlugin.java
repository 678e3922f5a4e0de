// Stand-in for a Minecraft server's Bukkit/Spigot API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin { // its own config too

    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Object> config = new LinkedHashMap<>();
    private File configFile;

    public static JavaPlugin load() throws Exception {
        Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        // Aliases in plugin.yml are not read; only setAliases adds them.
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            plugin.commands.put((String) name, new Command());
        }
        plugin.config.putAll(new Yaml().<Map<String, Object>>load(plugin.getClass().getResourceAsStream("/config.yml")));
        plugin.configFile = new File("plugins/" + description.get("name") + "/config.yml");
        if (plugin.configFile.exists()) {
            plugin.config.putAll(new Yaml().<Map<String, Object>>load(new String(Files.readAllBytes(plugin.configFile.toPath()), "UTF-8")));
        }
        return plugin;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public JavaPlugin getConfig() {
        return this;
    }

    public JavaPlugin options() {
        return this;
    }

    public JavaPlugin copyDefaults(boolean copy) { // they are in from the start
        return this;
    }

    public Object get(String path) {
        return config.get(path);
    }

    /**
     * A missing key throws here, where Bukkit's getInt, getString and getBoolean return 0, null or
     * false.
     */
    public int getInt(String path) {
        return (Integer) get(path);
    }

    public String getString(String path) {
        return (String) get(path);
    }

    public boolean getBoolean(String path) {
        return (Boolean) get(path);
    }

    /**
     * Throws on a write failure, where Bukkit logs the IOException.
     */
    public void saveConfig() {
        configFile.getParentFile().mkdirs();
        try {
            Files.write(configFile.toPath(), new Yaml().dump(config).getBytes("UTF-8"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Command getCommand(String name) {
        for (Command command : commands.values()) {
            if (command.getAliases().contains(name)) {
                return command;
            }
        }
        return commands.get(name);
    }
}
