/*
 * Global map of spells by tag; registering an existing tag replaces the earlier spell.
 */
package com.se.infinityspell.spell;

import java.util.HashMap;

public class spells {
    public static HashMap<String, Spell> spellMap = new HashMap<>();

    public static Spell registerSpell(Spell spell) {
        spellMap.put(spell.tag, spell);
        return spell;
    }
}
