// Stand-in for the game client's translator: reads /lang/en_US.lang (key=value) from the class path.
package net.minecraft.core.lang;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class I18n {
   private static I18n instance;
   private final Properties entries = new Properties();

   public static I18n getInstance() {
      if(instance == null) {
         instance = new I18n();
         try(InputStreamReader reader = new InputStreamReader(I18n.class.getResourceAsStream("/lang/en_US.lang"), StandardCharsets.UTF_8)) {
            instance.entries.load(reader);
         } catch (IOException e) {
            throw new UncheckedIOException(e);
         }
      }

      return instance;
   }

   public String translateKey(String key) {
      return this.entries.getProperty(key, key);
   }

   public String translateKeyAndFormat(String key, Object[] args) {
      return String.format(this.translateKey(key), args);
   }
}
