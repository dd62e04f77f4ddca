// Stands in for Minecraft 1.18.2: a value of NBT data.
package net.minecraft.nbt;

/**
 * Empty here, unlike the game's Tag, which declares getId and copy.
 */
public interface Tag {
}
