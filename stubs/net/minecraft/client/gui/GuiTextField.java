// Stand-in for the game client's text field: focused by a click, drawn as "[text]".
package net.minecraft.client.gui;

public class GuiTextField extends GuiButton {
   public String text;
   private boolean focused;

   public GuiTextField(int x, int y, int width, String text) {
      super(0, x, y, width, 20, "");
      this.text = text;
   }

   public boolean mousePressed(int mouseX, int mouseY) {
      this.focused = super.mousePressed(mouseX, mouseY);
      return false;
   }

   /**
    * Handles only backspace and printable characters; the real field also has a cursor and a
    * length limit.
    */
   public void keyTyped(char c) {
      if(this.focused && c == '\b' && !this.text.isEmpty()) {
         this.text = this.text.substring(0, this.text.length() - 1);
      } else if(this.focused && c >= ' ') {
         this.text = this.text + c;
      }

   }

   public void draw(GuiScreen screen) {
      screen.drawString(screen.fontRenderer, "[" + this.text + (this.focused ? "_]" : "]"), this.x + 4, this.y + 6, 14737632);
   }
}
