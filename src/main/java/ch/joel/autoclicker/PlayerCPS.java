/*
 * Pairs a player with left and right click counts that start at zero and only rise by one; no
 * method resets them.
 */
package ch.joel.autoclicker;

import org.bukkit.entity.Player;

public class PlayerCPS {

    private Player player;
    private int left;
    private int right;

    public PlayerCPS(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public void addLeft() {
        left++;
    }

    public void addRight() {
        right++;
    }
}
