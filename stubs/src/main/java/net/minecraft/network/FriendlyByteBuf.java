// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraft.network;

import java.io.*;

// Strings written in order and read back in order, as over the connection.
public class FriendlyByteBuf {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private DataInputStream read;

    /**
     * Java's writeUTF format, not vanilla's VarInt-prefixed UTF-8.
     */
    public FriendlyByteBuf m_130070_(String string) {
        try { new DataOutputStream(written).writeUTF(string); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    public String m_130277_() {
        if (read == null) read = new DataInputStream(new ByteArrayInputStream(written.toByteArray()));
        try { return read.readUTF(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
