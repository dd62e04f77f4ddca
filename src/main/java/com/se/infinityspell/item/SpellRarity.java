/*
 * Four spell rarity tiers. Each tier holds a display color, an internal name and a translatable
 * display name. It also holds the base experience and multiplier that Spell.expRequiredToUpgrade
 * falls back on when a spell gives none of its own.
 */
package com.se.infinityspell.item;

import com.se.infinityspell.config.Config;

import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TranslatableComponent;

public enum SpellRarity {

    /**
     * Config values are read once, when the enum class initializes, so later config changes reach
     * these tiers only if exp and expMu are reassigned.
     */
    normal(0xffffffff, "normal", new TranslatableComponent("infinityspell.normal"), Config.normalB.get(), Config.normalM.get()),
    outstanding(0xff84ff84, "outstanding", new TranslatableComponent("infinityspell.outstanding"), Config.outstandingB.get(), Config.outstandingM.get()),
    epic(0xffcb3dff, "epic", new TranslatableComponent("infinityspell.epic"), Config.epicB.get(), Config.epicM.get()),
    legend(0xffffb35b, "legend", new TranslatableComponent("infinityspell.legend"), Config.legendB.get(), Config.legendM.get());

    public final int levelColor;
    public String name;
    public final TranslatableComponent gameName;
    public int exp;
    public double expMu;
    public final Style style;

    SpellRarity(int levelColor, String name, TranslatableComponent gameName, int exp, double expMu) {
        this.levelColor = levelColor;
        this.name = name;
        this.gameName = gameName;
        this.exp = exp;
        this.expMu = expMu;
        this.style = Style.f_131099_.m_178520_(levelColor);
        gameName.m_6270_(style);
    }
}
