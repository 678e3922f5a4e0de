// Stand-in for a Minecraft server's Bukkit/Spigot API.
package org.bukkit.command;

import java.util.Collection;

public class CommandSender {

    private final String name;
    private final Collection<String> permissions;

    public CommandSender(String name, Collection<String> permissions) { // null: all
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return permissions == null || permissions.contains(permission);
    }

    /**
     * Prints to standard output instead of sending chat.
     */
    public void sendMessage(String message) {
        System.out.println(message);
    }
}
