/*
 * Runs the mod outside a game launcher and plays one scripted fight. load() registers the event
 * subscribers, posts a registry event for each of four registries and a config-loading event for
 * each config, guarded by a static flag so it runs once however often it is called. withSpells
 * builds item stacks whose "infinityspell" compound holds spell levels, and tick, tooltip and
 * entities drive the level and the Forge event bus. main chains these into a hit, some ticks, hits
 * on the player, tooltips and a broken sword, printing the results; both test classes reuse load,
 * withSpells, tick and tooltip.
 */
package com.se.infinityspell.example;

import com.se.infinityspell.InfinitySpell;
import com.se.infinityspell.config.Config;
import com.se.infinityspell.event.SpellEvent;
import com.se.infinityspell.event.inputEvent;
import com.se.infinityspell.item.SpellItem;
import com.se.infinityspell.item.spellItemRegister;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerDestroyItemEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.lwjgl.glfw.GLFW;

//做游戏的那一部分: 像Forge一样加载模组,再打一场
public class ExampleGame {
    private static boolean loaded = false;

    public static void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        new InfinitySpell();
        // The subscribers are registered before any registry or config event is posted below, so
        // handlers of theirs on the mod bus are in place when those events arrive.
        for (Class<?> subscriber : List.of(Config.class, SpellEvent.class, inputEvent.class)) {
            // Each listed class must carry @Mod.EventBusSubscriber, or getAnnotation returns null
            // and this chain throws; the annotation's bus() value picks which event bus the
            // class's handlers are registered on.
            subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus().bus().get().register(subscriber);
        }
        // One RegistryEvent.Register is posted per registry, in the order items, mob effects,
        // entities, particle types.
        for (IForgeRegistry<?> registry : List.of(ForgeRegistries.ITEMS, ForgeRegistries.MOB_EFFECTS, ForgeRegistries.ENTITIES, ForgeRegistries.PARTICLE_TYPES)) {
            modBus.post(new RegistryEvent.Register<>(registry));
        }
        // Posts Loading for every config in the loading context; InfinitySpellTest.loadConfig
        // posts the same events again after changing config values.
        for (ModConfig config : ModLoadingContext.get().configs) {
            modBus.post(new ModConfigEvent.Loading(config));
        }
    }

    //物品带上法术,如同玩家的指令: 名字, 等级, 名字, 等级...(浮点数按浮点数存)
    public static ItemStack withSpells(Item item, Object... spellLevels) {
        // Arguments alternate name, value. An odd count overruns the array at spellLevels[i + 1],
        // a non-String name fails its cast, and a value that is neither Float nor Integer fails
        // the Integer cast, so 3.5 must be written 3.5f. For example ("magic_attack", 2, "damage",
        // 3.5f) writes magic_attack as an int and damage as a float.
        CompoundTag spellTag = new CompoundTag();
        for (int i = 0; i < spellLevels.length; i += 2) {
            if (spellLevels[i + 1] instanceof Float value) {
                spellTag.m_128350_((String) spellLevels[i], value);
            } else {
                spellTag.m_128405_((String) spellLevels[i], (Integer) spellLevels[i + 1]);
            }
        }
        CompoundTag tag = new CompoundTag();
        // The pairs sit in a nested compound under "infinityspell", the key
        // spellHelper.getItemSpell and getDamage read back.
        tag.m_128365_("infinityspell", spellTag);
        ItemStack stack = new ItemStack(item);
        stack.m_41751_(tag);
        return stack;
    }

    public static void tick(ServerLevel level, int ticks) {
        // Each round runs one level step, with a condition that always answers true, then posts a
        // ServerTickEvent; InfinitySpellTest shows this is what advances the tasks in
        // SpellEvent.tickSet. A count of zero or less does nothing.
        for (int i = 0; i < ticks; i++) {
            level.m_8793_(() -> true);
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent());
        }
    }

    public static List<String> tooltip(ItemStack stack, Player player) {
        List<Component> lines = new ArrayList<>();
        // Handlers add their lines to the list handed to the event, and the strings come back in
        // the order they were added.
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, player, lines));
        return lines.stream().map(Component::getString).toList();
    }

    private static String entities(ServerLevel level) {
        List<String> names = new ArrayList<>();
        // Simple class names of each entity m_8583_ yields, joined by ", ", so the printouts show
        // thorns and swords appearing and vanishing; no entities gives an empty string.
        level.m_8583_().forEach(entity -> names.add(entity.getClass().getSimpleName()));
        return String.join(", ", names);
    }

    public static void main(String[] args) {
        load();
        // Prints each registered book's spell tag and rarity name.
        for (SpellItem book : spellItemRegister.spellItemMap.values()) {
            System.out.println("book " + book.spell.tag + " (" + book.spell.rarity.name + ")");
        }
        ServerLevel level = new ServerLevel();
        Player player = new Player(level);
        // The same value CombatTest.player sets; its comments derive thorn and sword damage from
        // an experience level of 10.
        player.f_36078_ = 10;
        // Every level here is an Integer, so each is written as an int.
        ItemStack sword = withSpells(new SwordItem(new Item.Properties()), "magic_attack", 2, "bash", 1, "experience_thorn", 1, "sword_of_judgment", 1);
        player.m_8061_(EquipmentSlot.MAINHAND, sword);
        player.m_8061_(EquipmentSlot.CHEST, withSpells(new ArmorItem(new Item.Properties()), "magic_armor", 2, "look_back", 1));
        Zombie zombie = new Zombie(level);
        // maxHealth is raised before health is set to 100, the same order CombatTest.spawn uses.
        zombie.maxHealth = 100;
        zombie.m_21153_(100);
        zombie.m_146884_(new Vec3(2, 0, 0));
        level.m_7967_(player);
        level.m_7967_(zombie);

        System.out.println("zombie health " + zombie.m_21223_());
        zombie.m_6469_(DamageSource.m_19344_(player), 4);
        System.out.println("player hits the zombie for 4: zombie health " + zombie.m_21223_() + "; entities: " + entities(level));
        // 110 ticks spans the 100-tick wait CombatTest shows for the sword of judgment, as well as
        // the thorns' flight.
        tick(level, 110);
        System.out.println("110 ticks later, thorns and the sword of judgment landed: zombie health " + zombie.m_21223_() + "; entities: " + entities(level));

        player.m_6469_(DamageSource.m_19370_(zombie), 5);
        System.out.println("zombie hits the player for 5 (magic_armor 2): player health " + player.m_21223_());
        // Cleared before the next hit, as CombatTest.hit does before every hit, so the 100-damage
        // hit right after the 5-damage one still counts.
        player.f_19802_ = 0;
        player.m_6469_(DamageSource.m_19370_(zombie), 100);
        System.out.println("zombie hits the player for 100, look_back turns it away: player health " + player.m_21223_());

        System.out.println("sword tooltip: " + tooltip(sword, player));
        // A left-shift press switches the tooltip to its detailed form; the release posted
        // afterwards switches it back.
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(GLFW.GLFW_KEY_LEFT_SHIFT, 0, GLFW.GLFW_PRESS, 0));
        System.out.println("with shift held: " + tooltip(sword, player));
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(GLFW.GLFW_KEY_LEFT_SHIFT, 0, GLFW.GLFW_RELEASE, 0));

        // Breaking the sword drops a book item per known spell, each carrying its level under
        // "spell_level"; the loop below prints only item entities whose item is a SpellItem.
        MinecraftForge.EVENT_BUS.post(new PlayerDestroyItemEvent(player, sword));
        for (Entity entity : level.m_8583_()) {
            if (entity instanceof ItemEntity item && item.m_32055_().m_41720_() instanceof SpellItem book) {
                System.out.println("the broken sword drops the book of " + book.spell.tag + " with spell_level " + item.m_32055_().m_41783_().m_128451_("spell_level"));
            }
        }
    }
}
