// Stands in for Minecraft 1.18.2: a kind of item that spells tell apart.
package net.minecraft.world.item;

public class BowItem extends Item {
    public BowItem(Properties properties) {
        super(properties);
    }
}
