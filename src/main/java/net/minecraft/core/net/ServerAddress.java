/*
 * Splits "host:port" at the first colon only, so "h:7" gives host h and port 7.
 */
package net.minecraft.core.net;

public class ServerAddress {
   private final String[] parts;

   public ServerAddress(String address) {
      this.parts = address.split(":", 2);
   }

   public String getIP() {
      return this.parts[0];
   }

   public int getPort() {
      try {
         // A missing or non-numeric port throws here, and the port falls back to 25565.
         return Integer.parseInt(this.parts[1]);
      } catch (RuntimeException e) {
         return 25565;
      }
   }
}
