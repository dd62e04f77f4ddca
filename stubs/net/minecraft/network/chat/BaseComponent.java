// Stands in for Minecraft 1.18.2: a text's own contents, its style and its appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseComponent implements MutableComponent, Cloneable {
    private final String contents;
    private List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    protected BaseComponent(String contents) {
        this.contents = contents;
    }

    @Override
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public MutableComponent m_6270_(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public MutableComponent m_6881_() {
        try {
            BaseComponent copy = (BaseComponent) clone();
            copy.siblings = new ArrayList<>(siblings);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(contents);
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }
}
