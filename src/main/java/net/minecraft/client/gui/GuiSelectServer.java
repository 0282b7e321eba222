/*
 * Lists the saved servers read from servers.dat in a scrolling list, pings each one on its own
 * background thread, and lets the user join, add, edit, delete or refresh entries. Selection lives
 * in selectedServer, which the inner list writes and the button handlers read; -1 means nothing is
 * selected. Ping threads are kept in pingThreads keyed by ServerData: refresh starts them, tick
 * drives finished ones and marks failures as down, and handleIncomingServerInfo drops an entry
 * once its answer has arrived. Edits and deletes go through popups whose close listeners write the
 * list back to disk.
 */
package net.minecraft.client.gui;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.client.gui.popup.GuiPopup;
import net.minecraft.client.gui.popup.PopupBuilder;
import net.minecraft.client.net.thread.ThreadPingServer;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.core.Global;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.net.SavedServerList;
import net.minecraft.core.net.ServerAddress;
import net.minecraft.core.net.ServerData;
import net.minecraft.core.util.helper.MathHelper;

public class GuiSelectServer extends GuiScreen {
   protected String screenTitle;
   /**
    * Set by the first selectServer call and never cleared here, so a second join request on this
    * screen instance is ignored.
    */
   private boolean selected;
   private int selectedServer;
   private SavedServerList savedServerList;
   private GuiServerSlot serverSlotContainer;
   /**
    * Raised when the delete popup opens; deleteServer acts only while it is set.
    */
   private boolean deleting;
   public GuiButton buttonConnect;
   public GuiButton buttonDirectConnect;
   public GuiButton buttonAdd;
   public GuiButton buttonEdit;
   public GuiButton buttonDelete;
   public GuiButton buttonRefresh;
   public GuiButton buttonCancel;
   GuiTooltip tooltip;
   private Map<ServerData, ThreadPingServer> pingThreads;

   public GuiSelectServer(GuiScreen guiscreen) {
      super(guiscreen);
      this.screenTitle = "Select server";
      this.selected = false;
      this.pingThreads = new HashMap();
   }

   /**
    * Order matters: the list must be loaded before GuiServerSlot reads its size, and the buttons
    * must exist before refresh disables them.
    */
   public void init() {
      this.screenTitle = I18n.getInstance().translateKey("gui.select_server.label.title");
      this.loadSavedServers();
      this.serverSlotContainer = new GuiServerSlot(this);
      this.tooltip = new GuiTooltip(this.mc);
      this.initButtons();
      this.refresh();
   }

   /**
    * Each call replaces the whole list with a fresh read from disk, so any unsaved in-memory
    * changes are lost, and the selection is reset to none.
    */
   private void loadSavedServers() {
      this.savedServerList = SavedServerList.readFromFile(new File(Global.accessor.getMinecraftDir() + "/servers.dat"));
      this.selectedServer = -1;
   }

   public void initButtons() {
      I18n trans = I18n.getInstance();
      // Both button rows span 308 pixels, so starting 154 left of centre centres them: 3 × 100 + 2
      // × 4 gaps = 308 on the first row, and 4 × 74 + 3 × 4 gaps = 308 on the second.
      int x1 = this.width / 2 - 154;
      int y1 = 62;
      // Every button shares id 0, so buttonPressed tells them apart by object identity, not by id.
      this.buttonConnect = this.add(new GuiButton(0, x1, this.height - y1 + 10, 100, 20, trans.translateKey("gui.select_server.button.join_server")));
      this.buttonDirectConnect = this.add(new GuiButton(0, x1 + 104, this.height - y1 + 10, 100, 20, trans.translateKey("gui.select_server.button.direct_connect")));
      this.buttonAdd = this.add(new GuiButton(0, x1 + 208, this.height - y1 + 10, 100, 20, trans.translateKey("gui.select_server.button.add_server")));
      this.buttonEdit = this.add(new GuiButton(0, x1, this.height - y1 + 34, 74, 20, trans.translateKey("gui.select_server.button.edit")));
      this.buttonDelete = this.add(new GuiButton(0, x1 + 78, this.height - y1 + 34, 74, 20, trans.translateKey("gui.select_server.button.delete")));
      this.buttonRefresh = this.add(new GuiButton(0, x1 + 156, this.height - y1 + 34, 74, 20, trans.translateKey("gui.select_server.button.refresh")));
      this.buttonCancel = this.add(new GuiButton(0, x1 + 234, this.height - y1 + 34, 74, 20, trans.translateKey("gui.select_server.button.cancel")));
      // Only the buttons that need a selection are disabled until a list row is picked.
      this.setButtonsEnabled(false);
   }

   protected void buttonPressed(GuiButton guibutton) {
      if(guibutton.enabled) {
         if(guibutton == this.buttonDelete) {
            // Reads the entry at selectedServer, which is valid here because Delete is only
            // enabled after selectItem has checked the index.
            String serverName = this.savedServerList.servers.get(this.selectedServer).nickname;
            if(serverName != null) {
               this.deleting = true;
               I18n i18n = I18n.getInstance();
               // The listener reads selectedServer when the popup closes rather than when it
               // opens; status 1 is the Delete button of the end group, and 0 is Cancel or Esc.
               GuiPopup popup = (new PopupBuilder(this, 250)).closeOnEsc(0).withLabel("gui.select_server.label.delete_title").withLabel("gui.select_server.label.delete_confirm.1").withLabelLiteral(i18n.translateKeyAndFormat("gui.select_server.label.delete_confirm.2", new Object[]{serverName})).withLabelLiteral("").withButtonGroup("endButtons", new String[]{"gui.select_server.button.delete", "gui.select_server.button.cancel"}, new int[]{1, 0}).withOnCloseListener((statusCode, results) -> {
                  if(statusCode == 1) {
                     this.deleteServer(true, this.selectedServer);
                  }

               }).build();
               this.mc.displayGuiScreen(popup);
            }
         } else if(guibutton == this.buttonConnect) {
            this.selectServer(this.selectedServer);
         } else if(guibutton == this.buttonDirectConnect) {
            this.mc.displayGuiScreen(new GuiConnectToIP(this));
         } else if(guibutton == this.buttonAdd) {
            this.mc.displayGuiScreen(new GuiAddServer(this, this.savedServerList));
            this.savedServerList.writeToFile();
         } else if(guibutton == this.buttonCancel) {
            this.mc.displayGuiScreen(this.parentScreen);
         } else if(guibutton == this.buttonRefresh) {
            this.refresh();
         } else if(guibutton == this.buttonEdit) {
            ServerData serverData = this.savedServerList.servers.get(this.selectedServer);
            if(serverData != null) {
               // The showIp toggle uses option 0 for on and 1 for off, so the stored flag is
               // inverted into the initial index here and converted back on close; Enter confirms
               // with status 1, while Esc or a click outside cancels with status 0.
               GuiPopup popup = (new PopupBuilder(this, 140)).closeOnEsc(0).closeOnClickOut(0).closeOnEnter(1).withLabel("gui.select_server.label.edit.1").withLabel("gui.select_server.label.edit.2").withTextField("nameField", serverData.nickname).withLabel("gui.select_server.label.edit.3").withTextField("ipField", serverData.address).withButton("showIp", "gui.select_server.button.show_ip", serverData.showIp?0:1, "gui.select_server.button.show_ip.on", "gui.select_server.button.show_ip.off").withButtonGroup("endButtons", new String[]{"gui.select_server.button.done", "gui.select_server.button.cancel"}, new int[]{1, 0}).withOnCloseListener((statusCode, results) -> {
                  if(statusCode == 1) {
                     serverData.nickname = (String)results.get("nameField");
                     serverData.address = (String)results.get("ipField");
                     serverData.showIp = ((Integer)results.get("showIp")).intValue() == 0;
                     // Saving before refresh is required, because refresh reloads the list from
                     // disk and would otherwise discard these edits.
                     this.savedServerList.writeToFile();
                     this.refresh();
                  }

               }).build();
               this.mc.displayGuiScreen(popup);
            }
         }

      }
   }

   /**
    * Dropping the entry lets the next refresh start a new ping for this server instead of skipping
    * it.
    */
   public void handleIncomingServerInfo(ServerData server) {
      this.pingThreads.remove(server);
   }

   /**
    * Reloads the list, clears the selection, then starts a ping thread for every server that has
    * no thread still running.
    */
   public void refresh() {
      this.selectedServer = -1;
      this.loadSavedServers();
      this.setButtonsEnabled(false);
      Iterator<ServerData> iterator = this.savedServerList.servers.iterator();

      // The inner do-while skips servers whose ping is still in progress; leaving it means a new
      // thread is needed, which replaces any finished one in the map.
      while(true) {
         ServerData server;
         ThreadPingServer tps;
         do {
            if(!iterator.hasNext()) {
               return;
            }

            server = iterator.next();
            tps = this.pingThreads.get(server);
         } while(tps != null && !tps.isDone());

         tps = new ThreadPingServer(this, server);
         this.pingThreads.put(server, tps);
         tps.start();
      }
   }

   /**
    * Finished ping threads get their network handler ticked each frame; any exception from that
    * pass is swallowed so a failed ping cannot break the screen tick.
    */
   public void tick() {
      super.tick();

      try {
         Iterator<ThreadPingServer> iterator = this.pingThreads.values().iterator();

         while(iterator.hasNext()) {
            ThreadPingServer tps = iterator.next();
            if(tps.isDone()) {
               tps.tickNetClientHandler();
            }
         }
      } catch (Exception e) {
      }

      Iterator<ServerData> serverIterator = this.savedServerList.servers.iterator();

      while(serverIterator.hasNext()) {
         ServerData server = serverIterator.next();
         ThreadPingServer tps = this.pingThreads.get(server);
         // A thread that has finished without a network handler never reached the server, so the
         // entry is marked down and its thread forgotten.
         if(tps != null && tps.isDone() && tps.getNetHandler() == null) {
            server.isUp = false;
            this.pingThreads.remove(server);
         }
      }

   }

   public void setButtonsEnabled(boolean selected) {
      this.buttonConnect.enabled = selected;
      this.buttonDelete.enabled = selected;
      this.buttonEdit.enabled = selected;
   }

   /**
    * Closes the current screen first, then connects using selectedServer rather than serverIndex;
    * the double-click path sets both to the same value before calling.
    */
   public void selectServer(int serverIndex) {
      this.mc.displayGuiScreen(null);
      if(!this.selected) {
         this.selected = true;
         // The stored address string is parsed into IP and port for the connecting screen.
         ServerData server = this.savedServerList.servers.get(this.selectedServer);
         ServerAddress address = server.getServerAddress();
         this.mc.displayGuiScreen(new GuiConnecting(this.mc, address.getIP(), address.getPort()));
      }
   }

   /**
    * The deleting guard keeps this to one action per popup; removing an index shifts later entries
    * down by one. The screen is shown again whether or not the delete was confirmed.
    */
   public void deleteServer(boolean confirmed, int serverIndex) {
      if(this.deleting) {
         this.deleting = false;
         if(confirmed) {
            this.savedServerList.servers.remove(serverIndex);
            this.savedServerList.writeToFile();
         }

         this.mc.displayGuiScreen(this);
      }

   }

   /**
    * The list is drawn before the title and buttons so they appear on top of it.
    */
   public void drawScreen(int mouseX, int mouseY, float partialTick) {
      this.serverSlotContainer.render(mouseX, mouseY, partialTick);
      this.drawStringCentered(this.fontRenderer, this.screenTitle, this.width / 2, 20, 16777215);
      super.drawScreen(mouseX, mouseY, partialTick);
   }

   class GuiServerSlot extends ScrolledSelectionList {
      final GuiSelectServer guiSelectServer;

      public GuiServerSlot(GuiSelectServer parent) {
         // The list spans from y = 32 down to 64 pixels above the bottom, leaving room for the two
         // button rows, with 36-pixel rows.
         super(parent.mc, parent.width, parent.height, 32, parent.height - 64, 36);
         this.guiSelectServer = parent;
      }

      protected int getItemCount() {
         return GuiSelectServer.this.savedServerList.servers.size();
      }

      /**
       * The range check guards against clicks below the last entry; a double-click on a valid row
       * joins at once.
       */
      protected void selectItem(int itemIndex, boolean doubleClicked) {
         GuiSelectServer.this.selectedServer = itemIndex;
         boolean enableButtons = GuiSelectServer.this.selectedServer >= 0 && GuiSelectServer.this.selectedServer < this.getItemCount();
         GuiSelectServer.this.setButtonsEnabled(enableButtons);
         if(doubleClicked && enableButtons) {
            this.guiSelectServer.selectServer(itemIndex);
         }

      }

      protected boolean isSelectedItem(int itemIndex) {
         return itemIndex == GuiSelectServer.this.selectedServer;
      }

      /**
       * Total scroll height is one 36-pixel row per server, so 5 servers give 180.
       */
      protected int getMaxPosition() {
         return GuiSelectServer.this.savedServerList.servers.size() * 36;
      }

      protected void renderHoleBackground() {
         this.guiSelectServer.drawDefaultBackground();
      }

      /**
       * Right-hand text is right-aligned so that it ends 4 pixels before x + 220; for example, a
       * 30-pixel-wide label starts at x + 186.
       */
      protected void renderItem(int index, int x, int y, int height, Tessellator tessellator) {
         ServerData server = GuiSelectServer.this.savedServerList.servers.get(index);
         this.guiSelectServer.drawString(this.guiSelectServer.fontRenderer, server.nickname, x + 2, y + 1, 16777215);
         if(server.showIp) {
            this.guiSelectServer.drawString(this.guiSelectServer.fontRenderer, server.address, x + 2, y + 12 + 10, 4210752);
         }

         // A reachable server that reports a protocolVersion other than 29201 shows an outdated
         // label and its version string in place of latency and player counts.
         if(server.isUp && server.protocolVersion != 29201) {
            String outdated = I18n.getInstance().translateKey("gui.select_server.label.outdated");
            int width = this.guiSelectServer.fontRenderer.getStringWidth(outdated);
            this.guiSelectServer.drawString(this.guiSelectServer.fontRenderer, outdated, x + 220 - width - 4, y + 1, 16711680);
            width = this.guiSelectServer.fontRenderer.getStringWidth(server.version);
            this.guiSelectServer.drawString(this.guiSelectServer.fontRenderer, server.version, x + 220 - width - 4, y + 12, 16711680);
            this.guiSelectServer.drawString(this.guiSelectServer.fontRenderer, server.motd, x + 2, y + 12, 8421504);
         } else if(server.isUp) {
            String latency = server.latency + "ms";
            int width = this.guiSelectServer.fontRenderer.getStringWidth(latency);
            // Latency shifts the colour from green to red over 0–500 ms. For example, 125 ms gives
            // green 0.75 and red 0.25, which is about 191 green and 63 red; at 500 ms or more the
            // text is fully red.
            float green = 1.0F - MathHelper.clamp(server.latency / 500.0F, 0.0F, 1.0F);
            float red = 1.0F - green;
            // The alpha bits are forced to opaque and blue is left at zero.
            int argb = 0xFF000000 | (int)(red * 255.0F) << 16 | (int)(green * 255.0F) << 8;
            this.guiSelectServer.drawString(this.guiSelectServer.fontRenderer, latency, x + 220 - width - 4, y + 1, argb);
            String players = server.currentPlayers + "/" + server.maxPlayers;
            width = this.guiSelectServer.fontRenderer.getStringWidth(players);
            this.guiSelectServer.drawString(this.guiSelectServer.fontRenderer, players, x + 220 - width - 4, y + 12, 8421504);
            this.guiSelectServer.drawString(this.guiSelectServer.fontRenderer, server.motd, x + 2, y + 12, 8421504);
         } else {
            String down = I18n.getInstance().translateKey("gui.select_server.label.down");
            int width = this.guiSelectServer.fontRenderer.getStringWidth(down);
            this.guiSelectServer.drawString(this.guiSelectServer.fontRenderer, down, x + 220 - width - 4, y + 1, 16711680);
         }

      }
   }
}
