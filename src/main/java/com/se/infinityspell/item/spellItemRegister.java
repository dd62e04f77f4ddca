/*
 * Registers the mod's spell items with Forge's item DeferredRegister under the "infinityspell"
 * namespace. Each item wraps a Spell that is passed through spells.registerSpell and carries an
 * anonymous handler. Hurt-event handlers change a LivingHurtEvent for an attacker and a hurt
 * entity, and damage-event handlers change a LivingDamageEvent for one entity. Before any item,
 * the static initializer fills EffectRegister's cooldown and buff name lists and registers one
 * "_cd" and one "_buff" effect per name. The cooldown handlers look up those effects through
 * spellHelper by the cdName they receive. Because registration is deferred, each supplier runs
 * only when Forge fires the item registry event, so each Spell is built and registered then.
 */
package com.se.infinityspell.item;

import com.se.infinityspell.api.DamageSourceApi;
import com.se.infinityspell.api.canHasSpellItem.canHasSpellItemEnum;
import com.se.infinityspell.api.entitySpellApi.EntitySpellApi;
import com.se.infinityspell.api.eventInterface.LivingEntityDamageEventInterface;
import com.se.infinityspell.api.eventInterface.LivingEntityHurtEventInterface;
import com.se.infinityspell.api.spellHelper;
import com.se.infinityspell.effect.EffectRegister;
import com.se.infinityspell.effect.SpellBuff;
import com.se.infinityspell.effect.SpellMobEffectInstance;
import com.se.infinityspell.effect.effects.SpellBuffOnlySignal;
import com.se.infinityspell.effect.effects.SpellCD;
import com.se.infinityspell.effect.effects.erosion;
import com.se.infinityspell.entity.entityType.ExperienceThorn;
import com.se.infinityspell.entity.entityType.Sword;
import com.se.infinityspell.entity.entityType.SwordOfJudgment;
import com.se.infinityspell.particle.ParticleTypeRegister;
import com.se.infinityspell.spell.Spell;
import com.se.infinityspell.spell.spellListEnum;
import com.se.infinityspell.spell.spells;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds every spell item as a static RegistryObject, filled in the static initializer. The
 * deferred register still has to be attached to the mod event bus for any of these suppliers to
 * run.
 */
public class spellItemRegister {
    /**
     * Maps each Spell to its SpellItem; a LinkedHashMap keeps iteration in the order the entries
     * are put.
     */
    public static LinkedHashMap<Spell,SpellItem> spellItemMap=new LinkedHashMap<>();
    /**
     * Deferred item register for the "infinityspell" namespace; both direct spellItem.register
     * calls and the register helper below add entries to it.
     */
    public static final DeferredRegister<Item> spellItem= DeferredRegister.create(ForgeRegistries.ITEMS, "infinityspell");

    public static final RegistryObject<SpellItem> magicAttack;
    public static final RegistryObject<SpellItem> experience_thorn;
    public static final String SwordOfJudgmentFloatTag="sword_of_judgment";
    public static final RegistryObject<SpellItem> swordOfJudgment;
    public static final RegistryObject<SpellItem> bash;
    public static final RegistryObject<SpellItem> collector;
    public static final RegistryObject<SpellItem> erosion;
    public static final RegistryObject<SpellItem> lookBack;
    public static final RegistryObject<SpellItem> magicArmor;
    public static final RegistryObject<SpellItem> experience_thorn_new;
    public static final RegistryObject<SpellItem> magicBuffer;
    static {
        // Name adds come before the two loops, so every name listed here gets its effects. The
        // loops read the whole lists, so names other classes added before this class loaded also
        // get effects.
        EffectRegister.cdNameList.add("experience_thorn");
        EffectRegister.buffNameList.add("experience_thorn");
        EffectRegister.cdNameList.add("sword_of_judgment");
        EffectRegister.buffNameList.add("sword_of_judgment");
        EffectRegister.cdNameList.add("experience_thorn_new");
        EffectRegister.buffNameList.add("experience_thorn_new");
        EffectRegister.cdNameList.add("look_back");
        EffectRegister.buffNameList.add("look_back");
        EffectRegister.cdNameList.add("bash");
        EffectRegister.buffNameList.add("bash");
        // For each name s, registers effect "s_cd" as a SpellCD with translation key
        // "infinityspell.spell."+s and stores its RegistryObject in cdEffectMap under the same
        // key, e.g. "bash" gives "bash_cd".
        for (String s : EffectRegister.cdNameList) {
            EffectRegister.cdEffectMap.put(s+"_cd",EffectRegister.mobeffect.register(s+"_cd", () -> new SpellCD("infinityspell.spell."+s)));
        }
        // Same pattern for buffs: "s_buff" becomes a SpellBuffOnlySignal stored in buffEffectMap.
        for (String s : EffectRegister.buffNameList) {
            EffectRegister.buffEffectMap.put(s+"_buff",EffectRegister.mobeffect.register(s+"_buff", () -> new SpellBuffOnlySignal("infinityspell.spell."+s)));
        }
        // Magic attack raises the hurt amount with no cooldown check, so it applies on every hit.
        magicAttack=spellItem.register("magic_attack", () -> new SpellItem(spells.registerSpell(new Spell("magic_attack", SpellRarity.outstanding, -1, new LivingEntityHurtEventInterface() {
            @Override
            public void execute(LivingHurtEvent event, LivingEntity entity, LivingEntity hurtEntity,int spellLevel,HashMap<DamageSource, DamageSourceApi> damageSourceApiHashMap,Level level,
                                String cdName,String buffName) {
                      // All work in this handler runs only when level.f_46443_ is false. The
                      // ServerLevel cast below relies on that guard.
                      if(!level.f_46443_) {
                          // New amount = amount * (1 + 0.2 * spellLevel); a 10 damage hit at level
                          // 3 becomes 10*0.2*3+10 = 16.
                          event.setAmount(event.getAmount() * 0.2f * spellLevel + event.getAmount());
                          // Ten m_8767_ calls, each for one magicAttackParticle placed from the
                          // hurt entity's m_20208_(1), m_20187_()+1 and m_20262_(1) values, with
                          // spread 0 and speed 0.2.
                          for (int i = 0; i < 10; i++) {
                              ((ServerLevel) level).m_8767_(ParticleTypeRegister.magicAttackParticle.get(), hurtEntity.m_20208_(1), hurtEntity.m_20187_() + 1, hurtEntity.m_20262_(1), 1, 0, 0, 0, 0.2);
                          }
                      }
            }
        }, spellListEnum.livingHurtEvent_2, canHasSpellItemEnum.all,"注魔攻击","造成伤害时额外造成[基础伤害*20%*魔咒等级]的魔法伤害","Magic Attack","Deal [Base Damage *20%* Spell Level] additional magic damage when dealing damage")
        )));

        // Experience thorn spawns 1+spellLevel ExperienceThorn entities aimed at the hurt entity,
        // on a 60 tick cooldown, with separate damage formulas for player and non-player
        // attackers.
        experience_thorn=spellItem.register("experience_thorn", () -> new SpellItem(spells.registerSpell(new Spell("experience_thorn", SpellRarity.epic, -1, new LivingEntityHurtEventInterface() {
            @Override
            public void execute(LivingHurtEvent event, LivingEntity entity, LivingEntity hurtEntity,int spellLevel,HashMap<DamageSource, DamageSourceApi> damageSourceApiHashMap,Level level,
                                String cdName,String buffName) {
                if(!level.f_46443_) {
                    if (entity instanceof Player) {
                            // The cooldown is checked once before the loop, so a ready spell
                            // always fires the full 1+spellLevel thorns even though the loop sets
                            // the cooldown.
                            if (!spellHelper.isSpellCd(entity, cdName)) {

                                // Level 2 gives three thorns.
                                for (int i = 0; i < 1 + spellLevel; i++) {
                                    // Called on every iteration in the player branch, each time
                                    // with the same 60 ticks (3 seconds at 20 ticks per second).
                                    // The non-player branch sets it once before its loop instead.
                                    spellHelper.addSpellCd(entity, cdName, 20 * 3);
                                    // Spawn point: the hurt entity's m_20182_ position, raised by
                                    // 3.5 plus the absolute value of a nextDouble draw, then
                                    // shifted by an (r,0,0) vector with r from nextDouble(0,2),
                                    // passed through m_82524_ with a random float in [-3.2, 3.2).
                                    Vec3 vec3 = new Vec3(hurtEntity.m_20182_().f_82479_, hurtEntity.m_20182_().f_82480_ + Math.abs(hurtEntity.m_21187_().nextDouble()) + 3.5, hurtEntity.m_20182_().f_82481_).m_82549_(new Vec3(hurtEntity.m_21187_().nextDouble(0, 2), 0, 0).m_82524_(hurtEntity.m_21187_().nextFloat(-3.2f, 3.2f)));
                                    // Player damage argument is 2 + f_36078_ / 5 * 2. If f_36078_
                                    // is an int the division truncates, so 14 gives 2 + 2*2 = 6.
                                    ExperienceThorn experienceThorn = new ExperienceThorn(entity.f_19853_, 2 + ((Player) entity).f_36078_ / 5 * 2, entity, hurtEntity, 30);
                                    experienceThorn.m_146884_(vec3);
                                    Vec3 vec31 = hurtEntity.m_20182_().m_82546_(vec3);
                                    // vec31, from m_82546_ of the hurt entity's position and the
                                    // spawn point, supplies the three direction components. 0.001F
                                    // and 1F are the last two arguments.
                                    experienceThorn.m_6686_(vec31.f_82479_, vec31.f_82480_, vec31.f_82481_, 0.001F, 1F);
                                    experienceThorn.m_5602_(entity);
                                    entity.f_19853_.m_7967_(experienceThorn);

                                }
                            }

                    }
                    else {
                        // Non-player attackers take the cooldown once, before any thorn is built.
                        if (!spellHelper.isSpellCd(entity, cdName)) {
                            spellHelper.addSpellCd(entity, cdName, 20 * 3);
                            for(int i=0;i<1+spellLevel;i++) {
                                // Same spawn rule as the player branch, except the sideways offset
                                // vector is fixed at (1,0,0) before m_82524_.
                                Vec3 vec3 = new Vec3(hurtEntity.m_20182_().f_82479_, hurtEntity.m_20182_().f_82480_ + Math.abs(hurtEntity.m_21187_().nextDouble()) + 3.5, hurtEntity.m_20182_().f_82481_).m_82549_(new Vec3(1, 0, 0).m_82524_(hurtEntity.m_21187_().nextFloat(-3.2f, 3.2f)));
                                // Non-player damage scales only with spellLevel: level 2 gives 10.
                                ExperienceThorn experienceThorn = new ExperienceThorn(entity.f_19853_, spellLevel * 5, entity, hurtEntity, 30);
                                experienceThorn.m_146884_(vec3);
                                Vec3 vec31 = hurtEntity.m_20182_().m_82546_(vec3);
                                experienceThorn.m_6686_(vec31.f_82479_, vec31.f_82480_, vec31.f_82481_, 0.001F, 1F);
                                experienceThorn.m_5602_(entity);
                                entity.f_19853_.m_7967_(experienceThorn);
                            }
                        }
                    }
                }
            }
        }, spellListEnum.livingHurtEvent_2, canHasSpellItemEnum.all, "经验之刺",
                "造成伤害时生成一根经验之刺射向敌人造成2点伤害,每拥有5经验等级会使经验之刺提升[2*魔咒等级]点伤害,伤害类型为魔法伤害",
                 "Experience Thorn",
                 "After dealing damage, spawn [2+ spell level] Root Experience Thorn dealing 2 damage to enemies. Deal 2 Magic damage and 3 seconds cooldown per 5 Experience levels")//经验之刺
        )));

        // The sword of judgment registers under SwordOfJudgmentFloatTag, which also names the
        // float tag on the target. That tag is reset here and used by SwordOfJudgment.
        swordOfJudgment=spellItem.register(SwordOfJudgmentFloatTag, () -> new SpellItem(spells.registerSpell(new Spell(SwordOfJudgmentFloatTag, SpellRarity.legend, -1, new LivingEntityHurtEventInterface() {
            @Override
            public void execute(LivingHurtEvent event, LivingEntity entity, LivingEntity hurtEntity,int spellLevel,HashMap<DamageSource, DamageSourceApi> damageSourceApiHashMap,Level level,
                                String cdName,String buffName) {
                // Unlike magic attack and experience thorn, this handler has no level.f_46443_
                // check. It runs on whichever side calls it.
                if(!spellHelper.isSpellCd(entity,cdName)) {
                    int duration=20*5;
                    // Cooldown = 100 + 80 = 180 ticks, so a new sword can't start until 80 ticks
                    // after the current one's 100 tick duration ends.
                    spellHelper.addSpellCd(entity,cdName,duration+20*4);
                    // Sets the target's SwordOfJudgmentFloatTag value to 0 before the new sword
                    // exists. A fresh sword starts from zero rather than a value left from an
                    // earlier one.
                    EntitySpellApi.entityAddCustomFloatTag(hurtEntity,SwordOfJudgmentFloatTag,0);
                    SwordOfJudgment swordOfJudgment=new SwordOfJudgment(level,entity,hurtEntity,duration,spellLevel);
                    // The sword starts 3.5 blocks above the target's m_20182_ position.
                    swordOfJudgment.m_146884_(hurtEntity.m_20182_().m_82549_(new Vec3(0,3.5,0)));
                    swordOfJudgment.m_5602_(entity);
                    level.m_7967_(swordOfJudgment);
                }

                    }

        },spellListEnum.livingHurtEvent_2,canHasSpellItemEnum.all,"审判之剑","造成伤害时生成一把持续5秒的审判之剑悬挂在目标之上,积累目标在审判之剑悬挂期间所受的所有伤害,持续时间结束后审判之剑会落下并造成积累伤害0.4倍的真实伤害,每升一级会多造成0.2倍,冷却为4秒",
                "Sword Of Judgment","When dealing damage, a Sword of Judgment is generated, which hangs over the target for 5 seconds, accumulating all the damage the target takes while hanging the Sword of Judgment. When the duration ends, the Sword of Judgment drops and deals 0.4 times accumulated damage, 0.2 times increased damage per level, and a cooldown of 4 seconds")
        )));

        // Bash adds a share of the attacker's own m_21223_ value to the hit, with a cooldown that
        // shrinks per level.
        bash=register("bash", () -> new SpellItem(spells.registerSpell(new Spell("bash", SpellRarity.outstanding, -1, new LivingEntityHurtEventInterface() {
            @Override
            public void execute(LivingHurtEvent event, LivingEntity entity, LivingEntity hurtEntity,int spellLevel,HashMap<DamageSource, DamageSourceApi> damageSourceApiHashMap,Level level,
                                String cdName,String buffName) {
                if(!spellHelper.isSpellCd(entity,cdName)) {
                    // Cooldown ticks = 70 - min(level*10, 50): level 1 gives 60, level 3 gives 40,
                    // and level 5 or higher stays at the floor of 20.
                    spellHelper.addSpellCd(entity,cdName,70-Math.min(spellLevel*10,50));
                    // Uses the attacker entity's m_21223_, not the target's. At level 2 with a
                    // value of 20 it adds 20*(0.05+0.04) = 1.8.
                    event.setAmount(event.getAmount()+entity.m_21223_()*(0.05f+spellLevel*0.02f));
                }
                    }

        },spellListEnum.livingHurtEvent_2,canHasSpellItemEnum.all,"狠击",
                "造成伤害时额外造成自己当前生命值5%的伤害 每升一级会提升2% 有3秒的冷却 每升级一秒可以减少0.5秒冷却时间 最多减少到1秒",
                "bash", "Dealing an extra 5% of your current health increases damage by 2% per level and has 3 seconds of cooldown reduced by 0.5 seconds per level to a maximum of 1 second")
        )));

        // Collector acts after damage from the aggressor side. It needs no cooldown and finishes
        // targets below a threshold.
        collector=register("collector", () -> new SpellItem(spells.registerSpell(new Spell("collector", SpellRarity.epic, -1, new LivingEntityDamageEventInterface() {
            @Override
            public void execute(LivingDamageEvent event, LivingEntity hurtEntity, int spellLevel, String cdName,String buffName) {
                // Ratio threshold is 0.04+0.01*level up to level 5 (level 3: 0.07, level 5: 0.09)
                // and jumps to 0.1 above level 5. Either that ratio or m_21223_ below level*2
                // triggers, so level 4 also triggers under 8.
                if(hurtEntity.m_21223_()/hurtEntity.m_21233_()<(spellLevel>5?0.1:0.04+spellLevel*0.01) || hurtEntity.m_21223_()<spellLevel*2 ){
                    Level level=hurtEntity.f_19853_;
                    // Float.MAX_VALUE as the amount makes this hit exceed any remaining m_21223_.
                    event.setAmount(Float.MAX_VALUE);
                    // The cast binds before the multiply, so m_21233_ is truncated first: 25.5
                    // gives 25*10 = 250 in the ExperienceOrb value.
                    level.m_7967_(new ExperienceOrb(level,hurtEntity.m_20185_(),hurtEntity.m_20186_(),hurtEntity.m_20189_(),(int) hurtEntity.m_21233_()*10));

                }

            }

        },spellListEnum.livingDamageEventAggressor,canHasSpellItemEnum.all,"收集者",
                "造成伤害后如果目标的血量低于最大生命值的[魔咒等级]*1%+5%(最高10%)或当前生命值低于[魔咒等级]*2 就会直接斩杀并获得与目标血量相关的经验值",
                "collector",
                "After dealing damage, if the target's health is below [Spell Level]*0.01+0.05 of the maximum health, or if the current health is below [Spell level]*2, it will directly kill and gain experience points related to the target's health")
        )));

        // Erosion applies the custom erosion effect to the damaged entity. Per-tick behaviour
        // lives in that effect, which reads the stored "damage" value.
        erosion=register("erosion", () -> new SpellItem(spells.registerSpell(new Spell("erosion", SpellRarity.epic, -1, new LivingEntityDamageEventInterface() {
            @Override
            public void execute(LivingDamageEvent event, LivingEntity hurtEntity, int spellLevel, String cdName,String buffName) {
                boolean hasErosion=false;
                // Scans every active effect and flags the entity if any effect's m_19544_ is an
                // erosion instance.
                for (MobEffectInstance activeEffect : hurtEntity.m_21220_()) {
                    if(activeEffect.m_19544_() instanceof erosion){
                        hasErosion=true;
                    }
                }
                // An existing erosion is neither refreshed nor stacked; later hits do nothing
                // until it ends.
                if(!hasErosion) {
                    // The effect's owner comes from the damage source's m_7639_, cast to
                    // LivingEntity. Duration is spellLevel*40 ticks, so level 3 lasts 120 ticks.
                    SpellMobEffectInstance spellMobEffectInstance = new SpellMobEffectInstance((LivingEntity) event.getSource().m_7639_(), (SpellBuff) EffectRegister.erosion.get(), spellLevel * 40, 0, false, false, false);
                    // Stores one twentieth of this hit's amount, e.g. 10 damage gives 0.5 under
                    // "damage".
                    spellMobEffectInstance.tag.m_128350_("damage",event.getAmount()/20f);
                    hurtEntity.m_7292_(spellMobEffectInstance);
                }
            }

        },spellListEnum.livingDamageEventAggressor,canHasSpellItemEnum.all,"侵蚀",
                "造成伤害后每秒造成本次伤害的0.1并治疗自己,持续[魔咒等级*2]秒",
                "erosion",
                "Deal 0.1 of this damage per second for [Spell level *2] seconds")
        )));

        // Look back runs for the wounded entity. It cancels damage that would reach its current
        // m_21223_ value and grants two effects.
        lookBack=register("look_back", () -> new SpellItem(spells.registerSpell(new Spell("look_back", SpellRarity.legend, -1, new LivingEntityDamageEventInterface() {
            @Override
            public void execute(LivingDamageEvent event, LivingEntity hurtEntity, int spellLevel, String cdName,String buffName) {
                // Triggers when the amount is at least m_21223_ and the cooldown is free; an
                // amount exactly equal to m_21223_ also counts.
                if(hurtEntity.m_21223_()<=event.getAmount() && !spellHelper.isSpellCd(hurtEntity,cdName)){
                    // Cooldown = max(6400 - 400*level, 1200) ticks: level 1 gives 6000, and level
                    // 13 or higher stays at 1200.
                    spellHelper.addSpellCd(hurtEntity,cdName,Math.max(6400-spellLevel*400,20*60));
                    // Zeroing the amount cancels the damage of this hit only.
                    event.setAmount(0);
                    hurtEntity.f_19853_.m_5594_((Player) null, hurtEntity.m_142538_(), SoundEvents.f_12513_, SoundSource.BLOCKS, 1.0F, 10.0F);
                    // Blood-sucking effect lasts 80+20*level ticks (100 at level 1). Its owner is
                    // taken from the damage source's m_7639_ cast to LivingEntity.
                    SpellMobEffectInstance spellMobEffectInstance=new SpellMobEffectInstance((LivingEntity) event.getSource().m_7639_(),(SpellBuff) EffectRegister.bloodSuckingEffect.get(),80+spellLevel*20,0,false,false,false);
                    // damageMul = 0.1+0.1*level, so level 1 stores 0.2 and level 4 stores 0.5.
                    spellMobEffectInstance.tag.m_128350_("damageMul",0.1f+0.1f*spellLevel);
                    hurtEntity.m_7292_(spellMobEffectInstance);
                    // The lookBack effect lasts a fixed 100 ticks whatever the level.
                    hurtEntity.m_7292_(new MobEffectInstance(EffectRegister.lookBack.get(),20*5,0,false,false,false));
                }
            }

        },spellListEnum.livingDamageEventWounded1,canHasSpellItemEnum.all,"回溯",
                "受到致命伤害时,免疫这次伤害并获得5秒的无敌效果,并获得5秒20%的吸血效果,拥有5分钟冷却,每升一级增加10%吸血效果和1秒吸血效果时间并减少20秒回溯冷却,最多减少至1分钟冷却",
                "Look Back",
                "When you take critical damage, immune to this damage and gain invincibility for 5 seconds, gain 20% bloodsucking for 5 seconds, have 5 minutes cooldown, increase the bloodsucking effect by 10% and 1 second per level, and reduce the backtracking cooldown by 20 seconds, up to 1 minute cooldown")
        )));

        // Magic armor goes into the armor category and scales every damage event on the wounded
        // entity by a per-level factor, with no cooldown.
        magicArmor=register("magic_armor", () -> new SpellItem(spells.registerSpell(new Spell("magic_armor", SpellRarity.outstanding,5, new LivingEntityDamageEventInterface() {
            @Override
            public void execute(LivingDamageEvent event, LivingEntity hurtEntity, int spellLevel, String cdName,String buffName) {
                // Factor = 1 - 0.04*level: level 5 gives 0.8, so 10 damage becomes 8. The result
                // is computed in double and cast back to float.
                event.setAmount((float) (event.getAmount()*(1-spellLevel*0.04)));
            }

        },spellListEnum.livingDamageEventWounded,canHasSpellItemEnum.armor,"注魔护甲",
                "获得[魔咒等级]*0.04的伤害减免",
                "Magic Armor",
                "Gain [Spell Level]*0.04 damage reduction")
        )));

        // The reworked thorn spawns one Sword per qualifying hit. Level 10 skips the cooldown
        // entirely; lower levels use a cooldown of 22-2*level ticks.
        experience_thorn_new=register("experience_thorn_new", () -> new SpellItem(spells.registerSpell(new Spell("experience_thorn_new", SpellRarity.epic, 10, new LivingEntityHurtEventInterface() {
            @Override
            public void execute(LivingHurtEvent event, LivingEntity entity, LivingEntity hurtEntity,int spellLevel,HashMap<DamageSource, DamageSourceApi> damageSourceApiHashMap,Level level,
                                String cdName,String buffName) {
                if (entity instanceof Player) {
                    // At level 10 the cooldown is neither checked nor set, so every hurt event
                    // spawns a sword.
                    if(spellLevel==10){
                        Vec3 vec3 = new Vec3(hurtEntity.m_20182_().f_82479_, hurtEntity.m_20182_().f_82480_ + Math.abs(hurtEntity.m_21187_().nextDouble()) + 3.5, hurtEntity.m_20182_().f_82481_).m_82549_(new Vec3(hurtEntity.m_21187_().nextDouble(0, 2), 0, 0).m_82524_(hurtEntity.m_21187_().nextFloat(-3.2f, 3.2f)));
                        Vec3 vec31 = hurtEntity.m_20182_().m_82546_(vec3);
                        Sword sword1=new Sword(entity.f_19853_, vec31,((Player) entity).f_36078_ / 5, entity,hurtEntity,30);
                        sword1.m_146884_(vec3);
                        sword1.m_6686_(vec31.f_82479_, vec31.f_82480_, vec31.f_82481_, 0.001F, 1F);
                        sword1.m_5602_(entity);
                        entity.f_19853_.m_7967_(sword1);
                    }

                    else if (!spellHelper.isSpellCd(entity, cdName)) {

                        // Cooldown ticks = 22 - 2*level: level 1 gives 20, level 9 gives 4.
                        spellHelper.addSpellCd(entity, cdName, 22 - spellLevel * 2);
                        Vec3 vec3 = new Vec3(hurtEntity.m_20182_().f_82479_, hurtEntity.m_20182_().f_82480_ + Math.abs(hurtEntity.m_21187_().nextDouble()) + 3.5, hurtEntity.m_20182_().f_82481_).m_82549_(new Vec3(hurtEntity.m_21187_().nextDouble(0, 2), 0, 0).m_82524_(hurtEntity.m_21187_().nextFloat(-3.2f, 3.2f)));
                        Vec3 vec31 = hurtEntity.m_20182_().m_82546_(vec3);
                        // Player swords take f_36078_ / 5 as their damage argument; a value of 23
                        // gives 4 if the division is on ints.
                        Sword sword1=new Sword(entity.f_19853_, vec31,((Player) entity).f_36078_ / 5, entity,hurtEntity,30);
                        sword1.m_146884_(vec3);
                        sword1.m_6686_(vec31.f_82479_, vec31.f_82480_, vec31.f_82481_, 0.001F, 1F);
                        sword1.m_5602_(entity);
                        entity.f_19853_.m_7967_(sword1);

                    }
                } else {
                    // The non-player branch repeats the level 10 rule with a level-based damage
                    // argument.
                    if(spellLevel==10){
                        Vec3 vec3 = new Vec3(hurtEntity.m_20182_().f_82479_, hurtEntity.m_20182_().f_82480_ + Math.abs(hurtEntity.m_21187_().nextDouble()) + 3.5, hurtEntity.m_20182_().f_82481_).m_82549_(new Vec3(hurtEntity.m_21187_().nextDouble(0, 2), 0, 0).m_82524_(hurtEntity.m_21187_().nextFloat(-3.2f, 3.2f)));
                        Vec3 vec31 = hurtEntity.m_20182_().m_82546_(vec3);
                        // Non-player damage is spellLevel*10, so 100 at level 10.
                        Sword sword1 = new Sword(entity.f_19853_, vec31, spellLevel * 10, entity,hurtEntity, 30);
                        sword1.m_146884_(vec3);
                        sword1.m_6686_(vec31.f_82479_, vec31.f_82480_, vec31.f_82481_, 0.001F, 1F);
                        sword1.m_5602_(entity);
                        entity.f_19853_.m_7967_(sword1);
                    }
                    else if (!spellHelper.isSpellCd(entity, cdName)) {
                        // Same 22 - 2*level tick cooldown as the player branch.
                        spellHelper.addSpellCd(entity, cdName, 22-spellLevel*2);
                        Vec3 vec3 = new Vec3(hurtEntity.m_20182_().f_82479_, hurtEntity.m_20182_().f_82480_ + Math.abs(hurtEntity.m_21187_().nextDouble()) + 3.5, hurtEntity.m_20182_().f_82481_).m_82549_(new Vec3(hurtEntity.m_21187_().nextDouble(0, 2), 0, 0).m_82524_(hurtEntity.m_21187_().nextFloat(-3.2f, 3.2f)));
                        Vec3 vec31 = hurtEntity.m_20182_().m_82546_(vec3);
                        Sword sword1 = new Sword(entity.f_19853_, vec31, spellLevel * 10, entity,hurtEntity, 30);
                        sword1.m_146884_(vec3);
                        sword1.m_6686_(vec31.f_82479_, vec31.f_82480_, vec31.f_82481_, 0.001F, 1F);
                        sword1.m_5602_(entity);
                        entity.f_19853_.m_7967_(sword1);
                    }
                }

            }

        },spellListEnum.livingHurtEvent_2,canHasSpellItemEnum.all,"经验之刺改","造成伤害时生成一根经验之刺刺向敌人造成当前经验等级/5的伤害,冷却为1.5秒,每升一级减少0.1秒冷却,最高10级,满级时无冷却",
                "Experience Thorn New",
                "When dealing damage, an Experience spike is generated to stab the enemy at the current experience level /5 damage, cooldown is 1.5 seconds, each level is reduced by 0.1 seconds cooldown, up to 10 levels, no cooldown at full level")//经验之刺
        )));

        // Magic buffer is the flat counterpart to magic armor: it subtracts a fixed amount per
        // level instead of scaling.
        magicBuffer=register("magic_buffer", () -> new SpellItem(spells.registerSpell(new Spell("magic_buffer", SpellRarity.outstanding,-1, new LivingEntityDamageEventInterface() {
            @Override
            public void execute(LivingDamageEvent event, LivingEntity hurtEntity, int spellLevel, String cdName,String buffName) {
                // Subtracts 0.5*level and clamps at zero: 3 damage at level 4 becomes 1, and 1
                // damage at level 4 becomes 0 rather than negative.
                event.setAmount((float) Math.max((event.getAmount()-spellLevel*0.5),0));
            }

        },spellListEnum.livingDamageEventWounded,canHasSpellItemEnum.armor,"魔力缓冲",
                "受到伤害时减少[魔咒等级]*0.5所受伤害",
                "Magic Buffer",
                "Take damage reduced by [Spell level]*0.5")
        )));

    }
    /**
     * Delegates to spellItem.register, so items added here and items added by direct
     * spellItem.register calls go into the same deferred register.
     */
    public static RegistryObject<SpellItem> register(String name, Supplier<? extends SpellItem> sup) {
        return spellItem.register(name, sup);
    }
}
