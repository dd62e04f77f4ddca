/*
 * Lists five categories of item that may carry spells; each constant pairs a canHasSpellItem test
 * on an item stack with a translatable description built from its key.
 */
package com.se.infinityspell.api.canHasSpellItem;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

public enum canHasSpellItemEnum {
    sword((stack) -> stack.m_41720_() instanceof SwordItem, "sword"),
    /**
     * Accepts armor, swords, bows and axes, which is the union of armor and weapon, matching its
     * "weapon_and_armor" key.
     */
    swordAndArmor((stack) -> stack.m_41720_() instanceof ArmorItem || stack.m_41720_() instanceof SwordItem || stack.m_41720_() instanceof BowItem || stack.m_41720_() instanceof AxeItem, "weapon_and_armor"),
    armor((stack) -> stack.m_41720_() instanceof ArmorItem, "armor"),
    weapon((stack) -> stack.m_41720_() instanceof SwordItem || stack.m_41720_() instanceof BowItem || stack.m_41720_() instanceof AxeItem, "weapon"),
    /**
     * Passes any stack whose m_41720_() result is a non-null Item.
     */
    all((stack) -> stack.m_41720_() instanceof Item, "all");
    public canHasSpellItem canHasSpellItem;
    public MutableComponent description;

    canHasSpellItemEnum(canHasSpellItem canHasSpellItem, String description) {
        this.canHasSpellItem = canHasSpellItem;
        this.description = new TranslatableComponent("infinityspell." + description);
    }

}
