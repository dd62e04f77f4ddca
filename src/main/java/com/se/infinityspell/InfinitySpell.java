/*
 * Forge's entry point for the mod id infinityspell. The constructor takes the mod event bus and
 * attaches the item, effect, entity-type and particle-type deferred registers to it, so their
 * entries are created when Forge fires registration. It then registers the common config spec.
 */
package com.se.infinityspell;

import com.se.infinityspell.config.Config;
import com.se.infinityspell.effect.EffectRegister;
import com.se.infinityspell.entity.EntityTypeRegister;
import com.se.infinityspell.item.spellItemRegister;
import com.se.infinityspell.particle.ParticleTypeRegister;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("infinityspell")
public class InfinitySpell {

    public InfinitySpell() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        //法术书先注册,它的静态块会把冷却和buff效果加入mobeffect
        spellItemRegister.spellItem.register(bus);
        EffectRegister.mobeffect.register(bus);
        EntityTypeRegister.entitytype.register(bus);
        ParticleTypeRegister.particletype.register(bus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.config);
    }
}
