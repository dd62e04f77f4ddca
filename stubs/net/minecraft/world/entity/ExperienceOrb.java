// Stands in for Minecraft 1.18.2: experience lying in a level.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
    private final int value;

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        // No type here, unlike Minecraft's experience orb type.
        super(null, level);
        m_146884_(new Vec3(x, y, z));
        this.value = value;
    }

    @Override
    protected void m_8097_() {
    }

    public int m_20801_() {
        return value;
    }
}
