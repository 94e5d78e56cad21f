/*
 * Gives each block material name three collision properties: a solid flag, a fullSolid flag and a
 * height. Lookups go only by exact name through fromMaterial, which NearbyBlocks.getMaterials uses
 * to turn each Block's material into a BlockType. Callers then read the public fields directly to
 * test heights or flags. Every constant that is fullSolid is also solid, but fullSolid does not
 * mean full height: a few such constants have heights below 1.0F.
 */
package app.compat;

import org.bukkit.Material;

/**
 * Each constant name must equal a Material name character for character, because fromMaterial
 * resolves by name; renaming or dropping a constant stops that material from resolving.
 */
public enum BlockType {
    ACACIA_DOOR(true, false, 1.0F),
    ACACIA_FENCE(true, false, 1.0F),
    ACACIA_FENCE_GATE(true, false, 1.0F),
    ACACIA_STAIRS(true, false, 0.5F),
    ACTIVATOR_RAIL(true, false, 0.125F),
    /**
     * AIR, the liquids, FIRE and PORTAL are neither solid nor fullSolid yet keep height 1.0F, so a
     * height test for 1.0F also matches them.
     */
    AIR(false, false, 1.0F),
    ANVIL(true, false, 1.0F),
    BARRIER(true, true, 1.0F),
    BEACON(true, true, 1.0F),
    /**
     * 0.5625F is 9/16; most heights here are fractions with power-of-two denominators, such as
     * 0.0625F (1/16) and 0.1875F (3/16), which floats hold exactly.
     */
    BED_BLOCK(true, false, 0.5625F),
    BEDROCK(true, true, 1.0F),
    BEETROOT_BLOCK(true, false, 0.125F),
    BIRCH_DOOR(true, false, 1.0F),
    BIRCH_FENCE(true, false, 1.0F),
    BIRCH_FENCE_GATE(true, false, 1.0F),
    BIRCH_WOOD_STAIRS(true, false, 0.5F),
    BLACK_GLAZED_TERRACOTTA(true, true, 1.0F),
    BLACK_SHULKER_BOX(true, true, 1.0F),
    BLUE_GLAZED_TERRACOTTA(true, true, 1.0F),
    BLUE_SHULKER_BOX(true, true, 1.0F),
    BONE_BLOCK(true, true, 1.0F),
    BOOKSHELF(true, true, 1.0F),
    BREWING_STAND(true, false, 0.0625F),
    BRICK(true, true, 1.0F),
    /**
     * BRICK_STAIRS is fullSolid at height 0.5F while the other stairs are solid only, so the two
     * flags and the height have to be read independently.
     */
    BRICK_STAIRS(true, true, 0.5F),
    BROWN_GLAZED_TERRACOTTA(true, true, 1.0F),
    BROWN_MUSHROOM(false, false, 0.4F),
    BROWN_SHULKER_BOX(true, true, 1.0F),
    BURNING_FURNACE(true, true, 1.0F),
    /**
     * CACTUS is fullSolid with height 0.0625F, another case where fullSolid does not imply a
     * height of 1.0F.
     */
    CACTUS(true, true, 0.0625F),
    CAKE_BLOCK(true, false, 0.5F),
    CARPET(true, false, 0.0625F),
    CARROT(false, false, 0.125F),
    CAULDRON(true, true, 1.0F),
    CHEST(true, false, 0.875F),
    CHORUS_FLOWER(true, false, 1.0F),
    CHORUS_PLANT(true, false, 0.8125F),
    CLAY(true, true, 1.0F),
    COAL_BLOCK(true, true, 1.0F),
    COAL_ORE(true, true, 1.0F),
    COBBLE_WALL(true, false, 0.0625F),
    COBBLESTONE(true, true, 1.0F),
    COBBLESTONE_STAIRS(true, false, 0.5F),
    COCOA(true, false, 0.75F),
    COMMAND(true, true, 1.0F),
    COMMAND_CHAIN(false, false, 1.0F),
    COMMAND_REPEATING(false, false, 1.0F),
    CONCRETE(true, true, 1.0F),
    CONCRETE_POWDER(true, false, 1.0F),
    CROPS(false, false, 0.125F),
    CYAN_GLAZED_TERRACOTTA(true, true, 1.0F),
    CYAN_SHULKER_BOX(true, true, 1.0F),
    DARK_OAK_DOOR(true, false, 1.0F),
    DARK_OAK_FENCE(true, false, 1.0F),
    DARK_OAK_FENCE_GATE(true, false, 1.0F),
    DARK_OAK_STAIRS(true, false, 0.5F),
    DAYLIGHT_DETECTOR(true, false, 0.375F),
    DAYLIGHT_DETECTOR_INVERTED(true, false, 0.375F),
    DEAD_BUSH(false, false, 0.8F),
    DETECTOR_RAIL(true, false, 0.125F),
    DIAMOND_BLOCK(true, true, 1.0F),
    DIAMOND_ORE(true, true, 1.0F),
    DIODE_BLOCK_OFF(true, false, 0.125F),
    DIODE_BLOCK_ON(true, false, 0.125F),
    DIRT(true, true, 1.0F),
    DISPENSER(true, true, 1.0F),
    DOUBLE_PLANT(false, false, 1.0F),
    DOUBLE_STEP(true, true, 1.0F),
    DOUBLE_STONE_SLAB2(true, true, 1.0F),
    DRAGON_EGG(true, false, 1.0F),
    DROPPER(true, true, 1.0F),
    EMERALD_BLOCK(true, true, 1.0F),
    EMERALD_ORE(true, true, 1.0F),
    ENCHANTMENT_TABLE(true, false, 0.75F),
    END_BRICKS(true, true, 1.0F),
    END_GATEWAY(true, false, 1.0F),
    END_ROD(true, false, 0.0625F),
    ENDER_CHEST(true, false, 0.875F),
    ENDER_PORTAL(true, false, 0.75F),
    ENDER_PORTAL_FRAME(true, false, 0.0625F),
    ENDER_STONE(true, true, 1.0F),
    FENCE(true, false, 1.0F),
    FENCE_GATE(true, false, 1.0F),
    FIRE(false, false, 1.0F),
    FLOWER_POT(true, false, 0.375F),
    FROSTED_ICE(true, true, 1.0F),
    FURNACE(true, true, 1.0F),
    GLASS(true, true, 1.0F),
    GLOWING_REDSTONE_ORE(true, true, 1.0F),
    GLOWSTONE(true, true, 1.0F),
    GOLD_BLOCK(true, true, 1.0F),
    GOLD_ORE(true, true, 1.0F),
    /**
     * The four *_PLATE entries all have height 0.0625F but differ in flags: GOLD_PLATE is
     * fullSolid, IRON_PLATE and WOOD_PLATE are solid only, and STONE_PLATE is neither.
     */
    GOLD_PLATE(true, true, 0.0625F),
    GRASS(true, true, 1.0F),
    GRASS_PATH(true, false, 0.9375F),
    GRAVEL(true, true, 1.0F),
    GRAY_GLAZED_TERRACOTTA(true, true, 1.0F),
    GRAY_SHULKER_BOX(true, true, 1.0F),
    GREEN_GLAZED_TERRACOTTA(true, true, 1.0F),
    GREEN_SHULKER_BOX(true, true, 1.0F),
    HARD_CLAY(true, true, 1.0F),
    HAY_BLOCK(true, true, 1.0F),
    HOPPER(true, false, 0.0625F),
    HUGE_MUSHROOM_1(true, true, 1.0F),
    HUGE_MUSHROOM_2(true, true, 1.0F),
    ICE(true, true, 1.0F),
    IRON_BLOCK(true, true, 1.0F),
    IRON_DOOR_BLOCK(true, false, 1.0F),
    IRON_FENCE(true, false, 1.0F),
    IRON_ORE(true, true, 1.0F),
    IRON_PLATE(true, false, 0.0625F),
    IRON_TRAPDOOR(true, false, 0.1875F),
    JACK_O_LANTERN(true, true, 1.0F),
    JUKEBOX(true, true, 1.0F),
    JUNGLE_DOOR(true, false, 1.0F),
    JUNGLE_FENCE(true, false, 1.0F),
    JUNGLE_FENCE_GATE(true, false, 1.0F),
    JUNGLE_WOOD_STAIRS(true, false, 0.5F),
    LADDER(true, true, 1.0F),
    LAPIS_BLOCK(true, true, 1.0F),
    LAPIS_ORE(true, true, 1.0F),
    LAVA(false, false, 1.0F),
    LEAVES(true, true, 1.0F),
    LEAVES_2(true, true, 1.0F),
    LEVER(true, false, 0.8F),
    LIGHT_BLUE_GLAZED_TERRACOTTA(true, true, 1.0F),
    LIGHT_BLUE_SHULKER_BOX(true, true, 1.0F),
    LIME_GLAZED_TERRACOTTA(true, true, 1.0F),
    LIME_SHULKER_BOX(true, true, 1.0F),
    LOG(true, true, 1.0F),
    LOG_2(true, true, 1.0F),
    LONG_GRASS(false, false, 0.8F),
    MAGENTA_GLAZED_TERRACOTTA(true, true, 1.0F),
    MAGENTA_SHULKER_BOX(true, true, 1.0F),
    MAGMA(true, true, 1.0F),
    MELON_BLOCK(true, true, 1.0F),
    MELON_STEM(false, false, 0.125F),
    MOB_SPAWNER(true, true, 1.0F),
    MONSTER_EGGS(false, false, 1.0F),
    MOSSY_COBBLESTONE(true, true, 1.0F),
    MYCEL(true, true, 1.0F),
    NETHER_BRICK(true, true, 1.0F),
    NETHER_BRICK_STAIRS(true, false, 0.5F),
    NETHER_FENCE(true, false, 1.0F),
    NETHER_WART_BLOCK(true, true, 1.0F),
    NETHER_WARTS(false, false, 0.3125F),
    NETHERRACK(true, true, 1.0F),
    NOTE_BLOCK(true, true, 1.0F),
    OBSERVER(true, true, 1.0F),
    OBSIDIAN(true, true, 1.0F),
    ORANGE_GLAZED_TERRACOTTA(true, true, 1.0F),
    ORANGE_SHULKER_BOX(true, true, 1.0F),
    PACKED_ICE(true, true, 1.0F),
    PINK_GLAZED_TERRACOTTA(true, true, 1.0F),
    PINK_SHULKER_BOX(true, true, 1.0F),
    PISTON_BASE(true, true, 1.0F),
    PISTON_EXTENSION(true, false, 0.625F),
    PISTON_MOVING_PIECE(false, false, 1.0F),
    PISTON_STICKY_BASE(true, true, 1.0F),
    PORTAL(false, false, 1.0F),
    POTATO(false, false, 0.125F),
    POWERED_RAIL(true, false, 0.125F),
    PRISMARINE(true, true, 1.0F),
    PUMPKIN(true, true, 1.0F),
    PUMPKIN_STEM(false, false, 0.125F),
    PURPLE_GLAZED_TERRACOTTA(true, true, 1.0F),
    PURPLE_SHULKER_BOX(true, true, 1.0F),
    PURPUR_BLOCK(true, true, 1.0F),
    PURPUR_DOUBLE_SLAB(true, true, 1.0F),
    PURPUR_PILLAR(true, true, 1.0F),
    PURPUR_SLAB(true, false, 0.5F),
    PURPUR_STAIRS(true, false, 0.5F),
    QUARTZ_BLOCK(true, true, 1.0F),
    QUARTZ_ORE(true, true, 1.0F),
    QUARTZ_STAIRS(true, false, 0.5F),
    RAILS(true, false, 0.125F),
    RED_GLAZED_TERRACOTTA(true, true, 1.0F),
    RED_MUSHROOM(false, false, 0.4F),
    RED_NETHER_BRICK(true, true, 1.0F),
    /**
     * 0.6F, like 0.4F, 0.7F and 0.8F elsewhere, has no exact binary form, so an exact == test on
     * height matches only when the caller passes the same float literal.
     */
    RED_ROSE(false, false, 0.6F),
    RED_SANDSTONE(true, true, 1.0F),
    RED_SANDSTONE_STAIRS(true, false, 0.5F),
    RED_SHULKER_BOX(true, true, 1.0F),
    REDSTONE_BLOCK(true, true, 1.0F),
    REDSTONE_COMPARATOR_OFF(true, false, 0.125F),
    REDSTONE_COMPARATOR_ON(true, false, 0.125F),
    REDSTONE_LAMP_OFF(true, true, 1.0F),
    REDSTONE_LAMP_ON(true, true, 1.0F),
    REDSTONE_ORE(true, true, 1.0F),
    REDSTONE_TORCH_OFF(false, false, 0.6F),
    REDSTONE_TORCH_ON(false, false, 0.6F),
    REDSTONE_WIRE(false, false, 0.0625F),
    SAND(true, true, 1.0F),
    SANDSTONE(true, true, 1.0F),
    SANDSTONE_STAIRS(true, false, 0.5F),
    SAPLING(false, false, 0.8F),
    SEA_LANTERN(true, true, 1.0F),
    SIGN_POST(false, false, 1.0F),
    SILVER_GLAZED_TERRACOTTA(true, true, 1.0F),
    SILVER_SHULKER_BOX(true, true, 1.0F),
    SKULL(true, false, 0.5F),
    SLIME_BLOCK(true, true, 1.0F),
    SMOOTH_BRICK(true, true, 1.0F),
    SMOOTH_STAIRS(true, false, 0.5F),
    SNOW(true, false, 0.125F),
    SNOW_BLOCK(true, true, 1.0F),
    SOIL(true, false, 0.9375F),
    SOUL_SAND(true, false, 0.875F),
    SPONGE(true, true, 1.0F),
    SPRUCE_DOOR(true, false, 1.0F),
    SPRUCE_FENCE(true, false, 1.0F),
    SPRUCE_FENCE_GATE(true, false, 1.0F),
    SPRUCE_WOOD_STAIRS(true, false, 0.5F),
    STAINED_CLAY(true, true, 1.0F),
    STAINED_GLASS(true, true, 1.0F),
    STAINED_GLASS_PANE(true, true, 1.0F),
    STANDING_BANNER(false, false, 1.0F),
    STATIONARY_LAVA(false, false, 1.0F),
    STATIONARY_WATER(false, false, 1.0F),
    STEP(true, false, 0.5F),
    STONE(true, true, 1.0F),
    STONE_BUTTON(false, false, 0.625F),
    STONE_PLATE(false, false, 0.0625F),
    /**
     * STONE_SLAB2 is fullSolid at 0.5F, while STEP, also at 0.5F, is solid but not fullSolid.
     */
    STONE_SLAB2(true, true, 0.5F),
    STRUCTURE_BLOCK(true, true, 1.0F),
    STRUCTURE_VOID(false, false, 0.7F),
    SUGAR_CANE_BLOCK(false, false, 1.0F),
    THIN_GLASS(true, false, 1.0F),
    TNT(true, true, 1.0F),
    TORCH(false, false, 0.6F),
    TRAP_DOOR(true, false, 0.1875F),
    TRAPPED_CHEST(true, false, 0.875F),
    TRIPWIRE(false, false, 0.5F),
    TRIPWIRE_HOOK(false, false, 0.625F),
    VINE(true, false, 1.0F),
    WALL_BANNER(false, false, 0.78125F),
    WALL_SIGN(false, false, 0.78125F),
    WATER(false, false, 1.0F),
    /**
     * 0.09375F is 3/32, and the banner and sign entries' 0.78125F is 25/32.
     */
    WATER_LILY(true, false, 0.09375F),
    WEB(false, false, 1.0F),
    WHITE_GLAZED_TERRACOTTA(true, true, 1.0F),
    WHITE_SHULKER_BOX(true, true, 1.0F),
    WOOD(true, true, 1.0F),
    WOOD_BUTTON(true, false, 0.625F),
    WOOD_DOUBLE_STEP(true, true, 1.0F),
    WOOD_PLATE(true, false, 0.0625F),
    WOOD_STAIRS(true, false, 0.5F),
    WOOD_STEP(true, false, 0.5F),
    WOODEN_DOOR(true, false, 1.0F),
    WOOL(true, true, 1.0F),
    WORKBENCH(true, true, 1.0F),
    YELLOW_FLOWER(false, false, 0.6F),
    YELLOW_GLAZED_TERRACOTTA(true, true, 1.0F),
    YELLOW_SHULKER_BOX(true, true, 1.0F);

    /**
     * Every constant with fullSolid true also has this true, so a fullSolid check alone implies
     * solid.
     */
    public final boolean solid;
    /**
     * Independent of height, as the CACTUS, GOLD_PLATE, BRICK_STAIRS and STONE_SLAB2 entries show.
     */
    public final boolean fullSolid;
    /**
     * 1.0F for most entries; NearbyBlocks.hasHeight compares it with exact ==, so the values
     * passed there must equal these literals.
     */
    public final float height;

    /**
     * The values are set once per constant when the enum class loads; the final fields keep them
     * fixed afterwards.
     */
    BlockType(boolean solid, boolean fullSolid, float height) {
        this.solid = solid;
        this.fullSolid = fullSolid;
        this.height = height;
    }

    /**
     * These private accessors return the same values as the public final fields, which callers
     * read directly.
     */
    private boolean isSolid() {
        return solid;
    }

    private boolean isFullSolid() {
        return fullSolid;
    }

    private float getHeight() {
        return this.height;
    }

    /**
     * Resolves through Enum.valueOf on Material.name(): a name with no matching constant throws
     * IllegalArgumentException and a null material throws NullPointerException, so only materials
     * listed above can be passed.
     */
    public static BlockType fromMaterial(Material material) {
        return valueOf(material.name());
    }
}
