// Stand-in for Bukkit's ItemStack: type, amount, data value and meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private final short data;
    private ItemMeta meta;

    public ItemStack(Material type, int amount, short data) {
        this.type = type;
        this.amount = amount;
        this.data = data;
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(int typeId, int amount, short data) {
        this(Material.getMaterial(typeId), amount, data);
    }

    public Material getType() {
        return type;
    }

    // Air has no meta; a player head's meta is a SkullMeta
    public ItemMeta getItemMeta() {
        if (meta == null && type != Material.AIR) {
            meta = type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
        }
        // Returns the stored meta itself, so edits show without setItemMeta, unlike Bukkit, which
        // hands out a copy on each call.
        return meta;
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta;
        return true;
    }

    @Override
    public String toString() {
        return type + (data != 0 ? ":" + data : "") + (amount != 1 ? " x" + amount : "")
                + (meta == null ? "" : " " + meta);
    }
}
