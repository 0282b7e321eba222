// Stand-in for the game client's tooltip: only its constructor.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiTooltip {
   public GuiTooltip(Minecraft mc) {
   }
}
