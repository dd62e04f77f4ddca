// Stands in for Minecraft 1.18.2: anything that lives in a level and ticks.
package net.minecraft.world.entity;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public Level f_19853_;
    public int f_19802_;
    public int f_19797_;
    protected final Random random = new Random();
    private Vec3 position = new Vec3(0, 0, 0);
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private boolean removed;
    private final CompoundTag persistentData = new CompoundTag();

    /**
     * The type is ignored here; in Minecraft it gives the entity its size.
     */
    public Entity(EntityType<?> type, Level level) {
        this.f_19853_ = level;
    }

    protected abstract void m_8097_();

    public void m_8119_() {
        f_19797_++;
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public Vec3 m_20182_() {
        return position;
    }

    /**
     * Stores only the position here; Minecraft's setPos also moves the bounding box.
     */
    public void m_146884_(Vec3 position) {
        this.position = position;
    }

    public BlockPos m_142538_() {
        return new BlockPos((int) Math.floor(m_20185_()), (int) Math.floor(m_20186_()), (int) Math.floor(m_20189_()));
    }

    // a point in a body 0.6 wide and 1.8 high
    public double m_20208_(double scale) {
        return m_20185_() + 0.6 * (2 * random.nextDouble() - 1) * scale;
    }

    public double m_20187_() {
        return m_20186_() + 1.8 * random.nextDouble();
    }

    public double m_20262_(double scale) {
        return m_20189_() + 0.6 * (2 * random.nextDouble() - 1) * scale;
    }

    public void m_20256_(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public float m_20270_(Entity entity) {
        return (float) position.m_82554_(entity.position);
    }

    public void m_146870_() {
        removed = true;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }
}
