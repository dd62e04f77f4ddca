/*
 * Beneficial effect with no tick logic; the class only fixes category and colour.
 */
package com.se.infinityspell.effect.effects;

import com.se.infinityspell.effect.SpellBuff;

import net.minecraft.world.effect.MobEffectCategory;

//吸血,由SpellEvent治疗
public class BloodSuckingEffect extends SpellBuff {
    public BloodSuckingEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x8b0000);
    }
}
