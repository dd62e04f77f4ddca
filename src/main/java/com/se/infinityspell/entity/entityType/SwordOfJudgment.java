/*
 * Server-side projectile that stays 3.5 blocks above a target each tick until its tick count
 * reaches duration. It then hits the target once for a multiple of the float stored under a
 * spell-item key in the target's persistent data, and removes itself. Target, duration and
 * spellLevel are set only by the five-argument constructor. The registry constructor leaves target
 * null, so such an entity removes itself on its first server tick.
 */
package com.se.infinityspell.entity.entityType;

import com.se.infinityspell.api.entitySpellApi.EntitySpellApi;
import com.se.infinityspell.entity.EntityTypeRegister;
import com.se.infinityspell.item.spellItemRegister;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

//审判之剑: 悬挂在目标上方duration tick,然后落下造成积累伤害的0.4倍,每级多0.2倍
public class SwordOfJudgment extends Projectile {
    public LivingEntity target;
    public int duration;
    public int spellLevel;

    public SwordOfJudgment(EntityType<? extends SwordOfJudgment> type, Level level) {
        super(type, level);
    }

    public SwordOfJudgment(Level level, LivingEntity owner, LivingEntity target, int duration, int spellLevel) {
        // Chains to the registry constructor so the entity gets the registered type.
        this(EntityTypeRegister.swordOfJudgment.get(), level);
        this.target = target;
        this.duration = duration;
        this.spellLevel = spellLevel;
        // Sets the owner, which m_37282_ later returns for the damage source.
        m_5602_(owner);
    }

    /**
     * Defines no synced data.
     */
    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // All logic runs on the server; client copies only do the inherited tick.
        if (f_19853_.f_46443_) {
            return;
        }
        // A missing, dead or removed target ends the sword with no damage.
        if (target == null || !target.m_6084_()) {
            m_146870_();
        } else if (f_19797_ >= duration) {
            Float damage = EntitySpellApi.entityGetCustomFloatTag(target, spellItemRegister.SwordOfJudgmentFloatTag);
            // Clears invulnerability so the strike is not refused because of a recent hit.
            target.f_19802_ = 0;
            // The multiplier is 0.4 at level 1 plus 0.2 for each level above; level 3 gives 0.8,
            // so a stored 50 deals 40, and no stored value deals 0.
            target.m_6469_(DamageSource.m_19367_(this, m_37282_()), (damage == null ? 0 : damage) * (0.4f + 0.2f * (spellLevel - 1)));
            m_146870_();
        } else {
            // Re-anchors to 3.5 above the target's position every tick until the strike.
            m_146884_(target.m_20182_().m_82549_(new Vec3(0, 3.5, 0)));
        }
    }
}
