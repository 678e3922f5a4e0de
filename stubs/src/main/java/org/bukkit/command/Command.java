// Stand-in for a Minecraft server's Bukkit/Spigot API.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class Command {

    private List<String> aliases = new ArrayList<>();
    private CommandExecutor executor;

    public List<String> getAliases() {
        return aliases;
    }

    public void setAliases(List<String> aliases) {
        this.aliases = aliases;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /**
     * Unlike Bukkit's PluginCommand, skips the permission check and usage message.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }
}
