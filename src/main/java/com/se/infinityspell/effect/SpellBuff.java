/*
 * Common MobEffect base for the spell effects; it passes category and colour up and adds no
 * behaviour of its own.
 */
package com.se.infinityspell.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

//由SpellMobEffectInstance携带的效果
public class SpellBuff extends MobEffect {
    public SpellBuff(MobEffectCategory category, int color) {
        super(category, color);
    }
}
