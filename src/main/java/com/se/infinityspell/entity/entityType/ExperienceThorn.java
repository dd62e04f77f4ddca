/*
 * A projectile that, on each server-side tick, either removes itself, strikes its target, or moves
 * half a block. It is removed once the target is null or no longer passes m_6084_, or once
 * f_19797_ exceeds life. Within one block it clears the target's f_19802_, deals damage from a
 * source built from itself and m_37282_, and removes itself. Otherwise it steps toward the target,
 * or along direction when that is set.
 */
package com.se.infinityspell.entity.entityType;

import com.se.infinityspell.entity.EntityTypeRegister;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

//经验之刺: 每tick向目标(有direction时沿它)飞0.5格,1格内造成魔法伤害
public class ExperienceThorn extends Projectile {
    public float damage;
    public LivingEntity target;
    /**
     * Limit in ticks, compared with f_19797_ each tick.
     */
    public int life;
    /**
     * When null the thorn homes on its target; Sword fixes it at construction.
     */
    public Vec3 direction;

    public ExperienceThorn(EntityType<? extends ExperienceThorn> type, Level level) {
        super(type, level);
    }

    public ExperienceThorn(Level level, float damage, LivingEntity owner, LivingEntity target, int life) {
        this(EntityTypeRegister.experienceThorn.get(), level);
        this.damage = damage;
        this.target = target;
        this.life = life;
        m_5602_(owner);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // When the level's f_46443_ flag is set, only super's tick runs.
        if (f_19853_.f_46443_) {
            return;
        }
        // The removal check comes first, so a dead or missing target, or an expired life, wins
        // over a target in range.
        if (target == null || !target.m_6084_() || f_19797_ > life) {
            m_146870_();
        } else if (m_20270_(target) <= 1) {
            // Cleared just before the hit, so two thorns arriving together both do damage, as
            // CombatTest's two-thorn total shows.
            target.f_19802_ = 0;
            target.m_6469_(DamageSource.m_19367_(this, m_37282_()), damage);
            m_146870_();
        } else {
            // Homing recomputes the unit vector to the target every tick and scales it to 0.5; the
            // in-range branch runs first, so the vector normalized here is at least one block
            // long.
            Vec3 step = direction != null ? direction : target.m_20182_().m_82546_(m_20182_()).m_82541_().m_82490_(0.5);
            m_20256_(step);
            m_146884_(m_20182_().m_82549_(step));
        }
    }
}
