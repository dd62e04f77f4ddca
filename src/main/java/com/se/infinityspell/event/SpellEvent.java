/*
 * Hooks spells into Forge game events: a countdown queue run on server ticks, spell items dropped
 * when a spell-bearing item breaks, spell tooltips, and dispatch of spells held by the attacker or
 * victim into damage, hurt and death events. Spells come from spellHelper as SpellLevel pairs.
 * Each handler calls only those spells whose spellListEnum matches its event kind and whose
 * eventinterface implements the matching interface, passing the level, cdName and buffName. The
 * hurt handler lets spells fill a per-event map of extra DamageSourceApi entries, then adds them
 * to the current hit or deals them as separate damage. tickSet is a public static set that any
 * code may add TickExecute entries to.
 */
package com.se.infinityspell.event;

import com.se.infinityspell.api.DamageSourceApi;
import com.se.infinityspell.api.TickExecute;
import com.se.infinityspell.api.entitySpellApi.EntitySpellApi;
import com.se.infinityspell.api.eventInterface.LivingEntityDamageEventInterface;
import com.se.infinityspell.api.eventInterface.LivingEntityDeathEventInterface;
import com.se.infinityspell.api.eventInterface.LivingEntityHurtEventInterface;
import com.se.infinityspell.api.spellHelper;
import com.se.infinityspell.effect.SpellMobEffectInstance;
import com.se.infinityspell.effect.effects.BloodSuckingEffect;
import com.se.infinityspell.effect.effects.LookBack;
import com.se.infinityspell.item.spellItemRegister;
import com.se.infinityspell.spell.Spell;
import com.se.infinityspell.spell.spellListEnum;
import com.se.infinityspell.spell.spells;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerDestroyItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SpellEvent {
    /**
     * Holds pending timed tasks. On each call, an entry with a count above zero runs with its
     * current count and is then decremented, while an entry at zero or below is removed instead. A
     * count of 3 therefore runs with 3, 2 and 1 and is dropped on the fourth call. No phase check
     * is made, so every phase the event fires for counts as a call.
     */
    public static HashSet<TickExecute> tickSet = new HashSet<>();

    @SubscribeEvent
    public static void tickManager(TickEvent.ServerTickEvent event) {
        // Finished entries are gathered here and removed after the loop, since removing from
        // tickSet while iterating it would throw ConcurrentModificationException.
        HashSet<TickExecute> newTickSet = new HashSet<>();
        for (TickExecute tickExecute : tickSet) {
            if (tickExecute.count > 0) {
                tickExecute.tickInterface.execute(tickExecute.count);
                tickExecute.count -= 1;
            } else {
                newTickSet.add(tickExecute);
            }
        }
        for (TickExecute tickExecute : newTickSet) {
            tickSet.remove(tickExecute);
        }

    }

    @SubscribeEvent
    public static void playerDestroyItemEvent(PlayerDestroyItemEvent event) {
        ItemStack itemStack = event.getOriginal();
        Player player = event.getPlayer();
        // Works only when the entity's f_19853_.f_46443_ is false and the stack, passing m_41782_,
        // holds an "infinityspell" entry in m_41783_.
        if (!event.getEntity().f_19853_.f_46443_ && itemStack.m_41782_() && itemStack.m_41783_().m_128423_("infinityspell") != null) {
            ArrayList<spellHelper.SpellLevel> spellLevels = spellHelper.getItemSpell(itemStack);
            if (spellLevels != null) {
                // drop one spell book per spell on the broken item
                for (spellHelper.SpellLevel spellLevel : spellLevels) {
                    Spell spell = spellLevel.spell;
                    // Each book is the item that spellItemRegister.spellItemMap gives for the
                    // spell, tagged with "spell_level" equal to the level on the broken item, so a
                    // level 3 spell becomes a book with spell_level 3. It is dropped at the
                    // player's coordinates.
                    ItemStack itemStack1 = new ItemStack(spellItemRegister.spellItemMap.get(spell));
                    CompoundTag tag = new CompoundTag();
                    tag.m_128405_("spell_level", spellLevel.level);
                    itemStack1.m_41751_(tag);
                    player.f_19853_.m_7967_(new ItemEntity(player.f_19853_, player.m_20185_(), player.m_20186_(), player.m_20189_(), itemStack1));
                }
            }
        }
    }

    @SubscribeEvent
    public static void livingEntityDeathEvent(LivingDeathEvent event) {
        LivingEntity entity = event.getEntityLiving();
        // Only the dying entity's own spells are consulted. Those registered for livingDeathEvent
        // with a LivingEntityDeathEventInterface receive the event, the entity, their level, and
        // their cdName and buffName.
        ArrayList<spellHelper.SpellLevel> spellLevels = spellHelper.getAllSpells(entity);
        if (!spellLevels.isEmpty()) {
            for (spellHelper.SpellLevel spellLevel : spellLevels) {
                Spell spell = spellLevel.spell;
                if (spell.spellListEnum == spellListEnum.livingDeathEvent && spell.eventinterface instanceof LivingEntityDeathEventInterface) {
                    ((LivingEntityDeathEventInterface) spell.eventinterface).execute(event, entity, spellLevel.level, spell.cdName, spell.buffName);
                }
            }
        }

    }

    @SubscribeEvent
    public static void renderSpellTooltip(ItemTooltipEvent event) {
        Player player = event.getPlayer();
        // The player check is needed because ItemTooltipEvent can be raised with no player.
        if (event.getItemStack().m_41782_() && player != null) {
            // The cast assumes the "infinityspell" entry is a CompoundTag keyed by spell id, with
            // each spell's level read from its key.
            CompoundTag tag = (CompoundTag) event.getItemStack().m_41783_().m_128423_("infinityspell");
            if (tag == null || tag.m_128456_()) {
                return;
            }
            // With inputEvent.isshift set, the detailed view shows spellHelper.getDamage for the
            // stack, then each spell's name with its level and its description, between separator
            // lines. Otherwise only names with levels and the "infinityspell.tooltip" line are
            // added.
            if (inputEvent.isshift) {
                event.getToolTip().add(new TextComponent("======================="));
                event.getToolTip().add(new TranslatableComponent("infinitySpell.itemTag.damage").m_130946_(String.valueOf(spellHelper.getDamage(event.getItemStack()))));
                event.getToolTip().add(new TextComponent(""));
                for (String Key : tag.m_128431_()) {
                    MutableComponent component;
                    // Keys with no entry in spells.spellMap are skipped, so unknown spell ids in
                    // the tag add no line.
                    if (spells.spellMap.get(Key) == null) {
                        continue;
                    }
                    component = spells.spellMap.get(Key).name.m_6881_();
                    // A key holding level 2 produces the spell name followed by " lv 2".
                    event.getToolTip().add(component.m_7220_(new TextComponent(" lv " + tag.m_128451_(Key))));
                    component = spells.spellMap.get(Key).description.m_6881_();
                    event.getToolTip().add(component.m_6270_(Style.f_131099_.m_178520_(0xFF999999)));
                }
                event.getToolTip().add(new TextComponent("======================="));
            } else {
                for (String Key : tag.m_128431_()) {
                    MutableComponent component;
                    if (spells.spellMap.get(Key) == null) {
                        continue;
                    }
                    component = spells.spellMap.get(Key).name.m_6881_();
                    event.getToolTip().add(component.m_7220_(new TextComponent(" lv " + tag.m_128451_(Key))));
                }
                event.getToolTip().add(new TranslatableComponent("infinityspell.tooltip"));
            }
        }

    }

    @SubscribeEvent
    public static void livingDamageEvent(LivingDamageEvent event) {

        LivingEntity entity = event.getEntityLiving();

        // When the source's m_7639_ is a living entity, each BloodSuckingEffect it carries as a
        // SpellMobEffectInstance passes damageMul from that instance's tag times the damage to
        // m_5634_ on it. For example, damageMul 0.2 and 10 damage give 2.
        Entity att = event.getSource().m_7639_();
        if (att != null && att instanceof LivingEntity) {
            for (MobEffectInstance activeEffect : ((LivingEntity) att).m_21220_()) {
                if (activeEffect instanceof SpellMobEffectInstance && activeEffect.m_19544_() instanceof BloodSuckingEffect) {
                    ((LivingEntity) att).m_5634_(((SpellMobEffectInstance) activeEffect).tag.m_128457_("damageMul") * event.getAmount());
                }
            }
        }
        // Any LookBack effect on the victim cancels the event. Later listeners that do not receive
        // canceled events, possibly including livingDamageEventList, then skip it, but the rest of
        // this method still runs.
        for (MobEffectInstance activeEffect : entity.m_21220_()) {
            if (activeEffect.m_19544_() instanceof LookBack) {
                event.setCanceled(true);
            }
        }
        // The "sword_of_judgment" float tag accumulates damage taken: a stored 4 plus a 6 damage
        // hit becomes 10. When the tag is absent, or f_46443_ is true, it is set to this hit's
        // amount alone.
        Float f = EntitySpellApi.entityGetCustomFloatTag(entity, "sword_of_judgment");
        if (f != null && !(entity.f_19853_.f_46443_)) {
            EntitySpellApi.entityAddCustomFloatTag(entity, "sword_of_judgment", event.getAmount() + f);
        } else {
            EntitySpellApi.entityAddCustomFloatTag(entity, "sword_of_judgment", event.getAmount());
        }


    }

    @SubscribeEvent
    public static void livingDamageEventList(LivingDamageEvent event) {
        // Exactly one branch runs. A player source runs the player's livingDamageEventAggressor
        // spells on the victim. Otherwise a player victim runs its wounded spells. Otherwise a
        // living source runs its aggressor spells and the victim runs its wounded spells.
        if (event.getSource().m_7639_() instanceof Player) {
            Player player = (Player) event.getSource().m_7639_();
            LivingEntity entity = event.getEntityLiving();
            ArrayList<spellHelper.SpellLevel> spellLevels = spellHelper.getAllSpells(player);
            if (!spellLevels.isEmpty()) {
                for (spellHelper.SpellLevel spellLevel : spellLevels) {
                    Spell spell = spellLevel.spell;
                    if (spell.spellListEnum == spellListEnum.livingDamageEventAggressor && spell.eventinterface instanceof LivingEntityDamageEventInterface) {
                        ((LivingEntityDamageEventInterface) spell.eventinterface).execute(event, entity, spellLevel.level, spell.cdName, spell.buffName);
                    }
                }
            }
        } else if (event.getEntity() instanceof Player) {
            // Every livingDamageEventWounded spell runs before any livingDamageEventWounded1
            // spell, because each kind gets its own pass over the list.
            Player player = (Player) event.getEntity();
            ArrayList<spellHelper.SpellLevel> spellLevels = spellHelper.getAllSpells(player);
            if (!spellLevels.isEmpty()) {
                for (spellHelper.SpellLevel spellLevel : spellLevels) {
                    Spell spell = spellLevel.spell;
                    if (spell.spellListEnum == spellListEnum.livingDamageEventWounded && spell.eventinterface instanceof LivingEntityDamageEventInterface) {
                        ((LivingEntityDamageEventInterface) spell.eventinterface).execute(event, player, spellLevel.level, spell.cdName, spell.buffName);
                    }
                }
                for (spellHelper.SpellLevel spellLevel : spellLevels) {
                    Spell spell = spellLevel.spell;
                    if (spell.spellListEnum == spellListEnum.livingDamageEventWounded1 && spell.eventinterface instanceof LivingEntityDamageEventInterface) {
                        ((LivingEntityDamageEventInterface) spell.eventinterface).execute(event, player, spellLevel.level, spell.cdName, spell.buffName);
                    }
                }
            }
        } else {
            // A non-player living source runs its livingDamageEventAggressor spells, with the
            // victim as target, before the victim's own spells run.
            if (event.getSource().m_7639_() instanceof LivingEntity) {
                LivingEntity att = (LivingEntity) event.getSource().m_7639_();
                LivingEntity entity = (LivingEntity) event.getEntity();
                ArrayList<spellHelper.SpellLevel> spellLevels = spellHelper.getAllSpells(att);
                if (!spellLevels.isEmpty()) {
                    for (spellHelper.SpellLevel spellLevel : spellLevels) {
                        Spell spell = spellLevel.spell;
                        if (spell.spellListEnum == spellListEnum.livingDamageEventAggressor && spell.eventinterface instanceof LivingEntityDamageEventInterface) {
                            ((LivingEntityDamageEventInterface) spell.eventinterface).execute(event, entity, spellLevel.level, spell.cdName, spell.buffName);
                        }
                    }
                }
            }
            // The victim's spells run here even when the source's m_7639_ is not a living entity.
            LivingEntity entity = event.getEntityLiving();
            ArrayList<spellHelper.SpellLevel> spellLevels = spellHelper.getAllSpells(entity);
            if (!spellLevels.isEmpty()) {
                for (spellHelper.SpellLevel spellLevel : spellLevels) {
                    Spell spell = spellLevel.spell;
                    if (spell.spellListEnum == spellListEnum.livingDamageEventWounded && spell.eventinterface instanceof LivingEntityDamageEventInterface) {
                        ((LivingEntityDamageEventInterface) spell.eventinterface).execute(event, entity, spellLevel.level, spell.cdName, spell.buffName);
                    }
                }
                for (spellHelper.SpellLevel spellLevel : spellLevels) {
                    Spell spell = spellLevel.spell;
                    if (spell.spellListEnum == spellListEnum.livingDamageEventWounded1 && spell.eventinterface instanceof LivingEntityDamageEventInterface) {
                        ((LivingEntityDamageEventInterface) spell.eventinterface).execute(event, entity, spellLevel.level, spell.cdName, spell.buffName);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void livingHurtEventList(LivingHurtEvent event) throws IOException, IllegalAccessException {
        if (event.getSource().m_7639_() instanceof Player) {
            Player player = (Player) event.getSource().m_7639_();
            // A player attacker first adds spellHelper.getDamage of its main-hand stack to the
            // amount, so the spells below see the raised value.
            event.setAmount(event.getAmount() + spellHelper.getDamage(player.m_6844_(EquipmentSlot.MAINHAND)));
            LivingEntity entity = event.getEntityLiving();
            Level level = player.f_19853_;
            ArrayList<spellHelper.SpellLevel> spellLevels = spellHelper.getAllSpells(player);
            // Spells fill this map, one DamageSourceApi per DamageSource, with extra damage and a
            // damageRatio; the map is created fresh for every event.
            HashMap<DamageSource, DamageSourceApi> damageSourceApiHashMap = new HashMap<>();
            if (!spellLevels.isEmpty()) {
                for (spellHelper.SpellLevel spellLevel : spellLevels) {
                    Spell spell = spellLevel.spell;
                    // All three livingHurtEvent kinds are checked in one pass, so these spells run
                    // in list order rather than grouped by kind.
                    if (spell.spellListEnum == spellListEnum.livingHurtEvent_1 && spell.eventinterface instanceof LivingEntityHurtEventInterface) {
                        ((LivingEntityHurtEventInterface) spell.eventinterface).execute(event, player, entity, spellLevel.level, damageSourceApiHashMap, level, spell.cdName, spell.buffName);
                    }
                    if (spell.spellListEnum == spellListEnum.livingHurtEvent_2 && spell.eventinterface instanceof LivingEntityHurtEventInterface) {
                        ((LivingEntityHurtEventInterface) spell.eventinterface).execute(event, player, entity, spellLevel.level, damageSourceApiHashMap, level, spell.cdName, spell.buffName);
                    }
                    if (spell.spellListEnum == spellListEnum.livingHurtEvent_3 && spell.eventinterface instanceof LivingEntityHurtEventInterface) {
                        ((LivingEntityHurtEventInterface) spell.eventinterface).execute(event, player, entity, spellLevel.level, damageSourceApiHashMap, level, spell.cdName, spell.buffName);
                    }
                }
                // An entry whose m_7639_ matches the event source's adds damage × damageRatio to
                // this hit; for example, 4 × 0.5 adds 2. Any other entry is dealt as a separate
                // m_6469_ call with the map key, after zeroing f_19802_.
                for (DamageSource damageSource : damageSourceApiHashMap.keySet()) {
                    if (!entity.f_19853_.f_46443_) {
                        DamageSourceApi sourceApi = damageSourceApiHashMap.get(damageSource);
                        // damage from the same attacker is merged into this hit, other sources hit separately
                        if (damageSource.m_7639_() == event.getSource().m_7639_()) {
                            event.setAmount(event.getAmount() + sourceApi.damage * sourceApi.damageRatio);
                        } else {
                            entity.f_19802_ = 0;
                            entity.m_6469_(damageSource, sourceApi.damage * sourceApi.damageRatio);
                            if (entity instanceof EnderDragon) {
                                entity.m_21153_(entity.m_21223_() - sourceApi.damage * sourceApi.damageRatio);
                            }
                        }

                    }

                }
            }

        } else {
            if (event.getSource().m_7639_() instanceof LivingEntity) {
                LivingEntity entity = (LivingEntity) event.getSource().m_7639_();
                LivingEntity hurtEntity = event.getEntityLiving();
                Level level = entity.f_19853_;
                ArrayList<spellHelper.SpellLevel> spellLevels = spellHelper.getAllSpells(entity);
                HashMap<DamageSource, DamageSourceApi> damageSourceApiHashMap = new HashMap<>();
                // Unlike the player branch, the map starts with an entry for
                // DamageSource.f_19319_, added before any spell runs.
                damageHashMapPut(damageSourceApiHashMap, DamageSource.f_19319_);
                if (!spellLevels.isEmpty()) {
                    for (spellHelper.SpellLevel spellLevel : spellLevels) {
                        Spell spell = spellLevel.spell;
                        if (spell.spellListEnum == spellListEnum.livingHurtEvent_1 && spell.eventinterface instanceof LivingEntityHurtEventInterface) {
                            ((LivingEntityHurtEventInterface) spell.eventinterface).execute(event, entity, hurtEntity, spellLevel.level, damageSourceApiHashMap, level, spell.cdName, spell.buffName);
                        }
                        if (spell.spellListEnum == spellListEnum.livingHurtEvent_2 && spell.eventinterface instanceof LivingEntityHurtEventInterface) {
                            ((LivingEntityHurtEventInterface) spell.eventinterface).execute(event, entity, hurtEntity, spellLevel.level, damageSourceApiHashMap, level, spell.cdName, spell.buffName);
                        }
                        if (spell.spellListEnum == spellListEnum.livingHurtEvent_3 && spell.eventinterface instanceof LivingEntityHurtEventInterface) {
                            ((LivingEntityHurtEventInterface) spell.eventinterface).execute(event, entity, hurtEntity, spellLevel.level, damageSourceApiHashMap, level, spell.cdName, spell.buffName);
                        }
                    }
                    // Here no entry is merged into the current hit. Each is dealt separately with
                    // its own damageSource field rather than the map key. Only the m_6469_ call,
                    // not the f_19802_ reset, depends on f_46443_ being false.
                    for (DamageSource damageSource : damageSourceApiHashMap.keySet()) {
                        DamageSourceApi sourceApi = damageSourceApiHashMap.get(damageSource);
                        hurtEntity.f_19802_ = 0;
                        if (!entity.f_19853_.f_46443_)
                            hurtEntity.m_6469_(sourceApi.damageSource, sourceApi.damage * sourceApi.damageRatio);


                    }
                }
            }
        }
    }


    //工具方法
    public static void damageHashMapPut(HashMap<DamageSource, DamageSourceApi> damageSourceApiHashMap, DamageSource damageSource) {
        // A new DamageSourceApi is created only when the key is absent, so repeated calls keep the
        // existing entry and whatever damage spells already wrote to it.
        if (damageSourceApiHashMap.get(damageSource) == null) {
            damageSourceApiHashMap.put(damageSource, new DamageSourceApi(damageSource));
        }
    }

}
