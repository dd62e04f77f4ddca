// Stands in for Minecraft 1.18.2: text looked up by key in the language files; no lookup here, the key stands as written.
package net.minecraft.network.chat;

public class TranslatableComponent extends BaseComponent {
    public TranslatableComponent(String key) {
        super(key);
    }
}
