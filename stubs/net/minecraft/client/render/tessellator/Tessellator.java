// Stand-in for the game client's renderer: only the instance handed to list rows; it draws nothing.
package net.minecraft.client.render.tessellator;

public class Tessellator {
   public static final Tessellator instance = new Tessellator();
}
