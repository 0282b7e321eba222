// Stand-in for the game client's text field: a click focuses it, it takes typed characters and
// Backspace, and it is drawn as its text in brackets, with a cursor while focused.
package net.minecraft.client.gui;

public class GuiTextField extends GuiButton {
   public String text;
   public boolean focused;

   public GuiTextField(int x, int y, int width, String text) {
      super(0, x, y, width, 20, "");
      this.text = text;
   }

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
