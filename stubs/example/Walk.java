// The example: it plays the server's part on the stand-in server. It loads the plugin as a server
// does, then plays a scenario file, one command a line, and prints the tracked state after each move.
package example;

import app.MovementPlugin;
import movement.MovementState;
import movement.VelocityTracker;
import profile.PlayerData;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public final class Walk {
    public final CraftServer server = new CraftServer();
    private final World world = new World();
    public final CraftPlayer player = new CraftPlayer();
    public final Plugin plugin;
    private boolean joined;

    public Walk(File dataFolder) throws Exception {
        Bukkit.setServer(server);
        plugin = server.getPluginManager().loadPlugin(dataFolder);
        server.getPluginManager().enablePlugin(plugin);
        if (!plugin.isEnabled())
            System.out.println("the plugin disabled itself");
    }

    /** Usage: Walk SCENARIO DATA_FOLDER */
    public static void main(String[] args) throws Exception {
        Walk walk = new Walk(new File(args[1]));
        for (String line : Files.readAllLines(Paths.get(args[0]))) {
            String printed = walk.run(line);
            if (printed != null) {
                System.out.println(printed);
                // A server hears of a player's move once a tick, 20 times a second.
                Thread.sleep(50L);
            }
        }
    }

    /**
     * Runs one command: fill X1 Y1 Z1 X2 Y2 Z2 MATERIAL [DATA], effect NAME LEVEL, fly on|off,
     * glide on|off, velocity X Y Z or move X Y Z. The player joins at the first move's point.
     * After a move, gives the point and the state the plugin tracks; else null.
     */
    public String run(String line) {
        String[] words = line.replaceFirst("#.*", "").trim().split("\\s+");
        switch (words[0]) {
            case "fill":
                for (int x = Integer.parseInt(words[1]); x <= Integer.parseInt(words[4]); x++)
                    for (int y = Integer.parseInt(words[2]); y <= Integer.parseInt(words[5]); y++)
                        for (int z = Integer.parseInt(words[3]); z <= Integer.parseInt(words[6]); z++) {
                            Block block = world.getBlockAt(x, y, z);
                            block.setType(Material.valueOf(words[7]));
                            block.setData(words.length > 8 ? Byte.parseByte(words[8]) : 0);
                        }
                return null;
            case "effect":
                player.addPotionEffect(new PotionEffect(new PotionEffectType(words[1]), Integer.parseInt(words[2]) - 1));
                return null;
            case "fly":
                player.setFlying(words[1].equals("on"));
                return null;
            case "glide":
                player.getHandle().setFlag(7, words[1].equals("on"));
                return null;
            case "velocity":
                player.setVelocity(new Vector(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
                return null;
            case "move":
                return move(new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
            case "":
                return null;
            default:
                throw new IllegalArgumentException("unknown command: " + line);
        }
    }

    private String move(Location to) {
        if (joined) {
            server.getPluginManager().callEvent(new PlayerMoveEvent(player, player.getLocation(), to));
            player.setLocation(to);
        } else {
            player.setLocation(to);
            server.join(player);
            joined = true;
        }
        PlayerData data = data();
        if (data == null)
            return line(to) + " untracked";
        MovementState state = data.movementState;
        VelocityTracker velocity = data.velocityTracker;
        return line(to) + " onGround=" + state.onGround + " onLadder=" + state.onLadder + " inWeb=" + state.inWeb
                + " inLiquid=" + state.inLiquid + " onSlime=" + state.onSlime + " recentlyOnIce=" + state.recentlyOnIce
                + " recentlyStepped=" + state.recentlyStepped + " recentlyBlockedAbove=" + state.recentlyBlockedAbove
                + " airTicks=" + velocity.airTicks + " verticalDistance=" + velocity.verticalDistance
                + " jumpHeight=" + velocity.jumpHeight + " expectedVerticalSpeed=" + velocity.expectedVerticalSpeed
                + " recentlyJumped=" + velocity.recentlyJumped + " recentlyFlying=" + velocity.recentlyFlying
                + " moved=" + velocity.moved;
    }

    private static String line(Location to) {
        return "at " + to.getX() + " " + to.getY() + " " + to.getZ() + ":";
    }

    /** The plugin's PlayerData for the player, or null while it tracks none. */
    public PlayerData data() {
        return ((MovementPlugin) plugin).players.get(player.getUniqueId());
    }
}
