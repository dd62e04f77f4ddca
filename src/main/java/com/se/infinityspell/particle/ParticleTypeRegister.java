/*
 * Deferred particle-type register for the infinityspell namespace with one simple particle type,
 * magic_attack. The mod constructor attaches it to the event bus, after which the RegistryObject
 * resolves.
 */
package com.se.infinityspell.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ParticleTypeRegister {
    public static final DeferredRegister<ParticleType<?>> particletype = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "infinityspell");

    /**
     * Passing false leaves this particle subject to the client's particle limit.
     */
    public static final RegistryObject<SimpleParticleType> magicAttackParticle = particletype.register("magic_attack", () -> new SimpleParticleType(false));
}
