// Stands in for Minecraft 1.18.2: a piece of text shown to the player.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    MutableComponent m_6881_();
}
