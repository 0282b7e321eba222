// Stand-in for the game client's button: drawn as its label, white when enabled and grey when not.
package net.minecraft.client.gui;

public class GuiButton {
   public final int id;
   public int x;
   public int y;
   public int width;
   public int height;
   public String displayString;
   public boolean enabled = true;

   public GuiButton(int id, int x, int y, int width, int height, String text) {
      this.id = id;
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      this.displayString = text;
   }

   public boolean mousePressed(int mouseX, int mouseY) {
      return this.enabled && mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
   }

   public void keyTyped(char c) {
   }

   public void draw(GuiScreen screen) {
      // Draws only the centered label; the real button also draws its textured background.
      screen.drawStringCentered(screen.fontRenderer, this.displayString, this.x + this.width / 2, this.y + (this.height - 8) / 2, this.enabled ? 16777215 : 10526880);
   }
}
