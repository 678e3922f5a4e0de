/*
 * Counts left and right clicks per player in the shared static list playersCps, with one PlayerCPS
 * per player who clicked since the last clear. The first handled click starts the CPSTester task,
 * which reads and empties the list every 20 ticks. The constructor sets the static plugin that
 * both the task and Main's config reads use.
 */
package ch.joel.autoclicker;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.Plugin;

public class Events implements Listener {



    public static Plugin plugin;

    public Events (Plugin plugin) {
        Events.plugin = plugin;
    }
    /**
     * CPSTester reads and clears this list on the server thread.
     */
    public static ArrayList<PlayerCPS> playersCps = new ArrayList<PlayerCPS>();

    /**
     * This flag is kept per listener instance, and Main registers one instance, so the task is
     * started once.
     */
    boolean schedulerNotActive=true;

    @EventHandler
    public void on(PlayerInteractEvent e) {

        // Physical actions such as stepping on pressure plates are ignored.
        if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK) {
            Player player = e.getPlayer();

            boolean playerExist=false;

            for (PlayerCPS pcps : playersCps) {
                if (pcps.getPlayer().equals(player)) {
                    playerExist = true;
                    break;
                }
            }

            // An entry is only added when no existing entry matched, so each player has at most
            // one entry.
            if (playerExist == false) { // create
                PlayerCPS playerCps = new PlayerCPS(player);
                playersCps.add(playerCps);
            }

            // Entry is moved to the end of the list; the loop stops right after changing the list
            if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
                for (PlayerCPS playerCps : playersCps) {

                        if (playerCps.getPlayer().equals(player)) {
                            playersCps.remove(playerCps);
                            playerCps.addRight();
                            playersCps.add(playerCps);
                            break;
                        }



                }
            } else if (e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK) {
                for (PlayerCPS playerCps : playersCps) {


                        if (playerCps.getPlayer().equals(player)) {
                            playersCps.remove(playerCps);
                            playerCps.addLeft();
                            playersCps.add(playerCps);
                            break;
                        }



                }
            }

            // The scheduler starts lazily, so no task runs until someone clicks.
            if (schedulerNotActive==true) {

                CPSTester.cps();
                schedulerNotActive=false;
            }

        }
    }
}
