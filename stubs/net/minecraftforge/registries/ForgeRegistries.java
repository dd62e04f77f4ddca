// Stands in for Forge 40: the game's registries.
package net.minecraftforge.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    /**
     * Empty marker objects holding no entries, unlike Forge's registries.
     */
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>() {
    };
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new IForgeRegistry<>() {
    };
    public static final IForgeRegistry<EntityType<?>> ENTITIES = new IForgeRegistry<>() {
    };
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new IForgeRegistry<>() {
    };
}
