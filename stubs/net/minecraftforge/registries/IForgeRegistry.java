// Stands in for Forge 40: one of the game's registries.
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
}
