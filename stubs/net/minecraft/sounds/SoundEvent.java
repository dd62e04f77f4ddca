// Stands in for Minecraft 1.18.2: a sound that a level can play.
package net.minecraft.sounds;

public class SoundEvent {
}
