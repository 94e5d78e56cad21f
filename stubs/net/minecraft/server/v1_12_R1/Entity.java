// Stand-in for the server (its game entities): only what this project, its example and tests use.
package net.minecraft.server.v1_12_R1;

public class Entity {
    private byte flags;

    /**
     * Flag 7 is set while the entity glides.
     */
    protected boolean getFlag(int flag) {
        return (flags & 1 << flag) != 0;
    }

    public void setFlag(int flag, boolean set) {
        flags = (byte) (set ? flags | 1 << flag : flags & ~(1 << flag));
    }
}
