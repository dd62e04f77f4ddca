/*
 * Defines a Forge config spec with a base experience value and a multiplier for each of four spell
 * rarities, then copies them into the shared SpellRarity constants when a config event arrives on
 * the mod bus. The spec and its value handles are created once in the static initializer. onLoad
 * writes each pair into the matching rarity's exp and expMu fields, overwriting whatever those
 * fields held before.
 */
package com.se.infinityspell.config;

import com.se.infinityspell.item.SpellRarity;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = "infinityspell", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {

    public static ForgeConfigSpec config;
    public static ForgeConfigSpec.IntValue normalB;//Basic experience value
    public static ForgeConfigSpec.DoubleValue normalM;//Experience multiplier
    public static ForgeConfigSpec.IntValue outstandingB;//Basic experience value
    public static ForgeConfigSpec.DoubleValue outstandingM;//Experience multiplier
    public static ForgeConfigSpec.IntValue epicB;//Basic experience value
    public static ForgeConfigSpec.DoubleValue epicM;//Experience multiplier
    public static ForgeConfigSpec.IntValue legendB;//Basic experience value
    public static ForgeConfigSpec.DoubleValue legendM;//Experience multiplier

    static {
        final ForgeConfigSpec.Builder config_bulider = new ForgeConfigSpec.Builder();
        // The section title gives the rule. With the defaults, normal level 2 needs 2 × 0.5 × 300
        // = 300 experience, and legend level 2 needs 2 × 0.85 × 450 = 765.
        config_bulider.push("The required Experience is spellLevel * Experience multiplier * Basic experience value");
        config_bulider.comment("normal");
        // Base values are bounded from 0 to Integer.MAX_VALUE and multipliers from 0 to
        // Double.MAX_VALUE, so negative entries fall out of range.
        normalB = config_bulider.defineInRange("Normal Basic experience value", 300, 0, Integer.MAX_VALUE);
        normalM = config_bulider.defineInRange("Normal Experience multiplier", 0.5, 0, Double.MAX_VALUE);
        config_bulider.comment("outstanding");
        outstandingB = config_bulider.defineInRange("Outstanding Basic experience value", 350, 0, Integer.MAX_VALUE);
        outstandingM = config_bulider.defineInRange("Outstanding Experience multiplier", 0.6, 0, Double.MAX_VALUE);
        config_bulider.comment("epic");
        epicB = config_bulider.defineInRange("Epic Basic experience value", 400, 0, Integer.MAX_VALUE);
        epicM = config_bulider.defineInRange("Epic Experience multiplier", 0.7, 0, Double.MAX_VALUE);
        config_bulider.comment("legend");
        legendB = config_bulider.defineInRange("Legend Basic experience value", 450, 0, Integer.MAX_VALUE);
        legendM = config_bulider.defineInRange("Legend Experience multiplier", 0.85, 0, Double.MAX_VALUE);
        config_bulider.pop();
        config = config_bulider.build();

    }

    /**
     * Listening to ModConfigEvent covers both its loading and reloading subclasses, so edited
     * values reach SpellRarity without a restart.
     */
    @SubscribeEvent
    public static void onLoad(final ModConfigEvent event) {
        System.out.println("#########################################");
        System.out.println(normalB.get());
        System.out.println(normalM.get());
        System.out.println(outstandingB.get());
        System.out.println(outstandingM.get());
        SpellRarity.normal.exp = normalB.get();
        SpellRarity.normal.expMu = normalM.get();
        SpellRarity.outstanding.exp = outstandingB.get();
        SpellRarity.outstanding.expMu = outstandingM.get();
        SpellRarity.epic.exp = epicB.get();
        SpellRarity.epic.expMu = epicM.get();
        SpellRarity.legend.exp = legendB.get();
        SpellRarity.legend.expMu = legendM.get();

    }
}
