// Stand-in for the game client's global state: only the accessor that answers the game folder.
package net.minecraft.core;

import java.io.File;

public class Global {
   public static Accessor accessor;

   public interface Accessor {
      File getMinecraftDir();
   }
}
