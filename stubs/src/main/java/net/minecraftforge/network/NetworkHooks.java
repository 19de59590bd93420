// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraftforge.network;

import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

// Opens the menu on the server; the opening then goes, as over the connection, to the client of this process when
// there is one, which builds its own menu from the extra data and shows the screen registered for the menu's type.
public class NetworkHooks {
    public static void openGui(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        player.m_9217_();
        int id = player.f_8940_;
        FriendlyByteBuf extraData = new FriendlyByteBuf();
        // Forge throws on more than 32600 bytes of extra data; nothing limits it here.
        extraDataWriter.accept(extraData);
        // Forge returns when this gives null; here a null menu throws below.
        AbstractContainerMenu menu = containerSupplier.m_7208_(id, player.m_150109_(), player);
        player.f_36096_ = menu;
        Minecraft mc = Minecraft.m_91087_();
        if (mc != null) openOnClient(mc, menu.m_6772_(), id, containerSupplier.m_5446_(), extraData);
    }

    private static <T extends AbstractContainerMenu> void openOnClient(Minecraft mc, MenuType<T> type, int id, Component title, FriendlyByteBuf data) {
        MenuScreens.getScreenFactory(type, mc, id, title).ifPresent(f -> {
            Inventory inventory = mc.f_91074_.m_150109_();
            Screen screen = f.m_96214_(type.create(id, inventory, data), inventory, title);
            mc.f_91074_.f_36096_ = ((MenuAccess<?>) screen).m_6262_();
            mc.m_91152_(screen);
        });
    }
}
