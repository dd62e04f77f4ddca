// Stands in for Minecraft 1.18.2: a kind of entity, the entry of the entity registry.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private EntityType() {
    }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>();
        }

        public Builder<T> m_20699_(float width, float height) {
            return this;
        }

        /**
         * Builds a type keeping no factory or size, unlike Minecraft's.
         */
        public EntityType<T> m_20712_(String name) {
            return new EntityType<>();
        }
    }
}
