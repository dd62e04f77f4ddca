/*
 * Callback for a spell reacting to Forge's LivingHurtEvent, given two living entities, a spell
 * level, the level, and the cdName and buffName strings. It also gets a map from damage source to
 * DamageSourceApi, through which a call can leave added damage and a multiplier for a source.
 */
package com.se.infinityspell.api.eventInterface;

import com.se.infinityspell.api.DamageSourceApi;

import java.util.HashMap;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public interface LivingEntityHurtEventInterface extends EventInterface {
    void execute(LivingHurtEvent event, LivingEntity entity, LivingEntity hurtEntity, int spellLevel, HashMap<DamageSource, DamageSourceApi> damageSourceApiHashMap, Level level, String cdName, String buffName);
}
