// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.nbt;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

// Values are Tags, Strings or boxed numbers (Byte, Short, Integer, Long, Float, Double).
public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new TreeMap<>();

    void put(String key, Object value) { tags.put(key, value); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }

    // 99 matches any number, as in vanilla
    public boolean m_128425_(String key, int type) {
        Object v = tags.get(key);
        int id = v instanceof Byte ? 1 : v instanceof Short ? 2 : v instanceof Integer ? 3 : v instanceof Long ? 4 : v instanceof Float ? 5
            : v instanceof Double ? 6 : v instanceof String ? 8 : v instanceof ListTag ? 9 : v instanceof CompoundTag ? 10 : 0;
        return id != 0 && (id == type || type == 99 && id < 7);
    }

    public Set<String> m_128431_() { return tags.keySet(); }
    public void m_128473_(String key) { tags.remove(key); }
    public void m_128405_(String key, int value) { tags.put(key, value); }
    public int m_128451_(String key) { return tags.get(key) instanceof Number n ? n.intValue() : 0; }
    public void m_128347_(String key, double value) { tags.put(key, value); }
    public void m_128359_(String key, String value) { tags.put(key, value); }
    public String m_128461_(String key) { return tags.get(key) instanceof String s ? s : ""; }
    /**
     * Returns the value just stored, while Minecraft returns the value it replaced, or null.
     */
    public Tag m_128365_(String key, Tag value) { tags.put(key, value); return value; }
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    /**
     * The type argument is ignored here; Minecraft returns an empty list when the stored list
     * holds another element type.
     */
    public ListTag m_128437_(String key, int type) { return tags.get(key) instanceof ListTag l ? l : new ListTag(); }

    public CompoundTag copy() {
        CompoundTag c = new CompoundTag();
        tags.forEach((k, v) -> c.tags.put(k, v instanceof Tag t ? t.copy() : v));
        return c;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }

    // SNBT, readable by TagParser
    @Override public String toString() {
        return tags.entrySet().stream().map(e -> (e.getKey().matches("[A-Za-z0-9._+-]+") ? e.getKey() : quote(e.getKey())) + ":" + snbt(e.getValue()))
            .collect(Collectors.joining(",", "{", "}"));
    }

    /**
     * Always uses double quotes, while Minecraft switches to single quotes when the text holds a
     * double quote.
     */
    private static String quote(String s) { return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }

    private static String snbt(Object v) {
        return v instanceof String s ? quote(s) : v instanceof Byte ? v + "b" : v instanceof Short ? v + "s" : v instanceof Long ? v + "L"
            : v instanceof Float ? v + "f" : v instanceof Double ? v + "d" : v.toString();
    }
}
