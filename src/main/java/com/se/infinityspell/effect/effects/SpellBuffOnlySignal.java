/*
 * Beneficial marker effect that does nothing when ticked. It overrides m_19481_ to return the name
 * passed in, in place of the inherited value.
 */
package com.se.infinityspell.effect.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

//法术buff的标记,本身没有效果
public class SpellBuffOnlySignal extends MobEffect {
    private final String name;

    public SpellBuffOnlySignal(String name) {
        super(MobEffectCategory.BENEFICIAL, 0xffb35b);
        this.name = name;
    }

    public String m_19481_() {
        return name;
    }
}
