/*
 * Harmful effect that deals magic damage on every tenth tick of its remaining duration and heals
 * the applier by the same amount. It only acts when carried in a SpellMobEffectInstance.
 */
package com.se.infinityspell.effect.effects;

import com.se.infinityspell.effect.SpellBuff;
import com.se.infinityspell.effect.SpellMobEffectInstance;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

//侵蚀: 每10tick造成tag中damage的魔法伤害并治疗施加者
public class erosion extends SpellBuff {
    public erosion() {
        super(MobEffectCategory.HARMFUL, 0x4b0082);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Fires when the remaining duration is a multiple of 10; for example, duration 25 fires at
        // 20 and at 10, giving two hits.
        return duration % 10 == 0;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // An effect added as a plain MobEffectInstance is skipped, since only the spell instance
        // has the tag and source.
        if (entity.m_21124_(this) instanceof SpellMobEffectInstance instance) {
            // A missing damage key reads as 0.
            float damage = instance.tag.m_128457_("damage");
            // Clears the hurt cooldown so this tick's damage is not refused because of a recent
            // hit.
            entity.f_19802_ = 0;
            entity.m_6469_(DamageSource.f_19319_, damage);
            if (instance.source != null) {
                // Heals by the stored amount whatever the hurt call returned.
                instance.source.m_5634_(damage);
            }
        }
    }
}
