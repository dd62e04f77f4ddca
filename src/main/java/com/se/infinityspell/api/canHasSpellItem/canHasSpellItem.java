/*
 * Single-method test on an item stack, usable as a lambda or method reference.
 */
package com.se.infinityspell.api.canHasSpellItem;

import net.minecraft.world.item.ItemStack;

public interface canHasSpellItem {
    boolean canHas(ItemStack stack);
}
