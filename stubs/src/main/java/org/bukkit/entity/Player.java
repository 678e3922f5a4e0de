// Stand-in for a Minecraft server's Bukkit/Spigot API.
package org.bukkit.entity;

import java.util.Collection;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

    public Player(String name, Collection<String> permissions) {
        super(name, permissions);
    }

    @Override
    public void sendMessage(String message) {
        super.sendMessage("[" + getName() + "] " + message);
    }

    /**
     * Returns the player itself; Spigot returns a separate Player.Spigot object.
     */
    public Player spigot() {
        return this;
    }

    public void sendMessage(ChatMessageType type, BaseComponent... components) {
        super.sendMessage("[" + getName() + " " + type + "] " + BaseComponent.toLegacyText(components));
    }
}
