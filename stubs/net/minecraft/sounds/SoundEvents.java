// Stands in for Minecraft 1.18.2: the game's sounds.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_12513_ = new SoundEvent();
}
