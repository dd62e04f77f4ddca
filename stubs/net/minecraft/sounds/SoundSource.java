// Stands in for Minecraft 1.18.2: the volume channel of a sound.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS
}
