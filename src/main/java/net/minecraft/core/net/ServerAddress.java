/*
 * A server address string, host or host:port, split into its host and port; the port is 25565
 * where it is missing or not a number.
 */
package net.minecraft.core.net;

public class ServerAddress {
   private final String ip;
   private int port = 25565;

   public ServerAddress(String address) {
      String[] parts = address.split(":", 2);
      this.ip = parts[0];
      try {
         this.port = Integer.parseInt(parts[1]);
      } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
      }

   }

   public String getIP() {
      return this.ip;
   }

   public int getPort() {
      return this.port;
   }
}
