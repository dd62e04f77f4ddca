/*
 * The event lists a spell can be filed under; CombatTest uses livingHurtEvent_1 and
 * livingDeathEvent.
 */
package com.se.infinityspell.spell;

//法术所属的事件列表
public enum spellListEnum {
    livingDeathEvent,
    livingDamageEventAggressor,
    livingDamageEventWounded,
    livingDamageEventWounded1,
    livingHurtEvent_1,
    livingHurtEvent_2,
    livingHurtEvent_3
}
