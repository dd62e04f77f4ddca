// Stands in for Minecraft 1.18.2: what a level sends to draw a particle.
package net.minecraft.core.particles;

/**
 * This stub declares no methods, unlike the game's interface, which has getType.
 */
public interface ParticleOptions {
}
