/*
 * Once started, a task repeating every 20 ticks reads the click counts that Events has gathered
 * since the last run. It alerts holders of ac.notification, keeps a per-player ban tally in
 * Main.ueberschreitungen and counts down pending click tests. At the end of each run it clears the
 * list, so each count covers one period.
 */
package ch.joel.autoclicker;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class CPSTester {

    public static void cps() {
        // The first run is 20 ticks after start and every run after that is 20 ticks apart, so at
        // the normal server rate the counts are clicks per second.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(Events.plugin,new Runnable() {
            @Override
            public void run() {
                if (Events.playersCps != null && !Events.playersCps.isEmpty()) {
                for (PlayerCPS playerCps : Events.playersCps) {

                    if (Main.enableActionBar) {
                        ActionBar.sendActionbarMessage(playerCps.getPlayer(), Main.actionBarFormat.replace("%player%", playerCps.getPlayer().getName()).replace("%cpsLeft%", playerCps.getLeft() + "").replace("%cpsRight%", playerCps.getRight() + ""));
                    }



                    // Only players who clicked in this period are in the list, so a pending click
                    // test only counts down in periods where the target clicked.
                    if (playerCps.getLeft() >= Main.clicksForMessage || playerCps.getRight() >= Main.clicksForMessage ||  Main.pleaseCheckThisPlayer.containsKey(playerCps.getPlayer())) {
                        for (Player p : Bukkit.getOnlinePlayers()) {

                            if (p.hasPermission("ac.notification")) {
                                String doneString = Main.MessageString.replace("%player%", playerCps.getPlayer().getName()).replace("%cpsLeft%", playerCps.getLeft() + "").replace("%cpsRight%", playerCps.getRight() + "");
                                p.sendMessage(doneString);
                            }
                        }

                        // Ban tallying sits inside the notification branch, so a period only
                        // counts when the outer condition also held.
                        if (Main.enableBans && (playerCps.getRight() >= Main.minClicksForBan || playerCps.getLeft() >= Main.minClicksForBan)) { // minclicks ueberschritten
                            if (!Main.ueberschreitungen.containsKey(playerCps.getPlayer())) { // wenn key noch nicht in hashmap
                                Main.ueberschreitungen.put(playerCps.getPlayer(), 1); // spieler erster eintrag
                            } else {
                                int ueberschreitungenNow = Main.ueberschreitungen.get(playerCps.getPlayer());  // wenn spieler schon verzeichnet, jetztige highscore bekommen zum incrementieren
                                Main.ueberschreitungen.replace(playerCps.getPlayer(), ueberschreitungenNow + 1);
                            }
                            // Example: with NumberOfMinClicksForBan 3, the third qualifying period
                            // brings the tally to 3 and the ban command runs, and it runs again on
                            // each later qualifying period.
                            if (Main.ueberschreitungen.get(playerCps.getPlayer()) >= Main.numberOfMinClicksForBan) {// anzahl in hashmap aktuell >= ban limit -> ban.
                                Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), Main.banCommand.replace("%player%", playerCps.getPlayer().getName()));
                            }
                        }

                        if (Main.pleaseCheckThisPlayer.containsKey(playerCps.getPlayer())) { // check hashmap requests; command /clicktest
                            int secondsToTry = Main.pleaseCheckThisPlayer.get(playerCps.getPlayer());
                            secondsToTry--;
                            // Example: a test set to 10 reaches 0 on its tenth processed period
                            // and is removed, so the replace below finds no key and changes
                            // nothing.
                            if (secondsToTry == 0) {
                                Main.pleaseCheckThisPlayer.remove(playerCps.getPlayer());
                            }
                            Main.pleaseCheckThisPlayer.replace(playerCps.getPlayer(), secondsToTry);
                        }
                    }



                }
            // Players get a fresh entry in Events on their next click.
            Events.playersCps.clear();
            }
            }
        }, 20L, 20L);
    }
}
