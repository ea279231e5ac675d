// Stand-in for Bukkit's InventoryClickEvent: a player clicks a slot of the inventory open in
// front of them; a slot outside it is a click outside the window.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final Player who;
    private final Inventory inventory;
    private final int slot;

    public InventoryClickEvent(Player who, Inventory inventory, int slot) {
        this.who = who;
        this.inventory = inventory;
        this.slot = slot;
    }

    public HumanEntity getWhoClicked() {
        return who;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Inventory getClickedInventory() {
        return slot >= 0 && slot < inventory.getSize() ? inventory : null;
    }

    public ItemStack getCurrentItem() {
        return getClickedInventory() == null ? null : inventory.getItem(slot);
    }
}
