// Stand-in for Bukkit's Player: one player held in memory. Messages, the open inventory and a kick
// are kept for the host to read, and every change the plug-in makes is printed.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;

public class Player extends HumanEntity implements CommandSender, ProjectileSource {
    public final List<String> messages = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    public Inventory openInventory;
    public String kickReason;

    private final String name;
    private final boolean op;
    private GameMode gameMode = GameMode.SURVIVAL;
    private final Set<String> hidden = new HashSet<>();
    private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
    private double health = 20, healthScale = 20;
    private boolean dead;
    private final PlayerInventory inventory = new PlayerInventory(this);
    private final Spigot spigot = new Spigot();
    private ItemStack itemInHand = new ItemStack(Material.AIR);

    public Player(String name, boolean op, Location location) {
        super(location);
        this.name = name;
        this.op = op;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        Bukkit.getServer().print("[" + name + "] " + message);
    }

    public void sendTitle(String title, String subtitle) {
        String shown = title + " / " + subtitle;
        titles.add(shown);
        change("sees the title " + shown);
    }

    // An operator has every permission; nobody else has any
    @Override
    public boolean hasPermission(String permission) {
        // Unlike Bukkit, this ignores permission defaults and attachments, so a non-operator lacks
        // even permissions that Bukkit gives everyone by default.
        return op;
    }

    public boolean isOp() {
        return op;
    }

    public boolean isOnline() {
        return Bukkit.getPlayer(name) == this;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
        change("is now in game mode " + mode);
    }

    public boolean canSee(Player other) {
        return !hidden.contains(other.getName());
    }

    public void hidePlayer(Player other) {
        if (other != this && hidden.add(other.getName())) {
            change("can no longer see " + other);
        }
    }

    public void showPlayer(Player other) {
        if (hidden.remove(other.getName())) {
            change("can see " + other + " again");
        }
    }

    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        change("gets the effect " + effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        if (effects.remove(type) != null) {
            change("loses the effect " + type);
        }
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.containsKey(type);
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        // Any value is accepted here, unlike Bukkit, which throws IllegalArgumentException for
        // health below zero or above the maximum.
        this.health = health;
        change("has health " + health);
        if (health <= 0 && !dead) {
            dead = true;
            change("died");
        }
    }

    public boolean isDead() {
        return dead;
    }

    public double getHealthScale() {
        return healthScale;
    }

    public void setHealthScale(double scale) {
        healthScale = scale;
        change("has health scale " + scale);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return itemInHand;
    }

    public void setItemInHand(ItemStack item) {
        itemInHand = item;
        change("holds " + item);
    }

    // Throws the projectile from where the player stands, the way they look; it lands on the next tick
    public <T extends Projectile> T launchProjectile(Class<? extends T> type) {
        try {
            T projectile = type.getConstructor(Location.class).newInstance(getLocation());
            projectile.setShooter(this);
            projectile.setVelocity(getLocation().getDirection().multiply(2));
            Bukkit.getServer().launch(projectile);
            return projectile;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        change("sees the inventory " + inventory);
    }

    public void kickPlayer(String message) {
        kickReason = message;
        change("was kicked: " + message);
        // Quits straight away here, so no PlayerKickEvent is called, unlike Bukkit, which calls
        // one before the player is removed.
        Bukkit.getServer().quit(this);
    }

    public Spigot spigot() {
        return spigot;
    }

    // Spigot's extra calls on a player
    public class Spigot {
        /**
         * Only health and the dead flag are reset here; unlike Spigot, the player stays where they
         * died instead of being moved to a spawn point.
         */
        public void respawn() {
            if (dead) {
                dead = false;
                health = 20;
                change("respawned");
            }
        }
    }
}
