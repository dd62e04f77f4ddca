/*
 * Reads and writes named float values in a living entity's Forge persistent data.
 */
package com.se.infinityspell.api.entitySpellApi;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;

public class EntitySpellApi {

    //实体持久数据中的浮点数,没有时为null
    public static Float entityGetCustomFloatTag(LivingEntity entity, String key) {
        CompoundTag data = entity.getPersistentData();
        // Checks for the key first because the plain float read gives 0 for a missing key, so null
        // tells "never set" apart from a stored 0.
        return data.m_128441_(key) ? data.m_128457_(key) : null;
    }

    public static void entityAddCustomFloatTag(LivingEntity entity, String key, float value) {
        // Overwrites any value already under the key.
        entity.getPersistentData().m_128350_(key, value);
    }
}
