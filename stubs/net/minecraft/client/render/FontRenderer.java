// Stand-in for the game client's font renderer: 6 pixels a character; keeps "x,y #RRGGBB text".
package net.minecraft.client.render;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
   public final List<String> drawn = new ArrayList();

   public int getStringWidth(String text) {
      return text.length() * 6;
   }

   public void drawString(String text, int x, int y, int color) {
      this.drawn.add(x + "," + y + String.format(" #%06X ", color & 16777215) + text);
   }
}
