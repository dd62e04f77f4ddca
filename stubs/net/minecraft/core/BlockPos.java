// Stands in for Minecraft 1.18.2: a block's position in a level.
package net.minecraft.core;

public class BlockPos {
    public BlockPos(int x, int y, int z) {
    }
}
