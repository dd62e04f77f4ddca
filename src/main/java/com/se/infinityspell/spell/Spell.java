/*
 * Describes one spell: its styled translatable name and description, rarity, level cap, event
 * callback, list and wand-kind enums, and names and descriptions in two languages. Every shorter
 * constructor delegates to the twelve-argument one, passing -1 for an omitted requiredExp or
 * expMultiple and placeholder text for omitted names and descriptions. The -1 values are resolved
 * in expRequiredToUpgrade, which then reads the rarity's configured base and multiplier instead.
 */
package com.se.infinityspell.spell;

import com.se.infinityspell.api.canHasSpellItem.canHasSpellItemEnum;
import com.se.infinityspell.api.eventInterface.EventInterface;
import com.se.infinityspell.item.SpellRarity;

import net.minecraft.network.chat.TranslatableComponent;

public class Spell {

    public final TranslatableComponent name;
    public String zh_cn_name;
    public String en_us_name;
    public SpellRarity rarity;
    /**
     * The -1 initializer is always overwritten, since every constructor ends in the full
     * constructor, which assigns maxLevel.
     */
    public int maxLevel = -1;//法术最大上限
    public int requiredExp;//升级基础经验,-1时用品质的(配置)
    public double expMultiple;//经验倍率,-1时用品质的(配置)
    public EventInterface eventinterface;
    public String tag;
    public String cdName;
    public String buffName;
    public spellListEnum spellListEnum;
    public canHasSpellItemEnum canHasSpellItemEnum;
    public final TranslatableComponent description;
    public String zh_cn_description;
    public String en_us_description;

    /**
     * Takes names and descriptions for both languages but no experience settings, so both fall
     * back to the rarity.
     */
    public Spell(String name, SpellRarity rarity, int maxLevel, EventInterface eventinterface, spellListEnum spellListEnum, canHasSpellItemEnum canHasSpellItemEnum, String zhName, String zhDesc, String enName, String enDesc) {
        this(name, rarity, maxLevel, eventinterface, spellListEnum, canHasSpellItemEnum, -1, -1, zhName, zhDesc, enName, enDesc);
    }

    public Spell(String name, SpellRarity rarity, int maxLevel, EventInterface eventinterface, spellListEnum spellListEnum, canHasSpellItemEnum canHasSpellItemEnum) {
        this(name, rarity, maxLevel, eventinterface, spellListEnum, canHasSpellItemEnum, -1, -1, "此魔咒未命名", "此魔咒未声明描述", "This spell is unnamed", "This spell is not described");
    }

    public Spell(String name, SpellRarity rarity, int maxLevel, EventInterface eventinterface, spellListEnum spellListEnum, canHasSpellItemEnum canHasSpellItemEnum, int requiredExp) {
        this(name, rarity, maxLevel, eventinterface, spellListEnum, canHasSpellItemEnum, requiredExp, -1, "此魔咒未命名", "此魔咒未声明描述", "This spell is unnamed", "This spell is not described");
    }

    public Spell(String name, SpellRarity rarity, int maxLevel, EventInterface eventinterface, spellListEnum spellListEnum, canHasSpellItemEnum canHasSpellItemEnum, int requiredExp, double expMultiple) {
        this(name, rarity, maxLevel, eventinterface, spellListEnum, canHasSpellItemEnum, requiredExp, expMultiple, "此魔咒未命名", "此魔咒未声明描述", "This spell is unnamed", "This spell is not described");
    }

    /**
     * Sets requiredExp but leaves expMultiple at -1, so only the multiplier comes from the rarity.
     */
    public Spell(String name, SpellRarity rarity, int maxLevel, EventInterface eventinterface, spellListEnum spellListEnum, canHasSpellItemEnum canHasSpellItemEnum, int requiredExp, String zhName, String zhDesc) {
        this(name, rarity, maxLevel, eventinterface, spellListEnum, canHasSpellItemEnum, requiredExp, -1, zhName, zhDesc, "This spell is unnamed", "This spell is not described");
    }

    public Spell(String name, SpellRarity rarity, int maxLevel, EventInterface eventinterface, spellListEnum spellListEnum, canHasSpellItemEnum canHasSpellItemEnum, int requiredExp, double expMultiple, String zhName, String zhDesc) {
        this(name, rarity, maxLevel, eventinterface, spellListEnum, canHasSpellItemEnum, requiredExp, expMultiple, zhName, zhDesc, "This spell is unnamed", "This spell is not described");
    }

    public Spell(String name, SpellRarity rarity, int maxLevel, EventInterface eventinterface, spellListEnum spellListEnum, canHasSpellItemEnum canHasSpellItemEnum, String zhName, String zhDesc) {
        this(name, rarity, maxLevel, eventinterface, spellListEnum, canHasSpellItemEnum, -1, -1, zhName, zhDesc, "This spell is unnamed", "This spell is not described");
    }


    /**
     * 法术
     * <p>
     * name 名字  该名字的设置会影响多处输出的Tag也就是注册名
     * <p>
     * rarity 品质  法术品质的枚举 影响输出的颜色
     * <p>
     * CD标签以及Buff标签均为名字后拓展 _cd 或与 _buff
     * <p>
     * EventInterface 法术事件回调对象
     * <p>
     * spellListEnum 法术所属列表的枚举
     * <p>
     * canHasSpellItemEnum 存在于该法术的魔法杖种类的枚举
     */
    public Spell(String name, SpellRarity rarity, int maxLevel, EventInterface eventinterface, spellListEnum spellListEnum, canHasSpellItemEnum canHasSpellItemEnum, int requiredExp, double expMultiple, String zhName, String zhDesc, String enName, String enDesc) {
        // The translation key is built from the raw name and styled with the rarity's shared
        // style, and a null rarity throws NullPointerException here. The cast keeps the field's
        // TranslatableComponent type.
        this.name = (TranslatableComponent) new TranslatableComponent(
                "infinityspell.spell." + name
        ).m_6270_(rarity.style);//法术在物品列表的名字

        this.rarity = rarity;
        this.maxLevel = maxLevel;
        this.requiredExp = requiredExp;
        this.expMultiple = expMultiple;
        this.eventinterface = eventinterface;
        // The raw name doubles as the tag, so two spells built with the same name share tag,
        // cooldown and buff names; for example, "fire" gives "fire_cd" and "fire_buff".
        this.tag = name;//给法术的标签
        this.cdName = this.tag + "_cd";
        this.buffName = this.tag + "_buff";
        this.spellListEnum = spellListEnum;
        this.canHasSpellItemEnum = canHasSpellItemEnum;
        // Uses the same key prefix as the name plus ".desc", so both keys follow from one name.
        this.description = new TranslatableComponent("infinityspell.spell." + name + ".desc");//法术的描述
        //附加中文和英文
        this.zh_cn_name = zhName;
        this.zh_cn_description = zhDesc;
        this.en_us_name = enName;
        this.en_us_description = enDesc;
    }

    //根据等级，计算升级所需经验
    public int expRequiredToUpgrade(int level) {
        // Only negative values fall back to the rarity, while zero is kept, so a requiredExp of 0
        // yields 0 at every level.
        int exp = this.requiredExp < 0 ? this.rarity.exp : this.requiredExp;
        double expMu = this.expMultiple < 0 ? this.rarity.expMu : this.expMultiple;
        // Grows linearly from exp at level 1: with exp 100 and expMu 0.5, level 3 gives 100 +
        // 100*2*0.5 = 200. The cast truncates, so exp 10, expMu 0.15 and level 2 give 11.5, which
        // becomes 11; level 0 gives less than exp.
        return (int) (exp + exp * (level - 1) * expMu);
    }
}
