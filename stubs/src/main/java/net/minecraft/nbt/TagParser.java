// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.nbt;

// Reads SNBT: compounds, lists of compounds or lists, quoted or bare strings, numbers with their b/s/L/f/d suffixes.
public class TagParser {
    private final String s;
    private int i;

    private TagParser(String s) { this.s = s; }

    /**
     * Bad input throws IllegalArgumentException here, while Minecraft throws its checked
     * CommandSyntaxException.
     */
    public static CompoundTag m_129359_(String text) {
        TagParser p = new TagParser(text);
        CompoundTag t = p.compound();
        p.ws();
        if (p.i < text.length()) throw p.error("Trailing data");
        return t;
    }

    private IllegalArgumentException error(String what) { return new IllegalArgumentException(what + " at: " + s.substring(0, Math.min(i, s.length())) + "<--[HERE]"); }
    private void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }
    private char peek() { ws(); if (i >= s.length()) throw error("Unexpected end"); return s.charAt(i); }
    private boolean eat(char c) { if (i < s.length() && peek() == c) { i++; return true; } return false; }
    private void expect(char c) { if (!eat(c)) throw error("Expected '" + c + "'"); }

    private CompoundTag compound() {
        expect('{');
        CompoundTag t = new CompoundTag();
        if (!eat('}')) {
            do {
                String key = peek() == '"' || peek() == '\'' ? quoted() : bare();
                if (key.isEmpty()) throw error("Expected key");
                expect(':');
                t.put(key, value());
            } while (eat(','));
            expect('}');
        }
        return t;
    }

    private ListTag list() {
        expect('[');
        ListTag l = new ListTag();
        if (!eat(']')) {
            do {
                if (!(value() instanceof Tag t)) throw error("Only lists of compounds or lists are read");
                l.add(t);
            } while (eat(','));
            expect(']');
        }
        return l;
    }

    private Object value() {
        char c = peek();
        if (c == '{') return compound();
        if (c == '[') return list();
        if (c == '"' || c == '\'') return quoted();
        String t = bare();
        if (t.isEmpty()) throw error("Expected value");
        if (t.equals("true") || t.equals("false")) return (byte) (t.equals("true") ? 1 : 0);
        String n = t.substring(0, t.length() - 1);
        try {
            switch (Character.toLowerCase(t.charAt(t.length() - 1))) {
                case 'b': return Byte.parseByte(n);
                case 's': return Short.parseShort(n);
                case 'l': return Long.parseLong(n);
                case 'f': return Float.parseFloat(n);
                case 'd': return Double.parseDouble(n);
                default: return t.contains(".") ? (Object) Double.parseDouble(t) : (Object) Integer.parseInt(t);
            }
        } catch (NumberFormatException e) {
            return t;
        }
    }

    private String bare() {
        int start = i;
        while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || "._+-".indexOf(s.charAt(i)) >= 0)) i++;
        return s.substring(start, i);
    }

    private String quoted() {
        char q = s.charAt(i++);
        StringBuilder b = new StringBuilder();
        while (true) {
            if (i >= s.length()) throw error("Unclosed string");
            char c = s.charAt(i++);
            if (c == q) return b.toString();
            // Any character after a backslash is taken as is, while Minecraft accepts only an
            // escaped backslash or quote and rejects others.
            b.append(c == '\\' && i < s.length() ? s.charAt(i++) : c);
        }
    }
}
