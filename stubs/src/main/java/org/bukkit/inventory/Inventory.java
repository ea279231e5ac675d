// Stand-in for Bukkit's Inventory: a titled row of slots. It prints as its title, then each
// filled slot.
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory {
    private final ItemStack[] items;
    private final String title;

    /**
     * Any size is taken, even one that Bukkit's createInventory refuses because it is not a
     * multiple of 9.
     */
    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public String getName() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder("\"" + title + "\"");
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null && items[i].getType() != Material.AIR) {
                s.append(String.format("%n    %2d: %s", i, items[i]));
            }
        }
        return s.toString();
    }
}
