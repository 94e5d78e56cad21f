/*
 * Drives the plugin through Walk on a stone floor and checks what it tracks: its start and config
 * loading, the ground, ladder, web, water and slime states, and the tracker's air ticks, jump
 * height and vertical speed. The first move only joins the player, so the second move is the first
 * update the plugin sees, and most scenarios begin with two moves.
 */
package app;

import example.Walk;
import movement.MovementState;
import movement.VelocityTracker;
import profile.PlayerData;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.event.player.PlayerQuitEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Runs the plugin as the stand-in server does: loaded from plugin.yml, enabled, then a player
 * joins at the first move and each later move is a PlayerMoveEvent.
 */
public class MovementPluginTest {
    /**
     * Gives each test a new root, so every test starts a new Walk with its own data folder.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Walk walk;

    /** Starts the server with a stone floor at Y 63 under X and Z 0 to 4, and runs the commands. */
    private PlayerData play(String... commands) throws Exception {
        // Walk points Bukkit's static server at its own new server, so each call to play replaces
        // the one before.
        walk = new Walk(new File(folder.getRoot(), "data"));
        walk.run("fill 0 63 0 4 63 4 STONE");
        for (String command : commands)
            walk.run(command);
        // Null when the plugin tracks no PlayerData for the player, as after a quit or once the
        // plugin has disabled itself.
        return walk.data();
    }

    @Test
    public void startCreatesConfigAndTracksPlayersFromJoinToQuit() throws Exception {
        // One move only joins the player, which is enough to create the PlayerData.
        assertNotNull(play("move 0.5 64 0.5"));
        assertTrue(walk.plugin.isEnabled());
        // Nothing wrote config.yml beforehand, so this file comes from the plugin's own start.
        assertTrue(new File(folder.getRoot(), "data/config.yml").isFile());

        // The quit goes through the plugin manager as a server's would, and must remove the entry.
        walk.server.getPluginManager().callEvent(new PlayerQuitEvent(walk.player));
        assertNull(walk.data());
    }

    @Test
    public void configWithSectionsAndCommentsLoads() throws Exception {
        // Creating data before play makes Walk load the plugin from a folder that already holds
        // this config.
        File config = folder.newFolder("data").toPath().resolve("config.yml").toFile();
        // UTF-8 text, read on a server whose default charset is ISO-8859-1 (see the pom)
        Files.write(config.toPath(), "# checks\nchecks:\n  # fly\n  fly: true\n\nname: '\u20ac'\n".getBytes(StandardCharsets.UTF_8));
        // The text mixes comment lines, a blank line, a nested section and a non-ASCII string, and
        // must load without disabling the plugin.
        assertNotNull(play("move 0.5 64 0.5"));
        assertTrue(walk.plugin.isEnabled());
    }

    @Test
    public void malformedConfigDisablesThePlugin() throws Exception {
        // The flow sequence opened by [ is never closed, so the YAML cannot be parsed.
        Files.write(folder.newFolder("data").toPath().resolve("config.yml"), "checks: [fly\n".getBytes(StandardCharsets.UTF_8));
        // With the plugin disabled no listener was registered, so even the second move leaves the
        // player untracked.
        assertNull(play("move 0.5 64 0.5", "move 1.5 64 0.5"));
        assertFalse(walk.plugin.isEnabled());
    }

    @Test
    public void groundOnFullBlockAndOnSlab() throws Exception {
        // The floor's top is at Y 64, so feet at 64 stand on it.
        MovementState state = play("move 0.5 64 0.5", "move 1.5 64 0.5").movementState;
        assertTrue(state.onGround);
        // Feet 0.3 above the floor have only air under them.
        walk.run("move 1.5 64.3 0.5");
        assertFalse(state.onGround);

        // a slab with nothing under it: only its own height can ground the player
        walk.run("fill 2 66 2 2 66 2 STEP");
        // Feet at 66.5 stand half a block up in the slab's block, well above the floor at 64.
        walk.run("move 2.5 66.5 2.5");
        assertTrue(state.onGround);
    }

    @Test
    public void ladderAndWeb() throws Exception {
        // The join is already in the ladder's block, and the move that follows climbs 0.4 up it.
        MovementState state = play("fill 1 64 0 1 65 0 LADDER", "fill 3 64 0 3 64 0 WEB",
                "move 1.5 64 0.5", "move 1.5 64.4 0.5").movementState;
        assertTrue(state.onLadder);
        assertFalse(state.inWeb);
        // Though 0.4 above the floor, the climbing player counts no air ticks.
        assertEquals(0, walk.data().velocityTracker.airTicks);

        walk.run("move 3.5 64 0.5");
        assertTrue(state.inWeb);
        assertTrue(state.recentlyInWeb);
        assertFalse(state.onLadder);

        // the web stamp holds for 200 ms of the clock that each move reads
        Thread.sleep(250L);
        // X 0.5 Z 2.5 has no web, so only the stamp could still mark the player.
        walk.run("move 0.5 64 2.5");
        assertFalse(state.recentlyInWeb);
    }

    @Test
    public void sourceWaterIsLiquidButFlowingWaterIsNot() throws Exception {
        // The source block is at X 1 and flowing water of level 3 at X 3; the join point at Z 2.5
        // is clear of both.
        MovementState state = play("fill 1 64 0 1 64 0 STATIONARY_WATER", "fill 3 64 0 3 64 0 WATER 3",
                "move 0.5 64 2.5", "move 1.5 64 0.5").movementState;
        assertTrue(state.inLiquid);

        walk.run("move 3.5 64 0.5");
        // Flowing water does not count as liquid, yet the stamp from the source block one move
        // earlier still holds.
        assertFalse(state.inLiquid);
        assertTrue(state.recentlyInLiquid);
    }

    @Test
    public void slime() throws Exception {
        // The slime block replaces the floor under X 1 Z 1. The second move goes nowhere, and a
        // move whose from and to are equal still updates the state.
        MovementState state = play("fill 1 63 1 1 63 1 SLIME_BLOCK", "move 1.5 64 1.5", "move 1.5 64 1.5").movementState;
        assertTrue(state.onSlime);
        assertTrue(state.recentlyOnSlime);
    }

    @Test
    public void jumpCountsAirTicksAndExpectedVerticalSpeed() throws Exception {
        VelocityTracker velocity = play("move 0.5 64 0.5", "move 1.5 64 0.5", "move 1.5 64.42 0.5").velocityTracker;
        // The move rises 0.42 above the floor, counted as one tick in the air.
        assertEquals(1, velocity.airTicks);
        assertEquals(0.42f, velocity.expectedVerticalSpeed, 1e-6f);

        // one tick of gravity and drag: (0.42 - 0.08) * 0.98
        walk.run("move 1.5 64.7532 0.5");
        assertEquals(2, velocity.airTicks);
        assertEquals(0.3332f, velocity.expectedVerticalSpeed, 1e-6f);

        // Back on the floor, the air ticks reset.
        walk.run("move 1.5 64 0.5");
        assertEquals(0, velocity.airTicks);
    }

    @Test
    public void jumpEffectRaisesJumpHeight() throws Exception {
        // effect JUMP 2 stores amplifier 1, which PlayerData.getEffectLevel reads back as level 2;
        // the 0.62 is 0.2 above the 0.42 plain jump speed tested above.
        VelocityTracker velocity = play("effect JUMP 2", "move 0.5 64 0.5", "move 1.5 64 0.5").velocityTracker;
        assertEquals(0.62f, velocity.jumpHeight, 1e-6f);
    }

    @Test
    public void glidingCountsAsFlying() throws Exception {
        // Rising a block while neither flying nor gliding counts as air time.
        VelocityTracker velocity = play("move 0.5 64 0.5", "move 0.5 65 0.5").velocityTracker;
        assertFalse(velocity.recentlyFlying);
        assertEquals(1, velocity.airTicks);

        walk.run("glide on");
        walk.run("move 0.5 66 0.5");
        assertTrue(velocity.recentlyFlying);
        // Gliding also sets the air ticks back to 0.
        assertEquals(0, velocity.airTicks);
    }
}
