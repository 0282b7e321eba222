// Stand-in for the game client's scrolling list; it takes the host's click and scroll in render.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.tessellator.Tessellator;

public abstract class ScrolledSelectionList {
   private final Minecraft mc;
   private final int width;
   private final int top;
   private final int bottom;
   private final int slotHeight;
   private int amountScrolled;
   private int lastClicked = -1;
   private long lastClickTime;

   /**
    * The height argument is ignored in this stub, unlike the real list.
    */
   public ScrolledSelectionList(Minecraft mc, int width, int height, int top, int bottom, int slotHeight) {
      this.mc = mc;
      this.width = width;
      this.top = top;
      this.bottom = bottom;
      this.slotHeight = slotHeight;
   }

   protected abstract int getItemCount();

   protected abstract void selectItem(int itemIndex, boolean doubleClicked);

   protected abstract boolean isSelectedItem(int itemIndex);

   protected abstract int getMaxPosition();

   protected abstract void renderHoleBackground();

   protected abstract void renderItem(int index, int x, int y, int height, Tessellator tessellator);

   public void render(int mouseX, int mouseY, float partialTick) {
      this.amountScrolled = Math.max(0, Math.min(this.amountScrolled + this.mc.scroll, this.getMaxPosition() - (this.bottom - this.top - 4)));
      this.mc.scroll = 0;
      int x = this.width / 2 - 110;
      int rowY = mouseY - this.top - 4 + this.amountScrolled;
      if(this.mc.clickPending && mouseY >= this.top && mouseY < this.bottom && mouseX >= x && mouseX < x + 220 && rowY >= 0) {
         int index = rowY / this.slotHeight;
         long now = System.currentTimeMillis();
         this.selectItem(index, index == this.lastClicked && now - this.lastClickTime < 250L);
         this.lastClicked = index;
         this.lastClickTime = now;
      }

      // Only the rows and a ">" marker are drawn; the real list also draws a background, a
      // scrollbar and a selection box.
      this.renderHoleBackground();

      for(int index = 0; index < this.getItemCount(); ++index) {
         int y = this.top + 4 + index * this.slotHeight - this.amountScrolled;
         if(y >= this.top && y + this.slotHeight - 4 <= this.bottom) {
            if(this.isSelectedItem(index)) {
               this.mc.fontRenderer.drawString(">", x - 8, y + 1, 16777215);
            }

            this.renderItem(index, x, y, this.slotHeight - 4, Tessellator.instance);
         }
      }

   }
}
