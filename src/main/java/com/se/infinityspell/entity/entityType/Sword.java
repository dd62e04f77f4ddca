/*
 * An ExperienceThorn with its own entity type whose direction is fixed at creation, normalized and
 * scaled to 0.5 per tick. It flies straight, so a target that moves away is missed, as CombatTest
 * shows.
 */
package com.se.infinityspell.entity.entityType;

import com.se.infinityspell.entity.EntityTypeRegister;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

//经验之刺改的剑,沿给定方向飞
public class Sword extends ExperienceThorn {
    public Sword(EntityType<? extends Sword> type, Level level) {
        super(type, level);
    }

    public Sword(Level level, Vec3 direction, float damage, LivingEntity owner, LivingEntity target, int life) {
        this(EntityTypeRegister.sword.get(), level);
        this.damage = damage;
        this.target = target;
        this.life = life;
        m_5602_(owner);
        this.direction = direction.m_82541_().m_82490_(0.5);
    }
}
