// Stands in for Minecraft 1.18.2: what a hit came from.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSource {
    public static final DamageSource f_19319_ = new DamageSource(null);

    private final Entity entity;

    private DamageSource(Entity entity) {
        this.entity = entity;
    }

    public static DamageSource m_19344_(Player player) {
        return new DamageSource(player);
    }

    public static DamageSource m_19370_(LivingEntity mob) {
        return new DamageSource(mob);
    }

    /**
     * Drops the direct entity, which Minecraft keeps; both return the owner.
     */
    public static DamageSource m_19367_(Entity direct, Entity owner) {
        return new DamageSource(owner);
    }

    public Entity m_7639_() {
        return entity;
    }
}
