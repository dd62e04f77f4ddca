/*
 * Effect instance that also records the entity that applied it and a per-instance NBT tag. This
 * lets an effect's tick code read values stored at application time, such as the damage that
 * erosion reads.
 */
package com.se.infinityspell.effect;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class SpellMobEffectInstance extends MobEffectInstance {
    public LivingEntity source;//施加效果的实体
    /**
     * A fresh, empty tag for each instance; callers fill it after construction.
     */
    public CompoundTag tag = new CompoundTag();

    public SpellMobEffectInstance(LivingEntity source, MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        super(effect, duration, amplifier, ambient, visible, showIcon);
        this.source = source;
    }
}
