// Stand-in for the game client's popup: rows of labels, text fields, toggles and button groups.
package net.minecraft.client.gui.popup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.core.lang.I18n;

public class GuiPopup extends GuiScreen {
   final int popupWidth;
   final Map<Character, Integer> closeStatuses = new HashMap();
   final List<GuiButton[]> rows = new ArrayList();
   final Map<String, GuiButton> ids = new HashMap();
   BiConsumer<Integer, Map<String, Object>> listener;
   private int top;
   private int bottom;

   GuiPopup(GuiScreen parent, int width) {
      super(parent);
      this.popupWidth = width;
   }

   public void init() {
      int y = this.top = this.height / 2 - this.rows.size() * 8;
      for(GuiButton[] row : this.rows) {
         for(int i = 0; i < row.length; ++i) {
            row[i].x = (this.width - this.popupWidth) / 2 + 4 + i * (row[i].width + 4);
            row[i].y = y;
            this.add(row[i]);
         }

         y += row[0].height + 2;
      }

      this.bottom = y;
   }

   public void mouseClicked(int mouseX, int mouseY) {
      if(Math.abs(mouseX - this.width / 2) * 2 > this.popupWidth || mouseY < this.top || mouseY >= this.bottom) {
         this.keyTyped('\u0000');
      } else {
         super.mouseClicked(mouseX, mouseY);
      }

   }

   public void keyTyped(char c) {
      if(this.closeStatuses.containsKey(c)) {
         this.close(this.closeStatuses.get(c));
      } else {
         super.keyTyped(c);
      }

   }

   protected void buttonPressed(GuiButton button) {
      if(button instanceof Toggle) {
         ((Toggle)button).select(((Toggle)button).index + 1);
      } else {
         this.close(button.id);
      }

   }

   private void close(int status) {
      Map<String, Object> results = new HashMap();
      this.ids.forEach((id, row) -> results.put(id, row instanceof Toggle ? ((Toggle)row).index : ((GuiTextField)row).text));
      this.listener.accept(status, results);
      if(this.mc.currentScreen == this) {
         this.mc.displayGuiScreen(this.parentScreen);
      }

   }

   static class Toggle extends GuiButton {
      final String label;
      final String[] options;
      int index;

      Toggle(String label, String[] options, int index, int width) {
         super(0, 0, 0, width, 20, label);
         this.label = label;
         this.options = options;
         this.select(index);
      }

      void select(int index) {
         this.index = index % this.options.length;
         this.displayString = this.label + ": " + I18n.getInstance().translateKey(this.options[this.index]);
      }
   }
}
