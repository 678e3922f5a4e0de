// Stand-in for a Minecraft server's Bukkit/Spigot API.
package org.bukkit.plugin;

import org.bukkit.plugin.java.JavaPlugin;

public interface Plugin {

    JavaPlugin getConfig();
}
