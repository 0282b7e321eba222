// Stand-in for the game client's screen base.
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

   }

   protected void buttonPressed(GuiButton button) {
   }

   public <T extends GuiButton> T add(T button) {
      this.buttons.add(button);
      return button;
   }

   public void mouseClicked(int mouseX, int mouseY) {
      for(GuiButton button : this.buttons) {
         if(button.mousePressed(mouseX, mouseY)) {
            this.buttonPressed(button);
            return;
         }
      }

   }

   public void keyTyped(char c) {
      for(GuiButton button : this.buttons) {
         button.keyTyped(c);
      }

   }

   public void drawString(FontRenderer fontRenderer, String text, int x, int y, int color) {
      fontRenderer.drawString(text, x, y, color);
   }

   public void drawStringCentered(FontRenderer fontRenderer, String text, int x, int y, int color) {
      fontRenderer.drawString(text, x - fontRenderer.getStringWidth(text) / 2, y, color);
   }

   /**
    * Empty here, whereas the real screen paints a background.
    */
   public void drawDefaultBackground() {
   }
}
