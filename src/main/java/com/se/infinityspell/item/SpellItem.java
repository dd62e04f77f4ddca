/*
 * Item wrapping one spell; constructing it adds the spell-to-item pair to spellItemRegister's map.
 */
package com.se.infinityspell.item;

import com.se.infinityspell.spell.Spell;

import net.minecraft.world.item.Item;

//法术书
public class SpellItem extends Item {
    public Spell spell;

    public SpellItem(Spell spell) {
        super(new Item.Properties());
        this.spell = spell;
        spellItemRegister.spellItemMap.put(spell, this);
    }
}
