// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Mixed element types are accepted here; vanilla's list refuses them.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    public ListTag copy() {
        ListTag l = new ListTag();
        for (Tag t : this) l.add(t.copy());
        return l;
    }
}
