/*
 * Harmful grey marker effect with no tick logic. It overrides m_19481_ to return the name passed
 * in, so each instance carries its own name.
 */
package com.se.infinityspell.effect.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

//法术冷却
public class SpellCD extends MobEffect {
    private final String name;

    public SpellCD(String name) {
        super(MobEffectCategory.HARMFUL, 0x555555);
        this.name = name;
    }

    public String m_19481_() {
        return name;
    }
}
