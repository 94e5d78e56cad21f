/*
 * Follows a player's movement from move to move: the displacement between from and to, the
 * server-side velocity, and the previous values of both. It also models an expected vertical speed
 * from jump height and a gravity step. updateVelocity reads the onGround, inWeb and onLadder flags
 * that MovementState.updateState sets. So the order of the two calls within a move decides whether
 * those flags describe this move or the previous one. reset must run before the first
 * updateVelocity, because updateVelocity copies vector fields that stay null until reset assigns
 * them.
 */
package movement;

import profile.PlayerData;
import version.ServerVersion;
import app.compat.EffectType;
import model.Vector3;
import reflect.NmsPlayer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public final class VelocityTracker {
    /**
     * GRAVITY_LIMIT bounds how fast a descent may be when the modeled speed snaps to the measured
     * one near the apex.
     */
    private static float GRAVITY_FACTOR, GRAVITY_LIMIT;
    /**
     * The expected vectors are the sum of the current and previous values, not a prediction. For
     * example, movement.y of 0.3 after 0.2 gives an expectedMovement.y of 0.5.
     */
    public Vector3 velocity, expectedVelocity;
    public Vector3 lastVelocity, lastExpectedVelocity;
    public Vector3 movement, expectedMovement;
    public Vector3 lastMovement, lastExpectedMovement;

    public float expectedVerticalSpeed;
    /**
     * Net fall since leaving support, kept at or below 0. For example, -0.2 then +0.1 gives -0.1,
     * and a further +0.3 gives 0.
     */
    public float verticalDistance;
    public float jumpHeight;

    /**
     * Counts consecutive calls spent unsupported; being grounded, flying, in a web or on a ladder
     * resets it to 0.
     */
    public int airTicks;

    public boolean recentlyJumped;
    public boolean recentlyFlying;
    public boolean moved;

    static {
        VelocityTracker.GRAVITY_FACTOR = 0.0784f;

        VelocityTracker.GRAVITY_LIMIT = 0.08679998f;
    }

    private float getExpectedVerticalSpeed() {
        return this.expectedVerticalSpeed;
    }

    private Vector3 getExpectedMovement() {
        return this.expectedMovement;
    }

    private Vector3 getMovement() {
        return this.movement;
    }

    private float getJumpHeight() {
        return this.jumpHeight;
    }

    private int getAirTicks() {
        return this.airTicks;
    }

    private Vector3 getLastExpectedMovement() {
        return this.lastExpectedMovement;
    }

    private Vector3 getLastExpectedVelocity() {
        return this.lastExpectedVelocity;
    }

    private Vector3 getExpectedVelocity() {
        return this.expectedVelocity;
    }

    private Vector3 getVelocity() {
        return this.velocity;
    }

    private boolean isRecentlyFlying() {
        return this.recentlyFlying;
    }

    public void reset() {
        this.expectedMovement = Vector3.zero();
        this.movement = Vector3.zero();
        this.lastExpectedMovement = Vector3.zero();
        this.lastMovement = Vector3.zero();
        this.expectedVelocity = Vector3.zero();
        this.velocity = Vector3.zero();
        this.lastExpectedVelocity = Vector3.zero();
        this.lastVelocity = Vector3.zero();
        this.verticalDistance = 0.0f;
        this.airTicks = 0;
        this.expectedVerticalSpeed = 0.0f;
        this.moved = false;
    }

    private float getVerticalDistance() {
        return this.verticalDistance;
    }

    public void updateVelocity(final PlayerData data, final Player player, final Location from, final Location to) {
        // Beyond the Bukkit flying flag and levitation, the NMS gliding flag is consulted only on
        // servers other than EIGHT and SEVEN.
        final boolean isFlying = Bukkit.getPlayer(data.uuid).isFlying() || data.getEffectLevel(EffectType.LEVITATION) > 0 || (!ServerVersion.getVersion().equals(ServerVersion.Version.EIGHT) && !ServerVersion.getVersion().equals(ServerVersion.Version.SEVEN) && NmsPlayer.isGliding(player));
        // Base jump rise of 0.42, plus 0.1 per JUMP effect level, so level 2 gives 0.62.
        this.jumpHeight = (float)(0.42 + data.getEffectLevel(EffectType.JUMP) * 0.1);
        if (isFlying) {
            data.actionTimes.lastFlyingTime = data.actionTimes.currentTime;
        }
        this.recentlyFlying = data.actionTimes.currentTime - data.actionTimes.lastFlyingTime < 1000L;

        this.lastMovement = this.movement.copy();
        this.movement = new Vector3(to.clone().subtract(from));

        this.lastExpectedMovement = this.expectedMovement.copy();
        // Built from the fresh movement and the value it replaced, so lastMovement must be
        // captured first.
        this.expectedMovement = this.movement.copy().add(this.lastMovement);

        this.lastVelocity = this.velocity.copy();
        this.velocity = new Vector3(player.getVelocity().clone());

        this.lastExpectedVelocity = this.expectedVelocity.copy();
        this.expectedVelocity = this.velocity.copy().add(this.lastVelocity);
        // A jump is stamped when vertical velocity is above -0.1 and the player either has
        // no-damage ticks or rises faster than twice jumpHeight. With jumpHeight 0.42, that means
        // a velocity.y above 0.84.
        if (this.velocity.y > -0.1 && (player.getNoDamageTicks() != 0 || this.velocity.y > this.jumpHeight * 2.0f)) {
            data.actionTimes.lastJumpTime = data.actionTimes.currentTime;
        }
        this.recentlyJumped = data.actionTimes.currentTime - data.actionTimes.lastJumpTime < 1000L;

        if (!data.movementState.onGround && !isFlying && !data.movementState.inWeb && !data.movementState.onLadder) {
            this.verticalDistance += this.movement.y;
            // Upward movement can cancel earlier descent but never makes the total positive.
            this.verticalDistance = (this.verticalDistance > 0.0f) ? 0.0f : this.verticalDistance;
            ++this.airTicks;
        }
        else {
            this.verticalDistance = 0.0f;
            this.airTicks = 0;
        }

        // The model runs only while airborne with a nonzero vertical move; otherwise
        // expectedVerticalSpeed resets to 0.
        if (!data.movementState.onGround && data.velocityTracker.airTicks != 0 && data.velocityTracker.movement.y != 0.0f) {
            // In the first two air ticks of a rise, the measured y is kept if it lies within 0.002
            // of jumpHeight; otherwise jumpHeight is used.
            if (data.velocityTracker.airTicks < 3 && this.expectedVerticalSpeed <= 0.0f && this.movement.y > 0.0f) {
                if (this.movement.y >= this.jumpHeight - 0.002 && this.movement.y <= this.jumpHeight + 0.002) {
                    this.expectedVerticalSpeed = this.movement.y;
                }
                else {
                    this.expectedVerticalSpeed = this.jumpHeight;
                }
            }
            else if (this.movement.y < this.jumpHeight && this.recentlyJumped) {
                this.expectedVerticalSpeed = this.movement.y;
            }
            else {
                // One gravity step subtracts 0.08 and then scales by 0.98. For example, 0.42
                // becomes 0.34 × 0.98 = 0.3332.
                this.expectedVerticalSpeed -= 0.08;
                this.expectedVerticalSpeed *= 0.98f;
                // Near the apex, a small positive model value gives way to a level or slowly
                // falling measured move.
                if (this.expectedVerticalSpeed > 0.0f && this.expectedVerticalSpeed < 0.01 && this.movement.y <= 0.0f && this.movement.y > -GRAVITY_LIMIT) {
                    this.expectedVerticalSpeed = this.movement.y;
                }
            }
        }
        else {
            this.expectedVerticalSpeed = 0.0f;
        }
        // For downward moves, the measured y replaces the model when starting from rest, or in
        // early air ticks when velocity.y is below movement.y.
        if (this.movement.y < 0.0f) {
            if (this.expectedVerticalSpeed == 0.0f && this.airTicks == 0) {
                this.expectedVerticalSpeed = this.movement.y;
            }
            else if (this.airTicks <= 2 && this.velocity.y < this.movement.y) {
                this.expectedVerticalSpeed = this.movement.y;
            }
        }
        this.moved = (this.movement.x != 0.0f || this.movement.y != 0.0f || this.movement.z != 0.0f);
    }

    private boolean isRecentlyJumped() {
        return this.recentlyJumped;
    }

    private boolean hasMoved() {
        return this.moved;
    }
}
