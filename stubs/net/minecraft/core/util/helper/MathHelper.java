// Stand-in for the game client's math helpers: only clamp.
package net.minecraft.core.util.helper;

public class MathHelper {
   public static float clamp(float value, float min, float max) {
      return value < min ? min : (value > max ? max : value);
   }
}
