// Stand-in for a server's console, not a Minecraft server: it loads the built plug-in as a server
// does (plugin.yml, then its main class), enables it, and plays typed lines until "stop".
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.weather.LightningStrikeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class Console {
    static final String HELP = "Lines: join NAME [op] | NAME /COMMAND | NAME click SLOT | NAME move"
            + " | NAME hold MATERIAL | NAME rightclick | NAME hit OTHER"
            + " | tick N | lightning | quit NAME | /COMMAND (as the console) | stop";

    private final Server server;
    private final Plugin plugin;

    public Console(File pluginFile, PrintStream out) throws Exception {
        // Bukkit's Server is an interface with no constructor; in this stub it is built directly
        // from an output stream and a number.
        server = new Server(out, 100);
        plugin = server.getPluginManager().loadPlugin(pluginFile);
        server.getPluginManager().enablePlugin(plugin);
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        Console console = new Console(new File(args[0]), out);
        out.println(HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); ; line = in.readLine()) {
            try {
                if (!console.line(line == null ? "stop" : line)) {
                    return;
                }
            } catch (RuntimeException e) {
                out.println("Could not play that line: " + e);
            }
        }
    }

    // Plays one typed line; false once the server has stopped
    public boolean line(String line) {
        String[] w = line.trim().split("\\s+");
        if (w[0].isEmpty()) {
            return true;
        }
        if (w[0].startsWith("/")) {
            server.dispatchCommand(server.getConsoleSender(), line.trim().substring(1));
        } else if (w[0].equals("stop")) {
            server.getPluginManager().disablePlugin(plugin);
            server.print("Server stopped");
            return false;
        } else if (w[0].equals("join") && w.length > 1) {
            server.join(w[1], w.length > 2 && w[2].equals("op"));
        } else if (w[0].equals("tick") && w.length > 1) {
            for (int i = Integer.parseInt(w[1]); i > 0; i--) {
                server.tick();
            }
        } else if (w[0].equals("lightning")) {
            server.print("Lightning " + (call(new LightningStrikeEvent()) ? "was cancelled" : "strikes"));
        } else if (w[0].equals("quit") && w.length > 1) {
            Player p = server.getPlayer(w[1]);
            if (p != null) {
                server.quit(p);
            }
        } else if (w.length > 1 && server.getPlayer(w[0]) != null) {
            playerLine(server.getPlayer(w[0]), line.trim().substring(w[0].length()).trim(), w);
        } else {
            server.print(HELP);
        }
        return true;
    }

    private void playerLine(Player p, String rest, String[] w) {
        if (rest.startsWith("/")) {
            server.dispatchCommand(p, rest.substring(1));
        } else if (w[1].equals("click") && w.length > 2) {
            // Bukkit's Player has no openInventory field; there the open view comes from
            // getOpenInventory.
            if (p.openInventory == null) {
                server.print(p.getName() + " has no inventory open");
            } else {
                call(new InventoryClickEvent(p, p.openInventory, Integer.parseInt(w[2])));
            }
        } else if (w[1].equals("move")) {
            if (call(new PlayerMoveEvent(p))) {
                server.print("The move of " + p.getName() + " was cancelled");
            } else {
                p.teleport(p.getLocation().add(p.getLocation().getDirection()));
            }
        } else if (w[1].equals("hold") && w.length > 2) {
            p.setItemInHand(new ItemStack(Material.valueOf(w[2].toUpperCase())));
        } else if (w[1].equals("rightclick")) {
            call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR));
        } else if (w[1].equals("hit") && w.length > 2 && server.getPlayer(w[2]) != null) {
            server.print(p.getName() + " hits " + w[2]);
            call(new EntityDamageByEntityEvent(p, server.getPlayer(w[2])));
        } else {
            server.print(HELP);
        }
    }

    /**
     * Every event can be asked isCancelled only in this stub; in Bukkit that method belongs to the
     * Cancellable interface, which only some events implement.
     */
    private boolean call(Event event) {
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }
}
