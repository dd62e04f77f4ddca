/*
 * Checks the mod's setup around the fights. Loading must yield ten spell books and named cooldown
 * effects, and reloaded config values must reach each rarity and the upgrade cost. Tick tasks must
 * run their count of times, tooltips must change with shift, and a broken item must drop books.
 * Every state a test changes (config values, the shift key) is put back in a finally block,
 * because the loaded mod is shared by all tests.
 */
package com.se.infinityspell;

import com.se.infinityspell.api.TickExecute;
import com.se.infinityspell.api.canHasSpellItem.canHasSpellItemEnum;
import com.se.infinityspell.config.Config;
import com.se.infinityspell.effect.EffectRegister;
import com.se.infinityspell.effect.effects.SpellCD;
import com.se.infinityspell.event.SpellEvent;
import com.se.infinityspell.example.ExampleGame;
import com.se.infinityspell.item.SpellItem;
import com.se.infinityspell.item.SpellRarity;
import com.se.infinityspell.item.spellItemRegister;
import com.se.infinityspell.spell.Spell;
import com.se.infinityspell.spell.spellListEnum;
import com.se.infinityspell.spell.spells;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerDestroyItemEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

class InfinitySpellTest {

    @BeforeAll
    static void load() {
        ExampleGame.load();
    }

    @Test
    void loadingRegistersTheBooksOfTheSpellsAndTheCooldowns() {
        List<RegistryObject<SpellItem>> books = List.of(spellItemRegister.magicAttack, spellItemRegister.experience_thorn, spellItemRegister.swordOfJudgment, spellItemRegister.bash, spellItemRegister.collector,
                spellItemRegister.erosion, spellItemRegister.lookBack, spellItemRegister.magicArmor, spellItemRegister.experience_thorn_new, spellItemRegister.magicBuffer);
        // Exactly ten books, each stored under the Spell object that spells.spellMap holds for its
        // tag.
        assertEquals(10, spellItemRegister.spellItemMap.size());
        for (RegistryObject<SpellItem> book : books) {
            assertSame(book.get(), spellItemRegister.spellItemMap.get(spells.spellMap.get(book.get().spell.tag)));
        }
        for (String name : List.of("experience_thorn", "sword_of_judgment", "experience_thorn_new", "look_back", "bash")) {
            // Each of these five spells has a cooldown effect keyed "<name>_cd" whose SpellCD
            // returns "infinityspell.spell.<name>" from m_19481_.
            assertEquals("infinityspell.spell." + name, ((SpellCD) EffectRegister.cdEffectMap.get(name + "_cd").get()).m_19481_());
        }
    }

    private static void loadConfig() {
        // Posts Loading again for every config, as ExampleGame.load does, so Config reads the
        // changed values.
        ModLoadingContext.get().configs.forEach(config -> FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent.Loading(config)));
    }

    @Test
    void loadedConfigSetsEachRarityAndTheExperienceToUpgrade() {
        List<ForgeConfigSpec.IntValue> bases = List.of(Config.normalB, Config.outstandingB, Config.epicB, Config.legendB);
        List<ForgeConfigSpec.DoubleValue> multipliers = List.of(Config.normalM, Config.outstandingM, Config.epicM, Config.legendM);
        List<Integer> oldBases = bases.stream().map(ForgeConfigSpec.IntValue::get).toList();
        List<Double> oldMultipliers = multipliers.stream().map(ForgeConfigSpec.DoubleValue::get).toList();
        try {
            // Bases become 1000 to 1003 and multipliers 2.0 to 5.0, in the list order normal,
            // outstanding, epic, legend, which SpellRarity.values() must match.
            for (int i = 0; i < 4; i++) {
                bases.get(i).set(1000 + i);
                multipliers.get(i).set(2.0 + i);
            }
            loadConfig();
            for (int i = 0; i < 4; i++) {
                assertEquals(1000 + i, SpellRarity.values()[i].exp);
                assertEquals(2.0 + i, SpellRarity.values()[i].expMu);
            }
            //collector is epic: 1002 + 1002 * (3 - 1) * 4.0
            assertEquals(9018, spells.spellMap.get("collector").expRequiredToUpgrade(3));
            //a spell's own experience and multiplier come before its rarity's
            assertEquals(900, new Spell("own_exp", SpellRarity.epic, -1, null, spellListEnum.livingDeathEvent, canHasSpellItemEnum.all, 100).expRequiredToUpgrade(3));
            // With its own experience of 100 the cost is 100 + 100 * 2 * 4.0 = 900, using epic's
            // multiplier; with its own multiplier of 1.0 it is 100 + 100 * 2 * 1.0 = 300.
            assertEquals(300, new Spell("own_exp", SpellRarity.epic, -1, null, spellListEnum.livingDeathEvent, canHasSpellItemEnum.all, 100, 1.0).expRequiredToUpgrade(3));
        } finally {
            for (int i = 0; i < 4; i++) {
                bases.get(i).set(oldBases.get(i));
                multipliers.get(i).set(oldMultipliers.get(i));
            }
            // Restores the saved values and reloads, so other tests see the original rarities.
            loadConfig();
        }
    }

    @Test
    void tickSetRunsATaskItsCountOfTimesThenDropsIt() {
        List<Integer> counts = new ArrayList<>();
        TickExecute task = new TickExecute(3, counts::add);
        SpellEvent.tickSet.add(task);
        ExampleGame.tick(new ServerLevel(), 5);
        // A count of 3 runs three times, passing 3, 2 and 1, within the five ticks, and the task
        // is then dropped from the set.
        assertEquals(List.of(3, 2, 1), counts);
        assertFalse(SpellEvent.tickSet.contains(task));
    }

    private static void shift(int action) {
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(GLFW.GLFW_KEY_LEFT_SHIFT, 0, action, 0));
    }

    @Test
    void tooltipListsTheSpellsAndTheirDetailsWhileShiftIsHeld() {
        // The float "damage" and an unknown spell name check which tag entries the tooltip shows.
        ItemStack sword = ExampleGame.withSpells(new SwordItem(new Item.Properties()), "magic_attack", 2, "damage", 3.5f, "no_such_spell", 1);
        Player player = new Player(new ServerLevel());
        // Without shift, each known spell gets one "lv" line and a hint line follows; "damage" and
        // the unknown name are not listed.
        assertEquals(List.of("infinityspell.spell.magic_attack lv 2", "infinityspell.tooltip"), ExampleGame.tooltip(sword, player));
        shift(GLFW.GLFW_PRESS);
        try {
            // With shift held, separators frame a damage line, a blank line, then each spell's
            // line and its description.
            assertEquals(List.of("=======================", "infinitySpell.itemTag.damage3.5", "", "infinityspell.spell.magic_attack lv 2",
                    "infinityspell.spell.magic_attack.desc", "======================="), ExampleGame.tooltip(sword, player));
        } finally {
            // The shift state outlives the test, so it is released even when the assertion fails.
            shift(GLFW.GLFW_RELEASE);
        }
        assertEquals(2, ExampleGame.tooltip(sword, player).size());
    }

    @Test
    void brokenItemDropsOneBookPerSpellWithItsLevel() {
        ServerLevel level = new ServerLevel();
        ItemStack sword = ExampleGame.withSpells(new SwordItem(new Item.Properties()), "bash", 3, "erosion", 1, "damage", 2f, "no_such_spell", 1);
        // Only bash and erosion drop books; "damage" and the unknown name drop none. The cast to
        // ItemEntity below relies on the fresh level holding only dropped items.
        MinecraftForge.EVENT_BUS.post(new PlayerDestroyItemEvent(new Player(level), sword));
        Map<Item, Integer> books = new HashMap<>();
        level.m_8583_().forEach(entity -> {
            ItemStack book = ((ItemEntity) entity).m_32055_();
            books.put(book.m_41720_(), book.m_41783_().m_128451_("spell_level"));
        });
        assertEquals(Map.of(spellItemRegister.bash.get(), 3, spellItemRegister.erosion.get(), 1), books);
    }
}
