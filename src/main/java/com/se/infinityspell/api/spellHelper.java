/*
 * Reads spells off item stacks and entities. An item's spells live in its "infinityspell"
 * compound, where each key found in spells.spellMap becomes a spell paired with its level.
 * getAllSpells collects them over every equipment slot, keeping only spells whose item-kind check
 * accepts the stack they sit on. The same compound's "damage" value is read by getDamage, and
 * cooldowns are mob effects looked up by name in EffectRegister.cdEffectMap, checked with
 * isSpellCd and applied with addSpellCd.
 */
package com.se.infinityspell.api;

import com.se.infinityspell.effect.EffectRegister;
import com.se.infinityspell.spell.Spell;
import com.se.infinityspell.spell.spells;

import java.util.ArrayList;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class spellHelper {

    /**
     * A spell paired with the level read for it from an item's tag.
     */
    public static class SpellLevel {
        public Spell spell;
        public int level;

        public SpellLevel(Spell spell, int level) {
            this.spell = spell;
            this.level = level;
        }
    }

    //物品的法术,没有infinityspell标签时为null
    public static ArrayList<SpellLevel> getItemSpell(ItemStack stack) {
        // Returns null rather than an empty list when the stack has no tag or its "infinityspell"
        // entry is not a compound, so callers must check; getAllSpells skips such stacks.
        if (!stack.m_41782_() || !(stack.m_41783_().m_128423_("infinityspell") instanceof CompoundTag tag)) {
            return null;
        }
        ArrayList<SpellLevel> list = new ArrayList<>();
        for (String key : tag.m_128431_()) {
            // Keys with no registered spell, such as "damage" or an unknown name, are dropped, so
            // an item holding only those yields an empty list.
            Spell spell = spells.spellMap.get(key);
            if (spell != null) {
                list.add(new SpellLevel(spell, tag.m_128451_(key)));
            }
        }
        return list;
    }

    //实体所有装备上的法术,只保留物品种类符合的
    public static ArrayList<SpellLevel> getAllSpells(LivingEntity entity) {
        ArrayList<SpellLevel> list = new ArrayList<>();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = entity.m_6844_(slot);
            ArrayList<SpellLevel> itemSpell = getItemSpell(stack);
            if (itemSpell == null) {
                continue;
            }
            for (SpellLevel spellLevel : itemSpell) {
                // The check runs on the stack the spell sits on, which is why CombatTest's
                // magic_armor on a sword cuts nothing.
                if (spellLevel.spell.canHasSpellItemEnum.canHasSpellItem.canHas(stack)) {
                    list.add(spellLevel);
                }
            }
        }
        return list;
    }

    public static float getDamage(ItemStack stack) {
        // Returns 0 when the stack has no "infinityspell" compound.
        if (stack.m_41782_() && stack.m_41783_().m_128423_("infinityspell") instanceof CompoundTag tag) {
            return tag.m_128457_("damage");
        }
        return 0;
    }

    public static boolean isSpellCd(LivingEntity entity, String cdName) {
        // cdName must be a key of cdEffectMap, such as "look_back_cd"; an unknown name gives null
        // from the map and the chained get() throws.
        return entity.m_21023_(EffectRegister.cdEffectMap.get(cdName).get());
    }

    public static void addSpellCd(LivingEntity entity, String cdName, int ticks) {
        // The cooldown runs for ticks, with amplifier 0 and all three boolean flags false.
        entity.m_7292_(new MobEffectInstance(EffectRegister.cdEffectMap.get(cdName).get(), ticks, 0, false, false, false));
    }
}
