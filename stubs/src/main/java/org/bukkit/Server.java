// Stand-in for Bukkit's Server: the online players, the plug-ins' commands, events and ticks,
// all in memory; what happens to players is printed on its output.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final World world = new World("world");
    private final List<Projectile> flying = new ArrayList<>();
    private final PrintStream out;
    private final int maxPlayers;

    public Server(PrintStream out, int maxPlayers) {
        this.out = out;
        this.maxPlayers = maxPlayers;
        Bukkit.setServer(this);
    }

    public void print(String line) {
        out.println(line);
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return players.values();
    }

    public int getMaxPlayers() {
        return maxPlayers;
    }

    /**
     * Only the whole name matches here, ignoring case, unlike Bukkit, whose getPlayer also accepts
     * the start of a name.
     */
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public void addCommand(PluginCommand command) {
        commands.put(command.getName().toLowerCase(), command);
    }

    // Runs a typed command line (without the slash) through the executor of the plug-in command
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        String[] args = new String[words.length - 1];
        System.arraycopy(words, 1, args, 0, args.length);
        // A false result from the executor is only returned here, unlike Bukkit, which then sends
        // the command's usage message to the sender.
        return command.getExecutor().onCommand(sender, command, words[0], args);
    }

    public Player join(String name, boolean op) {
        Player player = new Player(name, op, new Location(world, 0, 64, 0, 0, 0));
        players.put(name.toLowerCase(), player);
        print(name + " joined the game");
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(Player player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        players.remove(player.getName().toLowerCase());
        print(player.getName() + " left the game");
    }

    public void launch(Projectile projectile) {
        flying.add(projectile);
    }

    // One server tick: the projectiles in the air land, then the due tasks run
    public void tick() {
        List<Projectile> landing = new ArrayList<>(flying);
        flying.clear();
        for (Projectile projectile : landing) {
            projectile.teleport(projectile.getLocation().add(projectile.getVelocity()));
            pluginManager.callEvent(new ProjectileHitEvent(projectile));
        }
        scheduler.tick();
    }
}
