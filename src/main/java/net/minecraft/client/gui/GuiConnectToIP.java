/*
 * Lets the player type one address and join it without saving it. Join (id 1) splits the text into
 * host and port through ServerAddress and opens a connecting screen. Any other button goes back to
 * the parent screen.
 */
package net.minecraft.client.gui;

import net.minecraft.core.lang.I18n;
import net.minecraft.core.net.ServerAddress;

public class GuiConnectToIP extends GuiScreen {
   private GuiTextField addressField;

   public GuiConnectToIP(GuiScreen guiscreen) {
      super(guiscreen);
   }

   public void init() {
      I18n trans = I18n.getInstance();
      this.addressField = this.add(new GuiTextField(this.width / 2 - 100, 86, 200, ""));
      this.add(new GuiButton(1, this.width / 2 - 100, 150, 98, 20, trans.translateKey("gui.select_server.button.join_server")));
      this.add(new GuiButton(0, this.width / 2 + 2, 150, 98, 20, trans.translateKey("gui.select_server.button.cancel")));
   }

   protected void buttonPressed(GuiButton guibutton) {
      if(guibutton.id == 1) {
         // "h:7" connects to host h on port 7. "h" or "h:x" connects to h on 25565, because
         // getPort falls back when the port is missing or not a number.
         ServerAddress address = new ServerAddress(this.addressField.text);
         this.mc.displayGuiScreen(new GuiConnecting(this.mc, address.getIP(), address.getPort()));
      } else {
         this.mc.displayGuiScreen(this.parentScreen);
      }

   }

   public void drawScreen(int mouseX, int mouseY, float partialTick) {
      I18n trans = I18n.getInstance();
      this.drawString(this.fontRenderer, trans.translateKey("gui.select_server.label.edit.3"), this.width / 2 - 100, 74, 10526880);
      super.drawScreen(mouseX, mouseY, partialTick);
   }
}
