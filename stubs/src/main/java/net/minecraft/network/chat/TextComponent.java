// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.network.chat;

public class TextComponent extends BaseComponent {
    private final String text;

    public TextComponent(String text) { this.text = text; }
    /**
     * Gives the bare text, unlike vanilla's form listing siblings and style.
     */
    @Override public String toString() { return text; }
}
