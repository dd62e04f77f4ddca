/*
 * Declares the mod's mob effects on a deferred register under the "infinityspell" namespace: three
 * fixed effects, plus name lists and name-to-effect maps for spell cooldowns and buffs.
 * spellHelper finds cooldown effects by name in cdEffectMap.
 */
package com.se.infinityspell.effect;

import com.se.infinityspell.effect.effects.BloodSuckingEffect;
import com.se.infinityspell.effect.effects.LookBack;
import com.se.infinityspell.effect.effects.erosion;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EffectRegister {
    public static final DeferredRegister<MobEffect> mobeffect = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "infinityspell");
    //法术的冷却和buff,由spellItemRegister加入
    public static ArrayList<String> cdNameList = new ArrayList<>();
    public static ArrayList<String> buffNameList = new ArrayList<>();
    /**
     * Keys are cooldown names such as "look_back_cd"; a missing key yields null.
     */
    public static HashMap<String, RegistryObject<MobEffect>> cdEffectMap = new HashMap<>();
    public static HashMap<String, RegistryObject<MobEffect>> buffEffectMap = new HashMap<>();

    /**
     * The registered names are "erosion", "blood_sucking" and "look_back" under the mod's
     * namespace.
     */
    public static final RegistryObject<MobEffect> erosion = mobeffect.register("erosion", () -> new erosion());
    public static final RegistryObject<MobEffect> bloodSuckingEffect = mobeffect.register("blood_sucking", () -> new BloodSuckingEffect());
    public static final RegistryObject<MobEffect> lookBack = mobeffect.register("look_back", () -> new LookBack());
}
