// Stand-in for the game client's popup: a box of labels, text fields, toggles and button groups.
// Closing with a status hands the listener each field's text and each toggle's index by id, then
// shows the parent again unless the listener has shown another screen. Esc, Enter and a click
// outside the box close it only where the builder asked for that.
package net.minecraft.client.gui.popup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;

public class GuiPopup extends GuiScreen {
   final int popupWidth;
   Integer escStatus;
   Integer clickOutStatus;
   Integer enterStatus;
   final List<Object> rows = new ArrayList();
   final Map<String, GuiButton> ids = new HashMap();
   final Map<GuiButton, Integer> statuses = new HashMap();
   BiConsumer<Integer, Map<String, Object>> listener;
   private int top;
   private int bottom;

   GuiPopup(GuiScreen parent, int width) {
      super(parent);
      this.popupWidth = width;
   }

   public void init() {
      this.top = this.height / 2 - this.rows.size() * 9;
      int y = this.top;
      for(Object row : this.rows) {
         GuiButton[] group = row instanceof GuiButton[] ? (GuiButton[])row : (row instanceof GuiButton ? new GuiButton[]{(GuiButton)row} : new GuiButton[0]);
         for(int i = 0; i < group.length; ++i) {
            group[i].x = (this.width - this.popupWidth) / 2 + 4 + i * (group[i].width + 4);
            group[i].y = y;
            if(group[i] instanceof GuiTextField) {
               this.add((GuiTextField)group[i]);
            } else {
               this.add(group[i]);
            }
         }

         y += row instanceof String ? 12 : 24;
      }

      this.bottom = y;
   }

   public void drawScreen(int mouseX, int mouseY, float partialTick) {
      int y = this.top;
      for(Object row : this.rows) {
         if(row instanceof String) {
            this.drawStringCentered(this.fontRenderer, (String)row, this.width / 2, y + 2, 16777215);
         }

         y += row instanceof String ? 12 : 24;
      }

      super.drawScreen(mouseX, mouseY, partialTick);
   }

   public void mouseClicked(int mouseX, int mouseY) {
      if(Math.abs(mouseX - this.width / 2) * 2 <= this.popupWidth && mouseY >= this.top && mouseY < this.bottom) {
         super.mouseClicked(mouseX, mouseY);
      } else if(this.clickOutStatus != null) {
         this.close(this.clickOutStatus);
      }

   }

   public void keyTyped(char c) {
      if(c == '\u001b' && this.escStatus != null) {
         this.close(this.escStatus);
      } else if(c == '\r' && this.enterStatus != null) {
         this.close(this.enterStatus);
      } else {
         super.keyTyped(c);
      }

   }

   protected void buttonPressed(GuiButton button) {
      if(button instanceof Toggle) {
         Toggle toggle = (Toggle)button;
         toggle.select((toggle.index + 1) % toggle.options.size());
      } else {
         this.close(this.statuses.get(button));
      }

   }

   private void close(int status) {
      Map<String, Object> results = new HashMap();
      this.ids.forEach((id, row) -> results.put(id, row instanceof Toggle ? (Object)((Toggle)row).index : ((GuiTextField)row).text));
      this.listener.accept(status, results);
      if(this.mc.currentScreen == this) {
         this.mc.displayGuiScreen(this.parentScreen);
      }

   }

   static class Toggle extends GuiButton {
      final String label;
      final List<String> options = new ArrayList();
      int index;

      Toggle(String label, int width) {
         super(0, 0, 0, width, 20, label);
         this.label = label;
      }

      void select(int index) {
         this.index = index;
         this.displayString = this.label + ": " + (String)this.options.get(index);
      }
   }
}
