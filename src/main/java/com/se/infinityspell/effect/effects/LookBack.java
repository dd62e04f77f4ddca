/*
 * Beneficial gold-coloured effect with no tick logic; it extends MobEffect directly, not
 * SpellBuff.
 */
package com.se.infinityspell.effect.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

//回溯的无敌,由SpellEvent取消伤害
public class LookBack extends MobEffect {
    public LookBack() {
        super(MobEffectCategory.BENEFICIAL, 0xffd700);
    }
}
