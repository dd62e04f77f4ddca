// Stands in for Minecraft 1.18.2: a world that holds entities.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public abstract class Level {
    public final boolean f_46443_;

    protected Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    public abstract boolean m_7967_(Entity entity);

    public abstract void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);
}
