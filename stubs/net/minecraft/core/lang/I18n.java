// Stand-in for the game client's translator, reading /lang/en_US.lang.
package net.minecraft.core.lang;

import java.io.IOException;
import java.util.Properties;

public class I18n {
   private static final I18n instance = new I18n();
   private final Properties entries = new Properties();

   private I18n() {
      try {
         // Loads only the English table, whereas the real translator follows the chosen language.
         this.entries.load(I18n.class.getResourceAsStream("/lang/en_US.lang"));
      } catch (IOException e) {
         throw new RuntimeException(e);
      }
   }

   public static I18n getInstance() {
      return instance;
   }

   public String translateKey(String key) {
      return this.entries.getProperty(key, key);
   }

   public String translateKeyAndFormat(String key, Object[] args) {
      return String.format(this.translateKey(key), args);
   }
}
