// Stand-in for Bukkit's Material (1.8-1.12 names and numeric ids): the items the plug-in uses.
package org.bukkit;

/**
 * Holds only these materials, unlike Bukkit, which lists every block and item.
 */
public enum Material {
    AIR(0), TNT(46), JUKEBOX(84), PUMPKIN(86), ANVIL(145), STAINED_GLASS_PANE(160), BARRIER(166),
    IRON_TRAPDOOR(167), PACKED_ICE(174), APPLE(260), WOOD_SPADE(269), STONE_SWORD(272),
    DIAMOND_SWORD(276), DIAMOND_AXE(279), PAPER(339), COMPASS(345), POTION(373), SKULL_ITEM(397),
    NETHER_STAR(399), FIREWORK(401);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public static Material getMaterial(int id) {
        for (Material m : values()) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }
}
