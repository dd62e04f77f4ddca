// Stands in for Minecraft 1.18.2: literal text.
package net.minecraft.network.chat;

public class TextComponent extends BaseComponent {
    public TextComponent(String text) {
        super(text);
    }
}
