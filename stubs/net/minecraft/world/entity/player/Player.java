// Stands in for Minecraft 1.18.2: a player, with experience levels.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public int f_36078_;

    public Player(Level level) {
        super(null, level);
    }
}
