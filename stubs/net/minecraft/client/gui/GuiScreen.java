// Stand-in for the game client's screen base: its buttons and text fields, string drawing, and the
// click and key entry points that the host calls. The first text field added starts focused.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.FontRenderer;

public class GuiScreen {
   public final GuiScreen parentScreen;
   public Minecraft mc;
   public int width;
   public int height;
   public FontRenderer fontRenderer;
   public final List<GuiButton> buttons = new ArrayList();
   public final List<GuiTextField> textFields = new ArrayList();

   public GuiScreen(GuiScreen parent) {
      this.parentScreen = parent;
   }

   public void init() {
   }

   public void tick() {
   }

   public void drawScreen(int mouseX, int mouseY, float partialTick) {
      for(GuiButton button : this.buttons) {
         button.draw(this);
      }

      for(GuiTextField field : this.textFields) {
         field.draw(this);
      }

   }

   protected void buttonPressed(GuiButton button) {
   }

   public GuiButton add(GuiButton button) {
      this.buttons.add(button);
      return button;
   }

   public GuiTextField add(GuiTextField field) {
      field.focused = this.textFields.isEmpty();
      this.textFields.add(field);
      return field;
   }

   public void mouseClicked(int mouseX, int mouseY) {
      for(GuiTextField field : this.textFields) {
         field.focused = field.isInside(mouseX, mouseY);
      }

      for(GuiButton button : this.buttons) {
         if(button.enabled && button.isInside(mouseX, mouseY)) {
            this.buttonPressed(button);
            return;
         }
      }

   }

   public void keyTyped(char c) {
      for(GuiTextField field : this.textFields) {
         field.keyTyped(c);
      }

   }

   public void drawString(FontRenderer fontRenderer, String text, int x, int y, int color) {
      fontRenderer.drawString(text, x, y, color);
   }

   public void drawStringCentered(FontRenderer fontRenderer, String text, int x, int y, int color) {
      fontRenderer.drawString(text, x - fontRenderer.getStringWidth(text) / 2, y, color);
   }

   public void drawDefaultBackground() {
   }
}
