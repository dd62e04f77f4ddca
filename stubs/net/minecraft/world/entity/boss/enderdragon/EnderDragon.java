// Stands in for Minecraft 1.18.2: the ender dragon, a mob with 200 health.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EnderDragon extends LivingEntity {
    public EnderDragon(Level level) {
        super(null, level);
        maxHealth = 200;
        m_21153_(200);
    }
}
