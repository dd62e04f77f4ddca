// Stands in for Minecraft 1.18.2: NBT data kept by name.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    /**
     * Ints and floats share one record here, where Minecraft keeps separate tag types; reads
     * convert either way in both.
     */
    private record NumberTag(Number value) implements Tag {
    }

    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public Tag m_128423_(String key) {
        return tags.get(key);
    }

    public Tag m_128365_(String key, Tag tag) {
        return tags.put(key, tag);
    }

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    public void m_128405_(String key, int value) {
        tags.put(key, new NumberTag(value));
    }

    public int m_128451_(String key) {
        return tags.get(key) instanceof NumberTag number ? number.value().intValue() : 0;
    }

    public void m_128350_(String key, float value) {
        tags.put(key, new NumberTag(value));
    }

    public float m_128457_(String key) {
        return tags.get(key) instanceof NumberTag number ? number.value().floatValue() : 0;
    }

    public Set<String> m_128431_() {
        return tags.keySet();
    }

    public boolean m_128456_() {
        return tags.isEmpty();
    }
}
