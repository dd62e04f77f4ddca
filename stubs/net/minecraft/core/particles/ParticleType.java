// Stands in for Minecraft 1.18.2: a kind of particle, the entry of the particle registry.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
    protected ParticleType(boolean overrideLimiter) {
    }
}
