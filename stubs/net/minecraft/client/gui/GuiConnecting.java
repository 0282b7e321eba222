// Stand-in for the game client's connecting screen (entering the world is not rebuilt).
package net.minecraft.client.gui;

import java.net.InetSocketAddress;
import java.net.Socket;

import net.minecraft.client.Minecraft;

public class GuiConnecting extends GuiScreen {
   private volatile String status;

   public GuiConnecting(Minecraft mc, String ip, int port) {
      super(null);
      this.status = "Connecting to " + ip + ":" + port;
      (new Thread(() -> {
         try {
            Socket socket = new Socket();
            socket.connect(new InetSocketAddress(ip, port), 5000);
            // Sends a single byte 1 in place of the real client's login packets.
            socket.getOutputStream().write(1);
            this.status = "Connected to " + ip + ":" + port;
         } catch (Exception e) {
            this.status = "Failed to connect: " + e.getMessage();
         }

      })).start();
   }

   public void drawScreen(int mouseX, int mouseY, float partialTick) {
      this.drawStringCentered(this.fontRenderer, this.status, this.width / 2, this.height / 2 - 4, 16777215);
   }
}
