/*
 * Keeps per-player millisecond timestamps: a cached current time that only the constructor and
 * update() change, plus the time each tracked condition last occurred. Movement code copies
 * currentTime into a last* field when it sees a condition, then compares currentTime minus that
 * field with a window to decide whether the condition happened recently. All stamps and
 * comparisons made between two update() calls share one instant. A stamp that has never been set
 * stays 0, so its difference from currentTime is far larger than any window and the matching
 * recent check is false.
 */
package movement;

public final class ActionTimes {
    /**
     * Set once, in the constructor, to the same instant as the first currentTime.
     */
    public long creationTime;
    /**
     * Cached clock value that every stamp copied from it and every recent-window comparison
     * measures from. It stays fixed until update() runs again.
     */
    public long currentTime;

    /**
     * These stamps hold currentTime as it stood when the condition was last seen, or 0 if it has
     * not been seen yet.
     */
    public long lastClimbTime;
    public long lastWebTime;
    public long lastLiquidTime;
    public long lastIceTime;
    public long lastStepTime;
    public long lastCeilingTime;
    public long lastFlyingTime;
    public long lastSlimeTime;
    public long lastJumpTime;
    public long lastVelocityTime;

    /**
     * The setters for this stamp and the next two read the wall clock directly, as
     * setLastVelocityTime does, rather than copying currentTime.
     */
    public long lastDamageTime;

    public long lastTeleportTime;
    public long lastAttackTime;

    /**
     * Both times start at the same instant, so creationTime equals currentTime until update() is
     * called.
     */
    public ActionTimes() {
        this.currentTime = System.currentTimeMillis();
        this.creationTime = this.currentTime;
    }

    public void update() {
        this.currentTime = System.currentTimeMillis();
    }

    private long getCreationTime() {
        return this.creationTime;
    }

    private long getCurrentTime() {
        return this.currentTime;
    }

    private long getLastSlimeTime() {
        return this.lastSlimeTime;
    }

    private long getLastClimbTime() {
        return this.lastClimbTime;
    }

    private long getLastWebTime() {
        return this.lastWebTime;
    }

    private long getLastLiquidTime() {
        return this.lastLiquidTime;
    }

    private long getLastIceTime() {
        return this.lastIceTime;
    }

    private long getLastStepTime() {
        return this.lastStepTime;
    }

    private long getLastCeilingTime() {
        return this.lastCeilingTime;
    }

    private long getLastJumpTime() {
        return this.lastJumpTime;
    }

    private long getLastVelocityTime() {
        return this.lastVelocityTime;
    }

    private long getLastDamageTime() {
        return this.lastDamageTime;
    }

    private long getLastFlyingTime() {
        return this.lastFlyingTime;
    }

    private void setLastClimbTime() {
        this.lastClimbTime = this.currentTime;
    }

    private void setLastWebTime() {
        this.lastWebTime = this.currentTime;
    }

    private void setLastLiquidTime() {
        this.lastLiquidTime = this.currentTime;
    }

    private void setLastIceTime() {
        this.lastIceTime = this.currentTime;
    }

    private void setLastStepTime() {
        this.lastStepTime = this.currentTime;
    }

    private void setLastCeilingTime() {
        this.lastCeilingTime = this.currentTime;
    }

    private void setLastFlyingTime() {
        this.lastFlyingTime = this.currentTime;
    }

    private void setLastSlimeTime() {
        this.lastSlimeTime = this.currentTime;
    }

    private void setLastJumpTime() {
        this.lastJumpTime = this.currentTime;
    }

    /**
     * Reading System.currentTimeMillis() here can give a stamp later than the cached currentTime.
     * A difference taken against currentTime can then be negative, and a negative difference still
     * passes a "less than window" test.
     */
    private void setLastVelocityTime() {
        this.lastVelocityTime = System.currentTimeMillis();
    }

    private void setLastDamageTime() {
        this.lastDamageTime = System.currentTimeMillis();
    }

    private long getLastTeleportTime() {
        return this.lastTeleportTime;
    }

    private void setLastTeleportTime() {
        this.lastTeleportTime = System.currentTimeMillis();
    }

    private long getLastAttackTime() {
        return this.lastAttackTime;
    }

    private void setLastAttackTime() {
        this.lastAttackTime = System.currentTimeMillis();
    }
}
