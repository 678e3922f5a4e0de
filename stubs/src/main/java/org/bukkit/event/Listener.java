// Stand-in for a Minecraft server's Bukkit/Spigot API.
package org.bukkit.event;

public interface Listener {
}
