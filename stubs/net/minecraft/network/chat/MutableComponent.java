// Stands in for Minecraft 1.18.2: text that takes appended parts and a style.
package net.minecraft.network.chat;

public interface MutableComponent extends Component {
    MutableComponent m_7220_(Component sibling);

    MutableComponent m_6270_(Style style);

    default MutableComponent m_130946_(String text) {
        return m_7220_(new TextComponent(text));
    }
}
