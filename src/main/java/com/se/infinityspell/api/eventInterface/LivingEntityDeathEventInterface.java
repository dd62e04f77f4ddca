/*
 * Callback for a spell reacting to Forge's LivingDeathEvent, given the dying entity, a spell level
 * and the cdName and buffName strings.
 */
package com.se.infinityspell.api.eventInterface;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public interface LivingEntityDeathEventInterface extends EventInterface {
    void execute(LivingDeathEvent event, LivingEntity entity, int spellLevel, String cdName, String buffName);
}
