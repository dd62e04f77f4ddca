/*
 * Plays fights in a ServerLevel and checks the exact health, entity counts and cooldowns each
 * spell produces. Loading runs once for the class, and the helpers build spell items, spawn
 * entities with a given health and equipment, land hits, and count entities by exact class. Tests
 * that register a spell of their own remove it from spells.spellMap in a finally block, so no
 * other test sees it.
 */
package com.se.infinityspell;

import com.se.infinityspell.api.canHasSpellItem.canHasSpellItemEnum;
import com.se.infinityspell.api.eventInterface.LivingEntityDeathEventInterface;
import com.se.infinityspell.api.eventInterface.LivingEntityHurtEventInterface;
import com.se.infinityspell.effect.EffectRegister;
import com.se.infinityspell.entity.entityType.ExperienceThorn;
import com.se.infinityspell.entity.entityType.Sword;
import com.se.infinityspell.example.ExampleGame;
import com.se.infinityspell.item.SpellRarity;
import com.se.infinityspell.spell.Spell;
import com.se.infinityspell.spell.spellListEnum;
import com.se.infinityspell.spell.spells;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.StreamSupport;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class CombatTest {
    /**
     * JUnit creates a new instance per test method by default, so each test gets a fresh level and
     * entity counts do not carry over.
     */
    private final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void load() {
        ExampleGame.load();
    }

    private static ItemStack sword(Object... spellLevels) {
        return ExampleGame.withSpells(new SwordItem(new Item.Properties()), spellLevels);
    }

    private static ItemStack armor(Object... spellLevels) {
        return ExampleGame.withSpells(new ArmorItem(new Item.Properties()), spellLevels);
    }

    private <T extends LivingEntity> T spawn(T entity, float health, EquipmentSlot slot, ItemStack stack) {
        // Only ever raises maxHealth, so the health set next fits under it.
        entity.maxHealth = Math.max(entity.maxHealth, health);
        entity.m_21153_(health);
        entity.m_8061_(slot, stack);
        level.m_7967_(entity);
        return entity;
    }

    private Player player(float health, EquipmentSlot slot, ItemStack stack) {
        Player player = spawn(new Player(level), health, slot, stack);
        // The thorn and sword damage comments below count this 10 as experience level 10.
        player.f_36078_ = 10;
        return player;
    }

    private Zombie zombie(float health, ItemStack mainHand) {
        return spawn(new Zombie(level), health, EquipmentSlot.MAINHAND, mainHand);
    }

    private static void hit(LivingEntity target, LivingEntity attacker, float amount) {
        // Cleared on every hit, so back-to-back hits in a test all count.
        target.f_19802_ = 0;
        // Player attackers get an m_19344_ source and any other attacker an m_19370_ source.
        target.m_6469_(attacker instanceof Player player ? DamageSource.m_19344_(player) : DamageSource.m_19370_(attacker), amount);
    }

    private long count(Class<?> type) {
        // Matches the exact class, so count(ExperienceThorn.class) does not include the Sword
        // subclass.
        return StreamSupport.stream(level.m_8583_().spliterator(), false).filter(entity -> entity.getClass() == type).count();
    }

    @Test
    void playersHitGetsMagicAttackAndBashThenBashWaitsOutItsCooldown() {
        Player player = player(20, EquipmentSlot.MAINHAND, sword("magic_attack", 2, "bash", 1));
        Zombie zombie = zombie(100, ItemStack.f_41583_);
        hit(zombie, player, 5);
        // The first hit of 5 takes 5 * 1.4 + 20 * 0.07 = 7 + 1.4 = 8.4, leaving 91.6.
        assertEquals(100 - (5 * 1.4f + 20 * 0.07f), zombie.m_21223_(), 1e-3);
        hit(zombie, player, 5);
        // The second hit takes only 7, since the 1.4 part waits on bash's cooldown: 91.6 - 7 =
        // 84.6.
        assertEquals(84.6f, zombie.m_21223_(), 1e-3);
        ExampleGame.tick(level, 60);
        hit(zombie, player, 5);
        // After 60 ticks the full 8.4 lands again: 84.6 - 8.4 = 76.2.
        assertEquals(76.2f, zombie.m_21223_(), 1e-3);
    }

    @Test
    void experienceThornsFlyToTheTargetAndLand() {
        Player player = player(20, EquipmentSlot.MAINHAND, sword("experience_thorn", 1));
        Zombie zombie = zombie(100, ItemStack.f_41583_);
        hit(zombie, player, 1);
        // A single hit at level 1 spawns two thorns.
        assertEquals(2, count(ExperienceThorn.class));
        ExampleGame.tick(level, 30);
        //two thorns of 2 + 10 / 5 * 2
        assertEquals(87, zombie.m_21223_(), 1e-3);
        // Each thorn removes itself after striking.
        assertEquals(0, count(ExperienceThorn.class));
    }

    @Test
    void experienceThornNewSwordsLandAndHaveNoCooldownOnlyAtLevelTen() {
        // At level 10 both hits send a sword, showing no cooldown; at level 9 the second hit waits
        // on the cooldown, so only one sword is sent.
        for (int spellLevel : new int[]{10, 9}) {
            Player player = player(20, EquipmentSlot.MAINHAND, sword("experience_thorn_new", spellLevel));
            Zombie zombie = zombie(100, ItemStack.f_41583_);
            hit(zombie, player, 1);
            hit(zombie, player, 1);
            assertEquals(spellLevel == 10 ? 2 : 1, count(Sword.class));
            // Discards every entity and runs one level step, so the next round's count starts from
            // an empty level.
            level.m_8583_().forEach(entity -> entity.m_146870_());
            level.m_8793_(() -> true);
        }
        Player player = player(20, EquipmentSlot.MAINHAND, sword("experience_thorn_new", 9));
        Zombie zombie = zombie(100, ItemStack.f_41583_);
        hit(zombie, player, 1);
        // Ticks one at a time until the sword lands, when health drops from 99 to 98 or below, or
        // until 30 ticks pass.
        for (int i = 0; i < 30 && zombie.m_21223_() > 98; i++) {
            ExampleGame.tick(level, 1);
        }
        //a sword of experience level 10 / 5
        assertEquals(97, zombie.m_21223_(), 1e-3);
        //the sword flies where it was sent, so a target that steps away is missed
        hit(zombie, player, 1);
        // The zombie moves 6 blocks along x after the hit, so the sword keeps its old heading and
        // the health of 96 reflects only the direct hit of 1.
        zombie.m_146884_(zombie.m_20182_().m_82549_(new Vec3(6, 0, 0)));
        ExampleGame.tick(level, 30);
        assertEquals(96, zombie.m_21223_(), 1e-3);
    }

    @Test
    void swordOfJudgmentFallsAfter100TicksWithItsShareOfWhatTheTargetTook() {
        Player player = player(20, EquipmentSlot.MAINHAND, sword("sword_of_judgment", 2));
        Zombie zombie = zombie(100, ItemStack.f_41583_);
        // Hits of 10 at tick 0 and tick 50 bring the zombie to 80.
        hit(zombie, player, 10);
        ExampleGame.tick(level, 50);
        hit(zombie, player, 10);
        ExampleGame.tick(level, 49);
        assertEquals(80, zombie.m_21223_(), 1e-3);
        ExampleGame.tick(level, 1);
        // At tick 100 after the first hit, the sword falls for level 2's 0.6 of the 20 taken by
        // then, which is 12.
        assertEquals(80 - 20 * 0.6f, zombie.m_21223_(), 1e-3);
    }

    @Test
    void mobsHitRunsTheSpellsOnItsWeapon() {
        Zombie zombie = zombie(20, sword("magic_attack", 1));
        Player player = player(20, EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        hit(player, zombie, 10);
        // Magic attack level 1 turns the zombie's 10 into 12, so the player goes from 20 to 8.
        assertEquals(8, player.m_21223_(), 1e-3);

        // A throwaway spell on the first hurt list that sets the f_19319_ entry of the damage map
        // to 3, accepted on any item.
        spells.registerSpell(new Spell("curse", SpellRarity.normal, -1, (LivingEntityHurtEventInterface) (event, entity, hurtEntity, spellLevel, damageSourceApiHashMap, level, cdName, buffName) ->
                damageSourceApiHashMap.get(DamageSource.f_19319_).damage = 3, spellListEnum.livingHurtEvent_1, canHasSpellItemEnum.all));
        try {
            Zombie cursed = zombie(20, sword("magic_attack", 1, "curse", 1));
            hit(player, cursed, 2);
            //the curse's magic damage goes to the one hit, not to the zombie
            assertEquals(8 - 2.4f - 3, player.m_21223_(), 1e-3);
            assertEquals(20, cursed.m_21223_());
        } finally {
            // Removed so later tests and lookups by tag do not find it.
            spells.spellMap.remove("curse");
        }
    }

    @Test
    void magicArmorAndMagicBufferCutDamageOnArmourOnlyAndNeverBelowZero() {
        Zombie zombie = zombie(20, ItemStack.f_41583_);
        Player armoured = player(20, EquipmentSlot.CHEST, armor("magic_armor", 2, "magic_buffer", 1));
        hit(armoured, zombie, 10);
        // On armour the hit of 10 becomes 10 * 0.92 - 0.5 = 8.7, leaving 11.3.
        assertEquals(20 - (10 * 0.92f - 0.5f), armoured.m_21223_(), 1e-3);
        hit(armoured, zombie, 0.2f);
        // 0.2 * 0.92 - 0.5 is below zero and stops at zero, so health stays at 11.3.
        assertEquals(11.3f, armoured.m_21223_(), 1e-3);
        Player onSword = player(20, EquipmentSlot.MAINHAND, sword("magic_armor", 2, "magic_buffer", 1));
        hit(onSword, zombie, 10);
        // The same spells on a sword are ignored, so the full 10 lands.
        assertEquals(10, onSword.m_21223_(), 1e-3);
    }

    @Test
    void collectorFinishesWeakTargetsAndItsShareStopsAtTenPercentAboveLevelFive() {
        Player player = player(20, EquipmentSlot.MAINHAND, sword("collector", 1));
        Zombie zombie = zombie(1.5f, ItemStack.f_41583_);
        // A 0.1 hit on a 1.5-health target finishes it to 0.
        hit(zombie, player, 0.1f);
        assertEquals(0, zombie.m_21223_());
        // The finished target leaves experience orbs worth 200 in total.
        assertEquals(200, StreamSupport.stream(level.m_8583_().spliterator(), false).filter(entity -> entity instanceof ExperienceOrb).mapToInt(orb -> ((ExperienceOrb) orb).m_20801_()).sum());

        Player strong = player(20, EquipmentSlot.MAINHAND, sword("collector", 7));
        EnderDragon dragon = spawn(new EnderDragon(level), 21, EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        hit(dragon, strong, 1);
        // At level 7 a hit of 1 on the 21-health dragon is not finished off and leaves exactly 20.
        assertEquals(20, dragon.m_21223_(), 1e-3);
        dragon.m_21153_(19);
        hit(dragon, strong, 0.1f);
        // From 19 health, the 0.1 hit is finished off to 0.
        assertEquals(0, dragon.m_21223_());
    }

    @Test
    void erosionHurtsTheTargetOverTimeAndHealsTheAttacker() {
        Player player = player(10, EquipmentSlot.MAINHAND, sword("erosion", 2));
        Zombie zombie = zombie(20, ItemStack.f_41583_);
        hit(zombie, player, 10);
        // 80 ticks are four seconds at 20 ticks a second, so 10 * 0.1 * 4 = 4 damage goes to the
        // zombie, 10 to 6, and the same 4 heals the player, 10 to 14; the effect has ended by
        // then.
        ExampleGame.tick(level, 80);
        //0.1 of the hit a second for 2 * 2 seconds
        assertEquals(6, zombie.m_21223_(), 1e-3);
        assertEquals(14, player.m_21223_(), 1e-3);
        assertFalse(zombie.m_21023_(EffectRegister.erosion.get()));
    }

    @Test
    void lookBackTurnsALethalHitAwayGuardsHealsAndWaitsOutItsCooldown() {
        Zombie zombie = zombie(20, ItemStack.f_41583_);
        Player player = player(5, EquipmentSlot.CHEST, armor("look_back", 1));
        hit(player, zombie, 10);
        // The lethal hit of 10 on 5 health is turned away, so health stays at 5.
        assertEquals(5, player.m_21223_());
        // Level 1 gives a cooldown of 20 * 60 * 5 = 6000 ticks.
        assertEquals(20 * 60 * 5, player.m_21124_(EffectRegister.cdEffectMap.get("look_back_cd").get()).m_19557_());
        hit(player, zombie, 3);
        // The following hit of 3 is also blocked, so health stays at 5.
        assertEquals(5, player.m_21223_());
        hit(zombie, player, 10);
        // Hitting the zombie for 10 heals 10 * 0.2 = 2, from 5 to 7.
        assertEquals(5 + 10 * 0.2f, player.m_21223_(), 1e-3);
        ExampleGame.tick(level, 100);
        hit(player, zombie, 10);
        // After 100 ticks the guard is gone while the cooldown still runs, so the lethal hit lands
        // and health reaches 0.
        assertEquals(0, player.m_21223_());

        Player master = player(5, EquipmentSlot.CHEST, armor("look_back", 25));
        hit(master, zombie, 10);
        // At level 25 the cooldown falls to 20 * 60 = 1200 ticks.
        assertEquals(20 * 60, master.m_21124_(EffectRegister.cdEffectMap.get("look_back_cd").get()).m_19557_());
    }

    @Test
    void deathSpellRunsWhenItsHolderDies() {
        List<Integer> levels = new ArrayList<>();
        spells.registerSpell(new Spell("last_word", SpellRarity.normal, -1, (LivingEntityDeathEventInterface) (event, entity, spellLevel, cdName, buffName) -> levels.add(spellLevel),
                spellListEnum.livingDeathEvent, canHasSpellItemEnum.all));
        try {
            Player player = player(20, EquipmentSlot.MAINHAND, sword("last_word", 3));
            // A hit of 30 on 20 health kills the holder, and the spell runs once with the sword's
            // level 3.
            hit(player, zombie(20, ItemStack.f_41583_), 30);
            assertEquals(List.of(3), levels);
        } finally {
            spells.spellMap.remove("last_word");
        }
    }
}
