// Stand-in for the server (its game entities): only what this project, its example and tests use.
package net.minecraft.server.v1_12_R1;

public final class EntityPlayer extends Entity {
    public int ping;
}
