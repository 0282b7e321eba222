/*
 * Lets the player enter a nickname and an address in two text fields. Pressing Done (id 1) appends
 * them as a new saved entry with its address shown, rewrites the server file, then returns to the
 * parent screen. Any other button returns without saving. buttonPressed reads fields that init
 * creates, so it relies on init having run first.
 */
package net.minecraft.client.gui;

import net.minecraft.core.lang.I18n;
import net.minecraft.core.net.SavedServerList;
import net.minecraft.core.net.ServerData;

public class GuiAddServer extends GuiScreen {
   private final SavedServerList savedServerList;
   private GuiTextField nameField;
   private GuiTextField addressField;

   public GuiAddServer(GuiScreen guiscreen, SavedServerList savedServerList) {
      super(guiscreen);
      this.savedServerList = savedServerList;
   }

   public void init() {
      I18n trans = I18n.getInstance();
      this.nameField = this.add(new GuiTextField(this.width / 2 - 100, 66, 200, ""));
      this.addressField = this.add(new GuiTextField(this.width / 2 - 100, 106, 200, ""));
      this.add(new GuiButton(1, this.width / 2 - 100, 150, 98, 20, trans.translateKey("gui.select_server.button.done")));
      this.add(new GuiButton(0, this.width / 2 + 2, 150, 98, 20, trans.translateKey("gui.select_server.button.cancel")));
   }

   protected void buttonPressed(GuiButton guibutton) {
      if(guibutton.id == 1) {
         // Nothing checks the text, so empty names or addresses are saved as typed. The entry
         // survives a reload only because writeToFile rewrites the whole list right after it is
         // added.
         this.savedServerList.servers.add(new ServerData(this.nameField.text, this.addressField.text, true));
         this.savedServerList.writeToFile();
      }

      this.mc.displayGuiScreen(this.parentScreen);
   }

   public void drawScreen(int mouseX, int mouseY, float partialTick) {
      I18n trans = I18n.getInstance();
      // Each label sits 12 pixels above its field: 54 above the name field at 66, and 94 above the
      // address field at 106.
      this.drawString(this.fontRenderer, trans.translateKey("gui.select_server.label.edit.2"), this.width / 2 - 100, 54, 10526880);
      this.drawString(this.fontRenderer, trans.translateKey("gui.select_server.label.edit.3"), this.width / 2 - 100, 94, 10526880);
      super.drawScreen(mouseX, mouseY, partialTick);
   }
}
