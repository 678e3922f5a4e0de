/*
 * Handles /clicktest by putting a named online player into Main.pleaseCheckThisPlayer with a count
 * of 10, so CPSTester reports their clicks to notified staff.
 */
package ch.joel.autoclicker;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClicktestCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender.hasPermission("ac.clicktest")) {
            if (args.length >= 1) {
                // getPlayer gives null for a name with no online match, and the online list does
                // not contain null, so that case ends in the offline message.
                if (Bukkit.getOnlinePlayers().contains(Bukkit.getPlayer(args[0]))) {
                    Player target = Bukkit.getPlayer(args[0]);
                    sender.sendMessage("§eClickTest für §8" + target.getName() + "§e aktiviert!");
                    Main.pleaseCheckThisPlayer.put(target, 10);
                } else {
                    sender.sendMessage("§cSpieler offline");
                }
            } else {
                sender.sendMessage("§e/clicktest [§cSpieler§e]");
            }
        }
        // Returns true in every case, so Bukkit never prints the usage text.
        return true;
    }
}
