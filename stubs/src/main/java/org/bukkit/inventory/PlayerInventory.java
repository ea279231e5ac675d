// Stand-in for Bukkit's PlayerInventory: a player's own inventory, of which only the helmet is used.
package org.bukkit.inventory;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerInventory extends Inventory {
    private final Player owner;
    private ItemStack helmet;

    public PlayerInventory(Player owner) {
        super(36, "Inventory");
        this.owner = owner;
    }

    public ItemStack getHelmet() {
        return helmet;
    }

    public void setHelmet(ItemStack helmet) {
        this.helmet = helmet;
        Bukkit.getServer().print("* " + owner + " wears " + (helmet == null ? "no helmet" : helmet));
    }
}
