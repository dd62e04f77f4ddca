// Stands in for Minecraft 1.18.2: a kind of item that spells tell apart.
package net.minecraft.world.item;

public class ArmorItem extends Item {
    public ArmorItem(Properties properties) {
        super(properties);
    }
}
