// Stands in for Forge 40: a config that a mod registered.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    public ModConfig(Type type, ForgeConfigSpec spec) {
    }

    public enum Type {
        COMMON
    }
}
