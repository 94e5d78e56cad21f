/*
 * Works out, on each move, where a player stands relative to nearby blocks and turns that into
 * flags. updateState scans three block sets: around the destination, around a point one block
 * lower, and around eye height. These scans decide ground, slime, web and climbable contact. It
 * then stamps the matching data.actionTimes fields with currentTime and sets each recently* flag
 * by comparing against a fixed window. initialize must run first, because it creates groundBlocks
 * and groundLocation, which updateState keeps and reads when nothing replaces them. safeLocation
 * trails groundLocation and is refreshed every 40 calls.
 */
package movement;

import com.google.common.collect.Sets;

import profile.PlayerData;
import location.LocationConverter;
import app.compat.BlockType;
import app.compat.NearbyBlocks;
import model.Vector3;

import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.metadata.MetadataValue;

public final class MovementState {
    /**
     * The from position of the latest move that ended grounded; moves that are not grounded leave
     * it unchanged.
     */
    public Vector3 groundLocation;
    /**
     * Assigned by reference from groundLocation at initialize and on every 40th updateState call.
     */
    public Vector3 safeLocation;

    public boolean onGround;
    public boolean onLadder;
    public boolean inWeb;
    public boolean inLiquid;
    /**
     * Receives recentlyInLiquid before that flag is recomputed, so it holds the value from the
     * previous call.
     */
    public boolean previouslyInLiquid;
    public boolean inOpenSpace;
    public boolean onSlime;

    public boolean recentlyClimbed;
    public boolean recentlyInWeb;
    public boolean recentlyInLiquid;
    public boolean recentlyOnIce;
    public boolean recentlyStepped;
    public boolean recentlyBlockedAbove;
    public boolean recentlyOnSlime;

    /**
     * Replaced by the block types of a scanned set whenever a block there marks the player
     * grounded or on slime; otherwise it carries over from earlier calls.
     */
    public Set<BlockType> groundBlocks;
    /**
     * Counts updateState calls toward the next safeLocation refresh.
     */
    public int tickCount;

    /**
     * The spawn position is treated as grounded, so groundLocation and safeLocation both start
     * there.
     */
    public void initialize(Player player) {
        this.groundBlocks = Sets.newHashSet();
        this.groundLocation = new Vector3(LocationConverter.convert(player.getLocation().clone()));
        this.onGround = true;
        this.safeLocation = this.groundLocation;
        this.tickCount = 0;
    }

    public void updateState(PlayerData data, Player player, Location to, Location from) {
        // Only onGround and onSlime are reset each call; every other field keeps its previous
        // value until recomputed below.
        this.onGround = false;
        this.onSlime = false;
        boolean nearWeb = false;
        boolean climbable = false;

        Set<Block> blocks = NearbyBlocks.getNearbyBlocks(to);

        for (Block block : blocks) {
            BlockType type = BlockType.fromMaterial(block.getType());

            // Once any block marks the player grounded, later blocks leave the flag as it is. The
            // test needs a solid type and a Y gap that is a whole multiple of that type's
            // height. For example, with a gap of 1.0 and a height of 0.5, the remainder is
            // 0.0.
            this.onGround = !this.onGround ? type.solid && (Math.abs(to.getY()) - Math.abs(block.getY())) % type.height == 0.0 : this.onGround;

            // Once onGround is set it stays set, so each later block in this set repeats the same
            // assignment from the same set.
            if (onGround)
                this.groundBlocks = NearbyBlocks.getMaterials(blocks);

            if (!nearWeb && block.getType().equals(Material.WEB))
                nearWeb = true;

            // A ladder sets climbable whatever its prior value, while a vine sets it only when it
            // is not yet set; neither ever clears it.
            if ((!climbable && block.getType().equals(Material.VINE)) || block.getType().equals(Material.LADDER))
                climbable = true;
        }

        // Same X and Z as to, with Y taken from the block below to's block. For example, to.Y =
        // 64.3 lies in block 64, so dropLocation gets Y = 63.
        Location dropLocation = new Location(to.getWorld(), to.getX(), to.getBlock().getRelative(BlockFace.DOWN).getY(), to.getZ());
        blocks = NearbyBlocks.getNearbyBlocks(dropLocation);

        for (Block block : blocks) {
            BlockType type = BlockType.fromMaterial(block.getType());


            if (!this.onSlime && type.equals(BlockType.SLIME_BLOCK)) {
                // Measured from one block below to. With to.Y = 65.0 and a slime block at Y 64,
                // the gap is 0.0, which is at most 0.5, so onSlime becomes true.
                if ((float) (Math.abs(to.getY() - 1) - Math.abs(block.getY())) <= 0.5) {
                    this.onSlime = true;
                }
            } else if (!this.onSlime && !this.onGround && type.solid) {
                List<MetadataValue> values = block.getMetadata("AutoEyeMetaData");

                // A block whose first value under this metadata key is true is treated as grounded
                // within 0.016 of to.Y - 1.
                if (values.size() > 0 && values.get(0).asBoolean()) {
                    this.onGround = Math.abs(Math.abs(to.getY() - 1) - Math.abs(block.getY())) <= 0.016;
                } else {
                    // result measures from the block's Y and secondary from half a block higher.
                    // Each must equal 0 or one of three fixed offsets exactly, as a float. For
                    // example, to.Y = 64.5 over a block at Y 63 gives result 0.5 but secondary
                    // 0.0, so the player is grounded.
                    float result = (float) (Math.abs(to.getY() - 1) - Math.abs(block.getY()));
                    float secondary = (float) (Math.abs(to.getY() - 1) - Math.abs(block.getY() + 0.5f));

                    this.onGround = (result == 0 || result == 0.05489335F || result == 0.035840627F || result == 0.015555073F) ||
                            (secondary == 0 || secondary == 0.05489335F || secondary == 0.015555073F || secondary == 0.035840627F);
                }
            }

            if (this.onGround || this.onSlime)
                this.groundBlocks = NearbyBlocks.getMaterials(blocks);

            if (!nearWeb && block.getType().equals(Material.WEB))
                nearWeb = true;

            if ((!climbable && block.getType().equals(Material.VINE)) || block.getType().equals(Material.LADDER))
                climbable = true;
        }


        // The eye-height pass only feeds the web and climbable checks, so head-level webs, vines
        // and ladders count too.
        blocks = NearbyBlocks.getNearbyBlocks(to.clone().add(0.0, player.getEyeHeight(), 0.0));

        for (Block block : blocks) {

            // Web check
            if (!nearWeb && block.getType().equals(Material.WEB))
                nearWeb = true;

            if ((!climbable && block.getType().equals(Material.VINE)) || block.getType().equals(Material.LADDER))
                climbable = true;
        }

        if (nearWeb)
            data.actionTimes.lastWebTime = data.actionTimes.currentTime;

        if (climbable)
            data.actionTimes.lastClimbTime = data.actionTimes.currentTime;

        Block above = to.getBlock().getRelative(BlockFace.UP);
        Block block = to.getBlock();

        this.inWeb = block.getType().equals(Material.WEB) || above.getType().equals(Material.WEB);
        this.onLadder = block.getType().equals(Material.LADDER) || block.getType().equals(Material.VINE);
        // The grounded position recorded is from, not to.
        this.groundLocation = this.onGround ? new Vector3(from) : this.groundLocation;

        // This must run before recentlyInLiquid is recomputed below, or it would copy the new
        // value instead of the old one.
        this.previouslyInLiquid = this.recentlyInLiquid;
        this.inOpenSpace = above.getType().equals(Material.AIR) && block.getType().equals(Material.AIR);

        if (above.isLiquid() || block.isLiquid())
            data.actionTimes.lastLiquidTime = data.actionTimes.currentTime;

        // inLiquid needs the liquid block's raw data to be 0, while lastLiquidTime above is
        // stamped for any liquid at the feet or head.
        this.inLiquid = ((block.isLiquid() && block.getState().getRawData() == 0) || (above.isLiquid() && above.getState().getRawData() == 0));

        // A step is stamped when the block under the feet is not air and groundBlocks includes a
        // height of 0.5 or 0.0625.
        if (!block.getRelative(BlockFace.DOWN).getType().equals(Material.AIR)
                && NearbyBlocks.hasHeight(groundBlocks, new float[]{0.5F, 0.0625F}))
            data.actionTimes.lastStepTime = data.actionTimes.currentTime;

        if (NearbyBlocks.hasMaterial(groundBlocks, new BlockType[]{BlockType.ICE, BlockType.FROSTED_ICE, BlockType.PACKED_ICE}))
            data.actionTimes.lastIceTime = data.actionTimes.currentTime;

        // This checks the block two above the feet block for a solid ceiling.
        if (BlockType.fromMaterial(above.getRelative(BlockFace.UP).getType()).solid)
            data.actionTimes.lastCeilingTime = data.actionTimes.currentTime;

        if (NearbyBlocks.hasMaterial(this.groundBlocks, new BlockType[]{BlockType.SLIME_BLOCK}))
            data.actionTimes.lastSlimeTime = data.actionTimes.currentTime;

        // Windows are strict: a climb stamped 499 ms ago counts, one stamped 500 ms ago does not.
        // Web uses 200 ms, climb and step use 500 ms, and the rest use 1000 ms.
        this.recentlyClimbed = data.actionTimes.currentTime - data.actionTimes.lastClimbTime < 500L;
        this.recentlyInWeb = data.actionTimes.currentTime - data.actionTimes.lastWebTime < 200L;
        this.recentlyInLiquid =  data.actionTimes.currentTime - data.actionTimes.lastLiquidTime < 1000L;
        this.recentlyOnIce =  data.actionTimes.currentTime - data.actionTimes.lastIceTime < 1000L;
        this.recentlyStepped = data.actionTimes.currentTime - data.actionTimes.lastStepTime < 500L;
        this.recentlyBlockedAbove = data.actionTimes.currentTime - data.actionTimes.lastCeilingTime < 1000L;
        this.recentlyOnSlime = data.actionTimes.currentTime - data.actionTimes.lastSlimeTime < 1000L;

        // The pre-increment makes the 40th call since the last reset copy groundLocation into
        // safeLocation and restart the count.
        if (++this.tickCount >= 40) {
            this.safeLocation = this.groundLocation;
            this.tickCount = 0;
        }
    }

    private Vector3 getGroundLocation() {
        return this.groundLocation;
    }

    private Vector3 getSafeLocation() {
        return this.safeLocation;
    }

    private boolean isRecentlyClimbed() {
        return this.recentlyClimbed;
    }

    private boolean isRecentlyInWeb() {
        return this.recentlyInWeb;
    }

    private boolean isRecentlyInLiquid() {
        return this.recentlyInLiquid;
    }

    private boolean isInWeb() {
        return this.inWeb;
    }

    private boolean isOnGround() {
        return this.onGround;
    }

    private boolean isOnLadder() {
        return this.onLadder;
    }

    private boolean isOnSlime() {
        return this.onSlime;
    }

    private boolean isRecentlyOnIce() {
        return this.recentlyOnIce;
    }

    private boolean isRecentlyOnSlime() {
        return this.recentlyOnSlime;
    }

    private boolean isInOpenSpace() {
        return this.inOpenSpace;
    }

    private boolean isRecentlyStepped() {
        return this.recentlyStepped;
    }

    private boolean isRecentlyBlockedAbove() {
        return this.recentlyBlockedAbove;
    }

    private Set<BlockType> getGroundBlocks() {
        return this.groundBlocks;
    }

    private boolean isPreviouslyInLiquid() {
        return this.previouslyInLiquid;
    }

    private boolean isInLiquid() {
        return this.inLiquid;
    }
}
