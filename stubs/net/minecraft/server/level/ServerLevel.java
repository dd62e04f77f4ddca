// Stands in for Minecraft 1.18.2: the server's level, which keeps and ticks its entities; it draws and plays nothing.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final List<Entity> entities = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    /**
     * Adds with no check here, so an entity added twice ticks twice; Minecraft refuses one whose
     * UUID is already present.
     */
    @Override
    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    public void m_8793_(BooleanSupplier hasTimeLeft) {
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.m_6084_()) {
                entity.m_8119_();
            }
        }
        entities.removeIf(entity -> !entity.m_6084_());
    }

    public Iterable<Entity> m_8583_() {
        return entities;
    }

    @Override
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return 0;
    }
}
