package com.se.infinityspell.spell;

import com.se.infinityspell.api.canHasSpellItem.canHasSpellItemEnum;
import com.se.infinityspell.api.eventInterface.EventInterface;
import com.se.infinityspell.item.SpellRarity;

import net.minecraft.network.chat.TranslatableComponent;

public class Spell {

    public final TranslatableComponent name;
    public String zh_cn_name;
    public String en_us_name;
    public SpellRarity level;
    public int maxLevel = -1;//法术最大上限
    public int requiredExp;//升级基础经验,-1时用品质的(配置)
    public double expMultiple;//经验倍率,-1时用品质的(配置)
    public EventInterface eventinterface;
    public String Stringtag;
    public String cdName;
    public String buffName;
    public spellListEnum spellListEnum;
    public canHasSpellItemEnum canHasSpellItemEnum;
    public final TranslatableComponent description;
    public String zh_cn_description;
    public String en_us_description;

    public Spell(String name, SpellRarity level, int maxLevel, EventInterface eventinterface, spellListEnum spellListEnum, canHasSpellItemEnum canHasSpellItemEnum, String znNAmE, String znDESC, String enNAME, String enDESC) {
        this(name, level, maxLevel, eventinterface, spellListEnum, canHasSpellItemEnum, -1, -1, znNAmE, znDESC, enNAME, enDESC);
    }

    public Spell(String name, SpellRarity level, int maxLevel, EventInterface eventinterface, spellListEnum spellListEnum, canHasSpellItemEnum canHasSpellItemEnum) {
        this(name, level, maxLevel, eventinterface, spellListEnum, canHasSpellItemEnum, -1, -1, "此魔咒未命名", "此魔咒未声明描述", "This spell is unnamed", "This spell is not described");
    }

    public Spell(String name, SpellRarity level, int maxLevel, EventInterface eventinterface, spellListEnum spellListEnum, canHasSpellItemEnum canHasSpellItemEnum, int requiredExp) {
        this(name, level, maxLevel, eventinterface, spellListEnum, canHasSpellItemEnum, requiredExp, -1, "此魔咒未命名", "此魔咒未声明描述", "This spell is unnamed", "This spell is not described");
    }

    public Spell(String name, SpellRarity level, int maxLevel, EventInterface eventinterface, spellListEnum spellListEnum, canHasSpellItemEnum canHasSpellItemEnum, int requiredExp, double expMultiple) {
        this(name, level, maxLevel, eventinterface, spellListEnum, canHasSpellItemEnum, requiredExp, expMultiple, "此魔咒未命名", "此魔咒未声明描述", "This spell is unnamed", "This spell is not described");
    }

    public Spell(String name, SpellRarity level, int maxLevel, EventInterface eventinterface, spellListEnum spellListEnum, canHasSpellItemEnum canHasSpellItemEnum, int requiredExp, String znNAmE, String znDESC) {
        this(name, level, maxLevel, eventinterface, spellListEnum, canHasSpellItemEnum, requiredExp, -1, znNAmE, znDESC, "This spell is unnamed", "This spell is not described");
    }

    public Spell(String name, SpellRarity level, int maxLevel, EventInterface eventinterface, spellListEnum spellListEnum, canHasSpellItemEnum canHasSpellItemEnum, int requiredExp, double expMultiple, String znNAmE, String znDESC) {
        this(name, level, maxLevel, eventinterface, spellListEnum, canHasSpellItemEnum, requiredExp, expMultiple, znNAmE, znDESC, "This spell is unnamed", "This spell is not described");
    }

    public Spell(String name, SpellRarity level, int maxLevel, EventInterface eventinterface, spellListEnum spellListEnum, canHasSpellItemEnum canHasSpellItemEnum, String znNAmE, String znDESC) {
        this(name, level, maxLevel, eventinterface, spellListEnum, canHasSpellItemEnum, -1, -1, znNAmE, znDESC, "This spell is unnamed", "This spell is not described");
    }


    /**
     * 法术
     * <p>
     * name 名字  该名字的设置会影响多处输出的Tag也就是注册名
     * <p>
     * level 品质  法术品质的枚举 影响输出的颜色
     * <p>
     * CD标签以及Buff标签均为名字后拓展 _cd 或与 _buff
     * <p>
     * EventInterface 法术事件回调对象
     * <p>
     * spellListEnum 法术所属列表的枚举
     * <p>
     * canHasSpellItemEnum 存在于该法术的魔法杖种类的枚举
     */
    public Spell(String name, SpellRarity level, int maxLevel, EventInterface eventinterface, spellListEnum spellListEnum, canHasSpellItemEnum canHasSpellItemEnum, int requiredExp, double expMultiple, String zhNAME, String zhDESC, String enNAME, String enDESC) {
        this.name = (TranslatableComponent) new TranslatableComponent(
                "infinityspell.spell." + name
        ).m_6270_(level.style);//法术在物品列表的名字

        this.level = level;
        this.maxLevel = maxLevel;
        this.requiredExp = requiredExp;
        this.expMultiple = expMultiple;
        this.eventinterface = eventinterface;
        this.Stringtag = name;//给法术的标签
        this.cdName = this.Stringtag + "_cd";
        this.buffName = this.Stringtag + "_buff";
        this.spellListEnum = spellListEnum;
        this.canHasSpellItemEnum = canHasSpellItemEnum;
        this.description = new TranslatableComponent("infinityspell.spell." + name + ".desc");//法术的描述
        //附加中文和英文
        this.zh_cn_name = zhNAME;
        this.zh_cn_description = zhDESC;
        this.en_us_name = enNAME;
        this.en_us_description = enDESC;
    }

    //根据等级，计算升级所需经验
    public int expRequiredToUpgrade(int level) {
        int exp = this.requiredExp < 0 ? this.level.exp : this.requiredExp;
        double expMu = this.expMultiple < 0 ? this.level.expMu : this.expMultiple;
        int ret = (int) (exp + exp * (level - 1) * expMu);
        return ret;
    }
}
