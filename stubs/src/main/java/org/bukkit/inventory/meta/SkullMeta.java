// Stand-in for Bukkit's SkullMeta: a player head's meta, with the owner whose skin it shows.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
    private String owner;

    public boolean setOwner(String owner) {
        this.owner = owner;
        return true;
    }
}
